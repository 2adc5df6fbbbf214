/*
 * Shows a single-column list of thirteen resistance band exercises for one muscle group. When one
 * is tapped, it saves that exercise to the "spWords" preferences and opens WordActivity.
 * onCreateView starts the ads SDK, requests the first interstitial, builds the RecyclerView with
 * this fragment as click listener, and then fills the exercise list the adapter was given.
 * onItemClick reads the tapped WordGym, writes its nine values, starts the detail screen and then
 * may show an interstitial. An ad is shown only when all four purchase flags in the "MyPrf2023_1"
 * preferences are false and a loaded ad is held, and each ad shown triggers a new request.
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

public class MuscleFiveExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Preferences file "spWords", opened in onCreateView. onItemClick overwrites the same nine
     * keys on every tap, so it holds only the latest selection.
     */
    private SharedPreferences wordPrefs;
    /**
     * Same list object handed to the adapter. Adapter positions passed to onItemClick index into
     * it, so the order entries are added in is the display order.
     */
    private List<WordGym> exercises;
    /**
     * Latest loaded ad, or null. The load callback sets it, and it is cleared after being shown or
     * when a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads the purchase-flag store through getActivity(), so it needs the fragment to be attached
     * to an activity.
     */
    private SharedPreferences getAppPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing flag key reads as false, so with no stored flags the only remaining condition is
     * that an ad has finished loading.
     */
    private void showInterstitialIfAllowed() {
        if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field before requesting another ad keeps the same ad from being shown
            // twice. Until the new load succeeds, taps show no ad.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Loading is asynchronous and only the callbacks change the field. After a failure it stays
     * null, and nothing in this class requests again until onCreateView runs.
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
     * Adds thirteen entries, all tagged with musculo_5, each passing the same bandas id twice. In
     * the four strings of each entry, the middle index and the trailing number rise together, from
     * 01 with 55 up to 13 with 67.
     */
    private void populateExercises() {
        exercises.add(new WordGym(
                StringConstants.resistanceBandString01,
                R.string.bandas_01,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage01,
                R.string.bandas_01,
                "D6_M4_02_01_Notas_55",
                "D6_M4_02_01_Reps_55",
                "D6_M4_02_01_Series_55",
                "D6_M4_02_01_Peso_55"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString05,
                R.string.bandas_05,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage05,
                R.string.bandas_05,
                "D6_M4_02_02_Notas_56",
                "D6_M4_02_02_Reps_56",
                "D6_M4_02_02_Series_56",
                "D6_M4_02_02_Peso_56"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString06,
                R.string.bandas_06,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage06,
                R.string.bandas_06,
                "D6_M4_02_03_Notas_57",
                "D6_M4_02_03_Reps_57",
                "D6_M4_02_03_Series_57",
                "D6_M4_02_03_Peso_57"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString09,
                R.string.bandas_09,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage09,
                R.string.bandas_09,
                "D6_M4_02_04_Notas_58",
                "D6_M4_02_04_Reps_58",
                "D6_M4_02_04_Series_58",
                "D6_M4_02_04_Peso_58"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString10,
                R.string.bandas_10,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage10,
                R.string.bandas_10,
                "D6_M4_02_05_Notas_59",
                "D6_M4_02_05_Reps_59",
                "D6_M4_02_05_Series_59",
                "D6_M4_02_05_Peso_59"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString15,
                R.string.bandas_15,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage15,
                R.string.bandas_15,
                "D6_M4_02_06_Notas_60",
                "D6_M4_02_06_Reps_60",
                "D6_M4_02_06_Series_60",
                "D6_M4_02_06_Peso_60"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString18,
                R.string.bandas_18,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D6_M4_02_07_Notas_61",
                "D6_M4_02_07_Reps_61",
                "D6_M4_02_07_Series_61",
                "D6_M4_02_07_Peso_61"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString23,
                R.string.bandas_23,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage23,
                R.string.bandas_23,
                "D6_M4_02_08_Notas_62",
                "D6_M4_02_08_Reps_62",
                "D6_M4_02_08_Series_62",
                "D6_M4_02_08_Peso_62"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString24,
                R.string.bandas_24,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage24,
                R.string.bandas_24,
                "D6_M4_02_09_Notas_63",
                "D6_M4_02_09_Reps_63",
                "D6_M4_02_09_Series_63",
                "D6_M4_02_09_Peso_63"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString27,
                R.string.bandas_27,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D6_M4_02_10_Notas_64",
                "D6_M4_02_10_Reps_64",
                "D6_M4_02_10_Series_64",
                "D6_M4_02_10_Peso_64"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString28,
                R.string.bandas_28,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D6_M4_02_11_Notas_65",
                "D6_M4_02_11_Reps_65",
                "D6_M4_02_11_Series_65",
                "D6_M4_02_11_Peso_65"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString30,
                R.string.bandas_30,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D6_M4_02_12_Notas_66",
                "D6_M4_02_12_Reps_66",
                "D6_M4_02_12_Series_66",
                "D6_M4_02_12_Peso_66"));

        exercises.add(new WordGym(
                StringConstants.resistanceBandString32,
                R.string.bandas_32,
                R.string.musculo_5,
                ExerciseImages.resistanceBandImage32,
                R.string.bandas_32,
                "D6_M4_02_13_Notas_67",
                "D6_M4_02_13_Reps_67",
                "D6_M4_02_13_Series_67",
                "D6_M4_02_13_Peso_67"));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The initialization result is ignored. The interstitial request below goes out at once
        // rather than waiting for this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        loadNextInterstitial();

        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();

        RecyclerView reciclador = view.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty. Entries are added further down.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);

        reciclador.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(exerciseAdapter);

        // Runs after the adapter is attached but before the view is returned. No change
        // notification is sent here.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and must fall within 0 to size minus 1. For example, 0
        // selects the bandas_01 entry and 12 selects bandas_32.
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

        // All nine values go through one editor. apply() updates the in-memory preferences at
        // once, so a reader of "spWords" in this process sees the new selection even before the
        // disk write finishes.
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
        // The ad check runs only after the detail screen has been launched.
        showInterstitialIfAllowed();
    }

    /**
     * Performs exactly the same lookup as isPurchaseFlagSet. The two names only separate the
     * active-subscription key from the plan keys at the call site.
     */
    public boolean isSubscriptionActive(String key) {
        return getAppPreferences().getBoolean(key, false);
    }

    public boolean isPurchaseFlagSet(String key) {
        return getAppPreferences().getBoolean(key, false);
    }
}
