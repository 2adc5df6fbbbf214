/*
 * Shows a one-column list of resistance band exercises built in code, and opens a detail screen
 * for the one tapped. onCreateView inflates the layout, starts ad SDK setup, preloads one
 * interstitial ad, wires an empty exercise list to the adapter, then fills that list. A tap copies
 * the chosen item's resource ids and preference key names into the "spWords" preferences and
 * starts WordActivity with no extras, so the handoff goes through those preferences. It then shows
 * the preloaded interstitial unless a subscription flag in the "MyPrf2023_1" store is set, and
 * requests the next one.
 */
package app.exercise11;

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
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

/**
 * Registers itself with the adapter as the click listener, so taps arrive in onItemClick with a
 * position into the same list the adapter displays.
 */
public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView; onItemClick depends on that having run first.
     */
    private SharedPreferences wordPrefs;
    /**
     * The adapter holds this same list instance, so adapter positions index directly into it and
     * anything added here is what gets displayed.
     */
    private List<WordGym> exercises;
    /**
     * At most one loaded ad is held. It is null while a load is pending, after a failed load, and
     * right after the ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the subscription flags. getActivity() must be non-null, so this only works while the
     * fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialAdIfAllowed() {
        // An ad is considered only when all four flags are false. Missing keys read as false, so a
        // fresh install counts as unsubscribed. Any single true flag skips both showing and
        // reloading.
        if (!isSubscriptionFlagOn(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagOn(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagOn(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagOn(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has finished loading, nothing is shown and no new load starts from here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The reference is dropped right after showing so the same ad object is not shown
                // twice. The following load refills the field asynchronously.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. The callbacks below set the field later on, so interstitialAd
        // may still be null when the next tap arrives.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure leaves the field null. After that, the next load is only requested
                // when onCreateView runs again, because the show path requires a loaded ad before
                // it reloads.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                // Stores the ad for the next call to showInterstitialAdIfAllowed.
                interstitialAd = interstitial;
            }
        });
    }

    /**
     * Appends sixteen fixed entries in order. That order is both the display order and the index
     * mapping used by onItemClick.
     */
    private void loadExercises() {
                // Each entry repeats one title resource in two argument slots. Its four trailing
                // key names share a prefix and numeric suffix and differ only in their
                // Notas/Reps/Series/Peso part, so each exercise has its own set of keys.
                WordGym word07 = new WordGym(StringConstants.BAND_07,
                R.string.bandas_07,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage07,
                R.string.bandas_07,
                "D7_M7_02_04_Notas_58", "D7_M7_02_04_Reps_58", "D7_M7_02_04_Series_58", "D7_M7_02_04_Peso_58");
        // These adds happen inside onCreateView before the view is returned, and no adapter notify
        // call is made after them.
        exercises.add(word07);
        
                WordGym word08 = new WordGym(StringConstants.BAND_08,
                R.string.bandas_08,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage08,
                R.string.bandas_08,
                "D7_M7_02_05_Notas_59", "D7_M7_02_05_Reps_59", "D7_M7_02_05_Series_59", "D7_M7_02_05_Peso_59");
        exercises.add(word08);
        
                WordGym word12 = new WordGym(StringConstants.BAND_12,
                R.string.bandas_12,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D7_M7_02_07_Notas_61", "D7_M7_02_07_Reps_61", "D7_M7_02_07_Series_61", "D7_M7_02_07_Peso_61");
        exercises.add(word12);
        
                WordGym word13 = new WordGym(StringConstants.BAND_13,
                R.string.bandas_13,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,
                "D7_M7_02_08_Notas_62", "D7_M7_02_08_Reps_62", "D7_M7_02_08_Series_62", "D7_M7_02_08_Peso_62");
        exercises.add(word13);
        
                WordGym word14 = new WordGym(StringConstants.BAND_14,
                R.string.bandas_14,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage14,
                R.string.bandas_14,
                "D7_M7_02_09_Notas_63", "D7_M7_02_09_Reps_63", "D7_M7_02_09_Series_63", "D7_M7_02_09_Peso_63");
        exercises.add(word14);
        
                WordGym word28 = new WordGym(StringConstants.BAND_28,
                R.string.bandas_28,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D7_M7_02_19_Notas_73", "D7_M7_02_19_Reps_73", "D7_M7_02_19_Series_73", "D7_M7_02_19_Peso_73");
        exercises.add(word28);
        
                WordGym word31 = new WordGym(StringConstants.BAND_31,
                R.string.bandas_31,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D7_M7_02_22_Notas_76", "D7_M7_02_22_Reps_76", "D7_M7_02_22_Series_76", "D7_M7_02_22_Peso_76");
        exercises.add(word31);
        
                // The muscle resource switches here. The first seven entries use musculo_8 and the
                // remaining nine use musculo_9, so the list is grouped by that id.
                WordGym word02 = new WordGym(StringConstants.BAND_02,
                R.string.bandas_02,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D7_M7_02_01_Notas_55", "D7_M7_02_01_Reps_55", "D7_M7_02_01_Series_55", "D7_M7_02_01_Peso_55");
        exercises.add(word02);
        
                WordGym word03 = new WordGym(StringConstants.BAND_03,
                R.string.bandas_03,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage03,
                R.string.bandas_03,
                "D7_M7_02_02_Notas_56", "D7_M7_02_02_Reps_56", "D7_M7_02_02_Series_56", "D7_M7_02_02_Peso_56");
        exercises.add(word03);
        
                WordGym word04 = new WordGym(StringConstants.BAND_04,
                R.string.bandas_04,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D7_M7_02_03_Notas_57", "D7_M7_02_03_Reps_57", "D7_M7_02_03_Series_57", "D7_M7_02_03_Peso_57");
        exercises.add(word04);
        
                WordGym word16 = new WordGym(StringConstants.BAND_16,
                R.string.bandas_16,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D7_M7_02_10_Notas_64", "D7_M7_02_10_Reps_64", "D7_M7_02_10_Series_64", "D7_M7_02_10_Peso_64");
        exercises.add(word16);
        
                WordGym word20 = new WordGym(StringConstants.BAND_20,
                R.string.bandas_20,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D7_M7_02_13_Notas_67", "D7_M7_02_13_Reps_67", "D7_M7_02_13_Series_67", "D7_M7_02_13_Peso_67");
        exercises.add(word20);
        
                WordGym word21 = new WordGym(StringConstants.BAND_21,
                R.string.bandas_21,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage21,
                R.string.bandas_21,
                "D7_M7_02_14_Notas_68", "D7_M7_02_14_Reps_68", "D7_M7_02_14_Series_68", "D7_M7_02_14_Peso_68");
        exercises.add(word21);
        
                WordGym word22 = new WordGym(StringConstants.BAND_22,
                R.string.bandas_22,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage22,
                R.string.bandas_22,
                "D7_M7_02_15_Notas_69", "D7_M7_02_15_Reps_69", "D7_M7_02_15_Series_69", "D7_M7_02_15_Peso_69");
        exercises.add(word22);
        
                WordGym word25 = new WordGym(StringConstants.BAND_25,
                R.string.bandas_25,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D7_M7_02_16_Notas_70", "D7_M7_02_16_Reps_70", "D7_M7_02_16_Series_70", "D7_M7_02_16_Peso_70");
        exercises.add(word25);
        
                WordGym word26 = new WordGym(StringConstants.BAND_26,
                R.string.bandas_26,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D7_M7_02_17_Notas_71", "D7_M7_02_17_Reps_71", "D7_M7_02_17_Series_71", "D7_M7_02_17_Peso_71");
        // A new entry needs key names not used by any other entry, or two exercises would read and
        // write the same saved values.
        exercises.add(word26);
        
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty and nothing waits for it. The interstitial load on the
        // next step starts right away, without waiting for setup to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        loadNextInterstitial();

        // This store is the channel to WordActivity. onItemClick writes the selected exercise's
        // fields here.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list must exist before the adapter is built, since the adapter receives this
        // reference.
        exercises = new ArrayList<>();

        RecyclerView rvExercises = view.findViewById(R.id.reciclador);
        WordListAdapter mAdapter = new WordListAdapter(getContext(), exercises);
        rvExercises.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(this);
        rvExercises.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        rvExercises.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvExercises.setAdapter(mAdapter);

        // Called after the adapter is attached. It must come after the list is created, since it
        // adds to that list.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes the same list, so it stays valid while
        // the list is unchanged.
        WordGym selected = exercises.get(position);
        int wordId = selected.getTitleId();
        // Despite its name, this holds the muscle resource id, and it is stored under the "pos"
        // key.
        int pos = selected.getMuscleId();
        String gif = selected.getGif();
        int texto = selected.getTextId();
        String notas = selected.getNotesKey();
        String video = selected.getVideo();
        String reps = selected.getRepsKey();
        String seires = selected.getSeriesKey();
        String pesos = selected.getWeightKey();

        // Values that are ints (title, muscle, text ids) go in with putInt, and the rest with
        // putString. The key names here must match what the reading side expects.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", seires);
        editor.putString("peso", pesos);
        // apply() updates the in-memory preferences immediately and writes to disk later, so the
        // activity started next reads the new values from this store.
        editor.apply();

        // The intent carries no extras; the selection travels only through the preferences written
        // above.
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);

        // Runs after startActivity, so the ad appears over the new screen once it is shown.
        showInterstitialAdIfAllowed();
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" store, defaulting to false for a missing key. It is
     * used here for the general active-subscription flag.
     */
    public boolean isFlagOn(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isFlagOn against the same store. It is used here for the
     * monthly, yearly and lifetime flags.
     */
    public boolean isSubscriptionFlagOn(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
