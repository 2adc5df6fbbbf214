/*
 * Shows a one-column list of five resistance-band exercises and, when one is tapped, stores its
 * fields in the "spWords" preferences and opens WordActivity. onCreateView sets things up in
 * order: it starts loading an interstitial, opens the preferences, creates the list, attaches the
 * adapter with this fragment as click listener, and then fills the list. The interstitial field is
 * shared between the load callback and the tap handler. A loaded ad is shown at most once after a
 * tap, and only when none of the four subscription flags in "MyPrf2023_1" is true. After it is
 * shown, the next load starts.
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
 * Registers itself with WordListAdapter so that row taps arrive in onItemClick together with the
 * adapter position.
 */
public class MuscleOneFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and read in onItemClick, so it is null until the view has been
     * created.
     */
    private SharedPreferences prefs;
    /**
     * Holds at most one ready interstitial: onAdLoaded sets it, and it is cleared on a failed load
     * and right after show, so a given ad object is not shown twice.
     */
    private InterstitialAd interstitialAd;
    // Helper method to get the shared preferences
    private SharedPreferences getPrefs() {
        // Looked up through getActivity() on every call, so the flag checks need the fragment to
        // be attached to its activity.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Method to check if a flag is set in shared preferences
    public boolean isFlagSet(String flag) {
        // A missing key reads as false, so a user with nothing stored under the flag counts as not
        // subscribed.
        return getPrefs().getBoolean(flag, false);
    }

    // Method to check if a flag is enabled in shared preferences
    public boolean isFlagEnabled(String flag) {
        // Performs the same read as isFlagSet, a boolean with default false from the same file;
        // showAdIfNotPurchased uses it only for PREF_SUB_ACTIVE.
        return getPrefs().getBoolean(flag, false);
    }

    // Method to show an ad if the user has not made any purchases
    private void showAdIfNotPurchased() {
        // All four flags must be false or absent. If any one is true, for example only
        // PREF_SUB_LIFETIME, the ad is skipped and the loaded ad stays in the field for later.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Null while a load is still in flight or after a failed load; the tap then goes
            // through with no ad, and no new load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so the shown ad cannot be shown again even if the next
                // load fails.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Returns at once; the callback writes the field later and replaces any ad already held there.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the ad unit id from string resources and a request built with no options set.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
            }
        });
    }

    /**
     * onItemClick looks entries up by the position the adapter reports, so the order of the add
     * calls fixes which row opens which exercise.
     */
    private List<WordGym> exercises;

    /**
     * Appends five entries that all pass R.string.musculo_1 as third argument, and each repeats
     * its bandas id as both second and fifth argument.
     */
    private void addExercises() {
        // Create new exercises and add them to the list
        WordGym exercise1 = new WordGym(
                StringConstants.resistanceBand11,
                R.string.bandas_11,
                R.string.musculo_1,
                ExerciseImages.resistanceBandImage11,
                R.string.bandas_11,
                "D3_M1_02_01_Notas_55",
                "D3_M1_02_01_Reps_55",
                "D3_M1_02_01_Series_55",
                "D3_M1_02_01_Peso_55"
        );
        // Entries 1 to 5 carry key suffixes _55 to _59, so no two entries here share a key string.
        // The keys also differ from the M2 strings in MuscleTwoFragment, even for bands 16, 29 and
        // 31 that appear there too.
        exercises.add(exercise1);

        WordGym exercise2 = new WordGym(
                StringConstants.resistanceBand16,
                R.string.bandas_16,
                R.string.musculo_1,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D3_M1_02_02_Notas_56",
                "D3_M1_02_02_Reps_56",
                "D3_M1_02_02_Series_56",
                "D3_M1_02_02_Peso_56"
        );
        exercises.add(exercise2);

        WordGym exercise3 = new WordGym(
                StringConstants.resistanceBand17,
                R.string.bandas_17,
                R.string.musculo_1,
                ExerciseImages.resistanceBandImage17,
                R.string.bandas_17,
                "D3_M1_02_03_Notas_57",
                "D3_M1_02_03_Reps_57",
                "D3_M1_02_03_Series_57",
                "D3_M1_02_03_Peso_57"
        );
        exercises.add(exercise3);

        WordGym exercise4 = new WordGym(
                StringConstants.resistanceBand29,
                R.string.bandas_29,
                R.string.musculo_1,
                ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "D3_M1_02_04_Notas_58",
                "D3_M1_02_04_Reps_58",
                "D3_M1_02_04_Series_58",
                "D3_M1_02_04_Peso_58"
        );
        exercises.add(exercise4);

        WordGym exercise5 = new WordGym(
                StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_1,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D3_M1_02_05_Notas_59",
                "D3_M1_02_05_Reps_59",
                "D3_M1_02_05_Series_59",
                "D3_M1_02_05_Peso_59"
        );
        exercises.add(exercise5);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Started on every view creation with an empty completion listener, so nothing here waits
        // for it before the ad load begins.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Cargar el intersticial
        // The load is asynchronous, so interstitialAd stays null until onAdLoaded runs. Each
        // onCreateView starts a new load whose callback replaces the field.
        loadNextInterstitial();
        // Initialize shared preferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize components
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // The adapter is given the list object before addExercises puts entries into it.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.notifyDataSetChanged();

        // Add exercises
        addExercises();

        return view;
    }

    /**
     * Runs for a row tap; position must be a valid index into exercises, otherwise get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View v, int position) {

        // Retrieve the corresponding WordGym object from the exercises list
        WordGym selectedExercise = exercises.get(position);

        // Retrieve the values from the selected exercise
        int titleId = selectedExercise.getTitleId();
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
        // Stores the title id under "word" and the muscle id under "pos". All nine keys are
        // rewritten on every tap, so afterwards they describe that selection.
        editor.putInt("word", titleId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already readable when the next activity starts.
        editor.apply();
        // The activity is launched before the ad check, so a tap opens WordActivity whether or not
        // an ad is shown.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Método para mostrar un anuncio si el usuario no ha realizado ninguna compra
        showAdIfNotPurchased();
    }


}
