/*
 * Lists thirteen resistance-band exercises in one column and hands the tapped one to WordActivity
 * through the "spWords" preferences. onCreateView sets up the RecyclerView, registers this
 * fragment for clicks, fills the list and starts loading an interstitial ad. onItemClick writes
 * the selection, starts WordActivity and then calls showInterstitialAd. That method shows the
 * loaded ad only when no subscription flag in "MyPrf2023_1" is true, then requests the next one.
 * The interstitialAd field links the asynchronous ad load to the later show.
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

public class BandRoutineM3Fragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Set in onCreateView. onItemClick writes through it, so taps can only be handled after the
     * view exists.
     */
    private SharedPreferences prefs;
    /**
     * Row order here matches the adapter positions that onItemClick receives.
     */
    private List<WordGym> exercises;
    /**
     * Null until an ad loads, after a failed load, and right after an ad is shown.
     * showInterstitialAd checks it before using it.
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

        // Mode 0 equals MODE_PRIVATE. Only the selection handoff lives in this store, and
        // subscription state is read from "MyPrf2023_1" instead.
        prefs = getActivity().getSharedPreferences("spWords", 0);

        // Recreated with each view, so the rows added by loadExercises never accumulate across
        // view re-creations.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();

        return view;
    }

    /**
     * Fetched again on every call rather than cached. The keys read from it come from
     * SubsActivity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",  Context.MODE_PRIVATE);
    }

    /**
     * Skips the ad if any of the monthly, yearly or lifetime flags, or the active key, is true. A
     * key that was never written reads as false and does not block the ad. If no ad has loaded
     * yet, the call returns without showing or queuing anything.
     */
    private void showInterstitialAd() {
        // Solo mostrar el anuncio si no hay ninguna suscripción activa
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // A shown interstitial cannot be reused, so the reference is dropped before the
                // replacement load begins. The load callback sets it again on success.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Fires one asynchronous request, and the callback alone decides the field's value. A failure
     * is not retried here, because a further load is requested only after a successful show.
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
     * Appends thirteen rows that all share the musculo_12 value. Each repeats its bandas_ resource
     * in the second and fifth arguments. The four key strings use the D2_M3 prefix, a row index
     * from 01 to 13 and a trailing number from 55 to 67. The prefix keeps them distinct from the
     * D2_M2 keys even where the trailing numbers coincide.
     */
    private void loadExercises() {
        exercises.add(new WordGym(StringConstants.resistanceBand01, bandas_01, musculo_12, ExerciseImages.resistanceBandImage01, bandas_01,  "D2_M3_02_01_Notas_55","D2_M3_02_01_Reps_55","D2_M3_02_01_Series_55","D2_M3_02_01_Peso_55"));
        exercises.add(new WordGym(StringConstants.resistanceBand05, bandas_05, musculo_12, ExerciseImages.resistanceBandImage05, bandas_05,  "D2_M3_02_02_Notas_56","D2_M3_02_02_Reps_56","D2_M3_02_02_Series_56","D2_M3_02_02_Peso_56"));
        exercises.add(new WordGym(StringConstants.resistanceBand06, bandas_06, musculo_12, ExerciseImages.resistanceBandImage06, bandas_06,  "D2_M3_02_03_Notas_57","D2_M3_02_03_Reps_57","D2_M3_02_03_Series_57","D2_M3_02_03_Peso_57"));
        exercises.add(new WordGym(StringConstants.resistanceBand09, bandas_09, musculo_12, ExerciseImages.resistanceBandImage09, bandas_09,  "D2_M3_02_04_Notas_58","D2_M3_02_04_Reps_58","D2_M3_02_04_Series_58","D2_M3_02_04_Peso_58"));
        exercises.add(new WordGym(StringConstants.resistanceBand10, bandas_10, musculo_12, ExerciseImages.resistanceBandImage10, bandas_10,  "D2_M3_02_05_Notas_59","D2_M3_02_05_Reps_59","D2_M3_02_05_Series_59","D2_M3_02_05_Peso_59"));
        exercises.add(new WordGym(StringConstants.resistanceBand15, bandas_15, musculo_12, ExerciseImages.resistanceBandImage15, bandas_15,  "D2_M3_02_06_Notas_60","D2_M3_02_06_Reps_60","D2_M3_02_06_Series_60","D2_M3_02_06_Peso_60"));
        exercises.add(new WordGym(StringConstants.resistanceBand18, bandas_18, musculo_12, ExerciseImages.resistanceBandImage18, bandas_18,  "D2_M3_02_07_Notas_61","D2_M3_02_07_Reps_61","D2_M3_02_07_Series_61","D2_M3_02_07_Peso_61"));
        exercises.add(new WordGym(StringConstants.resistanceBand23, bandas_23, musculo_12, ExerciseImages.resistanceBandImage23, bandas_23,  "D2_M3_02_08_Notas_62","D2_M3_02_08_Reps_62","D2_M3_02_08_Series_62","D2_M3_02_08_Peso_62"));
        exercises.add(new WordGym(StringConstants.resistanceBand24, bandas_24, musculo_12, ExerciseImages.resistanceBandImage24, bandas_24,  "D2_M3_02_09_Notas_63","D2_M3_02_09_Reps_63","D2_M3_02_09_Series_63","D2_M3_02_09_Peso_63"));
        exercises.add(new WordGym(StringConstants.resistanceBand27, bandas_27, musculo_12, ExerciseImages.resistanceBandImage27, bandas_27,  "D2_M3_02_10_Notas_64","D2_M3_02_10_Reps_64","D2_M3_02_10_Series_64","D2_M3_02_10_Peso_64"));
        exercises.add(new WordGym(StringConstants.resistanceBand28, bandas_28, musculo_12, ExerciseImages.resistanceBandImage28, bandas_28,  "D2_M3_02_11_Notas_65","D2_M3_02_11_Reps_65","D2_M3_02_11_Series_65","D2_M3_02_11_Peso_65"));
        exercises.add(new WordGym(StringConstants.resistanceBand30, bandas_30, musculo_12, ExerciseImages.resistanceBandImage30, bandas_30,  "D2_M3_02_12_Notas_66","D2_M3_02_12_Reps_66","D2_M3_02_12_Series_66","D2_M3_02_12_Peso_66"));
        exercises.add(new WordGym(StringConstants.resistanceBand32, bandas_32, musculo_12, ExerciseImages.resistanceBandImage32, bandas_32,  "D2_M3_02_13_Notas_67","D2_M3_02_13_Reps_67","D2_M3_02_13_Series_67","D2_M3_02_13_Peso_67"));

    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos must be a valid index into the thirteen-row list, so it runs from 0 to 12.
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

        // All nine values are overwritten on each tap, so only the latest selection is kept. The
        // "pos" key stores the entry's getMuscleId result, not the row that was tapped.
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
        // apply makes the values visible in memory immediately and persists them asynchronously,
        // so WordActivity can read them as soon as it starts.
        ed.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs after startActivity, so the next screen is requested whether or not an ad appears.
        showInterstitialAd();
    }

    /**
     * Returns the boolean stored under key in "MyPrf2023_1", or false when the key is absent. It
     * performs the same lookup as isFlagSet.
     */
    public boolean isKeySet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Checked for the three plan flags in showInterstitialAd, while isKeySet covers the active
     * key.
     */
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
