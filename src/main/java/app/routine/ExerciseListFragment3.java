/*
 * Shows a one-column list of 41 fixed exercises and, when one is tapped, hands its details to
 * WordActivity and may show a full-screen ad. onCreateView must run first: it creates the list and
 * the "spWords" preferences handle, wires the RecyclerView with this fragment as click listener,
 * starts the first ad load, then fills the list. A tap in onItemClick copies the chosen exercise's
 * fields into "spWords", starts WordActivity, and then calls showInterstitialAd. That method
 * checks four boolean flags in the "MyPrf2023_1" preferences, shows the ad held in interstitialAd
 * if one is loaded, clears the field and requests the next ad, whose asynchronous callback refills
 * it.
 */
package app.routine;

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
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing WordListAdapter.OnItemClickListener lets onCreateView register this fragment itself
 * as the adapter's click handler, so taps arrive in onItemClick.
 */
public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Handle to the "spWords" preferences file; it is only assigned in onCreateView, so
     * onItemClick would fail with a null reference if a click came before the view was created.
     */
    private SharedPreferences wordPrefs;
    /**
     * Backing data for the list; onItemClick reads it by the position it is given, so the order of
     * the add calls in loadExercises is the order of the rows and of the indices.
     */
    private List<WordGym> exerciseList;
    /**
     * Holds at most one ready ad. It is null until a load succeeds, after a failed load, and right
     * after an ad is shown; it is written from the load callback, not from the calling code.
     */
    private InterstitialAd interstitialAd;

    /**
     * Each call looks the file up again through getActivity(), so it may only be used while the
     * fragment is attached to an activity.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The ad is only shown to users without any subscription or unlock.
    private void showInterstitialAd() {
        // The ad path runs only when every one of the four flags reads false; a key that was never
        // written counts as false. For example, if only the yearly flag is true, the whole block
        // is skipped and no reload is requested.
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            // A null field means no ad is ready yet or the last load failed; the tap then passes
            // without an ad, and no new load is started from this method.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before the next load so this shown ad cannot be shown a
                // second time; the load callback puts the new ad in place later.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The request is asynchronous: the method returns at once and the result arrives in one of the
     * two callbacks below, which are the only places that set the field from a load. The ad unit
     * id is read from a string resource.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the field null makes showInterstitialAd skip showing until a
                        // later load succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd2) {
                        // The callback's argument is stored in the fragment field, so the next tap
                        // can show this ad.
                        interstitialAd = interstitialAd2;
                    }
                });
    }

    /**
     * Appends 41 entries, all sharing R.string.musculo_12. Their four preference key strings share
     * one numeric suffix that rises by one per entry, from 30 up to 70, so each exercise gets its
     * own notes, reps, series and weight keys. There is no clearing step, so a second call would
     * add the same 41 entries again after the first ones.
     */
    private void loadExercises() {
        // First entry, index 0: media04 and z04 paired with the keys ending in _30; the last
        // entry, index 40, pairs z90 with the keys ending in _70.
        exerciseList.add(new WordGym(StringConstants.media04, R.string.z04,
                R.string.musculo_12, ExerciseImages.exerciseImage04,
                R.string.Desc_z04, "D5_M3_Notas_30",
                "D5_M3_Reps_30", "D5_M3_Series_30", "D5_M3_Peso_30"));
        exerciseList.add(new WordGym(StringConstants.media05, R.string.z05,
                R.string.musculo_12, ExerciseImages.exerciseImage05,
                R.string.Desc_z05, "D5_M3_Notas_31",
                "D5_M3_Reps_31", "D5_M3_Series_31", "D5_M3_Peso_31"));
        exerciseList.add(new WordGym(StringConstants.media06, R.string.z06,
                R.string.musculo_12, ExerciseImages.exerciseImage06,
                R.string.Desc_z06, "D5_M3_Notas_32",
                "D5_M3_Reps_32", "D5_M3_Series_32", "D5_M3_Peso_32"));
        exerciseList.add(new WordGym(StringConstants.media08, R.string.z08,
                R.string.musculo_12, ExerciseImages.exerciseImage08,
                R.string.Desc_z08, "D5_M3_Notas_33",
                "D5_M3_Reps_33", "D5_M3_Series_33", "D5_M3_Peso_33"));
        exerciseList.add(new WordGym(StringConstants.media09, R.string.z09,
                R.string.musculo_12, ExerciseImages.exerciseImage09,
                R.string.Desc_z09, "D5_M3_Notas_34",
                "D5_M3_Reps_34", "D5_M3_Series_34", "D5_M3_Peso_34"));
        exerciseList.add(new WordGym(StringConstants.media10, R.string.z10,
                R.string.musculo_12, ExerciseImages.exerciseImage10,
                R.string.Desc_z10, "D5_M3_Notas_35",
                "D5_M3_Reps_35", "D5_M3_Series_35", "D5_M3_Peso_35"));
        exerciseList.add(new WordGym(StringConstants.media12, R.string.z12,
                R.string.musculo_12, ExerciseImages.exerciseImage12,
                R.string.Desc_z12, "D5_M3_Notas_36",
                "D5_M3_Reps_36", "D5_M3_Series_36", "D5_M3_Peso_36"));
        exerciseList.add(new WordGym(StringConstants.media13, R.string.z13,
                R.string.musculo_12, ExerciseImages.exerciseImage13,
                R.string.Desc_z13, "D5_M3_Notas_37",
                "D5_M3_Reps_37", "D5_M3_Series_37", "D5_M3_Peso_37"));
        exerciseList.add(new WordGym(StringConstants.media14, R.string.z14,
                R.string.musculo_12, ExerciseImages.exerciseImage14,
                R.string.Desc_z14, "D5_M3_Notas_38",
                "D5_M3_Reps_38", "D5_M3_Series_38", "D5_M3_Peso_38"));
        exerciseList.add(new WordGym(StringConstants.media15, R.string.z15,
                R.string.musculo_12, ExerciseImages.exerciseImage15,
                R.string.Desc_z15, "D5_M3_Notas_39",
                "D5_M3_Reps_39", "D5_M3_Series_39", "D5_M3_Peso_39"));
        exerciseList.add(new WordGym(StringConstants.media16, R.string.z16,
                R.string.musculo_12, ExerciseImages.exerciseImage16,
                R.string.Desc_z16, "D5_M3_Notas_40",
                "D5_M3_Reps_40", "D5_M3_Series_40", "D5_M3_Peso_40"));
        exerciseList.add(new WordGym(StringConstants.media20, R.string.z20,
                R.string.musculo_12, ExerciseImages.exerciseImage20,
                R.string.Desc_z20, "D5_M3_Notas_41",
                "D5_M3_Reps_41", "D5_M3_Series_41", "D5_M3_Peso_41"));
        exerciseList.add(new WordGym(StringConstants.media33, R.string.z33,
                R.string.musculo_12, ExerciseImages.exerciseImage33,
                R.string.Desc_z33, "D5_M3_Notas_42",
                "D5_M3_Reps_42", "D5_M3_Series_42", "D5_M3_Peso_42"));
        exerciseList.add(new WordGym(StringConstants.media39, R.string.z39,
                R.string.musculo_12, ExerciseImages.exerciseImage39,
                R.string.Desc_z39, "D5_M3_Notas_43",
                "D5_M3_Reps_43", "D5_M3_Series_43", "D5_M3_Peso_43"));
        exerciseList.add(new WordGym(StringConstants.media45, R.string.z45,
                R.string.musculo_12, ExerciseImages.exerciseImage45,
                R.string.Desc_z45, "D5_M3_Notas_44",
                "D5_M3_Reps_44", "D5_M3_Series_44", "D5_M3_Peso_44"));
        exerciseList.add(new WordGym(StringConstants.media46, R.string.z46,
                R.string.musculo_12, ExerciseImages.exerciseImage46,
                R.string.Desc_z46, "D5_M3_Notas_45",
                "D5_M3_Reps_45", "D5_M3_Series_45", "D5_M3_Peso_45"));
        exerciseList.add(new WordGym(StringConstants.media47, R.string.z47,
                R.string.musculo_12, ExerciseImages.exerciseImage47,
                R.string.Desc_z47, "D5_M3_Notas_46",
                "D5_M3_Reps_46", "D5_M3_Series_46", "D5_M3_Peso_46"));
        exerciseList.add(new WordGym(StringConstants.media48, R.string.z48,
                R.string.musculo_12, ExerciseImages.exerciseImage48,
                R.string.Desc_z48, "D5_M3_Notas_47",
                "D5_M3_Reps_47", "D5_M3_Series_47", "D5_M3_Peso_47"));
        exerciseList.add(new WordGym(StringConstants.media49, R.string.z49,
                R.string.musculo_12, ExerciseImages.exerciseImage49,
                R.string.Desc_z49, "D5_M3_Notas_48",
                "D5_M3_Reps_48", "D5_M3_Series_48", "D5_M3_Peso_48"));
        exerciseList.add(new WordGym(StringConstants.media50, R.string.z50,
                R.string.musculo_12, ExerciseImages.exerciseImage50,
                R.string.Desc_z50, "D5_M3_Notas_49",
                "D5_M3_Reps_49", "D5_M3_Series_49", "D5_M3_Peso_49"));
        exerciseList.add(new WordGym(StringConstants.media51, R.string.z51,
                R.string.musculo_12, ExerciseImages.exerciseImage51,
                R.string.Desc_z51, "D5_M3_Notas_50",
                "D5_M3_Reps_50", "D5_M3_Series_50", "D5_M3_Peso_50"));
        exerciseList.add(new WordGym(StringConstants.media53, R.string.z53,
                R.string.musculo_12, ExerciseImages.exerciseImage53,
                R.string.Desc_z53, "D5_M3_Notas_51",
                "D5_M3_Reps_51", "D5_M3_Series_51", "D5_M3_Peso_51"));
        exerciseList.add(new WordGym(StringConstants.media62, R.string.z62,
                R.string.musculo_12, ExerciseImages.exerciseImage62,
                R.string.Desc_z62, "D5_M3_Notas_52",
                "D5_M3_Reps_52", "D5_M3_Series_52", "D5_M3_Peso_52"));
        exerciseList.add(new WordGym(StringConstants.media65, R.string.z65,
                R.string.musculo_12, ExerciseImages.exerciseImage65,
                R.string.Desc_z65, "D5_M3_Notas_53",
                "D5_M3_Reps_53", "D5_M3_Series_53", "D5_M3_Peso_53"));
        exerciseList.add(new WordGym(StringConstants.media66, R.string.z66,
                R.string.musculo_12, ExerciseImages.exerciseImage66,
                R.string.Desc_z66, "D5_M3_Notas_54",
                "D5_M3_Reps_54", "D5_M3_Series_54", "D5_M3_Peso_54"));
        exerciseList.add(new WordGym(StringConstants.media67, R.string.z67,
                R.string.musculo_12, ExerciseImages.exerciseImage67,
                R.string.Desc_z67, "D5_M3_Notas_55",
                "D5_M3_Reps_55", "D5_M3_Series_55", "D5_M3_Peso_55"));
        exerciseList.add(new WordGym(StringConstants.media68, R.string.z68,
                R.string.musculo_12, ExerciseImages.exerciseImage68,
                R.string.Desc_z68, "D5_M3_Notas_56",
                "D5_M3_Reps_56", "D5_M3_Series_56", "D5_M3_Peso_56"));
        exerciseList.add(new WordGym(StringConstants.media69, R.string.z69,
                R.string.musculo_12, ExerciseImages.exerciseImage69,
                R.string.Desc_z69, "D5_M3_Notas_57",
                "D5_M3_Reps_57", "D5_M3_Series_57", "D5_M3_Peso_57"));
        exerciseList.add(new WordGym(StringConstants.media70, R.string.z70,
                R.string.musculo_12, ExerciseImages.exerciseImage70,
                R.string.Desc_z70, "D5_M3_Notas_58",
                "D5_M3_Reps_58", "D5_M3_Series_58", "D5_M3_Peso_58"));
        exerciseList.add(new WordGym(StringConstants.media71, R.string.z71,
                R.string.musculo_12, ExerciseImages.exerciseImage71,
                R.string.Desc_z71, "D5_M3_Notas_59",
                "D5_M3_Reps_59", "D5_M3_Series_59", "D5_M3_Peso_59"));
        exerciseList.add(new WordGym(StringConstants.media72, R.string.z72,
                R.string.musculo_12, ExerciseImages.exerciseImage72,
                R.string.Desc_z72, "D5_M3_Notas_60",
                "D5_M3_Reps_60", "D5_M3_Series_60", "D5_M3_Peso_60"));
        exerciseList.add(new WordGym(StringConstants.media74, R.string.z74,
                R.string.musculo_12, ExerciseImages.exerciseImage74,
                R.string.Desc_z74, "D5_M3_Notas_61",
                "D5_M3_Reps_61", "D5_M3_Series_61", "D5_M3_Peso_61"));
        exerciseList.add(new WordGym(StringConstants.media76, R.string.z76,
                R.string.musculo_12, ExerciseImages.exerciseImage76,
                R.string.Desc_z76, "D5_M3_Notas_62",
                "D5_M3_Reps_62", "D5_M3_Series_62", "D5_M3_Peso_62"));
        exerciseList.add(new WordGym(StringConstants.media77, R.string.z77,
                R.string.musculo_12, ExerciseImages.exerciseImage77,
                R.string.Desc_z77, "D5_M3_Notas_63",
                "D5_M3_Reps_63", "D5_M3_Series_63", "D5_M3_Peso_63"));
        exerciseList.add(new WordGym(StringConstants.media78, R.string.z78,
                R.string.musculo_12, ExerciseImages.exerciseImage78,
                R.string.Desc_z78, "D5_M3_Notas_64",
                "D5_M3_Reps_64", "D5_M3_Series_64", "D5_M3_Peso_64"));
        exerciseList.add(new WordGym(StringConstants.media79, R.string.z79,
                R.string.musculo_12, ExerciseImages.exerciseImage79,
                R.string.Desc_z79, "D5_M3_Notas_65",
                "D5_M3_Reps_65", "D5_M3_Series_65", "D5_M3_Peso_65"));
        exerciseList.add(new WordGym(StringConstants.media82, R.string.z82,
                R.string.musculo_12, ExerciseImages.exerciseImage82,
                R.string.Desc_z82, "D5_M3_Notas_66",
                "D5_M3_Reps_66", "D5_M3_Series_66", "D5_M3_Peso_66"));
        exerciseList.add(new WordGym(StringConstants.media84, R.string.z84,
                R.string.musculo_12, ExerciseImages.exerciseImage84,
                R.string.Desc_z84, "D5_M3_Notas_67",
                "D5_M3_Reps_67", "D5_M3_Series_67", "D5_M3_Peso_67"));
        exerciseList.add(new WordGym(StringConstants.media85, R.string.z85,
                R.string.musculo_12, ExerciseImages.exerciseImage85,
                R.string.Desc_z85, "D5_M3_Notas_68",
                "D5_M3_Reps_68", "D5_M3_Series_68", "D5_M3_Peso_68"));
        exerciseList.add(new WordGym(StringConstants.media87, R.string.z87,
                R.string.musculo_12, ExerciseImages.exerciseImage87,
                R.string.Desc_z87, "D5_M3_Notas_69",
                "D5_M3_Reps_69", "D5_M3_Series_69", "D5_M3_Peso_69"));
        exerciseList.add(new WordGym(StringConstants.media90, R.string.z90,
                R.string.musculo_12, ExerciseImages.exerciseImage90,
                R.string.Desc_z90, "D5_M3_Notas_70",
                "D5_M3_Reps_70", "D5_M3_Series_70", "D5_M3_Peso_70"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        // The completion listener is empty, and the first ad load on the next line is started
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();

        // Assigned here rather than in a field initializer because getActivity() is only usable
        // once the fragment is attached.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new empty list on every view creation, so recreating the view starts from an empty
        // list before loadExercises fills it.
        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; the rows are added to that same
        // list object later in this method.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Runs after the adapter is set on the RecyclerView, so the entries go into the list that
        // was passed to the adapter.
        loadExercises();

        return view;
    }

    // The selected exercise is handed to WordActivity through shared preferences.
    @Override
    public void onItemClick(View view, int i) {
        // The position must be within 0 to 40, the range filled by loadExercises; anything else
        // throws from ArrayList.get.
        WordGym wordGym = exerciseList.get(i);
        int titleId = wordGym.getTitleId();
        int muscleId = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int textId = wordGym.getTextId();
        String notesKey = wordGym.getNotesKey();
        String video = wordGym.getVideo();
        String repsKey = wordGym.getRepsKey();
        String seriesKey = wordGym.getSeriesKey();
        String weightKey = wordGym.getWeightKey();

        SharedPreferences.Editor edit = wordPrefs.edit();
        // The preference keys do not match the meaning of their values: "word" gets the title
        // resource id and "pos" gets the muscle resource id. Any code that reads these entries has
        // to use exactly these keys.
        edit.putInt("word", titleId);
        edit.putInt("pos", muscleId);
        edit.putString("gif", gif);
        edit.putInt("texto", textId);
        // The notes, reps, series and weight values stored here are not the user's numbers but the
        // names of other preference keys, such as "D5_M3_Notas_30" for the first exercise.
        edit.putString("notas", notesKey);
        edit.putString("video", video);
        edit.putString("reps", repsKey);
        edit.putString("series", seriesKey);
        edit.putString("peso", weightKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an activity started right after can read the new values from the same file.
        edit.apply();

        // The activity is started before the ad call, so the ad, if any, is shown on top of the
        // screen that was just opened.
        startActivity(new Intent(getContext(), WordActivity.class));

        showInterstitialAd();
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default for a missing key;
     * isSubscriptionFlagSet below works the same way, and the two differ only in name.
     */
    public boolean isFeatureUnlocked(String str) {
        return getSettingsPrefs().getBoolean(str, false);
    }

    /**
     * Used for the monthly, yearly and lifetime flags in showInterstitialAd; a key that was never
     * stored reads as false.
     */
    public boolean isSubscriptionFlagSet(String str) {
        return getSettingsPrefs().getBoolean(str, false);
    }
}
