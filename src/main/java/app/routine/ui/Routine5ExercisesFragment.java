/*
 * Lists four fixed resistance-band exercises and, on a tap, stores the chosen exercise's details
 * in the "spWords" preferences before opening WordActivity. onCreateView creates the list, gives
 * it to the adapter, fills it and starts an ad load; onItemClick later reads the entry at the
 * tapped index. The interstitialAd field is filled by the load callbacks and used up by the click
 * handler. That handler shows the ad only when no subscription flag is set, then requests another.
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

import menu.ExerciseImages;
import menu.StringConstants;
import app.word.list.WordListAdapter;
import app.model2.WordGym;

/**
 * Same flow as the routine 4 screen, but with four exercises, the musculo_6 string, and the
 * WordListAdapter click callback.
 */
public class Routine5ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    // 1. VARIABLES DE ESTADO
    private SharedPreferences prefs;
    /**
     * Rows 0 to 3 follow the order of the add calls in loadExercises.
     */
    private List<WordGym> exercises;
    /**
     * Holds a loaded ad that has not been shown, or null.
     */
    private InterstitialAd interstitialAd;

    // 2. MÉTODOS DE UTILIDAD (VERIFICACIÓN DE SUSCRIPCIÓN)
    private SharedPreferences getPrefs() {
        // Subscription flags come from this file rather than from the "spWords" file in prefs.
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and the same false default as isPrefTrue.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    // 3. onCreateView METHOD
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Request a new interstitial

        loadNextInterstitial();

        // Common code for shared preferences
        prefs = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Recreated on each onCreateView, so appending in loadExercises never duplicates rows.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(this.getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        // Smoothly launch new items
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // The adapter receives the list before loadExercises adds anything to it.
        recyclerView.setAdapter(adapter);

        // Load all exercises
        loadExercises();

        return v;
    }

    // 4. loadExercises() METHOD
    private void loadExercises() {

        // Key strings here use the M5 prefix, so they differ from every key string used by
        // Routine4ExercisesFragment.
        WordGym palabra = new WordGym(
                StringConstants.exercise04, R.string.bandas_04, R.string.musculo_6,
                ExerciseImages.resistanceBandImage04, R.string.bandas_04,
                "D1_M5_02_01_Notas_55",
                "D1_M5_02_01_Reps_55",
                "D1_M5_02_01_Series_55",
                "D1_M5_02_01_Peso_55");
        exercises.add(palabra);

        WordGym palabra2 = new WordGym(
                StringConstants.exercise28, R.string.bandas_28, R.string.musculo_6,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D1_M5_02_02_Notas_56",
                "D1_M5_02_02_Reps_56",
                "D1_M5_02_02_Series_56",
                "D1_M5_02_02_Peso_56");
        exercises.add(palabra2);

        WordGym palabra3 = new WordGym(
                StringConstants.exercise29, R.string.bandas_29, R.string.musculo_6,
                ExerciseImages.resistanceBandImage29, R.string.bandas_29,
                "D1_M5_02_03_Notas_57",
                "D1_M5_02_03_Reps_57",
                "D1_M5_02_03_Series_57",
                "D1_M5_02_03_Peso_57");
        exercises.add(palabra3);

        WordGym palabra4 = new WordGym(
                StringConstants.exercise31, R.string.bandas_31, R.string.musculo_6,
                ExerciseImages.resistanceBandImage31, R.string.bandas_31,
                "D1_M5_02_04_Notas_58",
                "D1_M5_02_04_Reps_58",
                "D1_M5_02_04_Series_58",
                "D1_M5_02_04_Peso_58");
        // Last entry, so valid click positions are 0 to 3.
        exercises.add(palabra4);
    }

    // 5. onItemClick METHOD
    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0 to 3 throws IndexOutOfBoundsException.
        WordGym playedWord = exercises.get(position);

        int word_id = playedWord.getTitleId();
        int pos = playedWord.getMuscleId();
        String img = playedWord.getGif();
        int texto = playedWord.getTextId();
        String notas = playedWord.getNotesKey();
        String video = playedWord.getVideo();

        // Get the reps and series keys
        String reps = playedWord.getRepsKey();
        String series = playedWord.getSeriesKey();
        String peso = playedWord.getWeightKey();

        SharedPreferences.Editor editor = prefs.edit();

        // Add SharedPreferences
        editor.putInt("word", word_id);
        editor.putInt("pos", pos);
        editor.putString("gif", img);
        editor.putInt("texto", texto);

        // Extra SharedPreferences
        editor.putString("notas", notas);
        editor.putString("video", video);

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply makes the new values visible in memory right away, so WordActivity can read them
        // once it starts.
        editor.apply();

        Intent startIntent = new Intent(this.getContext(), WordActivity.class);
        startActivity(startIntent);

        // Any true flag among the four suppresses the ad, and a missing flag counts as false.
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(this.getActivity());
                // The shown ad is dropped before reloading, so a tap during the reload shows
                // nothing rather than the old ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Makes the ad available to the next tap that passes the subscription
                        // check.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load no ad is held until a later request succeeds.
                        interstitialAd = null;
                    }
                });
    }
}
