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
 * Shows a fixed list of sixteen band exercises in one column. Tapping one saves its details to the
 * "spWords" preferences, opens WordActivity, and shows an interstitial ad unless a subscription or
 * premium flag is set.
 */
public class BandRoutineSevenFragment extends Fragment
        implements WordListAdapter.OnItemClickListener {
    private SharedPreferences prefs;
    private List<WordGym> exercises;
    /**
     * Stays null until the asynchronous load succeeds, and is set back to null when a load fails,
     * so it must be checked before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription flags are read from a separate preferences file, not from the "spWords" file
     * written on each tap.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /** Shows interstitial ad only for non-subscribed users. */
    private void showInterstitialIfAllowed() {
        // Any one of these four flags suppresses the ad. Missing keys count as false, so a user
        // with nothing stored sees ads.
        boolean subscribed = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE);
        // A tap that comes before the ad loads, or after a failed load, proceeds without an ad.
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
                        // Clearing the field here keeps an ad from an earlier load from being
                        // shown after this load fails.
                        interstitialAd = null;
                    }
                });
    }

    /** Loads all exercises for this routine. */
    private void loadExercises() {
        // Entries are only appended, so this must run once on a fresh list. List order is row
        // order and the index onItemClick uses, so valid positions are 0 to 15. The first seven
        // entries use musculo_8 and the remaining nine use musculo_9.
        exercises.add(new WordGym(
                StringConstants.velsaRo07,
                R.string.bandas_07,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage07,
                R.string.bandas_07,
                "D1_M7_02_04_Notas_58",
                "D1_M7_02_04_Reps_58",
                "D1_M7_02_04_Series_58",
                "D1_M7_02_04_Peso_58"
        ));
        // The D1_M7 strings do not follow list order: the first entry uses 04, and 01 to 03 appear
        // later. This ties them to the exercise rather than to its position, so an entry that is
        // moved must keep its strings, and no two entries may share them.
        exercises.add(new WordGym(
                StringConstants.velsaRo08,
                R.string.bandas_08,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage08,
                R.string.bandas_08,
                "D1_M7_02_05_Notas_59",
                "D1_M7_02_05_Reps_59",
                "D1_M7_02_05_Series_59",
                "D1_M7_02_05_Peso_59"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo12,
                R.string.bandas_12,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D1_M7_02_07_Notas_61",
                "D1_M7_02_07_Reps_61",
                "D1_M7_02_07_Series_61",
                "D1_M7_02_07_Peso_61"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo13,
                R.string.bandas_13,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,
                "D1_M7_02_08_Notas_62",
                "D1_M7_02_08_Reps_62",
                "D1_M7_02_08_Series_62",
                "D1_M7_02_08_Peso_62"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo14,
                R.string.bandas_14,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage14,
                R.string.bandas_14,
                "D1_M7_02_09_Notas_63",
                "D1_M7_02_09_Reps_63",
                "D1_M7_02_09_Series_63",
                "D1_M7_02_09_Peso_63"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia8,
                R.string.bandas_28,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D1_M7_02_19_Notas_73",
                "D1_M7_02_19_Reps_73",
                "D1_M7_02_19_Series_73",
                "D1_M7_02_19_Peso_73"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo31,
                R.string.bandas_31,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D1_M7_02_22_Notas_76",
                "D1_M7_02_22_Reps_76",
                "D1_M7_02_22_Series_76",
                "D1_M7_02_22_Peso_76"
        ));
        // The musculo_9 group starts here. Inserting an entry above this point shifts every later
        // position by one.
        exercises.add(new WordGym(
                StringConstants.velsaRo02,
                R.string.bandas_02,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D1_M7_02_01_Notas_55",
                "D1_M7_02_01_Reps_55",
                "D1_M7_02_01_Series_55",
                "D1_M7_02_01_Peso_55"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo03,
                R.string.bandas_03,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage03,
                R.string.bandas_03,
                "D1_M7_02_02_Notas_56",
                "D1_M7_02_02_Reps_56",
                "D1_M7_02_02_Series_56",
                "D1_M7_02_02_Peso_56"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo04,
                R.string.bandas_04,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D1_M7_02_03_Notas_57",
                "D1_M7_02_03_Reps_57",
                "D1_M7_02_03_Series_57",
                "D1_M7_02_03_Peso_57"
        ));
        exercises.add(new WordGym(
                StringConstants.velsaRo16,
                R.string.bandas_16,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D1_M7_02_10_Notas_64",
                "D1_M7_02_10_Reps_64",
                "D1_M7_02_10_Series_64",
                "D1_M7_02_10_Peso_64"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia0,
                R.string.bandas_20,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D1_M7_02_13_Notas_67",
                "D1_M7_02_13_Reps_67",
                "D1_M7_02_13_Series_67",
                "D1_M7_02_13_Peso_67"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia1,
                R.string.bandas_21,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage21,
                R.string.bandas_21,
                "D1_M7_02_14_Notas_68",
                "D1_M7_02_14_Reps_68",
                "D1_M7_02_14_Series_68",
                "D1_M7_02_14_Peso_68"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia2,
                R.string.bandas_22,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage22,
                R.string.bandas_22,
                "D1_M7_02_15_Notas_69",
                "D1_M7_02_15_Reps_69",
                "D1_M7_02_15_Series_69",
                "D1_M7_02_15_Peso_69"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia5,
                R.string.bandas_25,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D1_M7_02_16_Notas_70",
                "D1_M7_02_16_Reps_70",
                "D1_M7_02_16_Series_70",
                "D1_M7_02_16_Peso_70"
        ));
        exercises.add(new WordGym(
                StringConstants.fendaRia6,
                R.string.bandas_26,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D1_M7_02_17_Notas_71",
                "D1_M7_02_17_Reps_71",
                "D1_M7_02_17_Series_71",
                "D1_M7_02_17_Peso_71"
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
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself;
        // attaching it here too would give the view two parents.
        final View view = inflater.inflate(
                R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    // The callback is empty, so nothing depends on initialization finishing before
                    // the ad load starts.
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                    }
                });


        // Request an interstitial ad.
        // A new asynchronous load starts each time the view is created. Until it completes,
        // interstitialAd is null and taps show no ad.
        loadNextInterstitial();

        // Initialize SharedPreferences and the list of exercises.
        prefs = getActivity().getSharedPreferences(
                "spWords", android.content.Context.MODE_PRIVATE);
        // A new list per view creation keeps loadExercises from duplicating rows when the view is
        // rebuilt.
        exercises = new ArrayList<>();

        // Set up the RecyclerView
        final RecyclerView recyclerView = view.findViewById(
                R.id.reciclador);

        // Create the ExerciseAdapter and pass it to the RecyclerView
        final WordListAdapter exerciseAdapter = new WordListAdapter(
                getContext(), exercises);

        // Set the RecyclerView to have a fixed size and set the adapter
        recyclerView.setHasFixedSize(true);
        // Routes clicks to onItemClick, which indexes into this same list.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached before loadExercises fills the list. Rows appear only if the
        // adapter reads this list instance rather than a copy.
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
        // The reading side must use these exact names and types. "word", "pos" and "texto" are
        // stored as ints, and reading one with getString throws ClassCastException.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences immediately and writes to disk later, so
        // WordActivity, started next in the same process, sees the new values.
        editor.apply();

        // Start the WordActivity
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is started first, so the exercise screen opens whether or not an ad is
        // shown.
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
        // Gives the same result as isPrefEnabled: both read the subscription preferences file and
        // default to false.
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
