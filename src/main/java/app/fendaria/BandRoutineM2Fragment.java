/*
 * Displays a fixed, single-column list of eleven resistance-band exercises and opens WordActivity
 * for whichever one is tapped. onCreateView builds the list, attaches this fragment as the click
 * listener and starts loading an interstitial ad. A tap copies the chosen entry's values into the
 * "spWords" preferences and launches the next screen. After that, an interstitial is shown unless
 * any subscription flag in the "MyPrf2023_1" store is true. The interstitialAd field is shared
 * between the asynchronous load callback and showInterstitialAd.
 */
package app.fendaria;

import static com.quarenor.resistancebandworkoutformenathome.R.string.*;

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

public class BandRoutineM2Fragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * onItemClick uses the adapter position directly as an index into this list.
     */
    private List<WordGym> exercises;
    /**
     * Holds at most one ready ad. It is null while a load is pending, after a failed load, and
     * right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar AdMob
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Inicialización completada
            }
        });

        loadNextInterstitial();

        // Mode 0 is MODE_PRIVATE. This store carries the tapped exercise to the next screen, while
        // the subscription flags are read from a separate store through getPrefs.
        prefs = getActivity().getSharedPreferences("spWords", 0);

        // A fresh list is made on each view creation, so re-creating the view never doubles the
        // rows that loadExercises appends.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * Opens the store again on every call instead of caching it. Its keys are the PREF_SUB_*
     * constants from SubsActivity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",  Context.MODE_PRIVATE);
    }

    /**
     * Shows an ad only when all four subscription booleans read false and an ad has finished
     * loading. A missing key counts as false. In any other case the call does nothing and nothing
     * is queued for later.
     */
    private void showInterstitialAd() {
        // Solo mostrar el anuncio si no hay ninguna suscripción activa
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before a new load is requested because a shown interstitial
                // is not reused. The next successful load's callback fills it again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The result arrives only through the callback, which overwrites the field. A new load is
     * requested only after a successful show, so after a failed load no ad is available until the
     * view is created again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Error al cargar el anuncio
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Appends eleven rows, each with the same musculo_2 value and the same bandas_ resource in the
     * second and fifth arguments. The last four strings are key names built from the row index (01
     * to 11) and a trailing number (55 to 65), so no two rows share a key.
     */
    private void loadExercises() {
        exercises.add(new WordGym(StringConstants.resistanceBand02, bandas_02, musculo_2, ExerciseImages.resistanceBandImage02, bandas_02,  "D2_M2_02_01_Notas_55","D2_M2_02_01_Reps_55","D2_M2_02_01_Series_55","D2_M2_02_01_Peso_55"));
        exercises.add(new WordGym(StringConstants.resistanceBand04, bandas_04, musculo_2, ExerciseImages.resistanceBandImage04, bandas_04,  "D2_M2_02_02_Notas_56","D2_M2_02_02_Reps_56","D2_M2_02_02_Series_56","D2_M2_02_02_Peso_56"));
        exercises.add(new WordGym(StringConstants.resistanceBand13, bandas_13, musculo_2, ExerciseImages.resistanceBandImage13, bandas_13,  "D2_M2_02_03_Notas_57","D2_M2_02_03_Reps_57","D2_M2_02_03_Series_57","D2_M2_02_03_Peso_57"));
        exercises.add(new WordGym(StringConstants.resistanceBand16, bandas_16, musculo_2, ExerciseImages.resistanceBandImage16, bandas_16,  "D2_M2_02_04_Notas_58","D2_M2_02_04_Reps_58","D2_M2_02_04_Series_58","D2_M2_02_04_Peso_58"));
        exercises.add(new WordGym(StringConstants.resistanceBand25, bandas_25, musculo_2, ExerciseImages.resistanceBandImage25, bandas_25,  "D2_M2_02_05_Notas_59","D2_M2_02_05_Reps_59","D2_M2_02_05_Series_59","D2_M2_02_05_Peso_59"));
        exercises.add(new WordGym(StringConstants.resistanceBand26, bandas_26, musculo_2, ExerciseImages.resistanceBandImage26, bandas_26,  "D2_M2_02_06_Notas_60","D2_M2_02_06_Reps_60","D2_M2_02_06_Series_60","D2_M2_02_06_Peso_60"));
        exercises.add(new WordGym(StringConstants.resistanceBand27, bandas_27, musculo_2, ExerciseImages.resistanceBandImage27, bandas_27,  "D2_M2_02_07_Notas_61","D2_M2_02_07_Reps_61","D2_M2_02_07_Series_61","D2_M2_02_07_Peso_61"));
        exercises.add(new WordGym(StringConstants.resistanceBand28, bandas_28, musculo_2, ExerciseImages.resistanceBandImage28, bandas_28,  "D2_M2_02_08_Notas_62","D2_M2_02_08_Reps_62","D2_M2_02_08_Series_62","D2_M2_02_08_Peso_62"));
        exercises.add(new WordGym(StringConstants.resistanceBand29, bandas_29, musculo_2, ExerciseImages.resistanceBandImage29, bandas_29,  "D2_M2_02_09_Notas_63","D2_M2_02_09_Reps_63","D2_M2_02_09_Series_63","D2_M2_02_09_Peso_63"));
        exercises.add(new WordGym(StringConstants.resistanceBand30, bandas_30, musculo_2, ExerciseImages.resistanceBandImage30, bandas_30,  "D2_M2_02_10_Notas_64","D2_M2_02_10_Reps_64","D2_M2_02_10_Series_64","D2_M2_02_10_Peso_64"));
        exercises.add(new WordGym(StringConstants.resistanceBand31, bandas_31, musculo_2, ExerciseImages.resistanceBandImage31, bandas_31,  "D2_M2_02_11_Notas_65","D2_M2_02_11_Reps_65","D2_M2_02_11_Series_65","D2_M2_02_11_Peso_65"));

    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos must be a valid index into the eleven-row list, so it runs from 0 to 10.
        WordGym entry = exercises.get(pos);
        int word = entry.getTitleId();
        int pos2 = entry.getMuscleId();
        String gif = entry.getGif();
        int texto = entry.getTextId();
        String notas = entry.getNotesKey();
        String video = entry.getVideo();
        String reps = entry.getRepsKey();
        String seri = entry.getSeriesKey();
        String pese = entry.getWeightKey();

        // Each tap overwrites all nine values from the previous selection. Note that "pos"
        // receives the entry's getMuscleId value, not the tapped row position.
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("word", word);
        ed.putInt("pos", pos2);
        ed.putString("gif", gif);
        ed.putInt("texto", texto);
        ed.putString("notas", notas);
        ed.putString("video", video);
        ed.putString("reps", reps);
        ed.putString("series", seri);
        ed.putString("peso", pese);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // This lets the activity started next, in the same process, read the new values.
        ed.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // Navigation is requested first, whether or not an ad ends up being shown.
        showInterstitialAd();
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" store, and an absent key yields false. It does the
     * same lookup as isFlagSet.
     */
    public boolean isKeySet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Used by showInterstitialAd for the monthly, yearly and lifetime flags.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
