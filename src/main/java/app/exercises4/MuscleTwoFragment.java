/*
 * Builds the eleven-row exercise list for the second muscle group and hands the tapped row to
 * WordActivity through shared preferences. onCreateView loads an interstitial, opens "spWords",
 * wires a single-column RecyclerView to the adapter with this fragment as click listener, and then
 * fills the list. onItemClick copies the chosen WordGym's ids and strings into that file, starts
 * WordActivity and may show the pending interstitial. The ad is skipped unless every subscription
 * flag read from "MyPrf2023_1" is false or missing. A shown ad is dropped and replaced by a new
 * load.
 */
package app.exercises4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Same flow as MuscleOneFragment, but with eleven exercises and WordListAdapter. Both fragments
 * write the selection under the same "spWords" keys, so the last tap in either fragment wins.
 */
public class MuscleTwoFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and read in onItemClick; it is null until the view has been
     * created.
     */
    private SharedPreferences prefs;
    /**
     * Written from the load callbacks and read on tap. Null means no ad is ready, because it is
     * still loading, failed to load or has already been shown.
     */
    private InterstitialAd interstitialAd;
    // Helper method to get the shared preferences
    private SharedPreferences getPrefs() {
        // Looked up through getActivity() on each call, so the subscription checks require the
        // fragment to be attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Method to check if a flag is set in shared preferences
    public boolean isFlagSet(String flag) {
        // Returns false when nothing has been stored under flag.
        return getPrefs().getBoolean(flag, false);
    }

    // Method to check if a flag is enabled in shared preferences
    public boolean isFlagEnabled(String flag) {
        // Performs the same read as isFlagSet, against the same file and with the same default.
        return getPrefs().getBoolean(flag, false);
    }

    // Method to show an ad if the user has not made any purchases
    private void showAdIfNotPurchased() {
        // Short-circuits on the first true flag: with PREF_SUB_MONTHLY true, for example, the
        // remaining flags are not read and the held ad stays unused.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Dropping the reference first means the next tap finds null until the reload
                // below succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Returns immediately, and whichever callback runs sets the field later; with overlapping
     * loads, the last callback to arrive decides the value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the field null and nothing retries here. The next attempt
                // happens only after a shown ad or a new onCreateView.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
            }
        });
    }

    /**
     * onItemClick looks entries up by adapter position in this list, so index order follows the
     * order of the add calls in addExercises.
     */
    private List<WordGym> exercises;

    /**
     * All eleven entries pass R.string.musculo_2 as third argument and reuse their bandas id as
     * both second and fifth argument.
     */
    private void addExercises() {
        // Create new exercises and add them to the list
        WordGym exercise1 = new WordGym(
                StringConstants.resistanceBand02,
                R.string.bandas_02,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D3_M2_02_01_Notas_55",
                "D3_M2_02_01_Reps_55",
                "D3_M2_02_01_Series_55",
                "D3_M2_02_01_Peso_55"
        );
        // Key strings follow a running pattern: entry n uses index n as two digits and suffix
        // 54+n. For example, entry 1 gets 01 and _55, and entry 11 gets 11 and _65.
        exercises.add(exercise1);

        WordGym exercise2 = new WordGym(
                StringConstants.resistanceBand04,
                R.string.bandas_04,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D3_M2_02_02_Notas_56",
                "D3_M2_02_02_Reps_56",
                "D3_M2_02_02_Series_56",
                "D3_M2_02_02_Peso_56"
        );
        exercises.add(exercise2);

        WordGym exercise3 = new WordGym(
                StringConstants.resistanceBand13,
                R.string.bandas_13,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,
                "D3_M2_02_03_Notas_57",
                "D3_M2_02_03_Reps_57",
                "D3_M2_02_03_Series_57",
                "D3_M2_02_03_Peso_57"
        );
        exercises.add(exercise3);

        // Band 16 also appears in MuscleOneFragment, but there its keys carry M1, index 02 and
        // suffix _56 instead of M2, 04 and _58, so the two rows use different key strings.
        WordGym exercise4 = new WordGym(
                StringConstants.resistanceBand16,
                R.string.bandas_16,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D3_M2_02_04_Notas_58",
                "D3_M2_02_04_Reps_58",
                "D3_M2_02_04_Series_58",
                "D3_M2_02_04_Peso_58"
        );
        exercises.add(exercise4);

        WordGym exercise5 = new WordGym(
                StringConstants.resistanceBand25,
                R.string.bandas_25,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D3_M2_02_05_Notas_59",
                "D3_M2_02_05_Reps_59",
                "D3_M2_02_05_Series_59",
                "D3_M2_02_05_Peso_59"
        );
        exercises.add(exercise5);

        WordGym exercise6 = new WordGym(
                StringConstants.resistanceBand26,
                R.string.bandas_26,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D3_M2_02_06_Notas_60",
                "D3_M2_02_06_Reps_60",
                "D3_M2_02_06_Series_60",
                "D3_M2_02_06_Peso_60"
        );
        exercises.add(exercise6);

        WordGym exercise7 = new WordGym(
                StringConstants.resistanceBand27,
                R.string.bandas_27,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D3_M2_02_07_Notas_61",
                "D3_M2_02_07_Reps_61",
                "D3_M2_02_07_Series_61",
                "D3_M2_02_07_Peso_61"
        );
        exercises.add(exercise7);

        WordGym exercise8 = new WordGym(
                StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D3_M2_02_08_Notas_62",
                "D3_M2_02_08_Reps_62",
                "D3_M2_02_08_Series_62",
                "D3_M2_02_08_Peso_62"
        );
        exercises.add(exercise8);

        // Band 29 likewise has its own M2 keys here, distinct from those given to the same band in
        // MuscleOneFragment.
        WordGym exercise9 = new WordGym(
                StringConstants.resistanceBand29,
                R.string.bandas_29,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "D3_M2_02_09_Notas_63",
                "D3_M2_02_09_Reps_63",
                "D3_M2_02_09_Series_63",
                "D3_M2_02_09_Peso_63"
        );
        exercises.add(exercise9);

        WordGym exercise10 = new WordGym(
                StringConstants.resistanceBand30,
                R.string.bandas_30,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D3_M2_02_10_Notas_64",
                "D3_M2_02_10_Reps_64",
                "D3_M2_02_10_Series_64",
                "D3_M2_02_10_Peso_64"
        );
        exercises.add(exercise10);

        // Band 31 is the last entry in both fragments' lists; here its keys end in _65 rather than
        // _59.
        WordGym exercise11 = new WordGym(
                StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D3_M2_02_11_Notas_65",
                "D3_M2_02_11_Reps_65",
                "D3_M2_02_11_Series_65",
                "D3_M2_02_11_Peso_65"
        );
        exercises.add(exercise11);

    }

    /**
     * Order matters: the list must exist before the adapter is built from it, and prefs must be
     * set before any tap reaches onItemClick.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Cargar el intersticial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Starts the first asynchronous load. interstitialAd stays null until onAdLoaded runs, so
        // a tap made before then shows no ad.
        loadNextInterstitial();

        // Initialize shared preferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize components
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relaying out the view itself.
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Add exercises
        addExercises();

        return view;
    }

    /**
     * Throws IndexOutOfBoundsException if position is not between 0 and 10.
     */
    @Override
    public void onItemClick(View v, int position) {

        // Retrieve the corresponding WordGym object from the exercises list
        WordGym selectedExercise = exercises.get(position);

        // Retrieve the values from the selected exercise
        int titleId = selectedExercise.getTitleId();
        // The exercise's muscle id is what gets saved under "pos", not the tapped row position.
        int pos = selectedExercise.getMuscleId();
        String gif = selectedExercise.getGif();
        int texto = selectedExercise.getTextId();
        String notas = selectedExercise.getNotesKey();
        String video = selectedExercise.getVideo();
        String reps = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String peso = selectedExercise.getWeightKey();

        // Save the values to shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        // Three values are ints and six are strings. A reader must use getInt for "word", "pos"
        // and "texto" and getString for the rest, or SharedPreferences throws ClassCastException.
        editor.putInt("word", titleId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply makes the values visible in memory immediately and persists them in the
        // background.
        editor.apply();
        // WordActivity starts before the ad check, so the ad, if any, does not hold up navigation.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Método para mostrar un anuncio si el usuario no ha realizado ninguna compra
        showAdIfNotPurchased();
    }


}
