/*
 * Shows eleven resistance-band exercises in a single-column list. A tap records the chosen
 * exercise's resource ids, media and storage keys and then opens its detail screen. onCreateView
 * starts the ads SDK, requests an interstitial and fills the exercises list the adapter displays.
 * onItemClick reads from that list, writes the selection, starts WordActivity and, when no
 * subscription flag is set, shows the loaded interstitial and requests the next one. Two
 * preference stores are involved: "spWords" for the selection and "MyPrf2023_1" for the
 * subscription flags.
 */
package app.velsaro;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Lists the resistance-band exercises in one column. On a tap it hands the chosen exercise to
 * WordActivity through the "spWords" preferences, not through Intent extras.
 */
public class BandRoutineM2Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Subscription flags live in "MyPrf2023_1", a separate store from "spWords". Call this only
     * while the fragment is attached, because getActivity() returns null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Null until onCreateView runs; onItemClick depends on it having been filled by then.
     */
    private List<WordGym> exercises;
    /**
     * Handle to "spWords", the store onItemClick writes the selection into; it is set in
     * onCreateView.
     */
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, and set back to null after a failed load. onItemClick shows no
     * ad while it is null.
     */
    private InterstitialAd interstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Left empty, so nothing waits for initialization and the interstitial load below
            // starts right away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // One interstitial is requested each time the view is created, and another after each show.
        loadNextInterstitial();
        // Initialize your SharedPreferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Filled by loadExercises below. Its order is the row order, and the positions passed to
        // onItemClick index into it.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that item changes will not change its own size, so it can skip
        // relayouting itself when items change.
        recyclerView.setHasFixedSize(true);
        // The fragment itself is the listener, so the adapter's row taps arrive in onItemClick
        // below with the row position.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // This runs before the view is returned, so the list is complete before the first layout
        // pass.
        loadExercises();


        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes exercises. With eleven rows it runs from 0
        // to 10.
        WordGym exercise = exercises.get(position);
        int wordId = exercise.getTitleId();
        // The muscle string id is stored under the key "pos"; the list position itself is never
        // saved.
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Every tap overwrites all nine keys, so only the last selection remains.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory store at once, so the values can be read as soon as the
        // activity below starts, even before they reach disk.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Show the interstitial ad unless one of the subscription flags is set
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // With all four flags absent, each reads as false and an ad is due. It is still
            // skipped while the load is pending or after it has failed.
            if (interstitialAd != null) {
                // The tap comes from this fragment's own view, so the fragment is attached and
                // getActivity() returns its host.
                interstitialAd.show(getActivity());
                // Cleared at once so the same ad object is never shown twice. Taps that follow
                // show nothing until onAdLoaded sets a new one.
                interstitialAd = null;
                // Each show triggers exactly one new request.
                loadNextInterstitial();
            }
        }

    }

    /**
     * The result arrives later through the callback. Until then interstitialAd keeps its current
     * value, which is null right after a show.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // getContext() and getResources() need the fragment to be attached when this runs; the ad
        // unit id comes from a string resource.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Any tap after this shows no ad until the view is created again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
    /**
     * Eleven entries, each with its own four "D6_M2_02_..." strings numbered 55 to 65. Keep those
     * strings distinct when adding or reordering entries.
     */
    private void loadExercises() {

        // Every row passes its title string id twice and uses R.string.musculo_2, so all eleven
        // rows share one muscle. The keys count up together: 02_01 goes with 55, 02_02 with 56,
        // and so on up to 02_11 with 65.
        WordGym EjerciciosR1 = new WordGym(StringConstants.resistanceBand02, R.string.bandas_02, R.string.musculo_2,
                ExerciseImages.resistanceBandImage02, R.string.bandas_02, "D6_M2_02_01_Notas_55", "D6_M2_02_01_Reps_55",
                "D6_M2_02_01_Series_55", "D6_M2_02_01_Peso_55");
        exercises.add(EjerciciosR1);
        WordGym EjerciciosR2 = new WordGym(StringConstants.resistanceBand04, R.string.bandas_04, R.string.musculo_2,
                ExerciseImages.resistanceBandImage04, R.string.bandas_04, "D6_M2_02_02_Notas_56", "D6_M2_02_02_Reps_56",
                "D6_M2_02_02_Series_56", "D6_M2_02_02_Peso_56");
        exercises.add(EjerciciosR2);
        WordGym EjerciciosR3 = new WordGym(StringConstants.resistanceBand13, R.string.bandas_13, R.string.musculo_2,
                ExerciseImages.resistanceBandImage13, R.string.bandas_13, "D6_M2_02_03_Notas_57", "D6_M2_02_03_Reps_57",
                "D6_M2_02_03_Series_57", "D6_M2_02_03_Peso_57");
        exercises.add(EjerciciosR3);
        WordGym EjerciciosR4 = new WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_2,
                ExerciseImages.resistanceBandImage16, R.string.bandas_16, "D6_M2_02_04_Notas_58", "D6_M2_02_04_Reps_58",
                "D6_M2_02_04_Series_58", "D6_M2_02_04_Peso_58");
        exercises.add(EjerciciosR4);
        WordGym EjerciciosR5 = new WordGym(StringConstants.resistanceBand25, R.string.bandas_25, R.string.musculo_2,
                ExerciseImages.resistanceBandImage25, R.string.bandas_25, "D6_M2_02_05_Notas_59", "D6_M2_02_05_Reps_59",
                "D6_M2_02_05_Series_59", "D6_M2_02_05_Peso_59");
        exercises.add(EjerciciosR5);
        WordGym EjerciciosR6 = new WordGym(StringConstants.resistanceBand26, R.string.bandas_26, R.string.musculo_2,
                ExerciseImages.resistanceBandImage26, R.string.bandas_26, "D6_M2_02_06_Notas_60", "D6_M2_02_06_Reps_60",
                "D6_M2_02_06_Series_60", "D6_M2_02_06_Peso_60");
        exercises.add(EjerciciosR6);
        WordGym EjerciciosR7 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_2,
                ExerciseImages.resistanceBandImage27, R.string.bandas_27, "D6_M2_02_07_Notas_61", "D6_M2_02_07_Reps_61",
                "D6_M2_02_07_Series_61", "D6_M2_02_07_Peso_61");
        exercises.add(EjerciciosR7);
        WordGym EjerciciosR8 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_2,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D6_M2_02_08_Notas_62", "D6_M2_02_08_Reps_62",
                "D6_M2_02_08_Series_62", "D6_M2_02_08_Peso_62");
        exercises.add(EjerciciosR8);
        WordGym EjerciciosR9 = new WordGym(StringConstants.resistanceBand29, R.string.bandas_29, R.string.musculo_2,
                ExerciseImages.resistanceBandImage29, R.string.bandas_29, "D6_M2_02_09_Notas_63", "D6_M2_02_09_Reps_63",
                "D6_M2_02_09_Series_63", "D6_M2_02_09_Peso_63");
        exercises.add(EjerciciosR9);
        WordGym EjerciciosR10 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_2,
                ExerciseImages.resistanceBandImage30, R.string.bandas_30, "D6_M2_02_10_Notas_64", "D6_M2_02_10_Reps_64",
                "D6_M2_02_10_Series_64", "D6_M2_02_10_Peso_64");
        exercises.add(EjerciciosR10);
        WordGym EjerciciosR11 = new WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_2,
                ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D6_M2_02_11_Notas_65", "D6_M2_02_11_Reps_65",
                "D6_M2_02_11_Series_65", "D6_M2_02_11_Peso_65");
        exercises.add(EjerciciosR11);


    }


    /**
     * A missing key reads as false, so a flag that was never stored counts as off.
     */
    public boolean isFlagSet(String flag) {
        // A fresh handle is fetched on every check, so a flag changed elsewhere in this store is
        // seen by the next tap.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * This reads the same store in the same way as isFlagSet.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
