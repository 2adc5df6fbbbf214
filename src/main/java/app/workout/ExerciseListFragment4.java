/*
 * Shows a fixed list of twelve exercises in a single-column RecyclerView and, when one is tapped,
 * writes that exercise's fields into the "spWords" preferences and opens WordActivity. An
 * interstitial ad is loaded when the view is created and is shown after a tap unless one of four
 * purchase flags is set. The interstitialAd field is shared between the asynchronous load
 * callback, which fills or clears it, and the tap path, which shows it only when non-null. The
 * exercises list is the one handed to the adapter, and onItemClick indexes it by the adapter
 * position.
 */
package app.workout;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

public class ExerciseListFragment4 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Null until a load succeeds and reset to null when a load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Order matches the order rows are added in loadExercises, so an adapter position maps
     * straight to an index here.
     */
    private List<WordGym> exercises;
    /**
     * Receives the tapped exercise's fields in onItemClick.
     */
    private SharedPreferences ps;

    private SharedPreferences getSettingsPrefs() {
        // Mode 0 is MODE_PRIVATE; getActivity() must be non-null, so this works only while the
        // fragment is attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    public boolean hasUnlockedKey(String str) {
        // A key that was never written reads as false, so a missing flag counts as not unlocked.
        return getSettingsPrefs().getBoolean(str, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View layoutView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);
        // The completion callback is empty, and the ad load below is requested right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Preloads so an ad can be ready by the first tap.
        loadNextInterstitial();
        this.ps = getActivity().getSharedPreferences("spWords", 0);
        this.exercises = new ArrayList<>();
        RecyclerView ejerciciosRecyclerView = layoutView.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), this.exercises);
        ejerciciosRecyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        ejerciciosRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row.
        ejerciciosRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        ejerciciosRecyclerView.setAdapter(adapter);
        loadExercises();
        return layoutView;
    }

    @Override
    public void onItemClick(View view, int position) {
        WordGym exercise = this.exercises.get(position);
        int titleId = exercise.getTitleId();
        int muscleId = exercise.getMuscleId();
        String gif = exercise.getGif();
        int textId = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activity started next can read these values from the same "spWords" file. Note that key
        // "word" holds the title id and "pos" holds the muscle id.
        SharedPreferences.Editor prefsEditor = this.ps.edit();
        prefsEditor.putInt("word", titleId);
        prefsEditor.putInt("pos", muscleId);
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", textId);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("video", video);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        prefsEditor.apply();
        // The activity is started first, and the ad is shown afterwards on top of it.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialIfNotSubscribed();
    }

    // Only users without any subscription or unlock see the interstitial ad.
    private void showInterstitialIfNotSubscribed() {
        // Setting any one of the four flags suppresses the ad; all four are read from
        // "MyPrf2023_1" with a default of false.
        if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
            !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
            !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
            !hasUnlockedKey(SubsActivity.PREF_SUB_ACTIVE)) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                // Requests a fresh ad after one is shown so a later tap can show another.
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the ad unit id comes from a string resource, and the result
        // lands in the field through the callback below.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes the show path skip the ad until a later load succeeds.
                ExerciseListFragment4.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd2) {
                ExerciseListFragment4.this.interstitialAd = interstitialAd2;
            }
        });
    }

    /**
     * Builds twelve entries, each with a string constant, title, muscle, image, description and
     * four preference keys whose suffix runs from 39 to 50. Every entry uses the same muscle
     * string, musculo_7. For example, tapping position 0 stores "D4_M7_Reps_39" under "reps",
     * while position 11 stores "D4_M7_Reps_50".
     */
    private void loadExercises() {
        WordGym exercise = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_7, ExerciseImages.exerciseImage02, R.string.Desc_z02, "D4_M7_Notas_39", "D4_M7_Reps_39", "D4_M7_Series_39", "D4_M7_Peso_39");
        this.exercises.add(exercise);
        WordGym exercise2 = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_7, ExerciseImages.exerciseImage03, R.string.Desc_z03, "D4_M7_Notas_40", "D4_M7_Reps_40", "D4_M7_Series_40", "D4_M7_Peso_40");
        this.exercises.add(exercise2);
        WordGym exercise3 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_7, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D4_M7_Notas_41", "D4_M7_Reps_41", "D4_M7_Series_41", "D4_M7_Peso_41");
        this.exercises.add(exercise3);
        WordGym exercise4 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_7, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D4_M7_Notas_42", "D4_M7_Reps_42", "D4_M7_Series_42", "D4_M7_Peso_42");
        this.exercises.add(exercise4);
        WordGym exercise5 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_7, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D4_M7_Notas_43", "D4_M7_Reps_43", "D4_M7_Series_43", "D4_M7_Peso_43");
        this.exercises.add(exercise5);
        WordGym exercise6 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_7, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D4_M7_Notas_44", "D4_M7_Reps_44", "D4_M7_Series_44", "D4_M7_Peso_44");
        this.exercises.add(exercise6);
        WordGym exercise7 = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_7, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D4_M7_Notas_45", "D4_M7_Reps_45", "D4_M7_Series_45", "D4_M7_Peso_45");
        this.exercises.add(exercise7);
        WordGym exercise8 = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_7, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D4_M7_Notas_46", "D4_M7_Reps_46", "D4_M7_Series_46", "D4_M7_Peso_46");
        this.exercises.add(exercise8);
        WordGym exercise9 = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_7, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D4_M7_Notas_47", "D4_M7_Reps_47", "D4_M7_Series_47", "D4_M7_Peso_47");
        this.exercises.add(exercise9);
        WordGym exercise10 = new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_7, ExerciseImages.exerciseImage93, R.string.Desc_z93, "D4_M7_Notas_48", "D4_M7_Reps_48", "D4_M7_Series_48", "D4_M7_Peso_48");
        this.exercises.add(exercise10);
        WordGym exercise11 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_7, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D4_M7_Notas_49", "D4_M7_Reps_49", "D4_M7_Series_49", "D4_M7_Peso_49");
        this.exercises.add(exercise11);
        WordGym exercise12 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_7, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D4_M7_Notas_50", "D4_M7_Reps_50", "D4_M7_Series_50", "D4_M7_Peso_50");
        this.exercises.add(exercise12);
    }

    public boolean isPurchaseFlagSet(String str) {
        // Reads the same preference file and default as hasUnlockedKey.
        return getSettingsPrefs().getBoolean(str, false);
    }
}
