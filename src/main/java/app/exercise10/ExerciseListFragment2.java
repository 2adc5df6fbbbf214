/*
 * Shows a fixed list of seven exercises in a single-column RecyclerView and reacts to taps. A tap
 * copies the chosen exercise's fields into the "spWords" preferences under fixed keys and then
 * starts WordActivity. After that, an interstitial ad is shown unless one of four purchase flags
 * in the "MyPrf2023_1" preferences is true. The ad lives in one field: it is loaded when the view
 * is created, set by the load callback, and cleared and reloaded each time it is shown.
 */
package app.exercise10;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * onItemClick looks exercises up by the position the adapter reports, so the order in which
     * loadExercises adds them is the position-to-exercise mapping.
     */
    private List<WordGym> exercises;
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout del fragmento
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The load runs asynchronously, so the field stays null until onAdLoaded runs. A tap
        // before that shows no ad.
        loadNextInterstitial();

        // Holds the selected exercise for WordActivity. It is a different file from the one
        // holding the purchase flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // The list is filled after setAdapter, using the same list object that was handed to the
        // adapter.
        loadExercises();

        return view;
    }

    /**
     * Adds the seven exercises in display order, all with the same muscle string. Each has its own
     * notes, reps, series and weight key strings, numbered 32 to 38. Position 0 is exercise18 and
     * position 6 is exercise101.
     */
    private void loadExercises() {
        WordGym word0 = new WordGym(StringConstants.exercise18,R.string.z18,R.string.musculo_2,ExerciseImages.exerciseImage18,
                R.string.Desc_z18,"D1_M2_Notas_32","D1_M2_Reps_32","D1_M2_Series_32","D1_M2_Peso_32");
        exercises.add(word0);

        WordGym word1 = new WordGym(StringConstants.exercise34,R.string.z34,R.string.musculo_2,ExerciseImages.exerciseImage34,
                R.string.Desc_z34,"D1_M2_Notas_33","D1_M2_Reps_33","D1_M2_Series_33","D1_M2_Peso_33");
        exercises.add(word1);

        WordGym word2 = new WordGym(StringConstants.exercise56,R.string.z56,R.string.musculo_2,ExerciseImages.exerciseImage56,
                R.string.Desc_z56,"D1_M2_Notas_34","D1_M2_Reps_34","D1_M2_Series_34","D1_M2_Peso_34");
        exercises.add(word2);

        WordGym word3 = new WordGym(StringConstants.exercise59,R.string.z59,R.string.musculo_2,ExerciseImages.exerciseImage59,
                R.string.Desc_z59,"D1_M2_Notas_35","D1_M2_Reps_35","D1_M2_Series_35","D1_M2_Peso_35");
        exercises.add(word3);

        WordGym word4 = new WordGym(StringConstants.exercise86,R.string.z86,R.string.musculo_2,ExerciseImages.exerciseImage86,
                R.string.Desc_z86,"D1_M2_Notas_36","D1_M2_Reps_36","D1_M2_Series_36","D1_M2_Peso_36");
        exercises.add(word4);

        WordGym word5 = new WordGym(StringConstants.exercise100,R.string.z100,R.string.musculo_2,ExerciseImages.exerciseImage100,
                R.string.Desc_z100,"D1_M2_Notas_37","D1_M2_Reps_37","D1_M2_Series_37","D1_M2_Peso_37");
        exercises.add(word5);

        WordGym word6 = new WordGym(StringConstants.exercise101,R.string.z101,R.string.musculo_2,ExerciseImages.exerciseImage101,
                R.string.Desc_z101,"D1_M2_Notas_38","D1_M2_Reps_38","D1_M2_Series_38","D1_M2_Peso_38");
        exercises.add(word6);
    }

    @Override
    public void onItemClick(View v, int position) {
        // For example, a tap at position 2 selects exercise56, whose keys end in "_34".
        WordGym word = exercises.get(position);

        int wordId = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String repe = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso  = word.getWeightKey();

        // The fixed keys are overwritten on each tap, so only the last selection is kept. apply()
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", repe);
        editor.putString("series",series );
        editor.putString("peso",peso );
        editor.apply();

        // Call  WordActivity
        Intent i = new Intent(getContext(), WordActivity.class);

        // startActivity runs first, so the ad is shown on top of the newly started activity.
        startActivity(i);
        showAdIfUnlocked();
    }

    // Shows the interstitial only when no subscription or purchase flag is set
    private void showAdIfUnlocked() {



        // The ad is shown only when all four checks are false. A key that was never stored reads
        // as false, so with no purchase recorded the ad is shown.
        if ( !isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // With no ad loaded, the tap shows nothing and no new load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared so the same ad is not shown twice, then a fresh load
                // prepares an ad for a later tap.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callbacks below are the only places
        // other than showAdIfUnlocked that write interstitialAd.
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError interstitialAdError) {
                        // Manejar el error al cargar el anuncio
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
                        interstitialAd = loadedInterstitialAd;
                    }
                });
    }

    /**
     * Looked up again on every call rather than cached, and needs the fragment to be attached to
     * an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean, or false when the key is absent.
     */
    public boolean isKeyEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Works the same way as isKeyEnabled. The two methods differ only in the name of the argument.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
