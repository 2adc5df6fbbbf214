/*
 * Shows a one-column list of five resistance-band exercises. When one is tapped, it stores that
 * exercise's details in the "spWords" preferences, opens WordActivity and may show an interstitial
 * ad. onCreateView builds the list, starts the first ad load and fills datos through
 * loadExercises, and onItemClick reads the tapped WordGym back out of datos by position. The
 * interstitialAd field is shared between the asynchronous load callbacks, which set or clear it,
 * and showInterstitialAd, which uses it once and then asks for a replacement. Ads are skipped
 * whenever any of four booleans in the "MyPrf2023_1" preferences is true.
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
import androidx.annotation.Nullable;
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
import menu.StringConstants;
import menu.ExerciseImages;

public class Muscle1Fragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * The "spWords" store is assigned in onCreateView and written by onItemClick, so it is null
     * until the view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Backing list handed to the adapter and indexed by click position; its order is exactly the
     * order of the adds in loadExercises.
     */
    private List<WordGym> datos;
    /**
     * Holds a loaded ad or null: null while a load is pending, after a failed load, and right
     * after an ad has been shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opens the purchase-state store through the host activity on every call, so it needs the
     * fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    // Método para verificar si existe una única compra
    public boolean hasPurchaseFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        // A key that was never written reads as false, so an unknown flag counts as not owned.
        return prefs.getBoolean(flag, false);
    }
    // Método para verificar si existe una suscripción
    public boolean hasSubscriptionFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        // Reads the same store with the same default as hasPurchaseFlag; the two differ only in
        // which keys callers pass.
        return prefs.getBoolean(flag, false);
    }
    private void showInterstitialAd() {
        // All four flags must be false before an ad is considered; a single true flag, such as
        // only the yearly one, skips the ad and leaves any loaded one in the field.
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field right after show keeps the same ad from being shown twice;
                // the reload below fills it again asynchronously, so a tap that arrives before
                // that load finishes shows nothing.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // Initialize an AdRequest object.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously and reports through one of the two callbacks below, which
        // update the shared field; it needs an attached context to resolve the ad unit string.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad loaded, showInterstitialAd simply does nothing on the next
                        // tap.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interAd) {
                        // The 'interAd' parameter should be assigned to the Ad object of type InterstitialAd
                        interstitialAd = interAd;
                    }
                });
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_ejercicio_mirutina,container,false);
        // The completion listener is empty, and the first ad load below starts right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        loadNextInterstitial();
        // Store the click handler writes the chosen exercise into before starting WordActivity.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        datos = new ArrayList<>();
        RecyclerView reciclador = vista.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), datos);

        reciclador.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        reciclador.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives a single full-width column, so the grid behaves like a vertical
        // list.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));

        reciclador.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Adds the five entries; their order fixes which entry each tapped row position maps to.
        loadExercises();
        return vista;
    }

    // Metodo para recuperar los datos de los ejercicios y agregarlas a la lista que aparecera en el recicler
    private void loadExercises() {
        // Each entry passes its own bandas string twice and four key strings unique to that entry;
        // inserting or moving an entry shifts the position of every entry after it.
        WordGym word1 =
                new WordGym(
                        StringConstants.resistanceBandConstant11,
                        R.string.bandas_11,
                        R.string.musculo_1,
                        ExerciseImages.resistanceBandImage11,
                        R.string.bandas_11,
                        "D4_M1_02_01_Notas_55",
                        "D4_M1_02_01_Reps_55",
                        "D4_M1_02_01_Series_55",
                        "D4_M1_02_01_Peso_55"
                );
        datos.add(word1);
        WordGym word2 =
                new WordGym(
                        StringConstants.resistanceBandConstant16,
                        R.string.bandas_16,
                        R.string.musculo_1,
                        ExerciseImages.resistanceBandImage16,
                        R.string.bandas_16,
                        "D4_M1_02_02_Notas_56",
                        "D4_M1_02_02_Reps_56",
                        "D4_M1_02_02_Series_56",
                        "D4_M1_02_02_Peso_56"
                );
        datos.add(word2);
        WordGym word3 =
                new WordGym(
                        StringConstants.resistanceBandConstant17,
                        R.string.bandas_17,
                        R.string.musculo_1,
                        ExerciseImages.resistanceBandImage17,
                        R.string.bandas_17,
                        "D4_M1_02_03_Notas_57",
                        "D4_M1_02_03_Reps_57",
                        "D4_M1_02_03_Series_57",
                        "D4_M1_02_03_Peso_57"
                );
        datos.add(word3);
        WordGym word4 =
                new WordGym(
                        StringConstants.resistanceBandConstant29,
                        R.string.bandas_29,
                        R.string.musculo_1,
                        ExerciseImages.resistanceBandImage29,
                        R.string.bandas_29,
                        "D4_M1_02_04_Notas_58",
                        "D4_M1_02_04_Reps_58",
                        "D4_M1_02_04_Series_58",
                        "D4_M1_02_04_Peso_58"
                );
        datos.add(word4);
        WordGym word5 =
                new WordGym(
                        StringConstants.resistanceBandConstant31,
                        R.string.bandas_31,
                        R.string.musculo_1,
                        ExerciseImages.resistanceBandImage31,
                        R.string.bandas_31,
                        "D4_M1_02_05_Notas_59",
                        "D4_M1_02_05_Reps_59",
                        "D4_M1_02_05_Series_59",
                        "D4_M1_02_05_Peso_59"
                );
        datos.add(word5);

    }

    // Metodo para identificacion de que ejercicio seleccionamos en la lista para enviarlo a la siguiente actividad y asi mostrar los datos al usuario
    @Override
    public void onItemClick(View view, int posicion) {
        // posicion must lie in 0..datos.size()-1, here 0 to 4, or get throws; tapping the third
        // row gives index 2, the bandas_17 entry whose keys contain "_03_".
        WordGym wordGym=datos.get(posicion);
        int id = wordGym.getTitleId();
        int pos = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int texto = wordGym.getTextId();
        String notas = wordGym.getNotesKey();

        String video = wordGym.getVideo();
        String reps = wordGym.getRepsKey();
        String series = wordGym.getSeriesKey();

        String peso = wordGym.getWeightKey();

        // All nine values go into one editor, and apply() updates the in-memory preferences at
        // once, before the activity starts, so any later read of "spWords" in this process sees
        // the tapped entry and not the previous one.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto",texto);
        editor.putString("notas",notas);
        editor.putString("video",video);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        editor.apply();

        // The launch is requested before the ad check, so WordActivity opens whether or not an ad
        // is shown.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();

    }

}
