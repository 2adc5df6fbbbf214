/*
 * Shows a one-column list of twelve exercises and, when one is tapped, writes its fields into the
 * "spWords" preferences file and opens WordActivity, which picks the selection up from there.
 * onCreateView builds the list, binds the adapter and then fills the backing list, so row
 * positions map directly onto list indices. An interstitial ad is loaded when the view is created
 * and kept in a field. After each tap it is shown only when every subscription flag in a second
 * preferences file is false, and then cleared and reloaded.
 */
package app.workout6;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;

public class WorkoutFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Handle to the "spWords" file, assigned in onCreateView; onItemClick writes the selection
     * here, so the view must be created before any click arrives.
     */
    private SharedPreferences prefs;

    /**
     * Holds at most one ready ad; it is null while a load is pending, after a failed load, and
     * right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Rows shown by the adapter; onItemClick uses the clicked position as an index into this list,
     * so its order must match the rows.
     */
    private List<WordGym> exercises;

    /**
     * Subscription flags live in a different file from the selection data, and the file is looked
     * up again on every call rather than cached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, so nothing waits for initialization; the ad request
        // below is issued straight away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Loading here gives the ad time to arrive before the first tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView myRecyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter myAdapter = new WordListAdapter(getContext(), exercises);
        myRecyclerView.setHasFixedSize(true);
        myAdapter.setOnItemClickListener(this);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        myRecyclerView.setAdapter(myAdapter);

        // The list is filled before the view is returned, so the first layout pass already sees
        // all twelve entries.
        loadExercises(); // Método para cargar ejercicios

        return view;
    }
    /**
     * Every entry shares the muscle string musculo_7 and gets four preference key strings of the
     * form D6_M7_<field>_<n>, with n running from 39 to 50 in list order, so no two entries share
     * a key.
     */
    private void loadExercises() {
        exercises.add(new WordGym(StringConstants.exercise02, R.string.z02,
                R.string.musculo_7, ExerciseImages.exerciseImage02, R.string.Desc_z02,
                "D6_M7_Notas_39", "D6_M7_Reps_39", "D6_M7_Series_39", "D6_M7_Peso_39"));
        exercises.add(new WordGym(StringConstants.exercise03, R.string.z03,
                R.string.musculo_7, ExerciseImages.exerciseImage03, R.string.Desc_z03,
                "D6_M7_Notas_40", "D6_M7_Reps_40", "D6_M7_Series_40", "D6_M7_Peso_40"));
        exercises.add(new WordGym(StringConstants.exercise08, R.string.z08,
                R.string.musculo_7, ExerciseImages.exerciseImage08, R.string.Desc_z08,
                "D6_M7_Notas_41", "D6_M7_Reps_41", "D6_M7_Series_41", "D6_M7_Peso_41"));
        exercises.add(new WordGym(StringConstants.exercise15, R.string.z15,
                R.string.musculo_7, ExerciseImages.exerciseImage15, R.string.Desc_z15,
                "D6_M7_Notas_42", "D6_M7_Reps_42", "D6_M7_Series_42", "D6_M7_Peso_42"));
        exercises.add(new WordGym(StringConstants.exercise22, R.string.z22,
                R.string.musculo_7, ExerciseImages.exerciseImage22, R.string.Desc_z22,
                "D6_M7_Notas_43", "D6_M7_Reps_43", "D6_M7_Series_43", "D6_M7_Peso_43"));
        exercises.add(new WordGym(StringConstants.exercise34, R.string.z34,
                R.string.musculo_7, ExerciseImages.exerciseImage34, R.string.Desc_z34,
                "D6_M7_Notas_44", "D6_M7_Reps_44", "D6_M7_Series_44", "D6_M7_Peso_44"));
        exercises.add(new WordGym(StringConstants.exercise88, R.string.z88,
                R.string.musculo_7, ExerciseImages.exerciseImage88, R.string.Desc_z88,
                "D6_M7_Notas_45", "D6_M7_Reps_45", "D6_M7_Series_45", "D6_M7_Peso_45"));
        exercises.add(new WordGym(StringConstants.exercise89, R.string.z89,
                R.string.musculo_7, ExerciseImages.exerciseImage89, R.string.Desc_z89,
                "D6_M7_Notas_46", "D6_M7_Reps_46", "D6_M7_Series_46", "D6_M7_Peso_46"));
        exercises.add(new WordGym(StringConstants.exercise91, R.string.z91,
                R.string.musculo_7, ExerciseImages.exerciseImage91, R.string.Desc_z91,
                "D6_M7_Notas_47", "D6_M7_Reps_47", "D6_M7_Series_47", "D6_M7_Peso_47"));
        exercises.add(new WordGym(StringConstants.exercise93, R.string.z93,
                R.string.musculo_7, ExerciseImages.exerciseImage93, R.string.Desc_z93,
                "D6_M7_Notas_48", "D6_M7_Reps_48", "D6_M7_Series_48", "D6_M7_Peso_48"));
        exercises.add(new WordGym(StringConstants.exercise101, R.string.z101,
                R.string.musculo_7, ExerciseImages.exerciseImage101, R.string.Desc_z101,
                "D6_M7_Notas_49", "D6_M7_Reps_49", "D6_M7_Series_49", "D6_M7_Peso_49"));
        exercises.add(new WordGym(StringConstants.exercise105, R.string.z105,
                R.string.musculo_7, ExerciseImages.exerciseImage105, R.string.Desc_z105,
                "D6_M7_Notas_50", "D6_M7_Reps_50", "D6_M7_Series_50", "D6_M7_Peso_50"));
    }
    @Override
    public void onItemClick(View v, int position) {
        // For example, position 0 is the exercise02 entry, whose key strings end in _39.
        final WordGym word1 = exercises.get(position);
        final int gymId = word1.getTitleId();
        final int muscleId = word1.getMuscleId();
        final String gif = word1.getGif();
        final int textId = word1.getTextId();
        final String notas = word1.getNotesKey();
        final String video = word1.getVideo();
        final String reps = word1.getRepsKey();
        final String series = word1.getSeriesKey();
        final String peso = word1.getWeightKey();

        // The selected exercise is handed to WordActivity through shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        // The "pos" key carries the muscle id, not the list position; WordActivity must read back
        // these exact key names.
        editor.putInt("word", gymId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next can already read the new values.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));
        // The ad is shown after the activity start has been requested.
        showInterstitialIfNotSubscribed2();
    }

    private void showInterstitialIfNotSubscribed2() {
        // The ad appears only when all four flags are false; missing keys read as false, so a
        // fresh install counts as not subscribed.
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isPurchaseEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field stops the same ad object from being shown twice, and the
                // reload prepares one for the next tap; if no ad was ready, the tap shows nothing
                // and starts no new load.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so the field is set only later, in one of the two callbacks
        // below.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failure the field stays null; a new load starts only when the
                        // view is created again or after an ad has been shown.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Both lookups read a boolean from the subscription file and default to false when the key is
     * absent.
     */
    public boolean isPurchaseEnabled(String purchaseKey) {
        return getPrefs().getBoolean(purchaseKey, false);
    }

    public boolean isFlagEnabled(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }
}
