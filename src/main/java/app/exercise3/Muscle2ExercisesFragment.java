/*
 * Shows eleven exercises for the second muscle group in a one-column list and passes the one the
 * user taps to WordActivity through shared preferences. onCreateView starts the Google Mobile Ads
 * SDK, requests an interstitial, attaches a WordListAdapter to the exercises list and then fills
 * that list. A tap copies the exercise's ids and key names into the "spWords" file, launches
 * WordActivity and may show the preloaded ad. The ad shows only when none of the subscription
 * flags in a second preferences file is true; after each showing a replacement is requested, so
 * the interstitialAd field cycles between null and one loaded ad.
 */
package app.exercise3;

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
import menu.ExerciseImages;
import menu.StringConstants;

public class Muscle2ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Target file for the tapped exercise's data; it stays null until onCreateView runs.
     */
    private SharedPreferences prefs;

    /**
     * Filled by loadExercises; a list index here is the same as the adapter position passed to
     * onItemClick.
     */
    private List<app.model2.WordGym> exercises;
    /**
     * Written by the load callbacks and read by showInterstitialIfFree; a null value means no ad
     * is available yet.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opened on each call rather than cached; it needs an attached activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Four flag checks must all be false, and a missing flag reads as false, so a user with no
     * stored subscription data sees ads.
     */
    private void showInterstitialIfFree() {
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // While a load is still pending, the tap passes without an ad and without starting
            // another request.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Dropping the reference before loadNextInterstitial ensures a shown ad is never
                // shown again, even if the next load fails.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; the request completes asynchronously
        // through the callback.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the slot empty, and nothing here retries until
                        // another ad has been shown.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The outer-class qualifier is needed because the callback parameter has
                        // the same name as the field.
                        Muscle2ExercisesFragment.this.interstitialAd = interstitialAd;
                    }
                });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialization runs asynchronously with an empty listener; the ad load below does not
        // wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        loadNextInterstitial();

        // Fetched here instead of in a field initializer because getActivity() returns null before
        // the fragment is attached.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter is built around the still-empty list, which loadExercises fills after
        // setAdapter.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        // This fragment receives item clicks through the adapter's listener interface.
        adapter.setOnItemClickListener(this);

        reciclador.setItemAnimator(new DefaultItemAnimator());
        // One span makes the grid a single column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));

        reciclador.setAdapter(adapter);
        // The list is filled before onCreateView returns, so it already holds all eleven items by
        // the time the RecyclerView lays out its children.
        loadExercises();

        return view;


    }


    /**
     * Eleven entries in display order, from exercise1 at position 0 to exercise11 at position 10.
     */
    private void loadExercises() {
        // Constructor arguments, in order: string constant, title resource, muscle resource,
        // image, text resource, then the notes, reps, series and weight key names.
        app.model2.WordGym exercise1 = new app.model2.WordGym(StringConstants.resistanceBand02, R.string.bandas_02, R.string.musculo_2, ExerciseImages.resistanceBandImage02, R.string.bandas_02,
                "D5_M2_02_01_Notas_55","D5_M2_02_01_Reps_55","D5_M2_02_01_Series_55",
                "D5_M2_02_01_Peso_55");
        exercises.add(exercise1);

        app.model2.WordGym exercise2 = new app.model2.WordGym(StringConstants.resistanceBand04, R.string.bandas_04, R.string.musculo_2, ExerciseImages.resistanceBandImage04, R.string.bandas_04,
                "D5_M2_02_02_Notas_56","D5_M2_02_02_Reps_56","D5_M2_02_02_Series_56",
                "D5_M2_02_02_Peso_56");
        exercises.add(exercise2);

        app.model2.WordGym exercise3 = new app.model2.WordGym(StringConstants.resistanceBand13, R.string.bandas_13, R.string.musculo_2, ExerciseImages.resistanceBandImage13, R.string.bandas_13,
                "D5_M2_02_03_Notas_57","D5_M2_02_03_Reps_57","D5_M2_02_03_Series_57",
                "D5_M2_02_03_Peso_57");
        exercises.add(exercise3);

        app.model2.WordGym exercise4 = new app.model2.WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_2, ExerciseImages.resistanceBandImage16, R.string.bandas_16,
                "D5_M2_02_04_Notas_58","D5_M2_02_04_Reps_58","D5_M2_02_04_Series_58",
                "D5_M2_02_04_Peso_58");
        exercises.add(exercise4);

        app.model2.WordGym exercise5 = new app.model2.WordGym(StringConstants.resistanceBand25, R.string.bandas_25, R.string.musculo_2, ExerciseImages.resistanceBandImage25, R.string.bandas_25,
                "D5_M2_02_05_Notas_59","D5_M2_02_05_Reps_59","D5_M2_02_05_Series_59",
                "D5_M2_02_05_Peso_59");
        exercises.add(exercise5);

        app.model2.WordGym exercise6 = new app.model2.WordGym(StringConstants.resistanceBand26, R.string.bandas_26, R.string.musculo_2, ExerciseImages.resistanceBandImage26, R.string.bandas_26,
                "D5_M2_02_06_Notas_60","D5_M2_02_06_Reps_60","D5_M2_02_06_Series_60",
                "D5_M2_02_06_Peso_60");
        exercises.add(exercise6);

        app.model2.WordGym exercise7 = new app.model2.WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_2, ExerciseImages.resistanceBandImage27, R.string.bandas_27,
                "D5_M2_02_07_Notas_61","D5_M2_02_07_Reps_61","D5_M2_02_07_Series_61",
                "D5_M2_02_07_Peso_61");
        exercises.add(exercise7);

        app.model2.WordGym exercise8 = new app.model2.WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_2, ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D5_M2_02_08_Notas_62","D5_M2_02_08_Reps_62","D5_M2_02_08_Series_62",
                "D5_M2_02_08_Peso_62");
        exercises.add(exercise8);

        app.model2.WordGym exercise9 = new app.model2.WordGym(StringConstants.resistanceBand29, R.string.bandas_29, R.string.musculo_2, ExerciseImages.resistanceBandImage29, R.string.bandas_29,
                "D5_M2_02_09_Notas_63","D5_M2_02_09_Reps_63","D5_M2_02_09_Series_63",
                "D5_M2_02_09_Peso_63");
        exercises.add(exercise9);

        app.model2.WordGym exercise10 = new app.model2.WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_2, ExerciseImages.resistanceBandImage30, R.string.bandas_30,
                "D5_M2_02_10_Notas_64","D5_M2_02_10_Reps_64","D5_M2_02_10_Series_64",
                "D5_M2_02_10_Peso_64");
        exercises.add(exercise10);

        app.model2.WordGym exercise11 = new app.model2.WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_2, ExerciseImages.resistanceBandImage31,R.string.bandas_31,
                "D5_M2_02_11_Notas_65","D5_M2_02_11_Reps_65","D5_M2_02_11_Series_65",
                "D5_M2_02_11_Peso_65");
        exercises.add(exercise11);

    }
    /**
     * Example: a tap at position 10 selects exercise11, so "reps" stores "D5_M2_02_11_Reps_65" and
     * "texto" stores R.string.bandas_31. Positions outside 0..10 throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener el ejercicio seleccionado
        app.model2.WordGym selectedImage = exercises.get(position);
        int titleId = selectedImage.getTitleId();
        int muscleId = selectedImage.getMuscleId();
        String gif = selectedImage.getGif();
        int textId = selectedImage.getTextId();
        String notesKey = selectedImage.getNotesKey();
        String video = selectedImage.getVideo();
        String repsKey = selectedImage.getRepsKey();
        String seriesKey = selectedImage.getSeriesKey();
        String weightKey = selectedImage.getWeightKey();

        // Guardar los datos del ejercicio seleccionado en SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // These fixed key names overwrite the previous selection, so the file only ever holds the
        // most recent tap.
        editor.putInt("word", titleId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notesKey);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);
        // apply() makes the values visible in memory immediately and writes them to disk later.
        editor.apply();

        // Iniciar la Activity WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is started first; the ad check afterwards does not block the navigation.
        startActivity(intent);
        showInterstitialIfFree();
    }
    /**
     * Returns false when the flag has never been written; isFlagSet below performs the same
     * lookup.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
