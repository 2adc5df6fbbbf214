/*
 * Shows four resistance-band exercises for one muscle group in a single-column list. A tap stores
 * the chosen exercise in the "spWords" preferences, opens WordActivity and may show an
 * interstitial ad. onCreateView starts an ad load, wires the adapter to the exercises list and
 * then fills that list. The interstitialAd field is set by the asynchronous load callback and
 * cleared when an ad is shown or fails to load, so a tap shows an ad only if one has finished
 * loading. Boolean flags in a separate preferences file decide whether an ad is allowed at all.
 */
package app.exercise20;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class BandWorkoutM5Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Holds entries in display order. The adapter receives this reference, and onItemClick indexes
     * it by adapter position, so the order of adds in loadExercises decides what each row opens.
     */
    private List<WordGym> exercises;

    private SharedPreferences wordPrefs;

    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The initialization result is ignored, and loading starts right away without waiting for
        // this callback.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(requireContext(), exercises);

        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the same list object the adapter was given, before the view is returned for
        // display.
        loadExercises();

        return view;
    }

    private void loadExercises() {

        String resistanceBand04 = StringConstants.resistanceBand04;
        String resistanceBand28 = StringConstants.resistanceBand28;
        String resistanceBand31 = StringConstants.resistanceBand31;
        String resistanceBand29 = StringConstants.resistanceBand29;

        // Each entry passes the same string resource as both title and text id, and all four share
        // musculo_6 as muscle id. The trailing four strings are preference keys for notes, reps,
        // series and weight. Their indexes run 01 to 04 and their suffixes 55 to 58 under the
        // D4_M5 prefix.
        WordGym workout74 = new WordGym(resistanceBand04, R.string.bandas_04, R.string.musculo_6, ExerciseImages.resistanceBandImage04, R.string.bandas_04, "D4_M5_02_01_Notas_55", "D4_M5_02_01_Reps_55", "D4_M5_02_01_Series_55", "D4_M5_02_01_Peso_55");
        exercises.add(workout74);

        WordGym workout77 = new WordGym(resistanceBand28, R.string.bandas_28, R.string.musculo_6, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D4_M5_02_02_Notas_56", "D4_M5_02_02_Reps_56", "D4_M5_02_02_Series_56", "D4_M5_02_02_Peso_56");
        exercises.add(workout77);

        WordGym workout79 = new WordGym(resistanceBand29, R.string.bandas_29, R.string.musculo_6, ExerciseImages.resistanceBandImage29, R.string.bandas_29, "D4_M5_02_03_Notas_57", "D4_M5_02_03_Reps_57", "D4_M5_02_03_Series_57", "D4_M5_02_03_Peso_57");
        exercises.add(workout79);

        WordGym workout82 = new WordGym(resistanceBand31, R.string.bandas_31, R.string.musculo_6, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D4_M5_02_04_Notas_58", "D4_M5_02_04_Reps_58", "D4_M5_02_04_Series_58", "D4_M5_02_04_Peso_58");
        exercises.add(workout82);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position is used directly as a list index. For example, position 1 picks the
        // resistanceBand28 entry, so its keys ending in _02_02 and _56 are written.
        WordGym exercise = exercises.get(position);

        int word = exercise.getTitleId();
        int muscleId = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // The exercise is handed over through these stored values because the Intent carries no
        // extras. The muscle id is stored under the key "pos".
        SharedPreferences.Editor editorWords = wordPrefs.edit();

        editorWords.putInt("word", word);
        editorWords.putInt("pos", muscleId);
        editorWords.putString("gif", gif);
        editorWords.putInt("texto", texto);
        editorWords.putString("notas", notas);
        editorWords.putString("video", video);
        editorWords.putString("reps", reps);
        editorWords.putString("series", series);
        editorWords.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already set when startActivity is called.
        editorWords.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        startActivity(intent);

        showInterstitialAd();
    }

    // The ad is shown only when none of the subscription flags is set
    private void showInterstitialAd() {

        if (!hasFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
                // Clearing the field keeps the same ad object from being shown twice. Taps made
                // before the new load's callback runs show no ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs asynchronously, and the fragment must be attached because requireContext and
        // getResources need it.
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                // The interstitialAd reference will be null until an ad is loaded.
                interstitialAd = interstitial;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // showInterstitialAd reloads only after showing an ad, so after a failure no new
                // load starts until onCreateView runs again.
                interstitialAd = null;
            }
        });
    }

    /**
     * Returns false when the key is absent, so a missing flag counts as not subscribed and lets
     * the ad through.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as hasFlag, with false as the default.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(flag, false);
    }

    // Preferences holding the subscription flags
    private SharedPreferences prefs(){
        String prefName =  "MyPrf2023_1";
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return requireActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
