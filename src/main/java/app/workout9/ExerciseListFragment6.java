/*
 * Shows a fixed list of 25 exercises in a single column. Tapping one hands its details to a detail
 * screen through shared preferences and may then show a full-screen ad. onCreateView starts the
 * Google Mobile Ads SDK, requests the first interstitial, builds the RecyclerView and fills the
 * list with loadExercises. onItemClick writes the tapped entry's fields into the "spWords"
 * preferences, starts WordActivity and then calls showInterstitialAd. That method shows the ad
 * only when four subscription flags in a second preferences file are all false, then requests a
 * replacement. The interstitialAd field is the state shared between the asynchronous load callback
 * and this show path.
 */
package app.workout9;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment6 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Holds the one ad that is ready to show. It is null before the first load finishes, after a
     * load fails, and right after an ad has been shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backs the adapter: a click position i maps to entry i here, in the order loadExercises adds
     * them.
     */
    private List<WordGym> exerciseList;
    /**
     * The "spWords" file that a tapped exercise is written to; it is assigned in onCreateView, so
     * onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Opens a different file from prefs, and every subscription flag checked before showing an ad
     * is read from it.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is skipped if any one of the four flags reads true; a key never written counts as
     * false. If no ad has loaded yet, the call does nothing and makes no new request.
     */
    private void showInterstitialAd() {
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
            && !isFlagSet(SubsActivity.PREF_SUB_YEARLY)
            && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
            && !isUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the reload so the same ad object cannot be shown twice; until the
                // new load succeeds, further clicks show nothing.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The request is asynchronous: the result arrives later in one of the two callbacks, so
     * interstitialAd keeps its current value (null after a show) until then.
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
                        // Nothing retries here; a new request is made only after a successful show
                        // or when the view is created again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdLoaded) {
                        interstitialAd = interstitialAdLoaded;
                    }
                });
    }

    /**
     * Each entry pairs a name constant, string and image resources with four preference keys for
     * notes, reps, series and weight, and every entry uses R.string.musculo_13 as its muscle. The
     * key suffixes run from 14 to 38 in insertion order, one per entry, so the second entry (w3)
     * gets suffix 15. onItemClick passes these key strings on unchanged.
     */
    private void loadExercises() {
        WordGym w2 = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02, R.string.Desc_z02, "D3_M9_Notas_14", "D3_M9_Reps_14", "D3_M9_Series_14", "D3_M9_Peso_14");
        exerciseList.add(w2);

        WordGym w3 = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_13, ExerciseImages.exerciseImage03, R.string.Desc_z03, "D3_M9_Notas_15", "D3_M9_Reps_15", "D3_M9_Series_15", "D3_M9_Peso_15");
        exerciseList.add(w3);

        WordGym w8 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_13, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D3_M9_Notas_16", "D3_M9_Reps_16", "D3_M9_Series_16", "D3_M9_Peso_16");
        exerciseList.add(w8);

        WordGym w11 = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_13, ExerciseImages.exerciseImage11, R.string.Desc_z11, "D3_M9_Notas_17", "D3_M9_Reps_17", "D3_M9_Series_17", "D3_M9_Peso_17");
        exerciseList.add(w11);

        WordGym w15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_13, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D3_M9_Notas_18", "D3_M9_Reps_18", "D3_M9_Series_18", "D3_M9_Peso_18");
        exerciseList.add(w15);

        WordGym w18 = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_13, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D3_M9_Notas_19", "D3_M9_Reps_19", "D3_M9_Series_19", "D3_M9_Peso_19");
        exerciseList.add(w18);

        WordGym w22 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_13, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D3_M9_Notas_20", "D3_M9_Reps_20", "D3_M9_Series_20", "D3_M9_Peso_20");
        exerciseList.add(w22);

        WordGym w23 = new WordGym(StringConstants.exercise23, R.string.z23, R.string.musculo_13, ExerciseImages.exerciseImage23, R.string.Desc_z23, "D3_M9_Notas_21", "D3_M9_Reps_21", "D3_M9_Series_21", "D3_M9_Peso_21");
        exerciseList.add(w23);

        WordGym w28 = new WordGym(StringConstants.exercise28, R.string.z28, R.string.musculo_13, ExerciseImages.exerciseImage28, R.string.Desc_z28, "D3_M9_Notas_22", "D3_M9_Reps_22", "D3_M9_Series_22", "D3_M9_Peso_22");
        exerciseList.add(w28);

        WordGym w34 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_13, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D3_M9_Notas_23", "D3_M9_Reps_23", "D3_M9_Series_23", "D3_M9_Peso_23");
        exerciseList.add(w34);

        WordGym w37 = new WordGym(StringConstants.exercise37, R.string.z37, R.string.musculo_13, ExerciseImages.exerciseImage37, R.string.Desc_z37, "D3_M9_Notas_24", "D3_M9_Reps_24", "D3_M9_Series_24", "D3_M9_Peso_24");
        exerciseList.add(w37);

        WordGym w40 = new WordGym(StringConstants.exercise40, R.string.z40, R.string.musculo_13, ExerciseImages.exerciseImage40, R.string.Desc_z40, "D3_M9_Notas_25", "D3_M9_Reps_25", "D3_M9_Series_25", "D3_M9_Peso_25");
        exerciseList.add(w40);

        WordGym w49 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_13, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D3_M9_Notas_26", "D3_M9_Reps_26", "D3_M9_Series_26", "D3_M9_Peso_26");
        exerciseList.add(w49);

        WordGym w50 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_13, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D3_M9_Notas_27", "D3_M9_Reps_27", "D3_M9_Series_27", "D3_M9_Peso_27");
        exerciseList.add(w50);

        WordGym w54 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_13, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D3_M9_Notas_28", "D3_M9_Reps_28", "D3_M9_Series_28", "D3_M9_Peso_28");
        exerciseList.add(w54);

        WordGym w55 = new WordGym(StringConstants.exercise55, R.string.z55, R.string.musculo_13, ExerciseImages.exerciseImage55, R.string.Desc_z55, "D3_M9_Notas_29", "D3_M9_Reps_29", "D3_M9_Series_29", "D3_M9_Peso_29");
        exerciseList.add(w55);

        WordGym w56 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_13, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D3_M9_Notas_30", "D3_M9_Reps_30", "D3_M9_Series_30", "D3_M9_Peso_30");
        exerciseList.add(w56);

        WordGym w59 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_13, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D3_M9_Notas_31", "D3_M9_Reps_31", "D3_M9_Series_31", "D3_M9_Peso_31");
        exerciseList.add(w59);

        WordGym w75 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_13, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D3_M9_Notas_32", "D3_M9_Reps_32", "D3_M9_Series_32", "D3_M9_Peso_32");
        exerciseList.add(w75);

        WordGym w80 = new WordGym(StringConstants.exercise80, R.string.z80, R.string.musculo_13, ExerciseImages.exerciseImage80, R.string.Desc_z80, "D3_M9_Notas_33", "D3_M9_Reps_33", "D3_M9_Series_33", "D3_M9_Peso_33");
        exerciseList.add(w80);

        WordGym w88 = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_13, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D3_M9_Notas_34", "D3_M9_Reps_34", "D3_M9_Series_34", "D3_M9_Peso_34");
        exerciseList.add(w88);

        WordGym w89 = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_13, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D3_M9_Notas_35", "D3_M9_Reps_35", "D3_M9_Series_35", "D3_M9_Peso_35");
        exerciseList.add(w89);

        WordGym w91 = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_13, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D3_M9_Notas_36", "D3_M9_Reps_36", "D3_M9_Series_36", "D3_M9_Peso_36");
        exerciseList.add(w91);

        WordGym w101 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_13, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D3_M9_Notas_37", "D3_M9_Reps_37", "D3_M9_Series_37", "D3_M9_Peso_37");
        exerciseList.add(w101);

        WordGym w105 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_13, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D3_M9_Notas_38", "D3_M9_Reps_38", "D3_M9_Series_38", "D3_M9_Peso_38");
        exerciseList.add(w105);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and loadNextInterstitial runs right after without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Created here rather than at the field, so a recreated view starts from an empty list
        // instead of appending a second copy of the 25 entries.
        exerciseList = new ArrayList<>();

        RecyclerView rv = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exerciseList);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(ExerciseListFragment6.this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one full-width column.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);

        // The list is filled after the adapter is built and attached but before the view is
        // returned, and no change notification follows.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exerciseList directly, so it must come from the adapter built over this
        // same list.
        WordGym wordGym = exerciseList.get(position);
        int titleId = wordGym.getTitleId();
        int muscleId = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int textId = wordGym.getTextId();
        String notesKey = wordGym.getNotesKey();
        String video = wordGym.getVideo();
        String repsKey = wordGym.getRepsKey();
        String seriesKey = wordGym.getSeriesKey();
        String weightKey = wordGym.getWeightKey();

        // The keys are fixed strings, so each click overwrites the previous selection; the key
        // "pos" receives muscleId, not the list position.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", titleId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notesKey);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so the started activity can read the values even before the write completes.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so the click always opens the detail screen whether or not
        // an ad is shown.
        showInterstitialAd();
    }

    /**
     * Reads from the getPreferences file, not prefs, and returns true only if the key is stored as
     * true; a missing key gives false.
     */
    public boolean isUnlocked(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Performs the same read as isUnlocked, with false as the default for a key that is not
     * present.
     */
    public boolean isFlagSet(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
