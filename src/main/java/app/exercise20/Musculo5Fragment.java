/*
 * Shows thirteen resistance-band exercises for the musculo_5 muscle resource in a single-column
 * RecyclerView and turns a tap into a detail screen. Creating the view initializes the ad SDK,
 * starts an interstitial load and fills the exercises list behind a WordListAdapter. On a tap, the
 * entry's fields are written to "spWords" and WordActivity is started. A stored ad is then shown
 * and replaced, unless "MyPrf2023_1" marks any subscription as true. The load callback and the tap
 * handler share the interstitialAd field.
 */
package app.exercise20;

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

public class Musculo5Fragment extends Fragment implements WordListAdapter.OnItemClickListener{
    /**
     * The "spWords" handle, assigned in onCreateView; onItemClick relies on that having run first.
     */
    private SharedPreferences prefs;
    /**
     * Holds a loaded ad until it is shown. It stays null while a request is in flight or after a
     * request failed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Tapped positions index directly into this list, so its order is the display order.
     */
    private List<WordGym> exercises;
    /**
     * Looks up "MyPrf2023_1" afresh each time; the subscription booleans live there, apart from
     * the detail data in "spWords".
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);//Mis Configuraciones
    }

    /**
     * Does nothing at all for subscribers. For everyone else it shows a ready ad if there is one
     * and always begins a new load.
     */
    private void showInterstitialIfAllowed() {
        // Every subscription key must read false, with a missing key counting as false. For
        // example, if PREF_SUB_LIFETIME alone is true, the third test fails and neither show nor
        // reload happens.
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            // When no ad has arrived yet, the tap simply goes by without one.
            if (interstitialAd != null) interstitialAd.show(getActivity());
            // Clearing after showing means an ad object is used at most once before the reload
            // replaces it.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Starts an asynchronous request for the interstitial unit named in
     * R.string.interstitial_ad_unit_id; only the callback changes interstitialAd.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed request leaves no ad to show, and the next allowed tap retries
                        // the load.
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The loaded ad waits here until a tap passes the subscription test.
                        interstitialAd = ad;

                    }
                });
    }
    /**
     * Adds thirteen entries in display order and never clears the list first. Every entry repeats
     * its band resource as the second and fifth arguments and uses R.string.musculo_5 as its
     * muscle. Its four strings follow "D4_M4_02_", an index from 01 to 13, a field word and a
     * suffix from 55 to 67. For example, the band-28 entry is eleventh, so it uses index 11 and
     * suffix 65.
     */
    private void loadExercises() {
        WordGym Musculo5_01 = new WordGym(StringConstants.resistanceBand01, R.string.bandas_01, R.string.musculo_5, ExerciseImages.resistanceBandImage01, R.string.bandas_01, "D4_M4_02_01_Notas_55", "D4_M4_02_01_Reps_55", "D4_M4_02_01_Series_55", "D4_M4_02_01_Peso_55");
        exercises.add(Musculo5_01);
        WordGym Musculo5_05 = new WordGym(StringConstants.resistanceBand05, R.string.bandas_05, R.string.musculo_5, ExerciseImages.resistanceBandImage05, R.string.bandas_05, "D4_M4_02_02_Notas_56", "D4_M4_02_02_Reps_56", "D4_M4_02_02_Series_56", "D4_M4_02_02_Peso_56");
        exercises.add(Musculo5_05);
        WordGym Musculo5_06 = new WordGym(StringConstants.resistanceBand06, R.string.bandas_06, R.string.musculo_5, ExerciseImages.resistanceBandImage06, R.string.bandas_06, "D4_M4_02_03_Notas_57", "D4_M4_02_03_Reps_57", "D4_M4_02_03_Series_57", "D4_M4_02_03_Peso_57");
        exercises.add(Musculo5_06);
        WordGym Musculo5_09 = new WordGym(StringConstants.resistanceBand09, R.string.bandas_09, R.string.musculo_5, ExerciseImages.resistanceBandImage09, R.string.bandas_09, "D4_M4_02_04_Notas_58", "D4_M4_02_04_Reps_58", "D4_M4_02_04_Series_58", "D4_M4_02_04_Peso_58");
        exercises.add(Musculo5_09);
        WordGym Musculo5_10 = new WordGym(StringConstants.resistanceBand10, R.string.bandas_10, R.string.musculo_5, ExerciseImages.resistanceBandImage10, R.string.bandas_10, "D4_M4_02_05_Notas_59", "D4_M4_02_05_Reps_59", "D4_M4_02_05_Series_59", "D4_M4_02_05_Peso_59");
        exercises.add(Musculo5_10);
        WordGym Musculo5_15 = new WordGym(StringConstants.resistanceBand15, R.string.bandas_15, R.string.musculo_5, ExerciseImages.resistanceBandImage15, R.string.bandas_15, "D4_M4_02_06_Notas_60", "D4_M4_02_06_Reps_60", "D4_M4_02_06_Series_60", "D4_M4_02_06_Peso_60");
        exercises.add(Musculo5_15);
        WordGym Musculo5_18 = new WordGym(StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_5, ExerciseImages.resistanceBandImage18, R.string.bandas_18, "D4_M4_02_07_Notas_61", "D4_M4_02_07_Reps_61", "D4_M4_02_07_Series_61", "D4_M4_02_07_Peso_61");
        exercises.add(Musculo5_18);
        WordGym Musculo5_23 = new WordGym(StringConstants.resistanceBand23, R.string.bandas_23, R.string.musculo_5, ExerciseImages.resistanceBandImage23, R.string.bandas_23, "D4_M4_02_08_Notas_62", "D4_M4_02_08_Reps_62", "D4_M4_02_08_Series_62", "D4_M4_02_08_Peso_62");
        exercises.add(Musculo5_23);
        WordGym Musculo5_24 = new WordGym(StringConstants.resistanceBand24, R.string.bandas_24, R.string.musculo_5, ExerciseImages.resistanceBandImage24, R.string.bandas_24, "D4_M4_02_09_Notas_63", "D4_M4_02_09_Reps_63", "D4_M4_02_09_Series_63", "D4_M4_02_09_Peso_63");
        exercises.add(Musculo5_24);
        WordGym Musculo5_27 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_5, ExerciseImages.resistanceBandImage27, R.string.bandas_27, "D4_M4_02_10_Notas_64", "D4_M4_02_10_Reps_64", "D4_M4_02_10_Series_64", "D4_M4_02_10_Peso_64");
        exercises.add(Musculo5_27);
        WordGym Musculo5_28 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_5, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D4_M4_02_11_Notas_65", "D4_M4_02_11_Reps_65", "D4_M4_02_11_Series_65", "D4_M4_02_11_Peso_65");
        exercises.add(Musculo5_28);
        WordGym Musculo5_30 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_5, ExerciseImages.resistanceBandImage30, R.string.bandas_30, "D4_M4_02_12_Notas_66", "D4_M4_02_12_Reps_66", "D4_M4_02_12_Series_66", "D4_M4_02_12_Peso_66");
        exercises.add(Musculo5_30);
        WordGym Musculo5_32 = new WordGym(StringConstants.resistanceBand32, R.string.bandas_32, R.string.musculo_5, ExerciseImages.resistanceBandImage32, R.string.bandas_32, "D4_M4_02_13_Notas_67", "D4_M4_02_13_Reps_67", "D4_M4_02_13_Series_67", "D4_M4_02_13_Peso_67");
        exercises.add(Musculo5_32);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached because the host adds it to the container.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Nothing waits on this empty listener; the interstitial request below goes out straight
        // away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Requests an ad as soon as the view is built, so one may be ready by the first tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);//Preferencias Palabra detalle
        // Must be created before the adapter takes it and before loadExercises appends to it.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        final WordListAdapter exerciseAdapter = new WordListAdapter(getContext(),exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1, the grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);
        // Filling happens after the adapter is attached, still within onCreateView.
        loadExercises();
        return v;
    }
    /**
     * Stores the tapped exercise's fields in "spWords", opens WordActivity and then may show an
     * ad. Positions 0 to 12 are valid; position 12 stores "D4_M4_02_13_Peso_67" under "peso".
     */
    @Override
    public void onItemClick(View view, int position) {
        final WordGym wordGym = exercises.get(position);
        final int word = wordGym.getTitleId();
        final int pos = wordGym.getMuscleId();
        final String gif = wordGym.getGif();
        final int texto = wordGym.getTextId();
        final String notas = wordGym.getNotesKey();
        final String video = wordGym.getVideo();
        final String reps = wordGym.getRepsKey();
        final String series = wordGym.getSeriesKey();
        final String peso = wordGym.getWeightKey();
        // Each tap rewrites all nine keys, so only the latest choice is kept.
        final SharedPreferences.Editor editor = prefs.edit(); //Editar preferencias Word
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply makes the values visible in memory immediately, ahead of the startActivity call
        // below, and saves to disk in the background.
        editor.apply();
        // The screen opens first, so the ad logic never blocks the detail view.
        startActivity (new Intent(getContext(), WordActivity.class)); //Detalle de palabras
        // The ad, if any, is shown on the fragment's host activity.
        showInterstitialIfAllowed();

    }
    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default, the same as isFlagEnabled.
     */
    public boolean isKeySet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Used for the monthly, yearly and lifetime checks, while isKeySet covers the active check;
     * both return the same result for the same key.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

}
