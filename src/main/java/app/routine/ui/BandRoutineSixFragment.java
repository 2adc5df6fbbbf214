package app.routine.ui;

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
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

/**
 * Shows a fixed list of fourteen band exercises in one column. Tapping one saves its details to
 * the "spWords" preferences, opens WordActivity, and shows an interstitial ad unless a
 * subscription or premium flag is set.
 */
public class BandRoutineSixFragment extends Fragment
        implements WordListAdapter.OnItemClickListener {
    private SharedPreferences prefs;
    private List<WordGym> exercises;
    /**
     * Stays null until the asynchronous load succeeds, and is set back to null when a load fails,
     * so it must be checked before every use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription flags are kept in a separate preferences file from the "spWords" file that
     * holds the selected exercise.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /** Shows interstitial ad only for non-subscribed users. */
    private void showInterstitialIfAllowed() {
        // Any one of these four flags suppresses the ad. A missing key counts as false, so a user
        // with none of them stored sees ads.
        boolean subscribed = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE);
        // If the ad is still loading or failed to load, the tap goes ahead without an ad.
        if (!subscribed && interstitialAd != null) interstitialAd.show(getActivity());
        interstitialAd = null;
        loadNextInterstitial();
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field keeps showInterstitialIfAllowed from showing an ad
                        // left over from an earlier load.
                        interstitialAd = null;
                    }
                });
    }

    /** Loads all exercises for this routine. */
    private void loadExercises() {
        // Entries are only appended, never cleared, so this must run once on a fresh list. List
        // order is row order, and onItemClick uses the same index, so valid positions are 0 to 13.
        // Every entry carries four strings with the D1_M6 prefix that no other entry repeats; a
        // new entry needs new, unused strings.
        exercises.add(new WordGym(
                StringConstants.velsaRo02,
                R.string.bandas_02,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D1_M6_02_01_Notas_55",
                "D1_M6_02_01_Reps_55",
                "D1_M6_02_01_Series_55",
                "D1_M6_02_01_Peso_55"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo11,
                R.string.bandas_11,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage11,
                R.string.bandas_11,
                "D1_M6_02_02_Notas_56",
                "D1_M6_02_02_Reps_56",
                "D1_M6_02_02_Series_56",
                "D1_M6_02_02_Peso_56"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo12,
                R.string.bandas_12,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D1_M6_02_03_Notas_57",
                "D1_M6_02_03_Reps_57",
                "D1_M6_02_03_Series_57",
                "D1_M6_02_03_Peso_57"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo16,
                R.string.bandas_16,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D1_M6_02_04_Notas_58",
                "D1_M6_02_04_Reps_58",
                "D1_M6_02_04_Series_58",
                "D1_M6_02_04_Peso_58"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo17,
                R.string.bandas_17,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage17,
                R.string.bandas_17,
                "D1_M6_02_05_Notas_59",
                "D1_M6_02_05_Reps_59",
                "D1_M6_02_05_Series_59",
                "D1_M6_02_05_Peso_59"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo18,
                R.string.bandas_18,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D1_M6_02_06_Notas_60",
                "D1_M6_02_06_Reps_60",
                "D1_M6_02_06_Series_60",
                "D1_M6_02_06_Peso_60"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo19,
                R.string.bandas_19,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage19,
                R.string.bandas_19,
                "D1_M6_02_07_Notas_61",
                "D1_M6_02_07_Reps_61",
                "D1_M6_02_07_Series_61",
                "D1_M6_02_07_Peso_61"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia0,
                R.string.bandas_20,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D1_M6_02_08_Notas_62",
                "D1_M6_02_08_Reps_62",
                "D1_M6_02_08_Series_62",
                "D1_M6_02_08_Peso_62"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia5,
                R.string.bandas_25,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D1_M6_02_09_Notas_63",
                "D1_M6_02_09_Reps_63",
                "D1_M6_02_09_Series_63",
                "D1_M6_02_09_Peso_63"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia6,
                R.string.bandas_26,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D1_M6_02_10_Notas_64",
                "D1_M6_02_10_Reps_64",
                "D1_M6_02_10_Series_64",
                "D1_M6_02_10_Peso_64"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia7,
                R.string.bandas_27,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D1_M6_02_11_Notas_65",
                "D1_M6_02_11_Reps_65",
                "D1_M6_02_11_Series_65",
                "D1_M6_02_11_Peso_65"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia8,
                R.string.bandas_28,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D1_M6_02_12_Notas_66",
                "D1_M6_02_12_Reps_66",
                "D1_M6_02_12_Series_66",
                "D1_M6_02_12_Peso_66"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo30,
                R.string.bandas_30,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D1_M6_02_13_Notas_67",
                "D1_M6_02_13_Reps_67",
                "D1_M6_02_13_Series_67",
                "D1_M6_02_13_Peso_67"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo31,
                R.string.bandas_31,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D1_M6_02_14_Notas_68",
                "D1_M6_02_14_Reps_68",
                "D1_M6_02_14_Series_68",
                "D1_M6_02_14_Peso_68"
        ));
    }

    /**
     * Creates the fragment view, inflates the layout and sets up the RecyclerView.
     *
     * @param inflater - The LayoutInflater object to inflate the layout.
     * @param container - The parent ViewGroup to which the layout will be attached.
     * @param savedInstanceState - The saved state of the fragment.
     * @return The inflated view for the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina,
                container, false);
        
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    // Nothing waits for initialization to finish, so the ad load below starts
                    // immediately.
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                        // Initialization is complete.
                    }
                });


        // Request an interstitial ad.

        // A new asynchronous load starts every time the view is created. A tap that comes before
        // it completes finds interstitialAd still null.
        loadNextInterstitial();

        // Initialize SharedPreferences and the list of exercises.
        prefs = getActivity().getSharedPreferences("spWords",
                android.content.Context.MODE_PRIVATE);
        // A new list on every view creation lets loadExercises start from empty, so rows are not
        // duplicated when the view is rebuilt.
        exercises = new ArrayList<>();

        // Set up the RecyclerView
        final RecyclerView recyclerView = view.findViewById(
                R.id.reciclador);
        
        // Create the ExerciseAdapter and pass it to the RecyclerView
        final WordListAdapter exerciseAdapter =
                new WordListAdapter(getContext(), exercises);
        
        // Set the RecyclerView to have a fixed size and set the adapter
        recyclerView.setHasFixedSize(true);
        // Clicks reach onItemClick, which indexes into the same list the adapter was given.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached while the list is still empty, and loadExercises fills it
        // afterwards. Rows appear only if the adapter reads from this list rather than from a
        // copy.
        recyclerView.setAdapter(exerciseAdapter);

        // Load the exercises into the list
        loadExercises();

        return view;
    }

    /**
     * Called when an item is clicked in the RecyclerView.
     * Saves the selected exercise details in SharedPreferences.
     * Opens the WordActivity with the selected exercise details.
     *
     * @param v        - The clicked view.
     * @param position - The position of the item in the list.
     */
    @Override
    public void onItemClick(View v, int position) {

        // Get the current WordGym object at the specified position
        WordGym currentWord = exercises.get(position);

        // Get various properties of the current WordGym object
        int word = currentWord.getTitleId();
        int pos = currentWord.getMuscleId();
        String gif = currentWord.getGif();
        int textId = currentWord.getTextId();
        String notas = currentWord.getNotesKey();
        String video = currentWord.getVideo();
        String reps = currentWord.getRepsKey();
        String series = currentWord.getSeriesKey();
        String peso = currentWord.getWeightKey();

        // Store the current WordGym object's properties in SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // The reading side must use these exact key names and types. For example, "word", "pos"
        // and "texto" are ints, and reading one with getString throws ClassCastException.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // WordActivity, started next in the same process, already sees these values.
        editor.apply();

        // Start the WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is started before the ad check, so the exercise screen opens whether or not
        // an ad is shown.
        startActivity(intent);

        // Show an interstitial ad if allowed
        showInterstitialIfAllowed();
    }

    /**
     * Check a boolean preference from the app's SharedPreferences.
     *
     * @param key The key associated with the desired preference.
     * @return true if the preference exists and its value is true; otherwise, false.
     */
    public boolean isPrefTrue(String key) {
        // Returns the same result as isPrefEnabled: both read the subscription preferences file
        // with false as the default.
        SharedPreferences sharedPreferences = getAppPrefs();

        // Retrieve the boolean value for the given key, default to false if not found
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Check if a boolean preference is enabled in the app's SharedPreferences.
     *
     * @param key The key associated with the desired preference.
     * @return true if the preference exists and its value is true; otherwise, false.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences sharedPreferences = getAppPrefs();

        // Retrieve the boolean value for the given key, default to false if not found
        return sharedPreferences.getBoolean(key, false);
    }
}
