/*
 * Builds a one-column list of thirteen fixed resistance-band exercises and, when one is tapped,
 * passes its details to WordActivity through shared preferences and may show an interstitial ad.
 * onCreateView wires the RecyclerView, fills the exercises list and starts the first ad load.
 * onItemClick reads the exercise at the tapped index, writes its fields into the "spWords"
 * preferences and opens WordActivity. It shows the loaded ad only when no subscription flag is
 * set. The interstitialAd field is shared between the asynchronous load callbacks and the click
 * handler, which uses up the ad and requests the next one.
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

public class Routine4ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    // 1. VARIABLES DE ESTADO
    private SharedPreferences prefs;
    /**
     * Display order and click index match: the entry added first is row 0 and is what
     * exercises.get(0) returns in onItemClick.
     */
    private List<WordGym> exercises;
    /**
     * Null until a load callback delivers an ad, and set back to null when the ad is shown or a
     * load fails, so a non-null value always means a loaded ad that has not been shown yet.
     */
    private InterstitialAd interstitialAd;

    // 2. MÉTODOS DE UTILIDAD (VERIFICACIÓN DE SUSCRIPCIÓN)
    private SharedPreferences getPrefs() {
        // Subscription flags are read from this preferences file, which is separate from the
        // "spWords" file held in prefs; getActivity() is non-null only while the fragment is
        // attached.
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key is missing, so a device that never
     * stored a flag counts as unsubscribed.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isPrefTrue.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    // 3. onCreateView METHOD
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        final View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so the interstitial load below does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Request a new interstitial

        loadNextInterstitial();

        // Common code for shared preferences
        prefs = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation keeps a recreated view from showing every exercise
        // twice, since loadExercises only appends.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(this.getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        // Smoothly launch new items
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // The list is still empty here, and loadExercises fills it afterwards with no change
        // notification, so the rows depend on the adapter reading the list it was given when it
        // first lays out.
        recyclerView.setAdapter(adapter);

        // Load all exercises
        loadExercises();

        return v;
    }

    // 4. loadExercises() METHOD
    private void loadExercises() {

        // Each entry carries its own four key strings for notes, reps, series and weight, and
        // onItemClick copies them unchanged into the "spWords" preferences; every entry in this
        // list has distinct key strings.
        WordGym palabra = new WordGym(
                StringConstants.exercise01, R.string.bandas_01, R.string.musculo_5,
                ExerciseImages.resistanceBandImage01, R.string.bandas_01,
                "D1_M4_02_01_Notas_55",
                "D1_M4_02_01_Reps_55",
                "D1_M4_02_01_Series_55",
                "D1_M4_02_01_Peso_55");
        exercises.add(palabra);

        WordGym palabra2 = new WordGym(
                StringConstants.exercise05, R.string.bandas_05, R.string.musculo_5,
                ExerciseImages.resistanceBandImage05, R.string.bandas_05,
                "D1_M4_02_02_Notas_56",
                "D1_M4_02_02_Reps_56",
                "D1_M4_02_02_Series_56",
                "D1_M4_02_02_Peso_56");
        exercises.add(palabra2);

        WordGym palabra3 = new WordGym(
                StringConstants.exercise06, R.string.bandas_06, R.string.musculo_5,
                ExerciseImages.resistanceBandImage06, R.string.bandas_06,
                "D1_M4_02_03_Notas_57",
                "D1_M4_02_03_Reps_57",
                "D1_M4_02_03_Series_57",
                "D1_M4_02_03_Peso_57");
        exercises.add(palabra3);

        WordGym palabra4 = new WordGym(
                StringConstants.exercise09, R.string.bandas_09, R.string.musculo_5,
                ExerciseImages.resistanceBandImage09, R.string.bandas_09,
                "D1_M4_02_04_Notas_58",
                "D1_M4_02_04_Reps_58",
                "D1_M4_02_04_Series_58",
                "D1_M4_02_04_Peso_58");
        exercises.add(palabra4);

        WordGym palabra5 = new WordGym(
                StringConstants.exercise10, R.string.bandas_10, R.string.musculo_5,
                ExerciseImages.resistanceBandImage10, R.string.bandas_10,
                "D1_M4_02_05_Notas_59",
                "D1_M4_02_05_Reps_59",
                "D1_M4_02_05_Series_59",
                "D1_M4_02_05_Peso_59");
        exercises.add(palabra5);

        WordGym palabra6 = new WordGym(
                StringConstants.exercise15, R.string.bandas_15, R.string.musculo_5,
                ExerciseImages.resistanceBandImage15, R.string.bandas_15,
                "D1_M4_02_06_Notas_60",
                "D1_M4_02_06_Reps_60",
                "D1_M4_02_06_Series_60",
                "D1_M4_02_06_Peso_60");
        exercises.add(palabra6);

        WordGym palabra7 = new WordGym(
                StringConstants.exercise18, R.string.bandas_18, R.string.musculo_5,
                ExerciseImages.resistanceBandImage18, R.string.bandas_18,
                "D1_M4_02_07_Notas_61",
                "D1_M4_02_07_Reps_61",
                "D1_M4_02_07_Series_61",
                "D1_M4_02_07_Peso_61");
        exercises.add(palabra7);

        WordGym palabra8 = new WordGym(
                StringConstants.exercise23, R.string.bandas_23, R.string.musculo_5,
                ExerciseImages.resistanceBandImage23, R.string.bandas_23,
                "D1_M4_02_08_Notas_62",
                "D1_M4_02_08_Reps_62",
                "D1_M4_02_08_Series_62",
                "D1_M4_02_08_Peso_62");
        exercises.add(palabra8);

        WordGym palabra9 = new WordGym(
                StringConstants.exercise24, R.string.bandas_24, R.string.musculo_5,
                ExerciseImages.resistanceBandImage24, R.string.bandas_24,
                "D1_M4_02_09_Notas_63",
                "D1_M4_02_09_Reps_63",
                "D1_M4_02_09_Series_63",
                "D1_M4_02_09_Peso_63");
        exercises.add(palabra9);

        WordGym palabra10 = new WordGym(
                StringConstants.exercise27, R.string.bandas_27, R.string.musculo_5,
                ExerciseImages.resistanceBandImage27, R.string.bandas_27,
                "D1_M4_02_10_Notas_64",
                "D1_M4_02_10_Reps_64",
                "D1_M4_02_10_Series_64",
                "D1_M4_02_10_Peso_64");
        exercises.add(palabra10);

        WordGym palabra11 = new WordGym(
                StringConstants.exercise28, R.string.bandas_28, R.string.musculo_5,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D1_M4_02_11_Notas_65",
                "D1_M4_02_11_Reps_65",
                "D1_M4_02_11_Series_65",
                "D1_M4_02_11_Peso_65");
        exercises.add(palabra11);

        WordGym palabra12 = new WordGym(
                StringConstants.exercise30, R.string.bandas_30, R.string.musculo_5,
                ExerciseImages.resistanceBandImage30, R.string.bandas_30,
                "D1_M4_02_12_Notas_66",
                "D1_M4_02_12_Reps_66",
                "D1_M4_02_12_Series_66",
                "D1_M4_02_12_Peso_66");
        exercises.add(palabra12);

        WordGym palabra13 = new WordGym(
                StringConstants.exercise32, R.string.bandas_32, R.string.musculo_5,
                ExerciseImages.resistanceBandImage32, R.string.bandas_32,
                "D1_M4_02_13_Notas_67",
                "D1_M4_02_13_Reps_67",
                "D1_M4_02_13_Series_67",
                "D1_M4_02_13_Peso_67");
        // Thirteenth and last entry, reached at position 12.
        exercises.add(palabra13);
    }

    // 5. onItemClick METHOD
    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must lie in 0 to exercises.size()-1; any other value
        // throws IndexOutOfBoundsException.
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

        // All nine values are written in one edit, replacing whatever the previous tap stored
        // under the same names.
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
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers of "spWords" in this process already see the new values when WordActivity
        // starts.
        editor.apply();

        // Navigation happens on every tap, whether or not an ad follows.
        Intent startIntent = new Intent(this.getContext(), WordActivity.class);
        startActivity(startIntent);

        // The ad path runs only when all four flags read false. For example, a stored yearly flag
        // of true skips the ad, while a device with no flags stored at all sees it.
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            // If no ad has loaded yet, the tap shows nothing and no extra load is requested here.
            if (interstitialAd != null) {
                interstitialAd.show(this.getActivity());
                // Clearing the reference keeps the same ad from being shown on a later tap before
                // the replacement arrives.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and interstitialAd keeps its current value until one of the
        // callbacks below runs; getResources() requires the fragment to be attached.
        InterstitialAd.load(this.getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
}
