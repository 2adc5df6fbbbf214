/*
 * Shows a fixed, single-column list of resistance-band exercises and, when one is tapped, saves
 * that exercise's fields to the "spWords" preferences and opens WordActivity, which reads them
 * back by key. onCreateView starts the mobile ads SDK, begins loading an interstitial, wires the
 * adapter to the shared exercises list, and then fills that list. After each tap, an interstitial
 * is shown only if all four subscription flags in "MyPrf2023_1" are unset and an ad has already
 * loaded. Showing an ad uses it up and starts the next load, so mInterstitialAd is shared state
 * between the ad callbacks and the tap handler.
 */
package app.exercises4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

/**
 * Acts as the adapter's click listener, so taps arrive as an index into the exercises list.
 */
public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * The same list instance is given to the adapter, so the entries that loadExercises adds after
     * setAdapter are what the adapter shows. A new list is made on each onCreateView, so
     * recreating the view does not duplicate entries.
     */
    private List<WordGym> exercises;
    /**
     * Assigned only in onCreateView; onItemClick writes through it, so taps depend on the view
     * having been created.
     */
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, and set back to null after a show or a failed load.
     */
    private InterstitialAd mInterstitialAd;



    /**
     * Opens the "MyPrf2023_1" file on each call; getActivity() must be non-null, so the fragment
     * must be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key was never written, so a missing flag counts as not set.
     */
    public boolean isPrefTrue(String key){
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    // Shows the interstitial only when no subscription or purchase is active
    private void showInterstitialIfNeeded() {

        // An ad is possible only when all four flags are false; for example, if just the yearly
        // flag is true, the whole condition is false and no ad is shown.
        if (!isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // If a tap comes before onAdLoaded, nothing is shown and no new load is started here;
            // the pending load still fills the field later.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                // Clearing the field before reloading keeps the same ad from being shown twice if
                // the user taps again before the next load finishes.
                mInterstitialAd = null;
                loadNextInterstitial();
        }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously with the unit id from resources; the result arrives only through
        // the two callbacks below.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;

            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // After a failure, nothing here retries. The next load starts only after a
                // successful show, or when onCreateView runs again.
                mInterstitialAd = null;
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion callback is empty, and the load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // This is the file WordActivity is expected to read, using the keys written in
        // onItemClick.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView;
        WordListAdapter adapter;
        recyclerView = rootView.findViewById(R.id.reciclador);
        adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs before rootView is returned, so the list is complete before the RecyclerView first
        // lays out.
        loadExercises();

        return rootView;
    }

    /**
     * Appends 16 entries in a fixed order, and that order sets the index each tap resolves to.
     * Each entry passes the same string resource as its second and fifth arguments, plus four
     * preference-key strings unique to that entry. Calling this again on the same list would add
     * duplicates.
     */
    private void loadExercises() {





        // The first seven entries share R.string.musculo_8. Their key suffixes (58, 59, 61, …) are
        // not in list order.
        WordGym exercise = new   WordGym(StringConstants.constantJ2, R.string.bandas_07, R.string.musculo_8, ExerciseImages.resistanceBandImage07,
                R.string.bandas_07,  "D3_M7_02_04_Notas_58", "D3_M7_02_04_Reps_58", "D3_M7_02_04_Series_58",
                "D3_M7_02_04_Peso_58");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantK2, R.string.bandas_08, R.string.musculo_8, ExerciseImages.resistanceBandImage08,
                R.string.bandas_08,  "D3_M7_02_05_Notas_59", "D3_M7_02_05_Reps_59", "D3_M7_02_05_Series_59",
                "D3_M7_02_05_Peso_59");
        exercises.add(exercise);



        exercise = new   WordGym(StringConstants.constantO2, R.string.bandas_12, R.string.musculo_8, ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,  "D3_M7_02_07_Notas_61", "D3_M7_02_07_Reps_61", "D3_M7_02_07_Series_61",
                "D3_M7_02_07_Peso_61");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantP2, R.string.bandas_13, R.string.musculo_8, ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,  "D3_M7_02_08_Notas_62", "D3_M7_02_08_Reps_62", "D3_M7_02_08_Series_62",
                "D3_M7_02_08_Peso_62");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantQ2, R.string.bandas_14, R.string.musculo_8, ExerciseImages.resistanceBandImage14,
                R.string.bandas_14,  "D3_M7_02_09_Notas_63", "D3_M7_02_09_Reps_63", "D3_M7_02_09_Series_63",
                "D3_M7_02_09_Peso_63");
        exercises.add(exercise);


        exercise = new   WordGym(StringConstants.constantE3, R.string.bandas_28, R.string.musculo_8, ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,  "D3_M7_02_19_Notas_73", "D3_M7_02_19_Reps_73", "D3_M7_02_19_Series_73",
                "D3_M7_02_19_Peso_73");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantH3, R.string.bandas_31, R.string.musculo_8, ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,  "D3_M7_02_22_Notas_76", "D3_M7_02_22_Reps_76", "D3_M7_02_22_Series_76",
                "D3_M7_02_22_Peso_76");
        exercises.add(exercise);


        // The remaining nine entries share R.string.musculo_9. They start at key suffix 55, so
        // list position does not follow the key numbering.
        exercise = new   WordGym(StringConstants.constantE2, R.string.bandas_02, R.string.musculo_9, ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,  "D3_M7_02_01_Notas_55", "D3_M7_02_01_Reps_55", "D3_M7_02_01_Series_55",
                "D3_M7_02_01_Peso_55");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantF2, R.string.bandas_03, R.string.musculo_9, ExerciseImages.resistanceBandImage03,
                R.string.bandas_03,  "D3_M7_02_02_Notas_56", "D3_M7_02_02_Reps_56", "D3_M7_02_02_Series_56",
                "D3_M7_02_02_Peso_56");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantG2, R.string.bandas_04, R.string.musculo_9, ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,  "D3_M7_02_03_Notas_57", "D3_M7_02_03_Reps_57", "D3_M7_02_03_Series_57",
                "D3_M7_02_03_Peso_57");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantS2, R.string.bandas_16, R.string.musculo_9, ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,  "D3_M7_02_10_Notas_64", "D3_M7_02_10_Reps_64", "D3_M7_02_10_Series_64",
                "D3_M7_02_10_Peso_64");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantW2, R.string.bandas_20, R.string.musculo_9, ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,  "D3_M7_02_13_Notas_67", "D3_M7_02_13_Reps_67", "D3_M7_02_13_Series_67",
                "D3_M7_02_13_Peso_67");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantX2, R.string.bandas_21, R.string.musculo_9, ExerciseImages.resistanceBandImage21,
                R.string.bandas_21,  "D3_M7_02_14_Notas_68", "D3_M7_02_14_Reps_68", "D3_M7_02_14_Series_68",
                "D3_M7_02_14_Peso_68");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantY2, R.string.bandas_22, R.string.musculo_9, ExerciseImages.resistanceBandImage22,
                R.string.bandas_22,  "D3_M7_02_15_Notas_69", "D3_M7_02_15_Reps_69", "D3_M7_02_15_Series_69",
                "D3_M7_02_15_Peso_69");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantB3, R.string.bandas_25, R.string.musculo_9, ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,  "D3_M7_02_16_Notas_70", "D3_M7_02_16_Reps_70", "D3_M7_02_16_Series_70",
                "D3_M7_02_16_Peso_70");
        exercises.add(exercise);

        exercise = new   WordGym(StringConstants.constantC3, R.string.bandas_26, R.string.musculo_9, ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,  "D3_M7_02_17_Notas_71", "D3_M7_02_17_Reps_71", "D3_M7_02_17_Series_71",
                "D3_M7_02_17_Peso_71");
        exercises.add(exercise);

    }

    @Override
    public void onItemClick(View view, int index) {

        // The index comes from the adapter and must be between 0 and 15; List.get throws for
        // anything outside that range.
        WordGym exercise = exercises.get(index);

        int id = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String sVideo = exercise.getVideo();
        String sReps = exercise.getRepsKey();
        String sSeries= exercise.getSeriesKey();
        String sPeso= exercise.getWeightKey();

        // Save the selected exercise's data to SP
        SharedPreferences.Editor editor = prefs.edit();
        // Readers must use these preference keys.
        editor.putInt("word", id);
        // These key names must match what WordActivity reads. Renaming one here without changing
        // the reader leaves it with its default value.
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", sVideo);
        editor.putString("reps", sReps);
        editor.putString("series", sSeries);
        editor.putString("peso", sPeso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next in the same process sees the new values.
        editor.apply();

        // Create (start/call) an explicit intent to open the Word activity
        startActivity(new Intent(getContext(), WordActivity.class));



        // Runs after the activity start has been requested, so the ad decision never delays
        // navigation. Each tap checks the flags and the loaded ad again.
        showInterstitialIfNeeded();

    }
}
