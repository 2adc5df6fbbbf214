/*
 * Lists fourteen resistance-band exercises for one muscle group in a single-column RecyclerView.
 * When a row is tapped, it writes that exercise's fields to the "spWords" preferences, launches
 * WordActivity and, when subscription flags allow, shows a preloaded interstitial ad. onCreateView
 * triggers the first ad load, gives the adapter the exercises list and fills it through
 * loadExercises. The interstitialAd field is the shared state between the asynchronous load
 * callback and the tap handler. It holds an ad only between a successful load and the next show,
 * so no ad appears while a load is pending. Subscription flags come from their own preferences
 * file and default to false.
 */
package app.exercise20;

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

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

public class BandWorkoutM6Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Rows appear in the order loadExercises adds them. onItemClick relies on adapter positions
     * matching these indexes one to one.
     */
    private List<WordGym> exercises;

    /**
     * Opened in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Written only by the load callbacks and by showInterstitialAd. A null value means there is
     * nothing ready to show.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty listener discards the status. Ad loading begins on the next line without
        // waiting for initialization to finish.
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // This is the file whose keys WordActivity is launched alongside, since the Intent itself
        // carries no extras.
        wordPrefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starts empty and is handed to the adapter before loadExercises adds entries to it in
        // place.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(requireContext(), exercises);

        // Marks the RecyclerView's own size as independent of its content, so item changes do not
        // trigger a resize of the view itself.
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, yet still before the view is returned, so the first layout pass
        // sees all fourteen entries.
        loadExercises();

        return view;
    }

    private void loadExercises() {

        String resistanceBand02 = StringConstants.resistanceBand02;
        String resistanceBand11 = StringConstants.resistanceBand11;
        String resistanceBand12 = StringConstants.resistanceBand12;
        String resistanceBand16 = StringConstants.resistanceBand16;
        String resistanceBand17 = StringConstants.resistanceBand17;
        String resistanceBand18 = StringConstants.resistanceBand18;
        String resistanceBand19 = StringConstants.resistanceBand19;
        String resistanceBand20 = StringConstants.resistanceBand20;
        String resistanceBand25 = StringConstants.resistanceBand25;
        String resistanceBand26 = StringConstants.resistanceBand26;
        String resistanceBand27 = StringConstants.resistanceBand27;
        String resistanceBand28 = StringConstants.resistanceBand28;
        String resistanceBand30 = StringConstants.resistanceBand30;
        String resistanceBand31 = StringConstants.resistanceBand31;

        // The title and text ids are the same bandas resource, and every entry here uses musculo_7
        // as muscle id. The four key strings share the D4_M6 prefix. Their indexes run 01 to 14
        // with suffixes 55 to 68, for example index 09 pairs with suffix 63, which keeps each
        // exercise's notes, reps, series and weight keys distinct.
        WordGym workout38 = new WordGym(resistanceBand02, R.string.bandas_02, R.string.musculo_7, ExerciseImages.resistanceBandImage02, R.string.bandas_02, "D4_M6_02_01_Notas_55", "D4_M6_02_01_Reps_55", "D4_M6_02_01_Series_55", "D4_M6_02_01_Peso_55");
        exercises.add(workout38);

        WordGym workout47 = new WordGym(resistanceBand11, R.string.bandas_11, R.string.musculo_7, ExerciseImages.resistanceBandImage11, R.string.bandas_11, "D4_M6_02_02_Notas_56", "D4_M6_02_02_Reps_56", "D4_M6_02_02_Series_56", "D4_M6_02_02_Peso_56");
        exercises.add(workout47);

        WordGym workout48 = new WordGym(resistanceBand12, R.string.bandas_12, R.string.musculo_7, ExerciseImages.resistanceBandImage12, R.string.bandas_12, "D4_M6_02_03_Notas_57", "D4_M6_02_03_Reps_57", "D4_M6_02_03_Series_57", "D4_M6_02_03_Peso_57");
        exercises.add(workout48);

        WordGym workout52 = new WordGym(resistanceBand16, R.string.bandas_16, R.string.musculo_7, ExerciseImages.resistanceBandImage16, R.string.bandas_16, "D4_M6_02_04_Notas_58", "D4_M6_02_04_Reps_58", "D4_M6_02_04_Series_58", "D4_M6_02_04_Peso_58");
        exercises.add(workout52);

        WordGym workout53 = new WordGym(resistanceBand17, R.string.bandas_17, R.string.musculo_7, ExerciseImages.resistanceBandImage17, R.string.bandas_17, "D4_M6_02_05_Notas_59", "D4_M6_02_05_Reps_59", "D4_M6_02_05_Series_59", "D4_M6_02_05_Peso_59");
        exercises.add(workout53);

        WordGym workout54 = new WordGym(resistanceBand18, R.string.bandas_18, R.string.musculo_7, ExerciseImages.resistanceBandImage18, R.string.bandas_18, "D4_M6_02_06_Notas_60", "D4_M6_02_06_Reps_60", "D4_M6_02_06_Series_60", "D4_M6_02_06_Peso_60");
        exercises.add(workout54);

        WordGym workout58 = new WordGym(resistanceBand19, R.string.bandas_19, R.string.musculo_7, ExerciseImages.resistanceBandImage19, R.string.bandas_19, "D4_M6_02_07_Notas_61", "D4_M6_02_07_Reps_61", "D4_M6_02_07_Series_61", "D4_M6_02_07_Peso_61");
        exercises.add(workout58);

        WordGym workout59 = new WordGym(resistanceBand20, R.string.bandas_20, R.string.musculo_7, ExerciseImages.resistanceBandImage20, R.string.bandas_20, "D4_M6_02_08_Notas_62", "D4_M6_02_08_Reps_62", "D4_M6_02_08_Series_62", "D4_M6_02_08_Peso_62");
        exercises.add(workout59);

        WordGym workout64 = new WordGym(resistanceBand25, R.string.bandas_25, R.string.musculo_7, ExerciseImages.resistanceBandImage25, R.string.bandas_25, "D4_M6_02_09_Notas_63", "D4_M6_02_09_Reps_63", "D4_M6_02_09_Series_63", "D4_M6_02_09_Peso_63");
        exercises.add(workout64);

        WordGym workout65 = new WordGym(resistanceBand26, R.string.bandas_26, R.string.musculo_7, ExerciseImages.resistanceBandImage26, R.string.bandas_26, "D4_M6_02_10_Notas_64", "D4_M6_02_10_Reps_64", "D4_M6_02_10_Series_64", "D4_M6_02_10_Peso_64");
        exercises.add(workout65);

        WordGym workout66 = new WordGym(resistanceBand27, R.string.bandas_27, R.string.musculo_7, ExerciseImages.resistanceBandImage27, R.string.bandas_27, "D4_M6_02_11_Notas_65", "D4_M6_02_11_Reps_65", "D4_M6_02_11_Series_65", "D4_M6_02_11_Peso_65");
        exercises.add(workout66);

        WordGym workout67 = new WordGym(resistanceBand28, R.string.bandas_28, R.string.musculo_7, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D4_M6_02_12_Notas_66", "D4_M6_02_12_Reps_66", "D4_M6_02_12_Series_66", "D4_M6_02_12_Peso_66");
        exercises.add(workout67);

        WordGym workout69 = new WordGym(resistanceBand30, R.string.bandas_30, R.string.musculo_7, ExerciseImages.resistanceBandImage30, R.string.bandas_30, "D4_M6_02_13_Notas_67", "D4_M6_02_13_Reps_67", "D4_M6_02_13_Series_67", "D4_M6_02_13_Peso_67");
        exercises.add(workout69);

        WordGym workout70 = new WordGym(resistanceBand31, R.string.bandas_31, R.string.musculo_7, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D4_M6_02_14_Notas_68", "D4_M6_02_14_Reps_68", "D4_M6_02_14_Series_68", "D4_M6_02_14_Peso_68");
        exercises.add(workout70);

    }

    @Override
    public void onItemClick(View view, int position) {

        // An out-of-range position would throw IndexOutOfBoundsException. For example, position 13
        // selects the resistanceBand31 entry, whose keys end in _02_14 and _68.
        WordGym exercise = exercises.get(position);

        int word = exercise.getTitleId();
        int muscleId = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // The titleId is stored under "word" and the muscleId under "pos". Any reader of "spWords"
        // must use these exact key names.
        SharedPreferences.Editor editorWords = wordPrefs.edit();

        editorWords.putInt("word", word);
        editorWords.putInt("pos", muscleId);
        editorWords.putString("gif", gif);
        editorWords.putInt("texto", texto);
        editorWords.putString("notas", notas);
        editorWords.putString("video", video);
        editorWords.putString("reps", reps);
        editorWords.putString("series", series);
        editorWords.putString("peso", peso);
        // apply makes the new values visible in memory immediately and persists them
        // asynchronously, so they are set before the activity is launched.
        editorWords.apply();

        Intent intent = new Intent(requireContext(), WordActivity.class);
        // The ad check runs after the activity launch is requested, so the exercise screen opens
        // whether or not an ad is shown.
        startActivity(intent);

        showInterstitialAd();
    }

    // The ad is shown only when none of the subscription flags is set
    private void showInterstitialAd() {

        // All four lookups read booleans with default false. An ad is considered only when every
        // flag is false or absent.
        if (!hasFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            // If the load has not completed or has failed, this tap shows nothing and no new load
            // is started.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
                // Nulling before reloading ensures the shown ad is never reused. The fresh load's
                // callback later fills the field again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // getResources and requireContext both throw if the fragment is detached when this method
        // is called.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                // The interstitialAd reference will be null until an ad is loaded.
                interstitialAd = interstitial;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // After a failure the field stays null. Since reloading happens only after a
                // successful show, no ad can appear until onCreateView runs again.
                interstitialAd = null;
            }
        });
    }

    /**
     * An absent key reads as false, which is treated as no subscription.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same boolean read as hasFlag from the same preferences file and default,
     * applied here to the active-subscription key.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(flag, false);
    }

    // Preferences holding the subscription flags
    private SharedPreferences prefs() {
        String prefName = "MyPrf2023_1";
        // Resolved on every call through requireActivity, which throws IllegalStateException when
        // no activity is attached.
        return requireActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
