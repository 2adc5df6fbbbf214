/*
 * Shows a fixed list of thirteen resistance-band exercises in a one-column RecyclerView. When a
 * row is tapped, the exercise's fields are written into the "spWords" preferences and WordActivity
 * is started with an Intent that carries no extras. An interstitial ad is requested each time the
 * view is created. After a tap, the ad is shown only when none of four subscription booleans in
 * "MyPrf2023_1" is true, and a new ad is requested straight after it is shown. Tap positions index
 * straight into the same list the adapter was built from, so list order defines row order.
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

import java.util.ArrayList;
import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

public class MuscleExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Subscription flags live in a different preferences file from the exercise data.
     * getActivity() is called on every use, so this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Rebuilt in each onCreateView. Its indices are the adapter positions that onItemClick
     * receives.
     */
    private List<WordGym> exercises;
    /**
     * Holds the "spWords" file, assigned in onCreateView and written on every tap.
     */
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, again after a failed load, and right after an ad is shown;
     * onItemClick skips the ad whenever this is null.
     */
    private InterstitialAd interstitialAd;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // Initialize Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Nothing waits for initialization to finish; the ad load below starts right away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // An interstitial is loaded per view creation and again after each show.
        loadNextInterstitial();
        // Initialize your SharedPreferences
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation keeps loadExercises from appending a second set of
        // thirteen rows to an old list.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Filled after the adapter is set but before this method returns, so the rows are in the
        // list before the first layout pass.
        loadExercises();


        return view;
    }
    @Override
    public void onItemClick(View view, int position) {
        // The position is used as a list index with no bounds check; it relies on adapter
        // positions matching this list.
        WordGym exercise = exercises.get(position);
        int wordId = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine keys are rewritten on every tap.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activity started next already sees these values in the same file.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Show the interstitial ad unless one of the subscription flags is set
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has finished loading yet, the tap just opens the activity and nothing is
            // retried here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before the reload so the same ad object cannot be shown
                // twice; a later tap shows nothing until the new load succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callback runs later and is the only
        // place that sets the field to a loaded ad.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // After a failure the field stays null. A new load only starts when the view is
                // created again, because the reload in onItemClick needs an ad to be shown first.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }
    /**
     * Appends the thirteen entries in a fixed order. Every entry passes R.string.musculo_12, and
     * each call passes the same bandas resource twice.
     */
    private void loadExercises() {

        // Key strings share one pattern: entry n uses suffix 54 + n with sub-index n, so entry 1
        // uses "_01" and "_55", and entry 13 uses "_13" and "_67".
        WordGym EjerciciosR1 = new WordGym(StringConstants.resistanceBand01, R.string.bandas_01, R.string.musculo_12,
                ExerciseImages.resistanceBandImage01, R.string.bandas_01, "D6_M3_02_01_Notas_55", "D6_M3_02_01_Reps_55",
                "D6_M3_02_01_Series_55", "D6_M3_02_01_Peso_55");
        exercises.add(EjerciciosR1);

        WordGym EjerciciosR2 = new WordGym(StringConstants.resistanceBand05, R.string.bandas_05, R.string.musculo_12,
                ExerciseImages.resistanceBandImage05, R.string.bandas_05, "D6_M3_02_02_Notas_56", "D6_M3_02_02_Reps_56",
                "D6_M3_02_02_Series_56", "D6_M3_02_02_Peso_56");
        exercises.add(EjerciciosR2);
        WordGym EjerciciosR3 = new WordGym(StringConstants.resistanceBand06, R.string.bandas_06, R.string.musculo_12,
                ExerciseImages.resistanceBandImage06, R.string.bandas_06, "D6_M3_02_03_Notas_57", "D6_M3_02_03_Reps_57",
                "D6_M3_02_03_Series_57", "D6_M3_02_03_Peso_57");
        exercises.add(EjerciciosR3);
        WordGym EjerciciosR4 = new WordGym(StringConstants.resistanceBand09, R.string.bandas_09, R.string.musculo_12,
                ExerciseImages.resistanceBandImage09, R.string.bandas_09, "D6_M3_02_04_Notas_58", "D6_M3_02_04_Reps_58",
                "D6_M3_02_04_Series_58", "D6_M3_02_04_Peso_58");
        exercises.add(EjerciciosR4);
        WordGym EjerciciosR5 = new WordGym(StringConstants.resistanceBand10, R.string.bandas_10, R.string.musculo_12,
                ExerciseImages.resistanceBandImage10, R.string.bandas_10, "D6_M3_02_05_Notas_59", "D6_M3_02_05_Reps_59",
                "D6_M3_02_05_Series_59", "D6_M3_02_05_Peso_59");
        exercises.add(EjerciciosR5);
        WordGym EjerciciosR6 = new WordGym(StringConstants.resistanceBand15, R.string.bandas_15, R.string.musculo_12,
                ExerciseImages.resistanceBandImage15, R.string.bandas_15, "D6_M3_02_06_Notas_60", "D6_M3_02_06_Reps_60",
                "D6_M3_02_06_Series_60", "D6_M3_02_06_Peso_60");
        exercises.add(EjerciciosR6);
        WordGym EjerciciosR7 = new WordGym(StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_12,
                ExerciseImages.resistanceBandImage18, R.string.bandas_18, "D6_M3_02_07_Notas_61", "D6_M3_02_07_Reps_61",
                "D6_M3_02_07_Series_61", "D6_M3_02_07_Peso_61");
        exercises.add(EjerciciosR7);
        WordGym EjerciciosR8 = new WordGym(StringConstants.resistanceBand23, R.string.bandas_23, R.string.musculo_12,
                ExerciseImages.resistanceBandImage23, R.string.bandas_23, "D6_M3_02_08_Notas_62", "D6_M3_02_08_Reps_62",
                "D6_M3_02_08_Series_62", "D6_M3_02_08_Peso_62");
        exercises.add(EjerciciosR8);
        WordGym EjerciciosR9 = new WordGym(StringConstants.resistanceBand24, R.string.bandas_24, R.string.musculo_12,
                ExerciseImages.resistanceBandImage24, R.string.bandas_24, "D6_M3_02_09_Notas_63", "D6_M3_02_09_Reps_63",
                "D6_M3_02_09_Series_63", "D6_M3_02_09_Peso_63");
        exercises.add(EjerciciosR9);

        // Sub-index and suffix keep counting from the ninth entry: 10 and 64.
        WordGym EjerciciosR10 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_12,
                ExerciseImages.resistanceBandImage27, R.string.bandas_27, "D6_M3_02_10_Notas_64", "D6_M3_02_10_Reps_64",
                "D6_M3_02_10_Series_64", "D6_M3_02_10_Peso_64");
        exercises.add(EjerciciosR10);
        WordGym EjerciciosR11 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_12,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D6_M3_02_11_Notas_65", "D6_M3_02_11_Reps_65",
                "D6_M3_02_11_Series_65", "D6_M3_02_11_Peso_65");
        exercises.add(EjerciciosR11);
        WordGym EjerciciosR12 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_12,
                ExerciseImages.resistanceBandImage30, R.string.bandas_30, "D6_M3_02_12_Notas_66", "D6_M3_02_12_Reps_66",
                "D6_M3_02_12_Series_66", "D6_M3_02_12_Peso_66");
        exercises.add(EjerciciosR12);
        WordGym EjerciciosR13 = new WordGym(StringConstants.resistanceBand32, R.string.bandas_32, R.string.musculo_12,
                ExerciseImages.resistanceBandImage32, R.string.bandas_32, "D6_M3_02_13_Notas_67", "D6_M3_02_13_Reps_67",
                "D6_M3_02_13_Series_67", "D6_M3_02_13_Peso_67");
        // The last entry. Adding a row means another add here, and moving one changes which
        // exercise a given position opens.
        exercises.add(EjerciciosR13);


    }
    /**
     * Reads the flag from "MyPrf2023_1" and defaults to false, so a missing key counts as not
     * subscribed and the ad may show.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Does the same read as isFlagSet: same file and a false default. onItemClick uses this one
     * for the monthly, yearly and lifetime flags.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
}
