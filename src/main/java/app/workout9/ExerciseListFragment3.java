/*
 * Shows a one-column list of 41 fixed exercise entries and, on a tap, saves the chosen entry's
 * details to preferences before opening the detail screen. onCreateView builds the list, the
 * adapter and the first ad load, and it must run before any tap, because onItemClick reads the
 * exercises list and the prefs field that it sets. A tap writes the entry's fields to the
 * "spWords" file, starts WordActivity, and then may show a full-screen interstitial ad. The ad is
 * skipped when any of four subscription flags in a second preferences file, "MyPrf2023_1", is
 * true.
 */
package app.workout9;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdRequest;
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that also serves as the adapter's item-click listener, so taps reach onItemClick with
 * the adapter position of the row.
 */
public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Created empty in onCreateView and filled by loadExercises. Row positions from the adapter
     * index straight into it, so its order is the on-screen order.
     */
    private List<WordGym> exercises;
    /**
     * Set and cleared in the load callbacks, and cleared after a show. It stays null until a load
     * succeeds, and goes back to null when a load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "spWords" file, which receives the selected entry's fields. It is assigned only in
     * onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Subscription flags live in "MyPrf2023_1", a file separate from the prefs field. The file is
     * looked up on every call through getActivity(), so it only works while the fragment is
     * attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called after each tap. Nothing happens when any flag is set or no ad is ready. A tap that
     * finds no loaded ad does not start a new load, so after a failed load no ad appears until the
     * fragment's view is created again.
     */
    private void showInterstitialIfNotSubscribed() {
        // Each flag defaults to false, so a missing key counts as not subscribed, and a single
        // true flag suppresses the ad.
        if (!isPrefTrueAlt(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPrefTrueAlt(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefTrueAlt(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // interstitialAd is null until the asynchronous load finishes, after a failed load,
            // and between a show and the next successful load, so fast taps can find nothing to
            // show.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the reference before reloading means this ad is shown at most once. The
                // slot stays empty until the new load's callback fills it.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests one interstitial and stores it in the field through the callback below. The result
     * is not available when this method returns.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the fragment must be attached because
        // getContext() and getResources() are used here.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Replaces any ad still held, so only the latest loaded ad is kept.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure leaves the field empty and no retry is scheduled here.
                interstitialAd = null;
            }
        });
    }

    /**
     * Appends 41 entries, all with the same muscle resource R.string.musculo_12. The four key
     * strings share the "D3_M3_" prefix and a suffix that runs from 30 to 70 in list order. The
     * suffix is therefore 30 plus the list index, not the exercise number. Each entry carries its
     * own keys, which onItemClick passes on unchanged.
     */
    private void loadExercises() {
        // Index 0 has suffix 30. Each later line adds one to the suffix, while the exercise
        // numbers skip values (04, 05, 06, 08, ...).
        WordGym wordGym04 = new WordGym(StringConstants.EXERCISE_04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D3_M3_Notas_30", "D3_M3_Reps_30", "D3_M3_Series_30", "D3_M3_Peso_30");
        exercises.add(wordGym04);
        WordGym wordGym05 = new WordGym(StringConstants.EXERCISE_05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D3_M3_Notas_31", "D3_M3_Reps_31", "D3_M3_Series_31", "D3_M3_Peso_31");
        exercises.add(wordGym05);
        WordGym wordGym06 = new WordGym(StringConstants.EXERCISE_06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D3_M3_Notas_32", "D3_M3_Reps_32", "D3_M3_Series_32", "D3_M3_Peso_32");
        exercises.add(wordGym06);
        WordGym wordGym08 = new WordGym(StringConstants.EXERCISE_08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D3_M3_Notas_33", "D3_M3_Reps_33", "D3_M3_Series_33", "D3_M3_Peso_33");
        exercises.add(wordGym08);
        WordGym wordGym09 = new WordGym(StringConstants.EXERCISE_09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D3_M3_Notas_34", "D3_M3_Reps_34", "D3_M3_Series_34", "D3_M3_Peso_34");
        exercises.add(wordGym09);
        WordGym wordGym10 = new WordGym(StringConstants.EXERCISE_10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D3_M3_Notas_35", "D3_M3_Reps_35", "D3_M3_Series_35", "D3_M3_Peso_35");
        exercises.add(wordGym10);
        WordGym wordGym12 = new WordGym(StringConstants.EXERCISE_12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D3_M3_Notas_36", "D3_M3_Reps_36", "D3_M3_Series_36", "D3_M3_Peso_36");
        exercises.add(wordGym12);
        WordGym wordGym13 = new WordGym(StringConstants.EXERCISE_13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D3_M3_Notas_37", "D3_M3_Reps_37", "D3_M3_Series_37", "D3_M3_Peso_37");
        exercises.add(wordGym13);
        WordGym wordGym14 = new WordGym(StringConstants.EXERCISE_14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D3_M3_Notas_38", "D3_M3_Reps_38", "D3_M3_Series_38", "D3_M3_Peso_38");
        exercises.add(wordGym14);
        WordGym wordGym15 = new WordGym(StringConstants.EXERCISE_15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D3_M3_Notas_39", "D3_M3_Reps_39", "D3_M3_Series_39", "D3_M3_Peso_39");
        exercises.add(wordGym15);
        WordGym wordGym16 = new WordGym(StringConstants.EXERCISE_16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D3_M3_Notas_40", "D3_M3_Reps_40", "D3_M3_Series_40", "D3_M3_Peso_40");
        exercises.add(wordGym16);
        // Worked example: this entry is exercise 20 at index 11, so its keys end in 30 + 11 = 41.
        WordGym wordGym20 = new WordGym(StringConstants.EXERCISE_20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D3_M3_Notas_41", "D3_M3_Reps_41", "D3_M3_Series_41", "D3_M3_Peso_41");
        exercises.add(wordGym20);
        WordGym wordGym33 = new WordGym(StringConstants.EXERCISE_33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33, "D3_M3_Notas_42", "D3_M3_Reps_42", "D3_M3_Series_42", "D3_M3_Peso_42");
        exercises.add(wordGym33);
        WordGym wordGym39 = new WordGym(StringConstants.EXERCISE_39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D3_M3_Notas_43", "D3_M3_Reps_43", "D3_M3_Series_43", "D3_M3_Peso_43");
        exercises.add(wordGym39);
        WordGym wordGym45 = new WordGym(StringConstants.EXERCISE_45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D3_M3_Notas_44", "D3_M3_Reps_44", "D3_M3_Series_44", "D3_M3_Peso_44");
        exercises.add(wordGym45);
        WordGym wordGym46 = new WordGym(StringConstants.EXERCISE_46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D3_M3_Notas_45", "D3_M3_Reps_45", "D3_M3_Series_45", "D3_M3_Peso_45");
        exercises.add(wordGym46);
        WordGym wordGym47 = new WordGym(StringConstants.EXERCISE_47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D3_M3_Notas_46", "D3_M3_Reps_46", "D3_M3_Series_46", "D3_M3_Peso_46");
        exercises.add(wordGym47);
        WordGym wordGym48 = new WordGym(StringConstants.EXERCISE_48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D3_M3_Notas_47", "D3_M3_Reps_47", "D3_M3_Series_47", "D3_M3_Peso_47");
        exercises.add(wordGym48);
        WordGym wordGym49 = new WordGym(StringConstants.EXERCISE_49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D3_M3_Notas_48", "D3_M3_Reps_48", "D3_M3_Series_48", "D3_M3_Peso_48");
        exercises.add(wordGym49);
        WordGym wordGym50 = new WordGym(StringConstants.EXERCISE_50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D3_M3_Notas_49", "D3_M3_Reps_49", "D3_M3_Series_49", "D3_M3_Peso_49");
        exercises.add(wordGym50);
        WordGym wordGym51 = new WordGym(StringConstants.EXERCISE_51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51, "D3_M3_Notas_50", "D3_M3_Reps_50", "D3_M3_Series_50", "D3_M3_Peso_50");
        exercises.add(wordGym51);
        WordGym wordGym53 = new WordGym(StringConstants.EXERCISE_53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D3_M3_Notas_51", "D3_M3_Reps_51", "D3_M3_Series_51", "D3_M3_Peso_51");
        exercises.add(wordGym53);
        WordGym wordGym62 = new WordGym(StringConstants.EXERCISE_62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62, "D3_M3_Notas_52", "D3_M3_Reps_52", "D3_M3_Series_52", "D3_M3_Peso_52");
        exercises.add(wordGym62);
        WordGym wordGym65 = new WordGym(StringConstants.EXERCISE_65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65, "D3_M3_Notas_53", "D3_M3_Reps_53", "D3_M3_Series_53", "D3_M3_Peso_53");
        exercises.add(wordGym65);
        WordGym wordGym66 = new WordGym(StringConstants.EXERCISE_66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D3_M3_Notas_54", "D3_M3_Reps_54", "D3_M3_Series_54", "D3_M3_Peso_54");
        exercises.add(wordGym66);
        WordGym wordGym67 = new WordGym(StringConstants.EXERCISE_67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D3_M3_Notas_55", "D3_M3_Reps_55", "D3_M3_Series_55", "D3_M3_Peso_55");
        exercises.add(wordGym67);
        WordGym wordGym68 = new WordGym(StringConstants.EXERCISE_68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D3_M3_Notas_56", "D3_M3_Reps_56", "D3_M3_Series_56", "D3_M3_Peso_56");
        exercises.add(wordGym68);
        WordGym wordGym69 = new WordGym(StringConstants.EXERCISE_69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D3_M3_Notas_57", "D3_M3_Reps_57", "D3_M3_Series_57", "D3_M3_Peso_57");
        exercises.add(wordGym69);
        WordGym wordGym70 = new WordGym(StringConstants.EXERCISE_70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70, "D3_M3_Notas_58", "D3_M3_Reps_58", "D3_M3_Series_58", "D3_M3_Peso_58");
        exercises.add(wordGym70);
        WordGym wordGym71 = new WordGym(StringConstants.EXERCISE_71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71, "D3_M3_Notas_59", "D3_M3_Reps_59", "D3_M3_Series_59", "D3_M3_Peso_59");
        exercises.add(wordGym71);
        WordGym wordGym72 = new WordGym(StringConstants.EXERCISE_72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72, "D3_M3_Notas_60", "D3_M3_Reps_60", "D3_M3_Series_60", "D3_M3_Peso_60");
        exercises.add(wordGym72);
        WordGym wordGym74 = new WordGym(StringConstants.EXERCISE_74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74, "D3_M3_Notas_61", "D3_M3_Reps_61", "D3_M3_Series_61", "D3_M3_Peso_61");
        exercises.add(wordGym74);
        WordGym wordGym76 = new WordGym(StringConstants.EXERCISE_76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76, "D3_M3_Notas_62", "D3_M3_Reps_62", "D3_M3_Series_62", "D3_M3_Peso_62");
        exercises.add(wordGym76);
        WordGym wordGym77 = new WordGym(StringConstants.EXERCISE_77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77, "D3_M3_Notas_63", "D3_M3_Reps_63", "D3_M3_Series_63", "D3_M3_Peso_63");
        exercises.add(wordGym77);
        WordGym wordGym78 = new WordGym(StringConstants.EXERCISE_78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D3_M3_Notas_64", "D3_M3_Reps_64", "D3_M3_Series_64", "D3_M3_Peso_64");
        exercises.add(wordGym78);
        WordGym wordGym79 = new WordGym(StringConstants.EXERCISE_79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D3_M3_Notas_65", "D3_M3_Reps_65", "D3_M3_Series_65", "D3_M3_Peso_65");
        exercises.add(wordGym79);
        WordGym wordGym82 = new WordGym(StringConstants.EXERCISE_82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D3_M3_Notas_66", "D3_M3_Reps_66", "D3_M3_Series_66", "D3_M3_Peso_66");
        exercises.add(wordGym82);
        WordGym wordGym84 = new WordGym(StringConstants.EXERCISE_84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84, "D3_M3_Notas_67", "D3_M3_Reps_67", "D3_M3_Series_67", "D3_M3_Peso_67");
        exercises.add(wordGym84);
        WordGym wordGym85 = new WordGym(StringConstants.EXERCISE_85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85, "D3_M3_Notas_68", "D3_M3_Reps_68", "D3_M3_Series_68", "D3_M3_Peso_68");
        exercises.add(wordGym85);
        WordGym wordGym87 = new WordGym(StringConstants.EXERCISE_87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87, "D3_M3_Notas_69", "D3_M3_Reps_69", "D3_M3_Series_69", "D3_M3_Peso_69");
        exercises.add(wordGym87);
        // Last entry, index 40, suffix 70. An entry added after it would get suffix 71 to keep the
        // suffixes distinct.
        WordGym wordGym90 = new WordGym(StringConstants.EXERCISE_90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90, "D3_M3_Notas_70", "D3_M3_Reps_70", "D3_M3_Series_70", "D3_M3_Peso_70");
        exercises.add(wordGym90);
    }

    /**
     * Builds the view and wires the list. The list is handed to the adapter while still empty and
     * filled afterwards, all before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, so nothing here waits for initialization before the ad
        // load on the next line starts.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The first ad is requested as soon as the view is created, so one may be ready by the
        // first tap.
        loadNextInterstitial();
        // prefs must be assigned before any click can arrive, which holds because clicks need the
        // view returned below.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is made on each view creation, so entries are not duplicated when the view is
        // rebuilt.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter receives this same list object, which loadExercises fills a few lines later
        // without any notify call in between.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);
        // Runs after setAdapter and before the view is returned.
        loadExercises();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into exercises, so it must lie within 0 to 40 for the 41
        // entries.
        WordGym selectedExercise = exercises.get(position);
        int word = selectedExercise.getTitleId();
        int muscleId = selectedExercise.getMuscleId();
        String exerciseImage = selectedExercise.getGif();
        int text = selectedExercise.getTextId();
        String exerciseNotes = selectedExercise.getNotesKey();
        String video = selectedExercise.getVideo();
        String repetitions = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String weight = selectedExercise.getWeightKey();
        // Each field is written under a fixed key, and later taps overwrite the same keys, so the
        // file only ever holds the most recent selection.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        // The muscle id is stored under the key "pos", not under a muscle-named key.
        editor.putInt("pos", muscleId);
        editor.putString("gif", exerciseImage);
        editor.putInt("texto", text);
        editor.putString("notas", exerciseNotes);
        editor.putString("video", video);
        editor.putString("reps", repetitions);
        editor.putString("series", series);
        editor.putString("peso", weight);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background. The values are therefore in place before startActivity on the next lines,
        // even though the disk write may still be pending.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The activity is started before the ad check, so an interstitial, when shown, comes on
        // top of the just-launched screen.
        startActivity(intent);
        // Runs on every tap, but shows an ad only if one has been loaded since the last show.
        showInterstitialIfNotSubscribed();
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, defaulting to false when the key is absent. It
     * is used for the active-subscription flag.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Has the same body as isPrefTrue, reading the same file with the same default. It is used for
     * the monthly, yearly and lifetime flags.
     */
    public boolean isPrefTrueAlt(String key) {
        return getPrefs().getBoolean(key, false);
    }

}
