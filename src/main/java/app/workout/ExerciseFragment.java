/*
 * Shows a fixed, one-column list of 32 exercise entries and opens a detail screen for the one
 * tapped, passing that entry's fields through a shared preferences file. onCreateView starts the
 * Mobile Ads SDK, requests the first interstitial, builds the list and registers this fragment as
 * the adapter's click listener. On a tap, onItemClick writes the entry's values under fixed keys
 * in "spWords", starts WordActivity, then calls showInterstitialIfNeeded, which checks four
 * booleans in "MyPrf2023_1" before showing a loaded ad. The interstitialAd field is shared by the
 * load callback and the show path: showing consumes it and at once requests the next one.
 */
package app.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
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
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter in onCreateView, so onItemClick receives the adapter position
 * of each tapped row.
 */
public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Rebuilt on every onCreateView; the order in which buildExerciseList adds items is the order
     * of adapter positions, which onItemClick uses as indexes.
     */
    private List<WordGym> exercises;
    /**
     * Holds at most one loaded ad; it is null while the first load is pending, after a failed
     * load, and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in onCreateView and read only by onItemClick, so clicks depend on the view having been
     * created first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Opens the purchase-state file on each call instead of caching it; getActivity() must be
     * non-null here, so callers need the fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a missing entry counts as not purchased.
     */
    public boolean readFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as readFlag; the two methods differ only in
     * name.
     */
    public boolean readOption(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * If any one of the four values is true, both the show and the reload that follows it are
     * skipped. If no ad has loaded yet, nothing is shown and no new load starts from here.
     */
    private void showInterstitialIfNeeded() {
        // Users with an active plan or purchase see no ads
        if (readOption(SubsActivity.PREF_SUB_MONTHLY)
                || readOption(SubsActivity.PREF_SUB_YEARLY)
                || readOption(SubsActivity.PREF_SUB_LIFETIME)
                || readFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field before reloading means a shown ad object is never shown a second
            // time, and it leaves room for the callback to store a fresh one.
            interstitialAd = null;
            // The next ad is requested only after one has been shown, so after a failed load no
            // new request is made until onCreateView runs again.
            loadNextInterstitial();
        }
    }

    /**
     * Each call sends a new asynchronous request using the unit id from resources; the callbacks
     * run later and do nothing but overwrite the field.
     */
    private void loadNextInterstitial() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // getContext() and getResources() need the fragment to be attached when this runs.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), interstitialAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failed request the fragment has no ad to show until a later load
                // succeeds.
                interstitialAd = null;
            }
        });
    }

    /**
     * Appends 32 entries in a fixed order, so position 0 is word04 and position 31 is word82.
     * Every entry uses the same R.string.musculo_5 resource. Each entry's four string keys follow
     * one pattern: the two-digit slot runs from 01 to 32 and the trailing number from 55 to 86, so
     * no two entries share a key.
     */
    private void buildExerciseList() {
        // First entry: slot 01 with trailing number 55. Each later line raises both numbers by
        // one.
        WordGym word04 = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_5, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D4_M4_04_01_Notas_55", "D4_M4_04_01_Reps_55", "D4_M4_04_01_Series_55", "D4_M4_04_01_Peso_55");
        exercises.add(word04);
        WordGym word05 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_5, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D4_M4_04_02_Notas_56", "D4_M4_04_02_Reps_56", "D4_M4_04_02_Series_56", "D4_M4_04_02_Peso_56");
        exercises.add(word05);
        WordGym word06 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D4_M4_04_03_Notas_57", "D4_M4_04_03_Reps_57", "D4_M4_04_03_Series_57", "D4_M4_04_03_Peso_57");
        exercises.add(word06);
        WordGym word08 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D4_M4_04_04_Notas_58", "D4_M4_04_04_Reps_58", "D4_M4_04_04_Series_58", "D4_M4_04_04_Peso_58");
        exercises.add(word08);
        WordGym word09 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D4_M4_04_05_Notas_59", "D4_M4_04_05_Reps_59", "D4_M4_04_05_Series_59", "D4_M4_04_05_Peso_59");
        exercises.add(word09);
        WordGym word10 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D4_M4_04_06_Notas_60", "D4_M4_04_06_Reps_60", "D4_M4_04_06_Series_60", "D4_M4_04_06_Peso_60");
        exercises.add(word10);
        WordGym word12 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D4_M4_04_07_Notas_61", "D4_M4_04_07_Reps_61", "D4_M4_04_07_Series_61", "D4_M4_04_07_Peso_61");
        exercises.add(word12);
        WordGym word13 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D4_M4_04_08_Notas_62", "D4_M4_04_08_Reps_62", "D4_M4_04_08_Series_62", "D4_M4_04_08_Peso_62");
        exercises.add(word13);
        WordGym word14 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D4_M4_04_09_Notas_63", "D4_M4_04_09_Reps_63", "D4_M4_04_09_Series_63", "D4_M4_04_09_Peso_63");
        exercises.add(word14);
        WordGym word16 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D4_M4_04_10_Notas_64", "D4_M4_04_10_Reps_64", "D4_M4_04_10_Series_64", "D4_M4_04_10_Peso_64");
        exercises.add(word16);
        WordGym word20 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D4_M4_04_11_Notas_65", "D4_M4_04_11_Reps_65", "D4_M4_04_11_Series_65", "D4_M4_04_11_Peso_65");
        exercises.add(word20);
        WordGym word24 = new WordGym(StringConstants.exercise24, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24, R.string.Desc_z24, "D4_M4_04_12_Notas_66", "D4_M4_04_12_Reps_66", "D4_M4_04_12_Series_66", "D4_M4_04_12_Peso_66");
        exercises.add(word24);
        WordGym word25 = new WordGym(StringConstants.exercise25, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25, R.string.Desc_z25, "D4_M4_04_13_Notas_67", "D4_M4_04_13_Reps_67", "D4_M4_04_13_Series_67", "D4_M4_04_13_Peso_67");
        exercises.add(word25);
        WordGym word26 = new WordGym(StringConstants.exercise26, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26, R.string.Desc_z26, "D4_M4_04_14_Notas_68", "D4_M4_04_14_Reps_68", "D4_M4_04_14_Series_68", "D4_M4_04_14_Peso_68");
        exercises.add(word26);
        WordGym word27 = new WordGym(StringConstants.exercise27, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27, R.string.Desc_z27, "D4_M4_04_15_Notas_69", "D4_M4_04_15_Reps_69", "D4_M4_04_15_Series_69", "D4_M4_04_15_Peso_69");
        exercises.add(word27);
        WordGym word29 = new WordGym(StringConstants.exercise29, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29, R.string.Desc_z29, "D4_M4_04_16_Notas_70", "D4_M4_04_16_Reps_70", "D4_M4_04_16_Series_70", "D4_M4_04_16_Peso_70");
        exercises.add(word29);
        WordGym word30 = new WordGym(StringConstants.exercise30, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30, R.string.Desc_z30, "D4_M4_04_17_Notas_71", "D4_M4_04_17_Reps_71", "D4_M4_04_17_Series_71", "D4_M4_04_17_Peso_71");
        exercises.add(word30);
        WordGym word31 = new WordGym(StringConstants.exercise31, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31, R.string.Desc_z31, "D4_M4_04_18_Notas_72", "D4_M4_04_18_Reps_72", "D4_M4_04_18_Series_72", "D4_M4_04_18_Peso_72");
        exercises.add(word31);
        WordGym word35 = new WordGym(StringConstants.exercise35, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35, R.string.Desc_z35, "D4_M4_04_19_Notas_73", "D4_M4_04_19_Reps_73", "D4_M4_04_19_Series_73", "D4_M4_04_19_Peso_73");
        exercises.add(word35);
        WordGym word36 = new WordGym(StringConstants.exercise36, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36, R.string.Desc_z36, "D4_M4_04_20_Notas_74", "D4_M4_04_20_Reps_74", "D4_M4_04_20_Series_74", "D4_M4_04_20_Peso_74");
        exercises.add(word36);
        WordGym word39 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D4_M4_04_21_Notas_75", "D4_M4_04_21_Reps_75", "D4_M4_04_21_Series_75", "D4_M4_04_21_Peso_75");
        exercises.add(word39);
        WordGym word45 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D4_M4_04_22_Notas_76", "D4_M4_04_22_Reps_76", "D4_M4_04_22_Series_76", "D4_M4_04_22_Peso_76");
        exercises.add(word45);
        WordGym word46 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D4_M4_04_23_Notas_77", "D4_M4_04_23_Reps_77", "D4_M4_04_23_Series_77", "D4_M4_04_23_Peso_77");
        exercises.add(word46);
        WordGym word47 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D4_M4_04_24_Notas_78", "D4_M4_04_24_Reps_78", "D4_M4_04_24_Series_78", "D4_M4_04_24_Peso_78");
        exercises.add(word47);
        WordGym word58 = new WordGym(StringConstants.exercise58, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58, R.string.Desc_z58, "D4_M4_04_25_Notas_79", "D4_M4_04_25_Reps_79", "D4_M4_04_25_Series_79", "D4_M4_04_25_Peso_79");
        exercises.add(word58);
        WordGym word66 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D4_M4_04_26_Notas_80", "D4_M4_04_26_Reps_80", "D4_M4_04_26_Series_80", "D4_M4_04_26_Peso_80");
        exercises.add(word66);
        WordGym word67 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D4_M4_04_27_Notas_81", "D4_M4_04_27_Reps_81", "D4_M4_04_27_Series_81", "D4_M4_04_27_Peso_81");
        exercises.add(word67);
        WordGym word68 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D4_M4_04_28_Notas_82", "D4_M4_04_28_Reps_82", "D4_M4_04_28_Series_82", "D4_M4_04_28_Peso_82");
        exercises.add(word68);
        WordGym word69 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D4_M4_04_29_Notas_83", "D4_M4_04_29_Reps_83", "D4_M4_04_29_Series_83", "D4_M4_04_29_Peso_83");
        exercises.add(word69);
        WordGym word78 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D4_M4_04_30_Notas_84", "D4_M4_04_30_Reps_84", "D4_M4_04_30_Series_84", "D4_M4_04_30_Peso_84");
        exercises.add(word78);
        WordGym word81 = new WordGym(StringConstants.exercise81, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81, R.string.Desc_z81, "D4_M4_04_31_Notas_85", "D4_M4_04_31_Reps_85", "D4_M4_04_31_Series_85", "D4_M4_04_31_Peso_85");
        exercises.add(word81);
        WordGym word82 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D4_M4_04_32_Notas_86", "D4_M4_04_32_Reps_86", "D4_M4_04_32_Series_86", "D4_M4_04_32_Peso_86");
        // Last entry: slot 32 with trailing number 86. A new entry would continue both counters,
        // with slot 33 and 87, to keep its keys distinct from all others.
        exercises.add(word82);

    }

    /**
     * Each call creates a new list, so coming back to this fragment rebuilds the entries rather
     * than adding duplicates to an old list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // init Mobile Ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Interstitial Ad
        // The load is requested right after initialize, without waiting for its empty completion
        // callback. The result arrives asynchronously and only sets the field.
        loadNextInterstitial();

        // Holds the input for the detail screen. It is a separate file from the purchase file that
        // getPrefs reads.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);

        // Tells RecyclerView that changes to the adapter's contents do not change the size of the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Runs after setAdapter and fills the same list object that was passed to the adapter; no
        // notify call follows here.
        buildExerciseList();
        return view;
    }

    /**
     * position comes from the adapter and is used directly as an index into exercises, so the
     * adapter's rows must stay in list order.
     */
    @Override
    public void onItemClick(View view, int position) {
        WordGym clickedItem = exercises.get(position);
        int wordId = clickedItem.getTitleId();
        int pos = clickedItem.getMuscleId();
        String wordgif = clickedItem.getGif();
        int wordtxt = clickedItem.getTextId();
        String notas = clickedItem.getNotesKey();
        String wordvideo = clickedItem.getVideo();
        String textreps = clickedItem.getRepsKey();
        String series = clickedItem.getSeriesKey();
        String wordpeso = clickedItem.getWeightKey();

        // The nine values go under fixed short keys. Both int resource ids and string keys are
        // copied, not the WordGym object itself, and each tap overwrites the values from the
        // previous tap.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", wordgif);
        editor.putInt("texto", wordtxt);
        editor.putString("notas", notas);
        editor.putString("video", wordvideo);
        editor.putString("reps", textreps);
        editor.putString("series", series);
        editor.putString("peso", wordpeso);
        // apply updates the in-memory preferences at once and writes to disk later, so readers of
        // "spWords" in this process already see the new values when WordActivity starts.
        editor.apply();

        // The intent carries no extras; the tapped entry reaches WordActivity only through the
        // "spWords" values written just above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // The ad check runs after startActivity, so neither the ad state nor the purchase state
        // can stop the detail screen from being launched.
        showInterstitialIfNeeded();
    }

}
