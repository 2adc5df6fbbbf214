/*
 * Shows a fixed single-column list of fourteen resistance-band exercises and hands the tapped one
 * to WordActivity. onCreateView builds the list, binds it to a WordListAdapter that reports taps
 * back to this fragment, fills it, and starts loading an interstitial ad. On a tap, onItemClick
 * copies the exercise's ids and key names into the "spWords" preferences, opens WordActivity, and
 * then tries to show the ad. Boolean flags in "MyPrf2023_1" decide whether the ad may appear, and
 * a new ad is requested each time one is shown.
 */
package app.fendaria;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

public class Routine6ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Filled once by loadExercises; an entry's index is the position onItemClick receives, so the
     * order of the add calls decides which row opens which exercise.
     */
    private List<WordGym> exercises;
    /**
     * Assigned in onCreateView and rewritten on every tap, each tap overwriting the previous
     * selection under the same nine keys.
     */
    private SharedPreferences exercisePrefs;
    /**
     * Null before any load succeeds, after a failed load and just after an ad is shown; only the
     * load callbacks and showInterstitialAd change it.
     */
    private InterstitialAd interstitialAd;
    /**
     * getActivity() returns null once the fragment is detached, so the flag checks only work while
     * it is attached.
     */
    private SharedPreferences getMyPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The listener is empty, so nothing waits for initialization and the ad load below starts
        // at once.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        exercisePrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the still-empty list; loadExercises adds the entries to this same
        // list object after the adapter is attached.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        loadExercises();

        return view;
    }

    /**
     * Appends fourteen entries, all with muscle resource musculo_7 and with one string resource
     * passed as both title and text, plus four preference-key names that are unique within this
     * routine.
     */
    private void loadExercises() {
        // Key numbering follows list position: the entry at index i uses part i+1 and suffix i+55,
        // so this one (index 0) gets "_01" and "_55", and the fifth (index 4) gets "_05" and
        // "_59".
        WordGym exercise1 = new WordGym(StringConstants.bandas02, R.string.bandas_02, R.string.musculo_7,
                ExerciseImages.resistanceBandImage02, R.string.bandas_02,
                "D2_M6_02_01_Notas_55", "D2_M6_02_01_Reps_55", "D2_M6_02_01_Series_55",
                "D2_M6_02_01_Peso_55");
        exercises.add(exercise1);

        WordGym exercise2 = new WordGym(StringConstants.bandas11, R.string.bandas_11, R.string.musculo_7,
                ExerciseImages.resistanceBandImage11, R.string.bandas_11,
                "D2_M6_02_02_Notas_56", "D2_M6_02_02_Reps_56", "D2_M6_02_02_Series_56",
                "D2_M6_02_02_Peso_56");
        exercises.add(exercise2);

        WordGym exercise3 = new WordGym(StringConstants.bandas12, R.string.bandas_12, R.string.musculo_7,
                ExerciseImages.resistanceBandImage12, R.string.bandas_12,
                "D2_M6_02_03_Notas_57", "D2_M6_02_03_Reps_57", "D2_M6_02_03_Series_57",
                "D2_M6_02_03_Peso_57");
        exercises.add(exercise3);

        WordGym exercise4 = new WordGym(StringConstants.bandas16, R.string.bandas_16, R.string.musculo_7,
                ExerciseImages.resistanceBandImage16, R.string.bandas_16,
                "D2_M6_02_04_Notas_58", "D2_M6_02_04_Reps_58", "D2_M6_02_04_Series_58",
                "D2_M6_02_04_Peso_58");
        exercises.add(exercise4);

        WordGym exercise5 = new WordGym(StringConstants.bandas17, R.string.bandas_17, R.string.musculo_7,
                ExerciseImages.resistanceBandImage17, R.string.bandas_17,
                "D2_M6_02_05_Notas_59", "D2_M6_02_05_Reps_59", "D2_M6_02_05_Series_59",
                "D2_M6_02_05_Peso_59");
        exercises.add(exercise5);

        WordGym exercise6 = new WordGym(StringConstants.bandas18, R.string.bandas_18, R.string.musculo_7,
                ExerciseImages.resistanceBandImage18, R.string.bandas_18,
                "D2_M6_02_06_Notas_60", "D2_M6_02_06_Reps_60", "D2_M6_02_06_Series_60",
                "D2_M6_02_06_Peso_60");
        exercises.add(exercise6);

        WordGym exercise7 = new WordGym(StringConstants.bandas19, R.string.bandas_19, R.string.musculo_7,
                ExerciseImages.resistanceBandImage19, R.string.bandas_19,
                "D2_M6_02_07_Notas_61", "D2_M6_02_07_Reps_61", "D2_M6_02_07_Series_61",
                "D2_M6_02_07_Peso_61");
        exercises.add(exercise7);

        WordGym exercise8 = new WordGym(StringConstants.bandas20, R.string.bandas_20, R.string.musculo_7,
                ExerciseImages.resistanceBandImage20, R.string.bandas_20,
                "D2_M6_02_08_Notas_62", "D2_M6_02_08_Reps_62", "D2_M6_02_08_Series_62",
                "D2_M6_02_08_Peso_62");
        exercises.add(exercise8);

        WordGym exercise9 = new WordGym(StringConstants.bandas25, R.string.bandas_25, R.string.musculo_7,
                ExerciseImages.resistanceBandImage25, R.string.bandas_25,
                "D2_M6_02_09_Notas_63", "D2_M6_02_09_Reps_63", "D2_M6_02_09_Series_63",
                "D2_M6_02_09_Peso_63");
        exercises.add(exercise9);

        WordGym exercise10 = new WordGym(StringConstants.bandas26, R.string.bandas_26, R.string.musculo_7,
                ExerciseImages.resistanceBandImage26, R.string.bandas_26,
                "D2_M6_02_10_Notas_64", "D2_M6_02_10_Reps_64", "D2_M6_02_10_Series_64",
                "D2_M6_02_10_Peso_64");
        exercises.add(exercise10);

        WordGym exercise11 = new WordGym(StringConstants.bandas27, R.string.bandas_27, R.string.musculo_7,
                ExerciseImages.resistanceBandImage27, R.string.bandas_27,
                "D2_M6_02_11_Notas_65", "D2_M6_02_11_Reps_65", "D2_M6_02_11_Series_65",
                "D2_M6_02_11_Peso_65");
        exercises.add(exercise11);

        WordGym exercise12 = new WordGym(StringConstants.bandas28, R.string.bandas_28, R.string.musculo_7,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D2_M6_02_12_Notas_66", "D2_M6_02_12_Reps_66", "D2_M6_02_12_Series_66",
                "D2_M6_02_12_Peso_66");
        exercises.add(exercise12);

        WordGym exercise13 = new WordGym(StringConstants.bandas30, R.string.bandas_30, R.string.musculo_7,
                ExerciseImages.resistanceBandImage30, R.string.bandas_30,
                "D2_M6_02_13_Notas_67", "D2_M6_02_13_Reps_67", "D2_M6_02_13_Series_67",
                "D2_M6_02_13_Peso_67");
        exercises.add(exercise13);

        WordGym exercise14 = new WordGym(StringConstants.bandas31, R.string.bandas_31, R.string.musculo_7,
                ExerciseImages.resistanceBandImage31, R.string.bandas_31,
                "D2_M6_02_14_Notas_68", "D2_M6_02_14_Reps_68", "D2_M6_02_14_Series_68",
                "D2_M6_02_14_Peso_68");
        exercises.add(exercise14);



    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes exercises directly; a value outside 0..13 throws
        // IndexOutOfBoundsException.
        WordGym word = exercises.get(position);
        int selectedWord = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        // The intent below carries no extras, so WordActivity can get the selection only through
        // these keys; notas, reps, series and peso hold key names from the exercise, not the
        // values stored under them.
        SharedPreferences.Editor editor = exercisePrefs.edit();
        editor.putInt("word", selectedWord);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory store at once and writes to disk in the background, so
        // reads of "spWords" in this process already see the new values.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after the launch, so navigation happens whether or not an ad is ready or allowed.
        showInterstitialAd();
    }


    /**
     * Returns false when the key is absent; it reads the same store as isFlagSet and is used only
     * for PREF_SUB_ACTIVE.
     */
    public boolean isPremiumFlagSet(String key) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(key, false);
    }

    // The ad is shown only when none of the subscription or premium flags is set.
    private void showInterstitialAd() {
        // The flags are read again on every tap, so a flag written to this store takes effect on
        // the next click.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Null means no ad has loaded yet or the last load failed; nothing is shown and no new
            // load is requested on this path.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field keeps the same ad from being shown twice; it stays null until
                // the next onAdLoaded.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // The load is asynchronous, so this returns at once and a callback sets the field later.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Nothing retries from here, so later taps find null and show nothing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
    public boolean isFlagSet(String key) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(key, false);
    }
}
