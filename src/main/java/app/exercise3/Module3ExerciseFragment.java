/*
 * Shows a fixed list of thirteen WordGym entries in a one-column RecyclerView. When a row is
 * tapped, the entry's data goes into the "spWords" preferences and WordActivity is started to read
 * it. onCreateView builds the view, starts Mobile Ads initialization, requests the first
 * interstitial and fills the list. onItemClick looks up the tapped entry by its index, writes it
 * out, starts the activity and may then show an interstitial. The interstitialAd field is null
 * until an ad loads, and goes back to null once the ad is shown or a load fails; ads are skipped
 * when any of four boolean flags in "MyPrf2023_1" is true.
 */
package app.exercise3;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdRequest;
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

import com.google.android.gms.ads.MobileAds;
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
 * Implements the adapter's click callback, so the adapter reports taps to onItemClick with a row
 * index. That index only means something against the exercises list built here.
 */
public class Module3ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Opens the "MyPrf2023_1" store on every call instead of caching it. getActivity() must be
     * non-null, so the fragment has to be attached when this runs.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Set in onCreateView and written by onItemClick, which relies on onCreateView having set it
     * first.
     */
    private SharedPreferences prefs;
    /**
     * Holds the rows in display order. onItemClick indexes this list with the adapter position, so
     * the order of entries decides which entry each row opens.
     */
    private List<WordGym> exercises;

    /**
     * Holds at most one ready ad. It is null while nothing is loaded, after a failed load, and
     * right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Runs on every onCreateView. The callback is empty, so nothing waits for initialization,
        // and the ad load just below is issued straight away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Optionally handle initialization
            }
        });

        // Requested as soon as the view is created so that an ad may be ready by the first tap.
        // The result arrives later through the load callback.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExercises fills it further
        // down, before the view is returned.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Registers this fragment so that row taps reach onItemClick.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        loadExercises();
        return view;
    }

    private void loadExercises() {
        // The four key strings of each entry carry an ordinal from 01 to 13 and a trailing number
        // from 55 to 67. Entry n has ordinal n and trailing number 54 + n, so the first entry has
        // 01 and 55 and the last has 13 and 67. Every entry shares R.string.musculo_12 and passes
        // its own R.string id in both the second and the fifth position.
        WordGym word = new WordGym(
                StringConstants.resistanceBand01,
                R.string.bandas_01,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage01,
                R.string.bandas_01,
                "D5_M3_02_01_Notas_55",
                "D5_M3_02_01_Reps_55",
                "D5_M3_02_01_Series_55",
                "D5_M3_02_01_Peso_55");
        // This is index 0, so a tap on the first row reads this entry.
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand05,
                R.string.bandas_05,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage05,
                R.string.bandas_05,
                "D5_M3_02_02_Notas_56",
                "D5_M3_02_02_Reps_56",
                "D5_M3_02_02_Series_56",
                "D5_M3_02_02_Peso_56");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand06,
                R.string.bandas_06,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage06,
                R.string.bandas_06,
                "D5_M3_02_03_Notas_57",
                "D5_M3_02_03_Reps_57",
                "D5_M3_02_03_Series_57",
                "D5_M3_02_03_Peso_57");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand09,
                R.string.bandas_09,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage09,
                R.string.bandas_09,
                "D5_M3_02_04_Notas_58",
                "D5_M3_02_04_Reps_58",
                "D5_M3_02_04_Series_58",
                "D5_M3_02_04_Peso_58");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand10,
                R.string.bandas_10,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage10,
                R.string.bandas_10,
                "D5_M3_02_05_Notas_59",
                "D5_M3_02_05_Reps_59",
                "D5_M3_02_05_Series_59",
                "D5_M3_02_05_Peso_59");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand15,
                R.string.bandas_15,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage15,
                R.string.bandas_15,
                "D5_M3_02_06_Notas_60",
                "D5_M3_02_06_Reps_60",
                "D5_M3_02_06_Series_60",
                "D5_M3_02_06_Peso_60");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand18,
                R.string.bandas_18,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D5_M3_02_07_Notas_61",
                "D5_M3_02_07_Reps_61",
                "D5_M3_02_07_Series_61",
                "D5_M3_02_07_Peso_61");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand23,
                R.string.bandas_23,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage23,
                R.string.bandas_23,
                "D5_M3_02_08_Notas_62",
                "D5_M3_02_08_Reps_62",
                "D5_M3_02_08_Series_62",
                "D5_M3_02_08_Peso_62");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand24,
                R.string.bandas_24,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage24,
                R.string.bandas_24,
                "D5_M3_02_09_Notas_63",
                "D5_M3_02_09_Reps_63",
                "D5_M3_02_09_Series_63",
                "D5_M3_02_09_Peso_63");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand27,
                R.string.bandas_27,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D5_M3_02_10_Notas_64",
                "D5_M3_02_10_Reps_64",
                "D5_M3_02_10_Series_64",
                "D5_M3_02_10_Peso_64");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D5_M3_02_11_Notas_65",
                "D5_M3_02_11_Reps_65",
                "D5_M3_02_11_Series_65",
                "D5_M3_02_11_Peso_65");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand30,
                R.string.bandas_30,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D5_M3_02_12_Notas_66",
                "D5_M3_02_12_Reps_66",
                "D5_M3_02_12_Series_66",
                "D5_M3_02_12_Peso_66");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand32,
                R.string.bandas_32,
                R.string.musculo_12,
                ExerciseImages.resistanceBandImage32,
                R.string.bandas_32,
                "D5_M3_02_13_Notas_67",
                "D5_M3_02_13_Reps_67",
                "D5_M3_02_13_Series_67",
                "D5_M3_02_13_Peso_67");
        // This is the last of thirteen entries, at index 12, so the positions passed to
        // onItemClick run from 0 to 12.
        exercises.add(word);



    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos is the adapter position. If it falls outside 0 to 12, get throws
        // IndexOutOfBoundsException.
        WordGym exercise = exercises.get(pos);
        int word = exercise.getTitleId();
        // pos1 holds the entry's muscle id. That value, not the tapped row index, is what goes
        // under the "pos" key.
        int pos1 = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        // The notes, reps, series and weight values taken here are the key strings given to the
        // entry in loadExercises, not values read from storage.
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();

        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine values go through one editor, so a single apply commits them together.
        SharedPreferences.Editor spEditor = prefs.edit();
        spEditor.putInt("word", word);
        spEditor.putInt("pos", pos1);
        spEditor.putString("gif", gif);
        spEditor.putInt("texto", texto);
        spEditor.putString("notas", notas);
        spEditor.putString("video", video);
        spEditor.putString("reps", reps);
        spEditor.putString("series", series);
        spEditor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next sees the new values in the same store.
        spEditor.apply();
        Intent i = new Intent(getContext(), WordActivity.class);
        // The ad check comes after startActivity, so the activity launches whether or not an ad is
        // shown.
        startActivity(i);
        showInterstitialIfAllowed();
    }

    private void showInterstitialIfAllowed() {
        // Each flag reads false when its key is missing, so with nothing stored the ad path is
        // taken. Any one flag set to true skips it.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubsFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has loaded yet or the last load failed, nothing is shown and no new load is
            // requested from here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before reloading, so a shown ad object is not shown again
                // and the field stays null until the next load succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Fetches one interstitial asynchronously with a default request. It calls getContext() and
     * getResources(), so it must run while the fragment is attached.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load no ad is available, and nothing schedules a retry.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // This runs later, on the callback. A tap before this point finds the
                        // field null and shows nothing.
                        interstitialAd = ad;
                    }
                });
    }

    // Helper: legge una flag booleana (usato per SubsActivity.PREF_SUB_ACTIVE)
    public boolean isSubsFlagSet(String resource) {
        // Returns false when the key is absent. It reads the same store with the same default as
        // isFlagSet, so the two differ only in the keys callers pass.
        return getPrefs().getBoolean(resource, false);
    }

    // Helper: legge una flag booleana per la chiave data
    public boolean isFlagSet(String resource) {
        return getPrefs().getBoolean(resource, false);
    }

}
