/*
 * Shows one muscle group's stability exercises as a two-column grid, with an adaptive banner ad in
 * a container below that is hidden when any stored subscription flag is true. onCreate builds the
 * screen, creates the adapter over the empty exercises list and then fills that list through
 * loadExercises. It also posts loadAd so the banner is sized after the container has been laid
 * out. Tapping a tile copies that exercise's fields into the "spWords" preferences and starts
 * WordActivity with no extras, so the stored values are the only data passed along. The lifecycle
 * overrides forward pause, resume and destroy to the ad view once it exists.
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

public class M6ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {
    /**
     * The "spWords" store, assigned in onCreate; onItemClick writes the chosen exercise into it.
     */
    private SharedPreferences prefs;
    /**
     * The list handed to exerciseAdapter; onItemClick indexes it by adapter position, so its order
     * must match the grid order.
     */
    private List<WordGym> exercises;
    WordListAdapter exerciseAdapter;
    /**
     * Null until the posted loadAd runs, which is why each lifecycle method checks it first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container's pixel width into density-independent pixels for an anchored
     * adaptive banner. Example: a 1080 px container at density 2.625 gives 1080 / 2.625 = 411.43,
     * which the int cast truncates to 411 dp.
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
     * Opens the "MyPrf2023_1" store, which is separate from the "spWords" store held in prefs; the
     * subscription flags are read only from here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Runs from the Runnable posted in onCreate, after the container has had a layout pass, so
     * createAdSize can use the container's real width.
     */
    private void loadAd() {
        // Create the ad view object
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Remove the previous ad view, if it exists
        adContainer.removeAllViews();
        // The banner size is set after the view is added but before loadAd, because the Mobile Ads
        // SDK needs a size before a request is made.
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        // A default request; the test device list registered globally in onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Appends ten exercises in a fixed order that becomes the grid order. The last four arguments
     * of each are preference key names built as Est_6_<field>_<exercise number>, for example
     * Est_6_Reps_26 for exercise 26. This runs inside onCreate after setAdapter but before the
     * first layout pass, so the grid shows every entry without a notify call; filling the list
     * later would need one.
     */
    private void loadExercises() {
        WordGym est_ex1 = new WordGym(
                StringConstants.stabilityName06, R.string.est_06, R.string.musculo_7,
                ExerciseImages.stabilityImage06, R.string.Desc_est_06,
                "Est_6_Notas_06", "Est_6_Reps_06",
                "Est_6_Series_06", "Est_6_Peso_06"
        );
        exercises.add(est_ex1);
        WordGym est_ex2 = new WordGym(
                StringConstants.stabilityName26, R.string.est_26, R.string.musculo_7,
                ExerciseImages.stabilityImage26, R.string.Desc_est_26,
                "Est_6_Notas_26", "Est_6_Reps_26",
                "Est_6_Series_26", "Est_6_Peso_26"
        );
        exercises.add(est_ex2);
        WordGym est_ex3 = new WordGym(
                StringConstants.stabilityName27, R.string.est_27, R.string.musculo_7,
                ExerciseImages.stabilityImage27, R.string.Desc_est_27,
                "Est_6_Notas_27", "Est_6_Reps_27",
                "Est_6_Series_27", "Est_6_Peso_27"
        );
        exercises.add(est_ex3);
        WordGym est_ex4 = new WordGym(
                StringConstants.stabilityName31, R.string.est_31, R.string.musculo_7,
                ExerciseImages.stabilityImage31, R.string.Desc_est_31,
                "Est_6_Notas_31", "Est_6_Reps_31",
                "Est_6_Series_31", "Est_6_Peso_31"
        );
        exercises.add(est_ex4);
        WordGym est_ex5 = new WordGym(
                StringConstants.stabilityName32, R.string.est_32, R.string.musculo_7,
                ExerciseImages.stabilityImage32, R.string.Desc_est_32,
                "Est_6_Notas_32", "Est_6_Reps_32",
                "Est_6_Series_32", "Est_6_Peso_32"
        );
        exercises.add(est_ex5);
        // WordGym 39 also appears in M7ActivityEst. The Est_6 prefix keeps its four strings here
        // distinct from that screen's.
        WordGym est_ex6 = new WordGym(
                StringConstants.stabilityName39, R.string.est_39, R.string.musculo_7,
                ExerciseImages.stabilityImage39, R.string.Desc_est_39,
                "Est_6_Notas_39", "Est_6_Reps_39",
                "Est_6_Series_39", "Est_6_Peso_39"
        );
        exercises.add(est_ex6);
        WordGym est_ex7 = new WordGym(
                StringConstants.stabilityName45, R.string.est_45, R.string.musculo_7,
                ExerciseImages.stabilityImage45, R.string.Desc_est_45,
                "Est_6_Notas_45", "Est_6_Reps_45",
                "Est_6_Series_45", "Est_6_Peso_45"
        );
        exercises.add(est_ex7);
        WordGym est_ex8 = new WordGym(
                StringConstants.stabilityName46, R.string.est_46, R.string.musculo_7,
                ExerciseImages.stabilityImage46, R.string.Desc_est_46,
                "Est_6_Notas_46", "Est_6_Reps_46",
                "Est_6_Series_46", "Est_6_Peso_46"
        );
        exercises.add(est_ex8);
        WordGym est_ex9 = new WordGym(
                StringConstants.stabilityName58, R.string.est_58, R.string.musculo_7,
                ExerciseImages.stabilityImage58, R.string.Desc_est_58,
                "Est_6_Notas_58", "Est_6_Reps_58",
                "Est_6_Series_58", "Est_6_Peso_58"
        );
        exercises.add(est_ex9);
        WordGym est_ex10 = new WordGym(
                StringConstants.stabilityName64, R.string.est_64, R.string.musculo_7,
                ExerciseImages.stabilityImage64, R.string.Desc_est_64,
                "Est_6_Notas_64", "Est_6_Reps_64",
                "Est_6_Series_64", "Est_6_Peso_64"
        );
        exercises.add(est_ex10);
    }

    /**
     * Reads a boolean from "MyPrf2023_1" and falls back to false when the key is absent, so with
     * no stored flags the banner stays visible.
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
        // position comes from the adapter and must be a valid index into exercises; an
        // out-of-range value throws IndexOutOfBoundsException.
        WordGym selectedExercise = exercises.get(position);

        int word = selectedExercise.getTitleId();
        int pos = selectedExercise.getMuscleId();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTextId();
        String video = selectedExercise.getVideo();
        // These four values are the Est_6_ key names from loadExercises, stored as strings and not
        // as the notes, reps, series or weight themselves.
        String notas = selectedExercise.getNotesKey();
        String reps = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String peso = selectedExercise.getWeightKey();

        // Writes to the "spWords" store and not to getPrefs. Every key is overwritten on each tap,
        // so only the latest selection is kept.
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
        // commit writes synchronously, so the values are saved before startActivity below; apply
        // would write them in the background.
        editor.commit();

        startActivity(new Intent(getApplicationContext(), WordActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_ejercicios);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and nothing waits for it before loadAd requests an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the test device ID in the global configuration before any request is built in
        // loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner; the banner is shown only when all four are
        // false or unset.
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar el anuncio dentro del contenedor FrameLayout
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers loadAd until after the container's layout pass, so createAdSize
                // usually sees a nonzero width. The ad is created and requested whichever
                // visibility was set above.
                loadAd();
            }
        });

        // Locks the screen to portrait; the posted loadAd has not run yet at this point.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ImageView) findViewById(R.id.muscle_image)).setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.musculo7);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.musculo_7);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.est_pain_05);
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
                // Shares the text of the url_App string resource through the system chooser.
                String shareBody = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.url_App);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives this activity as its context; no reference to it is kept
                // here.
                new MenuDialog(M6ActivityEst.this);
            }
        });

        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.recicladort);
        // The adapter receives the exercises list created on the line above, which loadExercises
        // fills afterwards.
        exerciseAdapter = new WordListAdapter(getApplicationContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(M6ActivityEst.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lays out two tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(exerciseAdapter);

        loadExercises();

    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before the ad resumes, while onPause pauses the ad before calling
        // super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
