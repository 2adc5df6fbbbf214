/*
 * Lists five resistance-band exercises and opens the detail screen for the one tapped, showing an
 * interstitial ad along the way when no subscription or plan flag is set. The tap copies the
 * chosen WordGym's fields into the "spWords" preferences and starts WordActivity with an intent
 * that carries no extras, so the choice is left in those preferences. Flags are read from a
 * separate "MyPrf2023_1" file. One interstitial is requested when the view is created, and the
 * next only after one is shown.
 */
package app.routine.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class WorkoutListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    private List<WordGym> exercises;

    private InterstitialAd interstitialAd;

    private SharedPreferences prefs;

    /**
     * Fetched again on every flag check rather than kept in a field, and it reads a different file
     * from the one held in prefs.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback does nothing, and the first ad load below starts without waiting
        // for initialization to finish.
        com.google.android.gms.ads.MobileAds.initialize(getContext(), initializationStatus -> {
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        WordListAdapter adapter = new WordListAdapter(getContext(),exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        androidx.recyclerview.widget.DefaultItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Adds the exercises in display order; onItemClick reads this same list by the tapped
        // position.
        populateExercises();

        return view;
    }

    @SuppressLint({"NotifyDataSetChanged", "ApplySharedPref"})
    @Override
    public void onItemClick(View view, int position) {

        // position is the adapter position, which lines up with exercises because the adapter was
        // built from this list and populateExercises is the only code that adds to it.
        WordGym word = exercises.get(position);

        int id = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();


        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);

        editor.putString("reps", reps);
        editor.putString("series",series);
        editor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activity started next can already read these values.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));


        // The interstitial is only shown when no subscription or plan flag is set
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isPlanFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has loaded yet, or the last load failed, the tap goes on without an ad and
            // no new load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the next request so the same ad cannot be shown twice; onAdLoaded
                // fills the field again when the new ad arrives.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback only sets the field: a loaded ad is kept for the next eligible tap, and a
        // failure leaves the field null.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial_Ad) {
                interstitialAd = interstitial_Ad;
            }
        });
    }

    /**
     * Returns false when the key is absent; isSubscriptionFlagSet reads the same file in the same
     * way, so the two differ only in the key passed.
     */
    public boolean isPlanFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean isSubscriptionFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Every entry passes R.string.musculo_1, the title MuscleTabsFragment shows for this page at
     * position 0, plus its own four key strings, with suffixes 55 to 59 for the five entries in
     * order.
     */
    private void populateExercises() {

        WordGym word1 = new WordGym(StringConstants.resistanceBandId11, R.string.bandas_11, R.string.musculo_1, ExerciseImages.resistanceBandImage11, R.string.bandas_11, "D1_M1_02_01_Notas_55", "D1_M1_02_01_Reps_55", "D1_M1_02_01_Series_55", "D1_M1_02_01_Peso_55");
        exercises.add(word1);

        WordGym word2 = new WordGym(StringConstants.resistanceBandId16, R.string.bandas_16, R.string.musculo_1, ExerciseImages.resistanceBandImage16, R.string.bandas_16, "D1_M1_02_02_Notas_56", "D1_M1_02_02_Reps_56", "D1_M1_02_02_Series_56", "D1_M1_02_02_Peso_56");
        exercises.add(word2);

        WordGym word3 = new WordGym(StringConstants.resistanceBandId17, R.string.bandas_17, R.string.musculo_1, ExerciseImages.resistanceBandImage17, R.string.bandas_17, "D1_M1_02_03_Notas_57", "D1_M1_02_03_Reps_57", "D1_M1_02_03_Series_57", "D1_M1_02_03_Peso_57");
        exercises.add(word3);

        WordGym word4 = new WordGym(StringConstants.resistanceBandId29, R.string.bandas_29, R.string.musculo_1, ExerciseImages.resistanceBandImage29, R.string.bandas_29, "D1_M1_02_04_Notas_58", "D1_M1_02_04_Reps_58", "D1_M1_02_04_Series_58", "D1_M1_02_04_Peso_58");
        exercises.add(word4);

        WordGym word5 = new WordGym(StringConstants.resistanceBandId31, R.string.bandas_31, R.string.musculo_1, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D1_M1_02_05_Notas_59", "D1_M1_02_05_Reps_59", "D1_M1_02_05_Series_59", "D1_M1_02_05_Peso_59");
        exercises.add(word5);


    }

}
