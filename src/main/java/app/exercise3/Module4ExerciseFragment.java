/*
 * Lists thirteen fixed WordGym entries in a single-column RecyclerView. A tap copies the entry's
 * fields into the "spWords" preferences and opens WordActivity, which finds them there.
 * onCreateView starts Mobile Ads, asks for an interstitial and builds the list. onItemClick then
 * takes the entry at the tapped index, stores it, launches the activity and offers an ad. The
 * shared interstitialAd field holds a loaded ad or null: the load callbacks fill or clear it, and
 * the show path clears it after one use. No ad is shown while any of the four flags checked in
 * "MyPrf2023_1" is true.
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
 * Acts as the adapter's click listener. The adapter calls back with a row position that is valid
 * only against the exercises list built below.
 */
public class Module4ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Returns the "MyPrf2023_1" store afresh each time. It needs an attached fragment because it
     * goes through getActivity().
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Set in onCreateView and used by onItemClick, which depends on onCreateView having run first.
     */
    private SharedPreferences prefs;
    /**
     * Rows in the order they are shown. The adapter position passed to onItemClick is an index
     * into this list.
     */
    private List<WordGym> exercises;

    /**
     * Either one loaded ad waiting to be shown or null, which covers not yet loaded, failed, or
     * just shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Repeats on each onCreateView with an empty callback, so the load that follows does not
        // wait for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Optionally handle initialization
            }
        });

        // Asks for an ad early so one may be ready when the user first taps. The callback fills
        // the field later.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The list handed to the adapter is still empty at this point. loadExercises adds the
        // entries before the view is returned.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Routes row taps to onItemClick.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1 the grid has one column and lays out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        loadExercises();
        return view;
    }

    private void loadExercises() {
        // Each entry's four keys follow one pattern: an ordinal 01 to 13 and a trailing number 55
        // to 67, where entry n pairs ordinal n with 54 + n. For example, the fifth entry uses 05
        // and 59. All entries share R.string.musculo_5, and each repeats its own R.string id in
        // the second and fifth positions.
        WordGym word = new WordGym(
                StringConstants.resistanceBand01,
                R.string.bandas_01,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage01,
                R.string.bandas_01,
                "D5_M4_02_01_Notas_55",
                "D5_M4_02_01_Reps_55",
                "D5_M4_02_01_Series_55",
                "D5_M4_02_01_Peso_55");
        // This lands at index 0 and is what a tap on the top row opens.
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand05,
                R.string.bandas_05,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage05,
                R.string.bandas_05,
                "D5_M4_02_02_Notas_56",
                "D5_M4_02_02_Reps_56",
                "D5_M4_02_02_Series_56",
                "D5_M4_02_02_Peso_56");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand06,
                R.string.bandas_06,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage06,
                R.string.bandas_06,
                "D5_M4_02_03_Notas_57",
                "D5_M4_02_03_Reps_57",
                "D5_M4_02_03_Series_57",
                "D5_M4_02_03_Peso_57");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand09,
                R.string.bandas_09,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage09,
                R.string.bandas_09,
                "D5_M4_02_04_Notas_58",
                "D5_M4_02_04_Reps_58",
                "D5_M4_02_04_Series_58",
                "D5_M4_02_04_Peso_58");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand10,
                R.string.bandas_10,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage10,
                R.string.bandas_10,
                "D5_M4_02_05_Notas_59",
                "D5_M4_02_05_Reps_59",
                "D5_M4_02_05_Series_59",
                "D5_M4_02_05_Peso_59");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand15,
                R.string.bandas_15,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage15,
                R.string.bandas_15,
                "D5_M4_02_06_Notas_60",
                "D5_M4_02_06_Reps_60",
                "D5_M4_02_06_Series_60",
                "D5_M4_02_06_Peso_60");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand18,
                R.string.bandas_18,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D5_M4_02_07_Notas_61",
                "D5_M4_02_07_Reps_61",
                "D5_M4_02_07_Series_61",
                "D5_M4_02_07_Peso_61");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand23,
                R.string.bandas_23,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage23,
                R.string.bandas_23,
                "D5_M4_02_08_Notas_62",
                "D5_M4_02_08_Reps_62",
                "D5_M4_02_08_Series_62",
                "D5_M4_02_08_Peso_62");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand24,
                R.string.bandas_24,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage24,
                R.string.bandas_24,
                "D5_M4_02_09_Notas_63",
                "D5_M4_02_09_Reps_63",
                "D5_M4_02_09_Series_63",
                "D5_M4_02_09_Peso_63");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand27,
                R.string.bandas_27,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D5_M4_02_10_Notas_64",
                "D5_M4_02_10_Reps_64",
                "D5_M4_02_10_Series_64",
                "D5_M4_02_10_Peso_64");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D5_M4_02_11_Notas_65",
                "D5_M4_02_11_Reps_65",
                "D5_M4_02_11_Series_65",
                "D5_M4_02_11_Peso_65");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand30,
                R.string.bandas_30,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D5_M4_02_12_Notas_66",
                "D5_M4_02_12_Reps_66",
                "D5_M4_02_12_Series_66",
                "D5_M4_02_12_Peso_66");
        exercises.add(word);

        word = new WordGym(
                StringConstants.resistanceBand32,
                R.string.bandas_32,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage32,
                R.string.bandas_32,
                "D5_M4_02_13_Notas_67",
                "D5_M4_02_13_Reps_67",
                "D5_M4_02_13_Series_67",
                "D5_M4_02_13_Peso_67");
        // The thirteenth and last entry, at index 12. Valid tap positions are therefore 0 to 12.
        exercises.add(word);



    }


    @Override
    public void onItemClick(View v, int pos) {
        // An adapter position outside 0 to 12 makes get throw IndexOutOfBoundsException.
        WordGym exercise = exercises.get(pos);
        int word = exercise.getTitleId();
        // pos1 is the entry's muscle id, and it is stored under the "pos" key in place of the row
        // index.
        int pos1 = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        // The notes, reps, series and weight fields here are the key strings assigned in
        // loadExercises, copied as plain strings.
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();

        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // One editor collects all nine values so that one apply commits them as a group.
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
        // apply changes the in-memory map immediately and saves to disk asynchronously, so
        // WordActivity reads the fresh values from the same store.
        spEditor.apply();
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
        // Called after the activity is started, so the navigation happens even when no ad is
        // shown.
        showInterstitialIfAllowed();
    }

    private void showInterstitialIfAllowed() {
        // Missing keys read as false, so with no stored flags an ad may be shown. A true value for
        // any one of the four keys prevents it.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubsFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // When no ad is loaded, the tap shows nothing and starts no new load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The used ad is dropped before the next load, so the field stays null until
                // onAdLoaded delivers a new ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loads one interstitial asynchronously with a default request. The fragment must be attached,
     * because the method reads getContext() and getResources().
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
                        // A failure leaves the field null, and no further attempt is made from
                        // here.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Until this callback runs, a tap finds no ad and shows none.
                        interstitialAd = ad;
                    }
                });
    }

    // Helper: legge una flag booleana (usato per SubsActivity.PREF_SUB_ACTIVE)
    public boolean isSubsFlagSet(String resource) {
        // Gives false for a missing key. The same store and default are used by isFlagSet, so only
        // the keys passed by callers differ.
        return getPrefs().getBoolean(resource, false);
    }

    // Helper: legge una flag booleana per la chiave data
    public boolean isFlagSet(String resource) {
        return getPrefs().getBoolean(resource, false);
    }

}
