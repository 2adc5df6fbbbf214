/*
 * Shows a single-column list of fixed exercise entries and hands the tapped entry to WordActivity,
 * with an interstitial ad shown after the tap. onCreateView builds an empty list, attaches it to
 * the RecyclerView adapter, fills it with populateExercises, and starts loading the first ad. On a
 * tap, onItemClick copies the chosen WordGym's nine values into the "spWords" preferences, starts
 * WordActivity with a bare Intent, and then calls showInterstitialAd. That method checks four
 * boolean flags in "MyPrf2023_1" and, when none is true and an ad is ready, shows it and starts
 * loading the next one.
 */
package app.exercise15;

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

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;
import app.word.list.WordListAdapter.OnItemClickListener;

/**
 * Registers itself with the adapter as the click listener, so every tap on a row arrives at
 * onItemClick with the row's adapter position.
 */
public class ExerciseListFragment3 extends Fragment implements OnItemClickListener {

    /**
     * Holds the ad that is ready to show, or null. It is set only by a successful load callback
     * and cleared by a failed load or right after the ad is shown.
     */
    private InterstitialAd interstitial;
    /**
     * Created anew in each onCreateView, so a recreated view starts from an empty list rather than
     * adding a second copy of the entries. Its index order is the row order and the position that
     * onItemClick reads.
     */
    private List<WordGym> exercises;
    /**
     * Preferences file that carries the tapped entry's values to WordActivity, since the Intent
     * itself has no extras.
     */
    private SharedPreferences wordPrefs;

    /**
     * Looks up the preferences file on each call and relies on getActivity(), so it must be called
     * while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the subscription flags is set.
    private void showInterstitialAd() {
        // Both helper methods read the same file with a default of false, so a flag that was never
        // written counts as not subscribed.
        if (!isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isPrefFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Nothing happens when no ad has finished loading. A load is only started here after a
            // successful show, so after a failed load the next attempt comes from the next
            // onCreateView.
            if (interstitial != null) {
                interstitial.show(getActivity());
                // Cleared before the reload so that the ad just shown is never shown a second
                // time, even if the new load never succeeds.
                interstitial = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: this returns at once and the field is only updated later from one
     * of the two callbacks. Calls that overlap simply overwrite the field with whichever result
     * arrives last.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses getContext() and getResources(), so like the other helpers it needs the fragment to
        // be attached when it runs.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Resets the field so that showInterstitialAd skips the ad instead of showing a
                // stale one.
                interstitial = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
            }
        });
    }

    /**
     * Appends 32 entries in a fixed order, and all of them share R.string.musculo_5 as their third
     * argument. The four strings of each entry follow one pattern: a two-digit running number plus
     * a suffix that is that number plus 54. For example, entry 1 uses "_01_…_55" and entry 32 uses
     * "_32_…_86". onItemClick saves these strings into "spWords", so changing them changes what
     * WordActivity is handed.
     */
    private void populateExercises() {
        WordGym exercise1 = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_5, ExerciseImages.exerciseImage04, R.string.Desc_z04,
                "D7_M4_04_01_Notas_55",
                "D7_M4_04_01_Reps_55",
                "D7_M4_04_01_Series_55",
                "D7_M4_04_01_Peso_55"
        );
        // The order of the add calls is the display order and the index that onItemClick looks up,
        // so inserting an entry in the middle shifts the position of every entry after it.
        exercises.add(exercise1);
        WordGym exercise2 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_5, ExerciseImages.exerciseImage05, R.string.Desc_z05,
                "D7_M4_04_02_Notas_56",
                "D7_M4_04_02_Reps_56",
                "D7_M4_04_02_Series_56",
                "D7_M4_04_02_Peso_56"
        );
        exercises.add(exercise2);
        WordGym exercise3 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06, R.string.Desc_z06,
                "D7_M4_04_03_Notas_57",
                "D7_M4_04_03_Reps_57",
                "D7_M4_04_03_Series_57",
                "D7_M4_04_03_Peso_57"
        );
        exercises.add(exercise3);
        WordGym exercise4 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08, R.string.Desc_z08,
                "D7_M4_04_04_Notas_58",
                "D7_M4_04_04_Reps_58",
                "D7_M4_04_04_Series_58",
                "D7_M4_04_04_Peso_58"
        );
        exercises.add(exercise4);
        WordGym exercise5 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09, R.string.Desc_z09,
                "D7_M4_04_05_Notas_59",
                "D7_M4_04_05_Reps_59",
                "D7_M4_04_05_Series_59",
                "D7_M4_04_05_Peso_59"
        );
        exercises.add(exercise5);
        WordGym exercise6 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10, R.string.Desc_z10,
                "D7_M4_04_06_Notas_60",
                "D7_M4_04_06_Reps_60",
                "D7_M4_04_06_Series_60",
                "D7_M4_04_06_Peso_60"
        );
        exercises.add(exercise6);
        WordGym exercise7 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12, R.string.Desc_z12,
                "D7_M4_04_07_Notas_61",
                "D7_M4_04_07_Reps_61",
                "D7_M4_04_07_Series_61",
                "D7_M4_04_07_Peso_61"
        );
        exercises.add(exercise7);
        WordGym exercise8 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13, R.string.Desc_z13,
                "D7_M4_04_08_Notas_62",
                "D7_M4_04_08_Reps_62",
                "D7_M4_04_08_Series_62",
                "D7_M4_04_08_Peso_62"
        );
        exercises.add(exercise8);
        WordGym exercise9 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14, R.string.Desc_z14,
                "D7_M4_04_09_Notas_63",
                "D7_M4_04_09_Reps_63",
                "D7_M4_04_09_Series_63",
                "D7_M4_04_09_Peso_63"
        );
        exercises.add(exercise9);
        WordGym exercise10 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16, R.string.Desc_z16,
                "D7_M4_04_10_Notas_64",
                "D7_M4_04_10_Reps_64",
                "D7_M4_04_10_Series_64",
                "D7_M4_04_10_Peso_64"
        );
        exercises.add(exercise10);
        WordGym exercise11 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20, R.string.Desc_z20,
                "D7_M4_04_11_Notas_65",
                "D7_M4_04_11_Reps_65",
                "D7_M4_04_11_Series_65",
                "D7_M4_04_11_Peso_65"
        );
        exercises.add(exercise11);
        WordGym exercise12 = new WordGym(StringConstants.exercise24, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24, R.string.Desc_z24,
                "D7_M4_04_12_Notas_66",
                "D7_M4_04_12_Reps_66",
                "D7_M4_04_12_Series_66",
                "D7_M4_04_12_Peso_66"
        );
        exercises.add(exercise12);
        WordGym exercise13 = new WordGym(StringConstants.exercise25, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25, R.string.Desc_z25,
                "D7_M4_04_13_Notas_67",
                "D7_M4_04_13_Reps_67",
                "D7_M4_04_13_Series_67",
                "D7_M4_04_13_Peso_67"
        );
        exercises.add(exercise13);
        WordGym exercise14 = new WordGym(StringConstants.exercise26, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26, R.string.Desc_z26,
                "D7_M4_04_14_Notas_68",
                "D7_M4_04_14_Reps_68",
                "D7_M4_04_14_Series_68",
                "D7_M4_04_14_Peso_68"
        );
        exercises.add(exercise14);
        WordGym exercise15 = new WordGym(StringConstants.exercise27, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27, R.string.Desc_z27,
                "D7_M4_04_15_Notas_69",
                "D7_M4_04_15_Reps_69",
                "D7_M4_04_15_Series_69",
                "D7_M4_04_15_Peso_69"
        );
        exercises.add(exercise15);
        WordGym exercise16 = new WordGym(StringConstants.exercise29, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29, R.string.Desc_z29,
                "D7_M4_04_16_Notas_70",
                "D7_M4_04_16_Reps_70",
                "D7_M4_04_16_Series_70",
                "D7_M4_04_16_Peso_70"
        );
        exercises.add(exercise16);
        WordGym exercise17 = new WordGym(StringConstants.exercise30, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30, R.string.Desc_z30,
                "D7_M4_04_17_Notas_71",
                "D7_M4_04_17_Reps_71",
                "D7_M4_04_17_Series_71",
                "D7_M4_04_17_Peso_71"
        );
        exercises.add(exercise17);
        WordGym exercise18 = new WordGym(StringConstants.exercise31, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31, R.string.Desc_z31,
                "D7_M4_04_18_Notas_72",
                "D7_M4_04_18_Reps_72",
                "D7_M4_04_18_Series_72",
                "D7_M4_04_18_Peso_72"
        );
        exercises.add(exercise18);
        WordGym exercise19 = new WordGym(StringConstants.exercise35, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35, R.string.Desc_z35,
                "D7_M4_04_19_Notas_73",
                "D7_M4_04_19_Reps_73",
                "D7_M4_04_19_Series_73",
                "D7_M4_04_19_Peso_73"
        );
        exercises.add(exercise19);
        WordGym exercise20 = new WordGym(StringConstants.exercise36, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36, R.string.Desc_z36,
                "D7_M4_04_20_Notas_74",
                "D7_M4_04_20_Reps_74",
                "D7_M4_04_20_Series_74",
                "D7_M4_04_20_Peso_74"
        );
        exercises.add(exercise20);
        WordGym exercise21 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39, R.string.Desc_z39,
                "D7_M4_04_21_Notas_75",
                "D7_M4_04_21_Reps_75",
                "D7_M4_04_21_Series_75",
                "D7_M4_04_21_Peso_75"
        );
        exercises.add(exercise21);
        WordGym exercise22 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45, R.string.Desc_z45,
                "D7_M4_04_22_Notas_76",
                "D7_M4_04_22_Reps_76",
                "D7_M4_04_22_Series_76",
                "D7_M4_04_22_Peso_76"
        );
        exercises.add(exercise22);
        WordGym exercise23 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46, R.string.Desc_z46,
                "D7_M4_04_23_Notas_77",
                "D7_M4_04_23_Reps_77",
                "D7_M4_04_23_Series_77",
                "D7_M4_04_23_Peso_77"
        );
        exercises.add(exercise23);
        WordGym exercise24 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47, R.string.Desc_z47,
                "D7_M4_04_24_Notas_78",
                "D7_M4_04_24_Reps_78",
                "D7_M4_04_24_Series_78",
                "D7_M4_04_24_Peso_78"
        );
        exercises.add(exercise24);
        WordGym exercise25 = new WordGym(StringConstants.exercise58, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58, R.string.Desc_z58,
                "D7_M4_04_25_Notas_79",
                "D7_M4_04_25_Reps_79",
                "D7_M4_04_25_Series_79",
                "D7_M4_04_25_Peso_79"
        );
        exercises.add(exercise25);
        WordGym exercise26 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66, R.string.Desc_z66,
                "D7_M4_04_26_Notas_80",
                "D7_M4_04_26_Reps_80",
                "D7_M4_04_26_Series_80",
                "D7_M4_04_26_Peso_80"
        );
        exercises.add(exercise26);
        WordGym exercise27 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67, R.string.Desc_z67,
                "D7_M4_04_27_Notas_81",
                "D7_M4_04_27_Reps_81",
                "D7_M4_04_27_Series_81",
                "D7_M4_04_27_Peso_81"
        );
        exercises.add(exercise27);
        WordGym exercise28 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68, R.string.Desc_z68,
                "D7_M4_04_28_Notas_82",
                "D7_M4_04_28_Reps_82",
                "D7_M4_04_28_Series_82",
                "D7_M4_04_28_Peso_82"
        );
        exercises.add(exercise28);
        WordGym exercise29 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69, R.string.Desc_z69,
                "D7_M4_04_29_Notas_83",
                "D7_M4_04_29_Reps_83",
                "D7_M4_04_29_Series_83",
                "D7_M4_04_29_Peso_83"
        );
        exercises.add(exercise29);
        WordGym exercise30 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78, R.string.Desc_z78,
                "D7_M4_04_30_Notas_84",
                "D7_M4_04_30_Reps_84",
                "D7_M4_04_30_Series_84",
                "D7_M4_04_30_Peso_84"
        );
        exercises.add(exercise30);
        WordGym exercise31 = new WordGym(StringConstants.exercise81, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81, R.string.Desc_z81,
                "D7_M4_04_31_Notas_85",
                "D7_M4_04_31_Reps_85",
                "D7_M4_04_31_Series_85",
                "D7_M4_04_31_Peso_85"
        );
        exercises.add(exercise31);
        WordGym exercise32 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82, R.string.Desc_z82,
                "D7_M4_04_32_Notas_86",
                "D7_M4_04_32_Reps_86",
                "D7_M4_04_32_Series_86",
                "D7_M4_04_32_Peso_86"
        );
        // After this last add the list holds 32 entries, which are positions 0 to 31.
        exercises.add(exercise32);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty and the ad load just below does not wait for it, so
        // initialization and the first load run at the same time.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Starts loading the first ad when the view is created, so an ad can be ready by the time
        // of the first tap.
        loadNextInterstitial();

        // Opened once per view creation and reused by every click, unlike "MyPrf2023_1", which is
        // opened again on each flag read.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starts empty and is handed to the adapter before populateExercises fills it.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells the RecyclerView that its own size does not depend on how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so each row is one exercise.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter and sends no change notification, so the list is filled before the
        // first layout pass that follows the return of this view.
        populateExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes straight into exercises, which assumes
        // the adapter shows this list in the same order.
        WordGym selectedWord = exercises.get(position);
        int wordId = selectedWord.getTitleId();
        int pos = selectedWord.getMuscleId();
        String gif = selectedWord.getGif();
        int texto = selectedWord.getTextId();
        String notas = selectedWord.getNotesKey();
        String video = selectedWord.getVideo();
        String reps = selectedWord.getRepsKey();
        String series = selectedWord.getSeriesKey();
        String peso = selectedWord.getWeightKey();

        // Whatever reads "spWords" depends on these exact key strings.
        SharedPreferences.Editor editor = wordPrefs.edit();
        // The title, muscle and text values are resource ids stored as ints, not the strings they
        // refer to.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // Carries no extras, so WordActivity gets the selection only through the "spWords" values
        // written just above.
        Intent intent = new Intent(getContext(), WordActivity.class);

        startActivity(intent);

        // Runs after startActivity, so the ad is requested while the new activity is launching.
        // show() is given this fragment's host activity.
        showInterstitialAd();
    }

    /**
     * Reads one boolean from "MyPrf2023_1" and returns false when the key is missing. Its body is
     * the same as isPrefEnabled's, so which of the two a caller uses makes no difference to the
     * result.
     */
    public boolean isPrefFlagSet(String pref){
        SharedPreferences spSubs = getPrefs();
        return spSubs.getBoolean(pref, false);
    }

    /**
     * Uses the same lookup as isPrefFlagSet, so showInterstitialAd does four separate reads of the
     * same file on every tap.
     */
    public boolean isPrefEnabled(String pref){
        SharedPreferences spSubs = getPrefs();
        return spSubs.getBoolean(pref, false);
    }
}
