/*
 * Shows a fixed list of seven exercises in a one-column RecyclerView. When one is tapped, it saves
 * that exercise's fields to the "spWords" preferences, opens WordActivity and may show an
 * interstitial ad. onCreateView builds the views, starts loading the first ad and fills the list
 * through loadExercises, which turns parallel arrays into WordGym items. The interstitialAd field
 * is shared by the load callback and showAdIfNeeded: showing an ad clears the field and requests
 * the next one. Purchase flags come from a separate preferences file, "MyPrf2023_1".
 */
package app.workout9;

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

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown, so a tap in
     * any of those windows shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * The same list object is handed to the adapter, and onItemClick indexes it by adapter
     * position, so items must stay in display order.
     */
    private List<WordGym> exercises;
    /**
     * Holds the "spWords" file that onItemClick writes the selected exercise into; it is distinct
     * from the file read by getPrefs.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback does nothing, and the ad load below is issued immediately rather
        // than waiting for initialization.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        RecyclerView rvWords = rootView.findViewById(R.id.reciclador);


        // The list starts empty and is filled by loadExercises after the adapter is set, still
        // before the view is returned.
        exercises = new ArrayList<> ();

        WordListAdapter adapter =
            new WordListAdapter (getContext(), exercises);

        rvWords.setHasFixedSize(true);
        adapter.setOnItemClickListener (this);

        rvWords.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        rvWords.setLayoutManager(new GridLayoutManager (
            getContext(), 1));
        rvWords.setAdapter(adapter);

        loadExercises();

        return rootView;
    }

    private void loadExercises() {

        // Every array in this method is parallel: index i of each describes the same exercise. The
        // loop bound is texts.length, so a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        int[] texts = {
                R.string.z18,
                R.string.z34
                , R.string.z56 ,
                R.string.z59
                ,R.string.z86
                ,R.string.z100 ,
                R.string.z101
        },

                musculo = {
                      R.string.musculo_2 ,
                        R.string.musculo_2 ,
                        R.string.musculo_2 ,
                        R.string.musculo_2 ,
                        R.string.musculo_2 ,
                        R.string.musculo_2 ,
                        R.string.musculo_2 };


        String[] gifs = {
                StringConstants.gif18,
                StringConstants.gif34,
                StringConstants.gif56,
                StringConstants.gif59,
                StringConstants.gif86,
                StringConstants.gif100,
                StringConstants.gif101};

        int[] notes = {
                R.string.Desc_z18,
                R.string.Desc_z34,
                R.string.Desc_z56,
                R.string.Desc_z59,
                R.string.Desc_z86,
                R.string.Desc_z100,
                R.string.Desc_z101,
        };
        String[] videos = {
                ExerciseImages.exerciseImage18,
                ExerciseImages.exerciseImage34,
                ExerciseImages.exerciseImage56,
                ExerciseImages.exerciseImage59,
                ExerciseImages.exerciseImage86,
                ExerciseImages.exerciseImage100,
                ExerciseImages.exerciseImage101,
        };
        // These four arrays hold preference key names rather than display text. Their suffixes 32
        // to 38 correspond to indexes 0 to 6.
        String[] notas = {"D3_M2_Notas_32",
                "D3_M2_Notas_33",
                "D3_M2_Notas_34",
                "D3_M2_Notas_35",
                "D3_M2_Notas_36",
                "D3_M2_Notas_37",
                "D3_M2_Notas_38"
        };
        String[] reps = {
                "D3_M2_Reps_32",
                "D3_M2_Reps_33",
                "D3_M2_Reps_34",
                "D3_M2_Reps_35",
                "D3_M2_Reps_36",
                "D3_M2_Reps_37",
                "D3_M2_Reps_38"};
        String[] series = {
                "D3_M2_Series_32",
                "D3_M2_Series_33",
                "D3_M2_Series_34",
                "D3_M2_Series_35",
                "D3_M2_Series_36",
                "D3_M2_Series_37",
                "D3_M2_Series_38"};
        String[] peso = {
                "D3_M2_Peso_32",
                "D3_M2_Peso_33",
                "D3_M2_Peso_34",
                "D3_M2_Peso_35",
                "D3_M2_Peso_36",
                "D3_M2_Peso_37",
                "D3_M2_Peso_38"};

        // For example, i = 2 builds an item from z56, gif56, exerciseImage56 and Desc_z56,
        // together with the keys ending in _34.
        for (int i = 0; i < texts.length; i++) {
            WordGym word = new WordGym(gifs[i], texts[i], musculo[i], videos[i], notes[i], notas[i], reps[i],
                    series[i], peso[i]);
            exercises.add(word);
        }

    }

    // The interstitial is shown only to users without any subscription or purchase.
    private void showAdIfNeeded() {
        // A missing key reads as false, so a user with no stored flags always reaches the null
        // check.
        if (!hasPurchase(SubsActivity.PREF_SUB_MONTHLY) && !hasPurchase(SubsActivity.PREF_SUB_YEARLY) && !hasPurchase(SubsActivity.PREF_SUB_LIFETIME) && !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field stops the same ad object from being shown twice. The next
                // load fills it again asynchronously, and only if it succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad unit id is read from string resources, and the result arrives only through the
        // callback, never as a return value.
        InterstitialAd.load(
                getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd AD) {
                        interstitialAd = AD;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Returns false both when the key is absent and when it is stored as false.
     */
    public boolean hasPurchase(String product) {
        return getPrefs().getBoolean(product, false);
    }
    /**
     * Uses the same lookup as hasPurchase, kept as a separate name for flag keys.
     */
    public boolean hasFlag(String product) {
        return getPrefs().getBoolean(product, false);
    }
    /**
     * Opened afresh on each call, and depends on getActivity() being non-null at call time.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences(
            "MyPrf2023_1", Context.MODE_PRIVATE);
    }
    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter position maps directly onto the exercises list built in loadExercises.
        WordGym word = exercises.get(position);
        int id = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();


        // Each tap overwrites the same nine keys, so only the last tapped exercise is kept.
        // apply() updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();


        // The intent carries no extras; the selected exercise reaches the next screen only through
        // the stored preferences.
        Intent wordIntent = new Intent(getContext(), WordActivity.class);

        startActivity(wordIntent);
        // Called after startActivity, so any ad is shown once the new activity has been launched.
        showAdIfNeeded();
    }
}
