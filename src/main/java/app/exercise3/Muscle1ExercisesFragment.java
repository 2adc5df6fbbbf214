/*
 * Shows a one-column list of five exercises for one muscle group and, when one is tapped, passes
 * it to WordActivity through shared preferences. onCreateView starts the Google Mobile Ads SDK,
 * begins loading an interstitial, binds the list to a WordListAdapter and then fills it with
 * loadExercises. onItemClick writes the chosen exercise's resource ids and key names into the
 * "spWords" preferences, starts WordActivity and then calls showInterstitialIfFree. The
 * interstitialAd field is the one slot shared by the load callback and the code that shows the ad.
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

public class Muscle1ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Preferences file that receives the selected exercise; it is assigned in onCreateView, so
     * onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Backing list of the adapter; its index order is both the on-screen order and the position
     * that onItemClick receives.
     */
    private List<app.model2.WordGym> exercises;
    /**
     * Holds at most one ready ad: null until a load succeeds, and set back to null after the ad is
     * shown or a load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opens the file that holds the subscription flags, which is separate from the "spWords" file
     * in prefs; getActivity() is null when the fragment is detached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Shows the ad only when all four flags read false, and an absent flag counts as false. If no
     * ad has finished loading, nothing is shown and no new load starts here.
     */
    private void showInterstitialIfFree() {
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the slot before reloading keeps the same ad from being shown twice.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: one of the callbacks below sets the field later, so interstitialAd is
        // still unchanged when this method returns.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                Muscle1ExercisesFragment.this.interstitialAd = interstitialAd;
                            }
                        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, and the first ad load below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter is given the same list object that loadExercises fills afterwards.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        reciclador.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        reciclador.setItemAnimator(new DefaultItemAnimator());
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadExercises();

        return view;


    }


    /**
     * Five entries in display order; each one carries four preference key names that differ only
     * by exercise index and suffix.
     */
    private void loadExercises() {
        app.model2.WordGym exercise1 = new app.model2.WordGym(StringConstants.resistanceBand11, R.string.bandas_11, R.string.musculo_1, ExerciseImages.resistanceBandImage11, R.string.bandas_11,
                "D5_M1_02_01_Notas_55","D5_M1_02_01_Reps_55","D5_M1_02_01_Series_55",
                "D5_M1_02_01_Peso_55");
        exercises.add(exercise1);

        app.model2.WordGym exercise2 = new app.model2.WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_1, ExerciseImages.resistanceBandImage16, R.string.bandas_16,
                "D5_M1_02_02_Notas_56","D5_M1_02_02_Reps_56","D5_M1_02_02_Series_56",
                "D5_M1_02_02_Peso_56");
        exercises.add(exercise2);

        app.model2.WordGym exercise3 = new app.model2.WordGym(StringConstants.resistanceBand17, R.string.bandas_17, R.string.musculo_1, ExerciseImages.resistanceBandImage17, R.string.bandas_17,
                "D5_M1_02_03_Notas_57","D5_M1_02_03_Reps_57","D5_M1_02_03_Series_57",
                "D5_M1_02_03_Peso_57");
        exercises.add(exercise3);

        app.model2.WordGym exercise4 = new app.model2.WordGym(StringConstants.resistanceBand29, R.string.bandas_29, R.string.musculo_1, ExerciseImages.resistanceBandImage29, R.string.bandas_29,
                "D5_M1_02_04_Notas_58","D5_M1_02_04_Reps_58","D5_M1_02_04_Series_58",
                "D5_M1_02_04_Peso_58");
        exercises.add(exercise4);

        app.model2.WordGym exercise5 = new app.model2.WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_1, ExerciseImages.resistanceBandImage31,R.string.bandas_31,
                "D5_M1_02_05_Notas_59","D5_M1_02_05_Reps_59","D5_M1_02_05_Series_59",
                "D5_M1_02_05_Peso_59");
        exercises.add(exercise5);

    }
    /**
     * Example: position 2 selects exercise3, so "word" stores R.string.bandas_17 and "notas"
     * stores "D5_M1_02_03_Notas_57". Any position outside 0..4 makes exercises.get throw
     * IndexOutOfBoundsException.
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
        // "pos" receives the muscle string id rather than the list position, and the four *Key
        // values are stored as key names, not as the notes or numbers themselves.
        editor.putInt("word", titleId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notesKey);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new values are readable before the activity starts.
        editor.apply();

        // Iniciar la Activity WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Ads are checked only on a tap and never when the list first appears.
        showInterstitialIfFree();
    }
    /**
     * Both flag readers do the same lookup in the subscription file and return false for a missing
     * key.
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
