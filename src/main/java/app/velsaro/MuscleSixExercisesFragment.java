/*
 * Shows a single-column list of four resistance band exercises for the muscle_6 group, following
 * the same flow as the muscle-five list. It builds the RecyclerView and fills the list. On a tap
 * it stores the chosen exercise's nine values in "spWords", opens WordActivity and may then show
 * an interstitial. An interstitial is shown only when the four purchase flags in "MyPrf2023_1" are
 * all false and a loaded ad is held, and showing one starts a new request.
 */
package app.velsaro;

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

public class MuscleSixExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Preferences file "spWords". Every tap replaces the single stored selection.
     */
    private SharedPreferences wordPrefs;
    /**
     * Shared with the adapter by reference. Click positions index straight into it.
     */
    private List<WordGym> exercises;
    /**
     * Ad ready to show, or null while none has loaded or after a failed load.
     */
    private InterstitialAd interstitialAd;

    private SharedPreferences getAppPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A flag absent from the preferences counts as false, so purchase checks pass by default and
     * only ad readiness decides.
     */
    private void showInterstitialIfAllowed() {
        if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Dropping the shown ad and requesting a new one means the next tap shows an ad only
            // if that request has already completed.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * After a load failure the field is null and no retry happens here. The next request comes
     * only from a later onCreateView.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Adds four entries, all tagged with musculo_6, numbered 01 to 04 with suffixes 55 to 58.
     * Their four strings differ from the muscle-five list's first four only by the M5 segment in
     * place of M4.
     */
    private void populateExercises() {
        exercises.add(new WordGym(
                StringConstants.resistanceBandString04,
                R.string.bandas_04,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D6_M5_02_01_Notas_55",
                "D6_M5_02_01_Reps_55",
                "D6_M5_02_01_Series_55",
                "D6_M5_02_01_Peso_55"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString28,
                R.string.bandas_28,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D6_M5_02_02_Notas_56",
                "D6_M5_02_02_Reps_56",
                "D6_M5_02_02_Series_56",
                "D6_M5_02_02_Peso_56"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString29,
                R.string.bandas_29,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "D6_M5_02_03_Notas_57",
                "D6_M5_02_03_Reps_57",
                "D6_M5_02_03_Series_57",
                "D6_M5_02_03_Peso_57"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString31,
                R.string.bandas_31,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D6_M5_02_04_Notas_58",
                "D6_M5_02_04_Reps_58",
                "D6_M5_02_04_Series_58",
                "D6_M5_02_04_Peso_58"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty callback means nothing waits for initialization before the ad request that
        // follows.
        MobileAds.initialize(getContext(), initializationStatus -> { });

        loadNextInterstitial();

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter receives the still-empty list, which is filled after the adapter is
        // attached.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);

        reciclador.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(exerciseAdapter);

        // Runs before the view is returned, without any adapter change notification.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must lie within 0 to 3. For example, 1 picks the bandas_28 entry.
        WordGym exercise = exercises.get(position);

        int wordId = exercise.getTitleId();
        int posId = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // One editor and apply() update the in-memory values at once, so WordActivity reading
        // "spWords" in this process gets this selection.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", posId);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));
        // Checked only after the new screen has been started.
        showInterstitialIfAllowed();
    }

    /**
     * Same read as isPurchaseFlagSet. It is kept separate only so the active-subscription check
     * reads distinctly at the call site.
     */
    public boolean isSubscriptionActive(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    public boolean isPurchaseFlagSet(String key) {
        return getAppPreferences().getBoolean(key, false);
    }
}
