/*
 * Shows a fixed list of 25 exercises in a single-column RecyclerView. Tapping a row copies that
 * exercise's fields into the "spWords" preferences and opens WordActivity, then may show an
 * interstitial ad. An ad is requested when the view is created and requested again after each one
 * is shown. Showing is skipped when any subscription flag stored in "MyPrf2023_1" is true.
 */
package app.routine;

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

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself on the adapter as the row click listener, so taps arrive in
 * onItemClick with the adapter position.
 */
public class RoutineExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * This same list object is handed to the adapter and only filled afterwards by loadExercises.
     * Click positions index straight into it, so its order must match the rows shown.
     */
    private List<WordGym> exercises;
    /**
     * Set in onCreateView. onItemClick writes through it, so it relies on the view having been
     * created first.
     */
    private SharedPreferences wordPrefs;
    /**
     * Holds a loaded ad ready to show, or null while a load is pending, after a failed load, or
     * right after an ad was shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Needs the fragment to be attached, because the file is opened through getActivity(); both
     * flag readers below use this file.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Muestra el anuncio solo si no hay ninguna suscripcion o compra activa
    private void showInterstitialThenOpen() {
        // Any one of the four subscription keys reading true suppresses the ad. A missing key
        // counts as false, so a fresh install shows ads.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }
        // If no ad has finished loading, nothing is shown and no new load starts here. Only the
        // load started in onCreateView, or after a previous show, can fill the field.
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field prevents showing the same ad object twice. The next load then
            // refills it for a later tap.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    private void loadNextInterstitial() {
        // The load is asynchronous: the field is updated only when one of the callbacks below
        // runs, not when this call returns.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    // A failed load leaves no ad, so later taps skip showing until a load
                    // succeeds.
                    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                    // Stores the ad for the next eligible tap rather than showing it right away.
                    @Override public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflater from attaching the view; the fragment machinery adds it
        // to the container.
        View inflate = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);
        // The completion listener is empty, and the interstitial load right after does not wait
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        loadNextInterstitial();

        // The tapped exercise's data is written to this file under fixed keys in onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = inflate.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter already holds the list reference, filling it in place.
        loadExercises();

        return inflate;
    }

    private void loadExercises() {
        // Each entry pairs constants, string ids, an image and a description with four preference
        // key names. Every entry uses R.string.musculo_13 as its muscle id. The key suffixes rise
        // by one per row: row 0 uses "_14", row 24 uses "_38". Inserting or reordering rows
        // changes which keys a row maps to.
        WordGym word;
        word = new WordGym(StringConstants.constantb, R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02, R.string.Desc_z02, "D5_M9_Notas_14", "D5_M9_Reps_14", "D5_M9_Series_14", "D5_M9_Peso_14"); exercises.add(word);
        word = new WordGym(StringConstants.constantc, R.string.z03, R.string.musculo_13, ExerciseImages.exerciseImage03, R.string.Desc_z03, "D5_M9_Notas_15", "D5_M9_Reps_15", "D5_M9_Series_15", "D5_M9_Peso_15"); exercises.add(word);
        word = new WordGym(StringConstants.constanth, R.string.z08, R.string.musculo_13, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D5_M9_Notas_16", "D5_M9_Reps_16", "D5_M9_Series_16", "D5_M9_Peso_16"); exercises.add(word);
        word = new WordGym(StringConstants.constantk, R.string.z11, R.string.musculo_13, ExerciseImages.exerciseImage11, R.string.Desc_z11, "D5_M9_Notas_17", "D5_M9_Reps_17", "D5_M9_Series_17", "D5_M9_Peso_17"); exercises.add(word);
        word = new WordGym(StringConstants.constanto, R.string.z15, R.string.musculo_13, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D5_M9_Notas_18", "D5_M9_Reps_18", "D5_M9_Series_18", "D5_M9_Peso_18"); exercises.add(word);
        word = new WordGym(StringConstants.constantr, R.string.z18, R.string.musculo_13, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D5_M9_Notas_19", "D5_M9_Reps_19", "D5_M9_Series_19", "D5_M9_Peso_19"); exercises.add(word);
        word = new WordGym(StringConstants.constantv, R.string.z22, R.string.musculo_13, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D5_M9_Notas_20", "D5_M9_Reps_20", "D5_M9_Series_20", "D5_M9_Peso_20"); exercises.add(word);
        word = new WordGym(StringConstants.constantw, R.string.z23, R.string.musculo_13, ExerciseImages.exerciseImage23, R.string.Desc_z23, "D5_M9_Notas_21", "D5_M9_Reps_21", "D5_M9_Series_21", "D5_M9_Peso_21"); exercises.add(word);
        word = new WordGym(StringConstants.constantB, R.string.z28, R.string.musculo_13, ExerciseImages.exerciseImage28, R.string.Desc_z28, "D5_M9_Notas_22", "D5_M9_Reps_22", "D5_M9_Series_22", "D5_M9_Peso_22"); exercises.add(word);
        word = new WordGym(StringConstants.constantH, R.string.z34, R.string.musculo_13, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D5_M9_Notas_23", "D5_M9_Reps_23", "D5_M9_Series_23", "D5_M9_Peso_23"); exercises.add(word);
        word = new WordGym(StringConstants.constantK, R.string.z37, R.string.musculo_13, ExerciseImages.exerciseImage37, R.string.Desc_z37, "D5_M9_Notas_24", "D5_M9_Reps_24", "D5_M9_Series_24", "D5_M9_Peso_24"); exercises.add(word);
        word = new WordGym(StringConstants.constantN, R.string.z40, R.string.musculo_13, ExerciseImages.exerciseImage40, R.string.Desc_z40, "D5_M9_Notas_25", "D5_M9_Reps_25", "D5_M9_Series_25", "D5_M9_Peso_25"); exercises.add(word);
        word = new WordGym(StringConstants.constantW, R.string.z49, R.string.musculo_13, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D5_M9_Notas_26", "D5_M9_Reps_26", "D5_M9_Series_26", "D5_M9_Peso_26"); exercises.add(word);
        word = new WordGym(StringConstants.constantX, R.string.z50, R.string.musculo_13, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D5_M9_Notas_27", "D5_M9_Reps_27", "D5_M9_Series_27", "D5_M9_Peso_27"); exercises.add(word);
        word = new WordGym(StringConstants.constantb0, R.string.z54, R.string.musculo_13, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D5_M9_Notas_28", "D5_M9_Reps_28", "D5_M9_Series_28", "D5_M9_Peso_28"); exercises.add(word);
        word = new WordGym(StringConstants.constantc0, R.string.z55, R.string.musculo_13, ExerciseImages.exerciseImage55, R.string.Desc_z55, "D5_M9_Notas_29", "D5_M9_Reps_29", "D5_M9_Series_29", "D5_M9_Peso_29"); exercises.add(word);
        word = new WordGym(StringConstants.constantd0, R.string.z56, R.string.musculo_13, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D5_M9_Notas_30", "D5_M9_Reps_30", "D5_M9_Series_30", "D5_M9_Peso_30"); exercises.add(word);
        word = new WordGym(StringConstants.constantg0, R.string.z59, R.string.musculo_13, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D5_M9_Notas_31", "D5_M9_Reps_31", "D5_M9_Series_31", "D5_M9_Peso_31"); exercises.add(word);
        word = new WordGym(StringConstants.constantw0, R.string.z75, R.string.musculo_13, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D5_M9_Notas_32", "D5_M9_Reps_32", "D5_M9_Series_32", "D5_M9_Peso_32"); exercises.add(word);
        word = new WordGym(StringConstants.constantB0, R.string.z80, R.string.musculo_13, ExerciseImages.exerciseImage80, R.string.Desc_z80, "D5_M9_Notas_33", "D5_M9_Reps_33", "D5_M9_Series_33", "D5_M9_Peso_33"); exercises.add(word);
        word = new WordGym(StringConstants.constantJ0, R.string.z88, R.string.musculo_13, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D5_M9_Notas_34", "D5_M9_Reps_34", "D5_M9_Series_34", "D5_M9_Peso_34"); exercises.add(word);
        word = new WordGym(StringConstants.constantK0, R.string.z89, R.string.musculo_13, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D5_M9_Notas_35", "D5_M9_Reps_35", "D5_M9_Series_35", "D5_M9_Peso_35"); exercises.add(word);
        word = new WordGym(StringConstants.constantM0, R.string.z91, R.string.musculo_13, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D5_M9_Notas_36", "D5_M9_Reps_36", "D5_M9_Series_36", "D5_M9_Peso_36"); exercises.add(word);
        word = new WordGym(StringConstants.constantW0, R.string.z101, R.string.musculo_13, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D5_M9_Notas_37", "D5_M9_Reps_37", "D5_M9_Series_37", "D5_M9_Peso_37"); exercises.add(word);
        word = new WordGym(StringConstants.constanta1, R.string.z105, R.string.musculo_13, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D5_M9_Notas_38", "D5_M9_Reps_38", "D5_M9_Series_38", "D5_M9_Peso_38"); exercises.add(word);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the clicked row, so it must stay within the 25 entries added
        // above.
        WordGym word = exercises.get(position);
        int titleId = word.getTitleId();
        // The muscle id is the value later saved under the key "pos".
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int textId = word.getTextId();
        String notesKey = word.getNotesKey();
        String video = word.getVideo();
        String repsKey = word.getRepsKey();
        String seriesKey =word.getSeriesKey();
        String weightKey = word.getWeightKey();

        // Guardar los datos de la palabra en SharedPreferences
        SharedPreferences.Editor wordEditor = wordPrefs.edit();
        // These nine keys are overwritten on every tap, so the file only ever holds the most
        // recently tapped exercise.
        wordEditor.putInt("word", titleId);
        wordEditor.putInt("pos", pos);
        wordEditor.putString("gif", gif);
        wordEditor.putInt("texto", textId);
        wordEditor.putString("notas", notesKey);
        wordEditor.putString("video", video);
        wordEditor.putString("reps", repsKey);
        wordEditor.putString("series", seriesKey);
        wordEditor.putString("peso", weightKey);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Values put before this call can be read in the same process as soon as it returns, which
        // happens before the activity launch below.
        wordEditor.apply();
        // Iniciar WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The launch is requested before any ad logic, so the tap opens the screen whether or not
        // an ad is ready or a subscription suppresses it.
        startActivity(intent);
        // Runs on every tap, but the ad-or-skip decision and the ad reload happen inside this
        // method.
        showInterstitialThenOpen();
    }




    /**
     * Returns false when the key is absent, because of the default passed to getBoolean.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Reads the same file with the same default as isFlagSet, so both give identical results for
     * the same key.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

}
