/*
 * Shows a fixed list of seven exercises in a single-column RecyclerView. Tapping one writes its
 * fields to the "spWords" preferences, opens WordActivity and may show an interstitial ad.
 * onCreateView sets up ads, starts loading the first interstitial, attaches the adapter and then
 * fills the list through loadExercises. The interstitialAd field is shared by the load callback
 * and showInterstitialAd: showing an ad clears the field and starts the next load. Subscription
 * flags are read from a separate preferences file, "MyPrf2023_1".
 */
package app.routine;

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

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * The "spWords" store hands the tapped exercise to WordActivity; it is assigned in
     * onCreateView, so onItemClick depends on that having run first.
     */
    private SharedPreferences prefs;
    /**
     * Adapter positions passed to onItemClick index straight into this list, so its order must
     * match what the adapter shows.
     */
    private List<WordGym> exercises;

    /**
     * Call only while the fragment is attached, since getActivity() would return null otherwise.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean flag, and a key that was never stored counts as false.
     */
    public boolean isPremiumKey(@NonNull String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isPremiumFlag(@NonNull String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Stays null until a load succeeds, after a load fails and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, group, false);

        // The completion callback is empty, so ad loading goes ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loading starts early so an ad may already be ready by the first tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExercises();
        return view;
    }

    private void loadExercises() {
        // Each entry pairs a StringConstants value, title, muscle and description string resources
        // and an image with four preference key names for notes, reps, series and weight. Key
        // suffixes run from 32 to 38 in list order, so position 0 uses "D5_M2_Notas_32".
        WordGym exercise1 = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_2, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D5_M2_Notas_32", "D5_M2_Reps_32", "D5_M2_Series_32", "D5_M2_Peso_32");
        exercises.add(exercise1);
        WordGym exercise2 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_2, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D5_M2_Notas_33", "D5_M2_Reps_33", "D5_M2_Series_33", "D5_M2_Peso_33");
        exercises.add(exercise2);
        WordGym exercise3 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_2, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D5_M2_Notas_34", "D5_M2_Reps_34", "D5_M2_Series_34", "D5_M2_Peso_34");
        exercises.add(exercise3);
        WordGym exercise4 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_2, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D5_M2_Notas_35", "D5_M2_Reps_35", "D5_M2_Series_35", "D5_M2_Peso_35");
        exercises.add(exercise4);
        WordGym exercise5 = new WordGym(StringConstants.exercise86, R.string.z86, R.string.musculo_2, ExerciseImages.exerciseImage86, R.string.Desc_z86, "D5_M2_Notas_36", "D5_M2_Reps_36", "D5_M2_Series_36", "D5_M2_Peso_36");
        exercises.add(exercise5);
        WordGym exercise6 = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_2, ExerciseImages.exerciseImage100, R.string.Desc_z100, "D5_M2_Notas_37", "D5_M2_Reps_37", "D5_M2_Series_37", "D5_M2_Peso_37");
        exercises.add(exercise6);
        WordGym exercise7 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_2, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D5_M2_Notas_38", "D5_M2_Reps_38", "D5_M2_Series_38", "D5_M2_Peso_38");
        exercises.add(exercise7);


    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws if position falls outside the seven entries loaded above.
        WordGym exercise = exercises.get(position);
        int titleId = exercise.getTitleId();
        int muscleId = exercise.getMuscleId();
        String gif = exercise.getGif();
        int textId = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are already set when the activity below starts.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", titleId);
        // The "pos" key holds the muscle id, not the list position.
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad is shown after the activity is launched, so it can cover the new screen.
        showInterstitialAd();
    }

    // Only users without any stored purchase flag get the interstitial.
    private void showInterstitialAd() {
        // The ad is shown only if all four flags are false. For example, a stored yearly flag of
        // true skips the ad.
        if (!isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY) && !isPremiumFlag(SubsActivity.PREF_SUB_YEARLY) && !isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumKey(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field stops the same ad from being shown twice, and the next load
                // sets it again through the callback.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks run later and on their own. Until onAdLoaded fires, or after a failure,
        // the field stays null and showInterstitialAd does nothing.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }
        });
    }

}
