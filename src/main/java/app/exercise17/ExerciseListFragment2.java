/*
 * Shows seven hard-coded exercise entries in a one-column grid and reacts to taps by saving the
 * tapped entry's fields to the "spWords" preferences, starting WordActivity and then possibly
 * showing an interstitial ad. onCreateView initialises Mobile Ads, preloads the first
 * interstitial, builds the list and attaches it to the adapter. The interstitial is held in a
 * field that is set by an asynchronous load callback and cleared once it has been shown. Whether
 * an ad may appear depends on four boolean flags kept in a separate preferences file,
 * "MyPrf2023_1".
 */
package app.exercise17;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;

import java.util.ArrayList;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Filled by loadExercises. onItemClick uses the adapter's position directly as an index into
     * this list, so the list order must match the order of the rows.
     */
    private List<WordGym> exercises;
    /**
     * Assigned in onCreateView and written in onItemClick just before WordActivity starts. It is a
     * different file from the one getPrefs reads.
     */
    private SharedPreferences prefs;

    /**
     * Null until a load succeeds, after a failed load, and right after an ad has been shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Looks the file up again on every call through getActivity(), so the fragment must be
     * attached when this runs.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no purchase or subscription flag is set
    private void showAdIfAllowed() {
        // Each flag defaults to false, so a missing key counts as not set. If no ad has finished
        // loading yet, the tap shows nothing and no new load is started here.
        if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // An interstitial object is shown only once, so the reference is dropped before
                // the next ad is requested.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback runs later and updates the field then. A failure leaves the field null,
        // which makes showAdIfAllowed skip the ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Appends seven entries and does not clear the list first, so a second call would duplicate
     * every row. Each entry's four key strings end in the same number, running from 32 to 38.
     */
    private void loadExercises() {
        WordGym ejer1 = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_2,
                ExerciseImages.exerciseImage18, R.string.Desc_z18,
                "D2_M2_Notas_32", "D2_M2_Reps_32", "D2_M2_Series_32", "D2_M2_Peso_32");
        exercises.add(ejer1);
        WordGym ejer2 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_2,
                ExerciseImages.exerciseImage34, R.string.Desc_z34,
                "D2_M2_Notas_33", "D2_M2_Reps_33", "D2_M2_Series_33", "D2_M2_Peso_33");
        exercises.add(ejer2);
        WordGym ejer3 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_2,
                ExerciseImages.exerciseImage56, R.string.Desc_z56,
                "D2_M2_Notas_34", "D2_M2_Reps_34", "D2_M2_Series_34", "D2_M2_Peso_34");
        exercises.add(ejer3);
        WordGym ejer4 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_2,
                ExerciseImages.exerciseImage59, R.string.Desc_z59,
                "D2_M2_Notas_35", "D2_M2_Reps_35", "D2_M2_Series_35", "D2_M2_Peso_35");
        exercises.add(ejer4);
        WordGym ejer5 = new WordGym(StringConstants.exercise86, R.string.z86, R.string.musculo_2,
                ExerciseImages.exerciseImage86, R.string.Desc_z86,
                "D2_M2_Notas_36", "D2_M2_Reps_36", "D2_M2_Series_36", "D2_M2_Peso_36");
        exercises.add(ejer5);
        WordGym ejer6 = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_2,
                ExerciseImages.exerciseImage100, R.string.Desc_z100,
                "D2_M2_Notas_37", "D2_M2_Reps_37", "D2_M2_Series_37", "D2_M2_Peso_37");
        exercises.add(ejer6);
        WordGym ejer7 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_2,
                ExerciseImages.exerciseImage101, R.string.Desc_z101,
                "D2_M2_Notas_38", "D2_M2_Reps_38", "D2_M2_Series_38", "D2_M2_Peso_38");
        exercises.add(ejer7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The callback does nothing, and loading the interstitial on the next line does not wait
        // for initialisation to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation keeps a recreated view from holding duplicate rows.
        exercises = new ArrayList<>();

        RecyclerView myRecyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter myAdapter = new WordListAdapter(getContext(), exercises);
        myRecyclerView.setHasFixedSize(true);

        myAdapter.setOnItemClickListener(this);

        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        myRecyclerView.setAdapter(myAdapter);
        // Runs after setAdapter, so the entries are added to the same list object that was passed
        // to the adapter.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {

        // No bounds check is made, so the position must come from this list's adapter.
        WordGym click = exercises.get(position);

        int wordId = click.getTitleId();
        int pos = click.getMuscleId();
        String gif = click.getGif();
        int textId = click.getTextId();

        String notas = click.getNotesKey();
        String video = click.getVideo();
        String reps = click.getRepsKey();
        String series = click.getSeriesKey();
        String peso = click.getWeightKey();

        // Nine values are saved under fixed keys. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the activity started next can read them
        // from the same file.
        SharedPreferences.Editor prefsEditor1 = prefs.edit();
        prefsEditor1.putInt("word", wordId);
        prefsEditor1.putInt("pos", pos);
        prefsEditor1.putString("gif", gif);
        prefsEditor1.putInt("texto", textId);

        prefsEditor1.putString("notas", notas);
        prefsEditor1.putString("video", video);
        prefsEditor1.putString("reps", reps);
        prefsEditor1.putString("series", series);
        prefsEditor1.putString("peso", peso);
        prefsEditor1.apply();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

        // Runs after startActivity, so the ad appears over the transition to WordActivity.
        showAdIfAllowed();
    }

    /**
     * Reads the flag from "MyPrf2023_1" and returns false when it is absent.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isSubscriptionFlagSet and returns false when the key is missing.
     */
    public boolean isPurchaseFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
}
