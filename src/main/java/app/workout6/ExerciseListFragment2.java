/*
 * Shows a fixed list of seven exercises in a single-column RecyclerView. Tapping one writes that
 * exercise's title, muscle, text and media values, plus four per-exercise preference key names,
 * into the "spWords" preferences, then starts WordActivity. An interstitial ad is preloaded when
 * the view is built and shown after a tap unless a purchase or subscription flag is set. The
 * exercises list must exist before the adapter is built, which onCreateView ensures.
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

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter in onCreateView, so taps arrive in onItemClick with the
 * adapter position.
 */
public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Null until onCreateView runs; onItemClick indexes it directly with the tapped position.
     */
    private List<WordGym> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Holds the most recently loaded ad; null while a load is pending, after a failed load, or
     * after a show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Purchase state lives in a separate file from the "spWords" handoff data; getActivity() must
     * be non-null, so this only works while attached.
     */
    private SharedPreferences prefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showAdIfAllowed() {
        // Ads run only when all four flags are absent or false; any one true skips both the show
        // and the reload.
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) && !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (this.interstitialAd != null) this.interstitialAd.show(getActivity());
            // Cleared and reloaded whether or not an ad was shown, so a tap before loading
            // finishes simply triggers another load.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; the callback stores the result in the field, so showAdIfAllowed
        // sees it only after onAdLoaded has run.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ExerciseListFragment2.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                ExerciseListFragment2.this.interstitialAd = null;
            }
        });
    }

    private void loadExercises() {
        // Each entry pairs string and image resources with four preference key names for notes,
        // reps, series and weight; the numeric suffix runs from 32 to 38 in list order.
        WordGym wordGym = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_2, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D6_M2_Notas_32", "D6_M2_Reps_32", "D6_M2_Series_32", "D6_M2_Peso_32");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_2, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D6_M2_Notas_33", "D6_M2_Reps_33", "D6_M2_Series_33", "D6_M2_Peso_33");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_2, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D6_M2_Notas_34", "D6_M2_Reps_34", "D6_M2_Series_34", "D6_M2_Peso_34");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_2, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D6_M2_Notas_35", "D6_M2_Reps_35", "D6_M2_Series_35", "D6_M2_Peso_35");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise86, R.string.z86, R.string.musculo_2, ExerciseImages.exerciseImage86, R.string.Desc_z86, "D6_M2_Notas_36", "D6_M2_Reps_36", "D6_M2_Series_36", "D6_M2_Peso_36");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_2, ExerciseImages.exerciseImage100, R.string.Desc_z100, "D6_M2_Notas_37", "D6_M2_Reps_37", "D6_M2_Series_37", "D6_M2_Peso_37");
        exercises.add(wordGym);

        wordGym = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_2, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D6_M2_Notas_38", "D6_M2_Reps_38", "D6_M2_Series_38", "D6_M2_Peso_38");
        exercises.add(wordGym);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty and the load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // Acts as the handoff store written in onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        final RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        final WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        // tamaño fijo
        recyclerView.setHasFixedSize(true);
        // Click listener adapter
        adapter.setOnItemClickListener(this);
        // Item animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Grid layout
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Adaptador al recyclerview
        recyclerView.setAdapter(adapter);

        // Fills the same list instance passed to the adapter on the line above.
        loadExercises();

        return rootView;

    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, tapping the third row reads the exercise built with the "_34" keys.
        final WordGym wordGym = exercises.get(position);
        int idGym = wordGym.getTitleId();
        int pos = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int texto = wordGym.getTextId();
        String notas = wordGym.getNotesKey();
        String video = wordGym.getVideo();
        String reps = wordGym.getRepsKey();
        String series = wordGym.getSeriesKey();
        String peso = wordGym.getWeightKey();

        SharedPreferences.Editor wordPrefsEditor = wordPrefs.edit();

        wordPrefsEditor.putInt("word", idGym);
        wordPrefsEditor.putInt("pos", pos);
        wordPrefsEditor.putString("gif", gif);
        wordPrefsEditor.putInt("texto", texto);
        wordPrefsEditor.putString("notas", notas);
        wordPrefsEditor.putString("video", video);

        wordPrefsEditor.putString("reps", reps);
        wordPrefsEditor.putString("series", series);
        wordPrefsEditor.putString("peso", peso);

        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so the values are readable once the next activity starts.
        wordPrefsEditor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs after startActivity, so the ad can appear over the opening exercise screen.
        showAdIfAllowed();
    }

    /**
     * Same file and logic as hasPurchaseFlag; a missing key counts as false.
     */
    public boolean hasSubscriptionFlag(String key) {
        return prefs().getBoolean(key, false);
    }

    public boolean hasPurchaseFlag(String key) {
        return prefs().getBoolean(key, false);
    }

}
