/*
 * Shows a fixed list of thirteen resistance-band exercises in a one-column RecyclerView and hands
 * a tapped exercise to WordActivity. onCreateView starts an interstitial load, wires the adapter
 * and fills the list. onItemClick copies the tapped WordGym's fields into the "spWords"
 * preferences, launches WordActivity, then may show the interstitial. The interstitialAd field is
 * written by the asynchronous load callbacks and read and cleared by the tap handler. The
 * subscription flags that gate the ad come from the "MyPrf2023_1" preferences.
 */
package app.routine.ui;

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

// Fragment listing the exercises of a routine; tapping one opens WordActivity.
public class ExerciseListFragmentTwo extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * The display order: position 0 is Word01 and position 12 is Word32. onItemClick looks up taps
     * by that position.
     */
    private List<WordGym> exercises;

    // Interstitial ad, null until one has been loaded
    private InterstitialAd interstitialAd;

    // Declare a SharedPreferences object to hold the word data
    private SharedPreferences wordPrefs;

    /**
     * Both flag getters read this store. An unwritten key reads as false, so without stored
     * subscription state every flag counts as not subscribed.
     */
    private SharedPreferences getPrefs() {
        // Retrieve the SharedPreferences object that was used to store the subscription state
        return getActivity().getSharedPreferences("MyPrf2023_1", getActivity().MODE_PRIVATE);
    }

    /**
     * The ad is shown only if all four flags are false; with PREF_SUB_LIFETIME true, for example,
     * the third test fails and no ad is shown. Without a finished load the method does nothing and
     * requests nothing.
     */
    private void showAdIfNotSubscribed() {
        // Check if the user has subscribed
        if (!getFlagValue(SubsActivity.PREF_SUB_MONTHLY) && !getFlagValue(SubsActivity.PREF_SUB_YEARLY) && !getFlagValue(SubsActivity.PREF_SUB_LIFETIME) && !getFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // If the user is not subscribed, show the interstitial ad
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Each interstitial object is shown once, so the field is cleared and a new load
                // requested. Taps before that load completes show no ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from string resources. The loaded ad comes back through the
        // callback, not as a return value.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The only assignment of a usable ad; the next tap's showAdIfNotSubscribed picks
                // it up.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Failure leaves no ad and schedules no retry; only a later onCreateView tries
                // again.
                interstitialAd = null;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Nothing runs on completion, and the load below is not held back until initialization
            // finishes.
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // Load an interstitial ad
        // Loading is asynchronous, so a tap made before a callback arrives finds interstitialAd
        // still null. A new load starts each time the view is created.
        loadNextInterstitial();

        // Initialize the SharedPreferences object
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every onCreateView, so calling loadExercises again does not duplicate
        // entries in an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        // Tells the RecyclerView that its own dimensions do not change with adapter content,
        // sparing a full relayout on item changes.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Populates the list object the adapter already holds, after the adapter has been
        // attached.
        loadExercises();


        return view;
    }

    /**
     * Every entry uses R.string.musculo_12 as its muscle id and its band number for the constant,
     * the image and both string ids. The key names follow D1_M3_02_NN_<field>_K, with NN the
     * position counted from 01 and K equal to 54 plus NN; the last entry, Word32, uses index 13
     * and suffix 67. The M3 part makes them differ from ExerciseListFragment's keys even for bands
     * 27, 28 and 30, which both lists contain.
     */
    private void loadExercises() {

        // Create a new Word and add it to the list of words
        WordGym Word01 = new WordGym(StringConstants.resistanceBand01, R.string.bandas_01, R.string.musculo_12,
                ExerciseImages.resistanceBandImage01, R.string.bandas_01,
                "D1_M3_02_01_Notas_55", "D1_M3_02_01_Reps_55", "D1_M3_02_01_Series_55",
                "D1_M3_02_01_Peso_55");

        WordGym Word05 = new WordGym(StringConstants.resistanceBand05, R.string.bandas_05, R.string.musculo_12,
                ExerciseImages.resistanceBandImage05, R.string.bandas_05,
                "D1_M3_02_02_Notas_56", "D1_M3_02_02_Reps_56", "D1_M3_02_02_Series_56",
                "D1_M3_02_02_Peso_56");

        WordGym Word06 = new WordGym(StringConstants.resistanceBand06, R.string.bandas_06, R.string.musculo_12,
                ExerciseImages.resistanceBandImage06, R.string.bandas_06,
                "D1_M3_02_03_Notas_57", "D1_M3_02_03_Reps_57", "D1_M3_02_03_Series_57",
                "D1_M3_02_03_Peso_57");

        WordGym Word09 = new WordGym(StringConstants.resistanceBand09, R.string.bandas_09, R.string.musculo_12,
                ExerciseImages.resistanceBandImage09, R.string.bandas_09,
                "D1_M3_02_04_Notas_58", "D1_M3_02_04_Reps_58", "D1_M3_02_04_Series_58",
                "D1_M3_02_04_Peso_58");

        WordGym Word10 = new WordGym(StringConstants.resistanceBand10, R.string.bandas_10, R.string.musculo_12,
                ExerciseImages.resistanceBandImage10, R.string.bandas_10,
                "D1_M3_02_05_Notas_59", "D1_M3_02_05_Reps_59", "D1_M3_02_05_Series_59",
                "D1_M3_02_05_Peso_59");

        WordGym Word15 = new WordGym(StringConstants.resistanceBand15, R.string.bandas_15, R.string.musculo_12,
                ExerciseImages.resistanceBandImage15, R.string.bandas_15,
                "D1_M3_02_06_Notas_60", "D1_M3_02_06_Reps_60", "D1_M3_02_06_Series_60",
                "D1_M3_02_06_Peso_60");

        WordGym Word18 = new WordGym(StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_12,
                ExerciseImages.resistanceBandImage18, R.string.bandas_18,
                "D1_M3_02_07_Notas_61", "D1_M3_02_07_Reps_61", "D1_M3_02_07_Series_61",
                "D1_M3_02_07_Peso_61");

        WordGym Word23 = new WordGym(StringConstants.resistanceBand23, R.string.bandas_23, R.string.musculo_12,
                ExerciseImages.resistanceBandImage23, R.string.bandas_23,
                "D1_M3_02_08_Notas_62", "D1_M3_02_08_Reps_62", "D1_M3_02_08_Series_62",
                "D1_M3_02_08_Peso_62");

        WordGym Word24 = new WordGym(StringConstants.resistanceBand24, R.string.bandas_24, R.string.musculo_12,
                ExerciseImages.resistanceBandImage24, R.string.bandas_24,
                "D1_M3_02_09_Notas_63", "D1_M3_02_09_Reps_63", "D1_M3_02_09_Series_63",
                "D1_M3_02_09_Peso_63");

        WordGym Word27 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_12,
                ExerciseImages.resistanceBandImage27, R.string.bandas_27,
                "D1_M3_02_10_Notas_64", "D1_M3_02_10_Reps_64", "D1_M3_02_10_Series_64",
                "D1_M3_02_10_Peso_64");

        WordGym Word28 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_12,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D1_M3_02_11_Notas_65", "D1_M3_02_11_Reps_65", "D1_M3_02_11_Series_65",
                "D1_M3_02_11_Peso_65");

        WordGym Word30 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_12,
                ExerciseImages.resistanceBandImage30, R.string.bandas_30,
                "D1_M3_02_12_Notas_66", "D1_M3_02_12_Reps_66", "D1_M3_02_12_Series_66",
                "D1_M3_02_12_Peso_66");

        WordGym Word32 = new WordGym(StringConstants.resistanceBand32, R.string.bandas_32, R.string.musculo_12,
                ExerciseImages.resistanceBandImage32, R.string.bandas_32,
                "D1_M3_02_13_Notas_67", "D1_M3_02_13_Reps_67", "D1_M3_02_13_Series_67",
                "D1_M3_02_13_Peso_67");

        // The order of these adds is the tap order; position 9 is Word27, with keys containing
        // _10_ and ending in _64.
        exercises.add(Word01);
        exercises.add(Word05);
        exercises.add(Word06);
        exercises.add(Word09);
        exercises.add(Word10);
        exercises.add(Word15);
        exercises.add(Word18);
        exercises.add(Word23);
        exercises.add(Word24);
        exercises.add(Word27);
        exercises.add(Word28);
        exercises.add(Word30);
        exercises.add(Word32);

    }

    /**
     * position is an index into exercises, valid from 0 to 12. The exercise is passed on only
     * through preferences, since the Intent below has no extras.
     */
    @Override
    public void onItemClick(View v, int position) {
        // Get the Word object at the clicked position
        WordGym Word = exercises.get(position);

        // Save Word data to SharedPreferences
        int wordId = Word.getTitleId();
        // Values are copied into locals under the names they are stored with below. "pos" holds
        // the muscle id, not the list position.
        int muscleId = Word.getMuscleId();
        String gif = Word.getGif();
        int defId = Word.getTextId();
        String notas = Word.getNotesKey();
        String enlaceId = Word.getVideo();
        String repeticionesId = Word.getRepsKey();
        String seriesId = Word.getSeriesKey();
        String pesoId = Word.getWeightKey();

        SharedPreferences.Editor editor = wordPrefs.edit();
        // Every tap overwrites the same nine keys, so only the most recent selection is kept.
        editor.putInt("word", wordId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", defId);
        editor.putString("notas", notas);
        editor.putString("video", enlaceId);
        editor.putString("reps", repeticionesId);
        editor.putString("series", seriesId);
        editor.putString("peso", pesoId);
        // apply changes the in-memory preferences immediately and saves to disk in the background.
        // That is why the values are visible in this process before the write finishes, even with
        // startActivity right after.
        editor.apply();

        // Start the WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Comes after startActivity, so WordActivity opens whether or not an ad is ready; without
        // a loaded ad the tap just opens it.
        showAdIfNotSubscribed();
    }

    /**
     * Returns false for a flag that was never stored.
     */
    public boolean getFlag(String flagName) {
        // Retrieve the SharedPreferences object and get the boolean flag from it
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Same store and same false default as getFlag, so for any key both methods agree.
     */
    public boolean getFlagValue(String Constant) {
        // Retrieve the SharedPreferences object and get the boolean flag from it
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(Constant, false);
    }
}
