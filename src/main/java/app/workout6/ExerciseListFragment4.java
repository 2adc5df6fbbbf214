/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView and, when one is tapped,
 * writes that entry's fields into the "spWords" preferences and opens WordActivity. onCreateView
 * starts the ads SDK, begins loading an interstitial ad, wires the adapter's click callback to
 * this fragment and fills the list through loadExercises. onItemClick saves the tapped entry,
 * starts the activity, then calls showAdIfNotSubscribed, which shows the preloaded ad only when
 * four subscription flags read from a second preferences file are all false, and then loads a
 * replacement. The interstitialAd field is shared between the asynchronous load callback and the
 * show path and holds at most one ready ad.
 */
package app.workout6;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import java.util.ArrayList;
import java.util.List;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Acts as its own adapter click listener, so taps on rows arrive in onItemClick with the adapter
 * position of the row.
 */
public class ExerciseListFragment4 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Passed to WordListAdapter in onCreateView, and onItemClick looks up tapped positions here,
     * so entries must stay in the order they are displayed.
     */
    private List<WordGym> exercises;

    /**
     * Set in onCreateView from "spWords"; it is a different file from the one getPrefs reads
     * subscription flags from.
     */
    private SharedPreferences prefs;

    /**
     * Null until a load succeeds, and set back to null after a show or a failed load, so a
     * non-null value always means an unshown ad is ready.
     */
    private InterstitialAd interstitialAd;

    /**
     * Mode 0 is Context.MODE_PRIVATE; getActivity() must be non-null here, so the flag checks only
     * work while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1",0);
    }
    /**
     * Any single true flag suppresses the ad; for example monthly, yearly and lifetime all false
     * but the active flag true means nothing is shown. If no ad has finished loading yet, the call
     * does nothing and starts no new load.
     */
    private void showAdIfNotSubscribed() {
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading because an interstitial ad object is shown only once;
                // keeping it would let the next tap try to reuse the spent ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: this returns at once and the callback later overwrites
     * interstitialAd, so a tap before the callback fires simply finds no ad.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failure nothing retries; another load happens only when the view is
                // recreated or after an ad is shown, and neither can follow a failure until the
                // view is rebuilt.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Each view creation starts a fresh ad load and rebuilds the exercise list, so entries are not
     * duplicated when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so nothing waits for initialization to finish before
        // the load below is requested.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is created before the adapter is built so the adapter and onItemClick share
        // the same list object.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Fills the list the adapter was given; the entries are added after setAdapter but before
        // the view is returned.
        loadExercises();



        return view;
    }

    /**
     * Order matters: the preferences are written first, the activity is started second, and the ad
     * is shown last, over the activity that was just launched.
     */
    @Override
    public void onItemClick(View view, int position) {

        // A position outside 0 to 41 (for example RecyclerView.NO_POSITION, which is -1) makes get
        // throw IndexOutOfBoundsException.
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


        // Several keys are not named after the getter that feeds them: "reps" holds
        // getRepsKey(), "series" holds getSeriesKey(), "peso" holds getWeightKey() and "notas"
        // holds getNotesKey(). Whatever reads "spWords" must use these exact key names.
        SharedPreferences.Editor editor = prefs.edit();

        // These three keys are also not named after their sources: "word" holds getTitleId(),
        // "pos" holds getMuscleId() and "texto" holds getTextId().
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are visible to readers in this process before the activity starts.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        showAdIfNotSubscribed();

    }

    /**
     * Adds 42 entries, all with the same muscle resource; insertion order is display order and is
     * what onItemClick positions refer to. The last four string arguments of each entry share a
     * numeric suffix that rises by one per entry, from 15 for e01 to 56 for e106, so every entry
     * gets its own set of key strings; a new entry needs a suffix not already used here.
     */
    private void loadExercises() {
        WordGym e01 = new WordGym(StringConstants.exercise01, R.string.z01, R.string.musculo_6, ExerciseImages.exerciseImage01, R.string.Desc_z01,"D6_M6_Notas_15","D6_M6_Reps_15","D6_M6_Series_15","D6_M6_Peso_15");
        exercises.add(e01);
        WordGym e07 = new WordGym(StringConstants.exercise07, R.string.z07, R.string.musculo_6, ExerciseImages.exerciseImage07, R.string.Desc_z07,"D6_M6_Notas_16","D6_M6_Reps_16","D6_M6_Series_16","D6_M6_Peso_16");
        exercises.add(e07);
        WordGym e15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_6, ExerciseImages.exerciseImage15, R.string.Desc_z15,"D6_M6_Notas_17","D6_M6_Reps_17","D6_M6_Series_17","D6_M6_Peso_17");
        exercises.add(e15);
        WordGym e19 = new WordGym(StringConstants.exercise19, R.string.z19, R.string.musculo_6, ExerciseImages.exerciseImage19, R.string.Desc_z19,"D6_M6_Notas_18","D6_M6_Reps_18","D6_M6_Series_18","D6_M6_Peso_18");
        exercises.add(e19);
        WordGym e22 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_6, ExerciseImages.exerciseImage22, R.string.Desc_z22,"D6_M6_Notas_19","D6_M6_Reps_19","D6_M6_Series_19","D6_M6_Peso_19");
        exercises.add(e22);
        WordGym e32 = new WordGym(StringConstants.exercise32, R.string.z32, R.string.musculo_6, ExerciseImages.exerciseImage32, R.string.Desc_z32,"D6_M6_Notas_20","D6_M6_Reps_20","D6_M6_Series_20","D6_M6_Peso_20");
        exercises.add(e32);
        WordGym e34 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_6, ExerciseImages.exerciseImage34, R.string.Desc_z34,"D6_M6_Notas_21","D6_M6_Reps_21","D6_M6_Series_21","D6_M6_Peso_21");
        exercises.add(e34);
        WordGym e41 = new WordGym(StringConstants.exercise41, R.string.z41, R.string.musculo_6, ExerciseImages.exerciseImage41,R.string.Desc_z41,"D6_M6_Notas_22","D6_M6_Reps_22","D6_M6_Series_22","D6_M6_Peso_22");
        exercises.add(e41);
        WordGym e42 = new WordGym(StringConstants.exercise42, R.string.z42, R.string.musculo_6, ExerciseImages.exerciseImage42,R.string.Desc_z42,"D6_M6_Notas_23","D6_M6_Reps_23","D6_M6_Series_23","D6_M6_Peso_23");
        exercises.add(e42);
        WordGym e43 = new WordGym(StringConstants.exercise43, R.string.z43, R.string.musculo_6, ExerciseImages.exerciseImage43, R.string.Desc_z43,"D6_M6_Notas_24","D6_M6_Reps_24","D6_M6_Series_24","D6_M6_Peso_24");
        exercises.add(e43);
        WordGym e44 = new WordGym(StringConstants.exercise44, R.string.z44, R.string.musculo_6, ExerciseImages.exerciseImage44, R.string.Desc_z44,"D6_M6_Notas_25","D6_M6_Reps_25","D6_M6_Series_25","D6_M6_Peso_25");
        exercises.add(e44);
        WordGym e48 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_6, ExerciseImages.exerciseImage48, R.string.Desc_z48,"D6_M6_Notas_26","D6_M6_Reps_26","D6_M6_Series_26","D6_M6_Peso_26");
        exercises.add(e48);
        WordGym e49 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_6, ExerciseImages.exerciseImage49, R.string.Desc_z49,"D6_M6_Notas_27","D6_M6_Reps_27","D6_M6_Series_27","D6_M6_Peso_27");
        exercises.add(e49);
        WordGym e52 = new WordGym(StringConstants.exercise52, R.string.z52, R.string.musculo_6, ExerciseImages.exerciseImage52, R.string.Desc_z52,"D6_M6_Notas_28","D6_M6_Reps_28","D6_M6_Series_28","D6_M6_Peso_28");
        exercises.add(e52);
        WordGym e53 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_6, ExerciseImages.exerciseImage53, R.string.Desc_z53,"D6_M6_Notas_29","D6_M6_Reps_29","D6_M6_Series_29","D6_M6_Peso_29");
        exercises.add(e53);
        WordGym e54 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_6, ExerciseImages.exerciseImage54, R.string.Desc_z54,"D6_M6_Notas_30","D6_M6_Reps_30","D6_M6_Series_30","D6_M6_Peso_30");
        exercises.add(e54);
        WordGym e56 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_6, ExerciseImages.exerciseImage56, R.string.Desc_z56,"D6_M6_Notas_31","D6_M6_Reps_31","D6_M6_Series_31","D6_M6_Peso_31");
        exercises.add(e56);
        WordGym e57 = new WordGym(StringConstants.exercise57, R.string.z57, R.string.musculo_6, ExerciseImages.exerciseImage57, R.string.Desc_z57,"D6_M6_Notas_32","D6_M6_Reps_32","D6_M6_Series_32","D6_M6_Peso_32");
        exercises.add(e57);
        WordGym e59 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_6, ExerciseImages.exerciseImage59, R.string.Desc_z59,"D6_M6_Notas_33","D6_M6_Reps_33","D6_M6_Series_33","D6_M6_Peso_33");
        exercises.add(e59);
        WordGym e60 = new WordGym(StringConstants.exercise60, R.string.z60, R.string.musculo_6, ExerciseImages.exerciseImage60, R.string.Desc_z60,"D6_M6_Notas_34","D6_M6_Reps_34","D6_M6_Series_34","D6_M6_Peso_34");
        exercises.add(e60);
        WordGym e61 = new WordGym(StringConstants.exercise61, R.string.z61, R.string.musculo_6, ExerciseImages.exerciseImage61, R.string.Desc_z61,"D6_M6_Notas_35","D6_M6_Reps_35","D6_M6_Series_35","D6_M6_Peso_35");
        exercises.add(e61);
        WordGym e63 = new WordGym(StringConstants.exercise63, R.string.z63, R.string.musculo_6, ExerciseImages.exerciseImage63, R.string.Desc_z63,"D6_M6_Notas_36","D6_M6_Reps_36","D6_M6_Series_36","D6_M6_Peso_36");
        exercises.add(e63);
        WordGym e64 = new WordGym(StringConstants.exercise64, R.string.z64, R.string.musculo_6, ExerciseImages.exerciseImage64, R.string.Desc_z64,"D6_M6_Notas_37","D6_M6_Reps_37","D6_M6_Series_37","D6_M6_Peso_37");
        exercises.add(e64);
        WordGym e73 = new WordGym(StringConstants.exercise73, R.string.z73, R.string.musculo_6, ExerciseImages.exerciseImage73, R.string.Desc_z73,"D6_M6_Notas_38","D6_M6_Reps_38","D6_M6_Series_38","D6_M6_Peso_38");
        exercises.add(e73);
        WordGym e75 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_6, ExerciseImages.exerciseImage75, R.string.Desc_z75,"D6_M6_Notas_39","D6_M6_Reps_39","D6_M6_Series_39","D6_M6_Peso_39");
        exercises.add(e75);
        WordGym e79 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_6, ExerciseImages.exerciseImage79, R.string.Desc_z79,"D6_M6_Notas_40","D6_M6_Reps_40","D6_M6_Series_40","D6_M6_Peso_40");
        exercises.add(e79);
        WordGym e83 = new WordGym(StringConstants.exercise83, R.string.z83, R.string.musculo_6, ExerciseImages.exerciseImage83, R.string.Desc_z83,"D6_M6_Notas_41","D6_M6_Reps_41","D6_M6_Series_41","D6_M6_Peso_41");
        exercises.add(e83);
        WordGym e92 = new WordGym(StringConstants.exercise92, R.string.z92, R.string.musculo_6, ExerciseImages.exerciseImage92, R.string.Desc_z92,"D6_M6_Notas_42","D6_M6_Reps_42","D6_M6_Series_42","D6_M6_Peso_42");
        exercises.add(e92);
        WordGym e93 = new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_6, ExerciseImages.exerciseImage93, R.string.Desc_z93,"D6_M6_Notas_43","D6_M6_Reps_43","D6_M6_Series_43","D6_M6_Peso_43");
        exercises.add(e93);
        WordGym e94 = new WordGym(StringConstants.exercise94, R.string.z94, R.string.musculo_6, ExerciseImages.exerciseImage94, R.string.Desc_z94,"D6_M6_Notas_44","D6_M6_Reps_44","D6_M6_Series_44","D6_M6_Peso_44");
        exercises.add(e94);
        WordGym e95 = new WordGym(StringConstants.exercise95, R.string.z95, R.string.musculo_6, ExerciseImages.exerciseImage95, R.string.Desc_z95,"D6_M6_Notas_45","D6_M6_Reps_45","D6_M6_Series_45","D6_M6_Peso_45");
        exercises.add(e95);
        WordGym e96 = new WordGym(StringConstants.exercise96, R.string.z96, R.string.musculo_6, ExerciseImages.exerciseImage96, R.string.Desc_z96,"D6_M6_Notas_46","D6_M6_Reps_46","D6_M6_Series_46","D6_M6_Peso_46");
        exercises.add(e96);
        WordGym e97 = new WordGym(StringConstants.exercise97, R.string.z97, R.string.musculo_6, ExerciseImages.exerciseImage97, R.string.Desc_z97,"D6_M6_Notas_47","D6_M6_Reps_47","D6_M6_Series_47","D6_M6_Peso_47");
        exercises.add(e97);
        WordGym e98 = new WordGym(StringConstants.exercise98, R.string.z98, R.string.musculo_6, ExerciseImages.exerciseImage98, R.string.Desc_z98,"D6_M6_Notas_48","D6_M6_Reps_48","D6_M6_Series_48","D6_M6_Peso_48");
        exercises.add(e98);
        WordGym e99 = new WordGym(StringConstants.exercise99, R.string.z99, R.string.musculo_6, ExerciseImages.exerciseImage99, R.string.Desc_z99,"D6_M6_Notas_49","D6_M6_Reps_49","D6_M6_Series_49","D6_M6_Peso_49");
        exercises.add(e99);
        WordGym e100 = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_6, ExerciseImages.exerciseImage100, R.string.Desc_z100,"D6_M6_Notas_50","D6_M6_Reps_50","D6_M6_Series_50","D6_M6_Peso_50");
        exercises.add(e100);
        WordGym e101 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_6, ExerciseImages.exerciseImage101, R.string.Desc_z101,"D6_M6_Notas_51","D6_M6_Reps_51","D6_M6_Series_51","D6_M6_Peso_51");
        exercises.add(e101);
        WordGym e102 = new WordGym(StringConstants.exercise102, R.string.z102, R.string.musculo_6, ExerciseImages.exerciseImage102, R.string.Desc_z102,"D6_M6_Notas_52","D6_M6_Reps_52","D6_M6_Series_52","D6_M6_Peso_52");
        exercises.add(e102);
        WordGym e103 = new WordGym(StringConstants.exercise103, R.string.z103, R.string.musculo_6, ExerciseImages.exerciseImage103, R.string.Desc_z103,"D6_M6_Notas_53","D6_M6_Reps_53","D6_M6_Series_53","D6_M6_Peso_53");
        exercises.add(e103);
        WordGym e104 = new WordGym(StringConstants.exercise104, R.string.z104, R.string.musculo_6, ExerciseImages.exerciseImage104, R.string.Desc_z104,"D6_M6_Notas_54","D6_M6_Reps_54","D6_M6_Series_54","D6_M6_Peso_54");
        exercises.add(e104);
        WordGym e105 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_6, ExerciseImages.exerciseImage105, R.string.Desc_z105,"D6_M6_Notas_55","D6_M6_Reps_55","D6_M6_Series_55","D6_M6_Peso_55");
        exercises.add(e105);
        WordGym e106 = new WordGym(StringConstants.exercise106, R.string.z106, R.string.musculo_6, ExerciseImages.exerciseImage106, R.string.Desc_z106,"D6_M6_Notas_56","D6_M6_Reps_56","D6_M6_Series_56","D6_M6_Peso_56");
        exercises.add(e106);

    }


    /**
     * Returns false when the key is absent, so with an empty preferences file every check in
     * showAdIfNotSubscribed passes and ads are shown.
     */
    public boolean hasFlag(String id) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(id,false);
    }


    /**
     * Reads the same file with the same default as hasFlag; the two differ only in the name
     * callers use.
     */
    public boolean hasPurchaseFlag(String id) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(id,false);
    }
}
