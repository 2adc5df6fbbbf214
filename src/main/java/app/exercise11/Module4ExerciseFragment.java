/*
 * Lists thirteen resistance-band exercises in one column, all tagged with the muscle resource
 * musculo_5. A tap stores the selected exercise's fields in a preferences store and launches
 * WordActivity. onCreateView initializes the Mobile Ads SDK, starts an interstitial load, builds a
 * WordListAdapter with this fragment as click listener, and fills the list. The interstitialAd
 * field links the asynchronous load callbacks to onItemClick, which shows a held ad after the
 * launch unless a subscription flag in a separate preferences store is true, then loads a
 * replacement.
 */
package app.exercise11;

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

import app.word.list.WordListAdapter;
import menu.StringConstants;
import menu.ExerciseImages;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter receives this fragment as its listener in onCreateView and calls onItemClick with
 * the row position of each tap.
 */
public class Module4ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener{

    // Declaración de variables
    private SharedPreferences wordPrefs;
    /**
     * The index in this list is the row position, and onItemClick relies on that. The first add in
     * addExercises is row 0, and the thirteenth is row 12.
     */
    private List<WordGym> exercises;
    /**
     * The load callbacks set this field and showInterstitialIfNeeded reads it and clears it after
     * showing. It stays null until a load succeeds.
     */
    private InterstitialAd interstitialAd;

    public Module4ExerciseFragment() {
        // Required empty public constructor
    }

    /**
     * wordPrefs and the filled list must both be ready before the user can tap, which is why both
     * are set up here before the view is returned. The inflated layout is not attached to the
     * container, because the fragment manager attaches it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflar la vista de este Fragmento
        View myView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback body is empty, and the ad request below is made without waiting for
            // initialization to report completion.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});

        // Load an ad.
        // Loading is asynchronous. A tap before onAdLoaded runs opens the exercise with no ad.
        loadNextInterstitial();

        // This store receives the selected exercise's nine values on each tap in onItemClick.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list starts empty when it is given to the adapter, and addExercises fills it a few
        // steps later in this method.
        exercises = new ArrayList<>();
        RecyclerView reciclador = myView.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // With a fixed size declared, RecyclerView does not re-measure itself when adapter
        // contents change.
        reciclador.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        reciclador.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one full-width column, so the grid behaves like a plain vertical
        // list.
        reciclador.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reciclador.setAdapter(adapter);
        // This runs after setAdapter and adds all 13 WordGym entries before onCreateView returns.
        addExercises();
        return myView;
    }

    /**
     * Both a held ad and four false subscription reads are required before anything is shown. For
     * example, if the lifetime flag is true, shouldShow is false and the loaded ad is kept. If no
     * key has ever been written, every read defaults to false and the held ad is shown.
     */
    private void showInterstitialIfNeeded() {
        boolean shouldShow =
                !isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                        !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                        !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                        !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE);

        // Even without a subscription, no ad is shown when the last load failed or is still in
        // progress.
        if (shouldShow && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // The reference is dropped before the new request, so one ad object is shown at most
            // once. Taps made before the replacement loads open the exercise with no ad.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * The load is asynchronous: it returns at once, and a callback later writes the result into
     * interstitialAd. It runs once from onCreateView and once after each shown ad, so only one ad
     * is held at a time.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. getContext and getResources need the
        // fragment to be attached to an activity.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                    }

                    // The field is reset to null, so tapping after a failed load opens the
                    // exercise with no ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Each call fetches the store again, so every subscription check reads its current contents.
     * It needs getActivity to be non-null.
     */
    private SharedPreferences getProgressPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a device that never stored a flag is treated as
     * unsubscribed.
     */
    public boolean isFlagEnabled(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Same store and same false default as isFlagEnabled. This one is used only for the
     * active-subscription key.
     */
    public boolean isPrefTrue(String key) {
        return getProgressPrefs().getBoolean(key, false);
    }

    /**
     * Every WordGym here shares the muscle resource musculo_5 and repeats its title resource in
     * the fifth argument. Its last four arguments are key strings built from a counter k and the
     * number 54 + k. For example, the fourth entry uses 04 and 58, and the last uses 13 and 67.
     */
    private void addExercises() {
        // Declaración de variables
        WordGym thisExercise;

        // M4

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId01, // ID Exercise
                        R.string.bandas_01, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage01, // Exercise image
                        R.string.bandas_01,
                        "D7_M4_02_01_Notas_55",
                        "D7_M4_02_01_Reps_55",
                        "D7_M4_02_01_Series_55",
                        "D7_M4_02_01_Peso_55");

        // This entry becomes row 0.
        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId05, // ID Exercise
                        R.string.bandas_05, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage05, // Exercise image
                        R.string.bandas_05,
                        "D7_M4_02_02_Notas_56",
                        "D7_M4_02_02_Reps_56",
                        "D7_M4_02_02_Series_56",
                        "D7_M4_02_02_Peso_56");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId06, // ID Exercise
                        R.string.bandas_06, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage06, // Exercise image
                        R.string.bandas_06,
                        "D7_M4_02_03_Notas_57",
                        "D7_M4_02_03_Reps_57",
                        "D7_M4_02_03_Series_57",
                        "D7_M4_02_03_Peso_57");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId09, // ID Exercise
                        R.string.bandas_09, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage09, // Exercise image
                        R.string.bandas_09,
                        "D7_M4_02_04_Notas_58",
                        "D7_M4_02_04_Reps_58",
                        "D7_M4_02_04_Series_58",
                        "D7_M4_02_04_Peso_58");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId10, // ID Exercise
                        R.string.bandas_10, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage10, // Exercise image
                        R.string.bandas_10,
                        "D7_M4_02_05_Notas_59",
                        "D7_M4_02_05_Reps_59",
                        "D7_M4_02_05_Series_59",
                        "D7_M4_02_05_Peso_59");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId15, // ID Exercise
                        R.string.bandas_15, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage15, // Exercise image
                        R.string.bandas_15,
                        "D7_M4_02_06_Notas_60",
                        "D7_M4_02_06_Reps_60",
                        "D7_M4_02_06_Series_60",
                        "D7_M4_02_06_Peso_60");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId18, // ID Exercise
                        R.string.bandas_18, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage18, // Exercise image
                        R.string.bandas_18,
                        "D7_M4_02_07_Notas_61",
                        "D7_M4_02_07_Reps_61",
                        "D7_M4_02_07_Series_61",
                        "D7_M4_02_07_Peso_61");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId23, // ID Exercise
                        R.string.bandas_23, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage23, // Exercise image
                        R.string.bandas_23,
                        "D7_M4_02_08_Notas_62",
                        "D7_M4_02_08_Reps_62",
                        "D7_M4_02_08_Series_62",
                        "D7_M4_02_08_Peso_62");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId24, // ID Exercise
                        R.string.bandas_24, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage24, // Exercise image
                        R.string.bandas_24,
                        "D7_M4_02_09_Notas_63",
                        "D7_M4_02_09_Reps_63",
                        "D7_M4_02_09_Series_63",
                        "D7_M4_02_09_Peso_63");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId27, // ID Exercise
                        R.string.bandas_27, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage27, // Exercise image
                        R.string.bandas_27,
                        "D7_M4_02_10_Notas_64",
                        "D7_M4_02_10_Reps_64",
                        "D7_M4_02_10_Series_64",
                        "D7_M4_02_10_Peso_64");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId28, // ID Exercise
                        R.string.bandas_28, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage28, // Exercise image
                        R.string.bandas_28,
                        "D7_M4_02_11_Notas_65",
                        "D7_M4_02_11_Reps_65",
                        "D7_M4_02_11_Series_65",
                        "D7_M4_02_11_Peso_65");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId30, // ID Exercise
                        R.string.bandas_30, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage30, // Exercise image
                        R.string.bandas_30,
                        "D7_M4_02_12_Notas_66",
                        "D7_M4_02_12_Reps_66",
                        "D7_M4_02_12_Series_66",
                        "D7_M4_02_12_Peso_66");

        exercises.add(thisExercise);

        thisExercise =
                new WordGym(
                        StringConstants.resistanceBandId32, // ID Exercise
                        R.string.bandas_32, // Exercise Name Title
                        R.string.musculo_5, // Type of Œxercise
                        ExerciseImages.resistanceBandImage32, // Exercise image
                        R.string.bandas_32,
                        "D7_M4_02_13_Notas_67",
                        "D7_M4_02_13_Reps_67",
                        "D7_M4_02_13_Series_67",
                        "D7_M4_02_13_Peso_67");

        // This thirteenth entry becomes row 12, the highest valid position for onItemClick.
        exercises.add(thisExercise);
    }

    @Override
    public void onItemClick(View view, int position) {

        // The adapter position indexes the list directly; a position past the end throws
        // IndexOutOfBoundsException.
        WordGym thisExercise = exercises.get(position);

        // Recogemos los datos de la palabra seleccionada
        int dataWordId = thisExercise.getTitleId();
        // getMuscleId is saved under the key "pos".
        int dataTypePos = thisExercise.getMuscleId();
        String dataGifWord = thisExercise.getGif();
        int dataDef = thisExercise.getTextId();
        String dataNota = thisExercise.getNotesKey();
        String dataVideo = thisExercise.getVideo();
        String dataReps = thisExercise.getRepsKey();
        String dataSeries = thisExercise.getSeriesKey();
        String dataPeso = thisExercise.getWeightKey();

        // Iniciamos el editor, introducimos los datos en el almacén y guardamos los cambios
        SharedPreferences.Editor editor = wordPrefs.edit();
        // The title and text resource ids go in as ints and the rest as strings, so readers must
        // use the matching getter for each key.
        editor.putInt("word", dataWordId);
        editor.putInt("pos", dataTypePos);
        editor.putString("gif", dataGifWord);
        // For every entry added in addExercises, this value equals the one saved under "word",
        // because the same resource is passed twice.
        editor.putInt("texto", dataDef);
        editor.putString("notas", dataNota); // Notas
        editor.putString("video", dataVideo);
        editor.putString("reps", dataReps); // Reps
        editor.putString("series", dataSeries); // Series
        // Previous values are not removed. All nine keys are rewritten on each tap.
        editor.putString("peso", dataPeso);


        // Aplicamos los cambios
        editor.apply();

        // Vamos a la actividad de la palabra seleccionada
        startActivity(new Intent(getContext(), WordActivity.class));

        // This runs after startActivity has been called, so the exercise opens whether or not an
        // ad follows.
        showInterstitialIfNeeded();
    }

}
