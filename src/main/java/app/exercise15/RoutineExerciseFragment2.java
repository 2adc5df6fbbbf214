/*
 * Lists a fixed set of exercises in a one-column RecyclerView and, when one is tapped, opens a
 * detail screen with that exercise's fields handed over through a preferences file. The exercise
 * list is created empty, given to the adapter, then filled by cargarWords, so list index and
 * adapter position match. A tap writes the chosen entry into the "spWords" preferences, starts
 * WordActivity, and then may show an interstitial ad. Ads are loaded in the background into a
 * single field. Showing an ad uses it up and starts the next load. Ads are skipped when any
 * subscription flag in the separate "MyPrf2023_1" preferences is true.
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

/**
 * The adapter calls back into onItemClick with the tapped position, which is used directly as an
 * index into exercises.
 */
public class RoutineExerciseFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Holds at most one ready ad. It is null until a load succeeds, and set back to null after
     * each show or failed load, so a tap before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "spWords" store, assigned in onCreateView, so onItemClick depends on the view having
     * been created first.
     */
    private SharedPreferences prefs;

    /**
     * Backing list for the adapter; its order, set by cargarWords, decides which entry each
     * position maps to.
     */
    private List<WordGym> exercises;

    /**
     * Reads the subscription store, a different file from prefs, on every call; getActivity() must
     * be non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only when no subscription or purchase flag is stored
    private void showInterstitialIfNotSubscribed() {
        // Each flag read defaults to false when its key is missing, so a device with nothing
        // stored passes all four checks and gets ads.
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // The ad may still be loading or may have failed; in that case the tap shows nothing
            // and no new load is requested.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the reload so the same ad object is not shown twice; the field is
                // filled again only when the new load's onAdLoaded fires.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load and returns at once; the result arrives later through the
     * callback, which writes the shared interstitialAd field. It is called from onCreateView and
     * after each shown ad.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing here retries, so after a failure the next load attempt only
                        // comes from a later onCreateView.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keeps the loaded ad until the next eligible tap shows it.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Order matters here: the ad load starts early so an ad can be ready by the first tap, and
     * prefs and the adapter's listener are set before any tap can reach onItemClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflar el diseño para este fragmento
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and loadNextInterstitial is called right after
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // The first load for this view; further loads follow only after an ad is shown.
        loadNextInterstitial();

        // Receives the tapped exercise's values for WordActivity.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation, so re-creating the view rebuilds the entries instead
        // of appending them twice.
        exercises = new ArrayList<>();
        //lista
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        // The list is handed over while still empty and filled afterwards by cargarWords, before
        // the view is returned.
        WordListAdapter listadoAdapter = new WordListAdapter(getContext(), exercises);
        //lista
        recyclerView.setHasFixedSize(true);
        // Registers this fragment so taps reach onItemClick.
        listadoAdapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A grid with a span count of 1 lays items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(listadoAdapter);

        //Llamados
        cargarWords();
        return v;
    }

    /**
     * position comes from the adapter and must be within 0..exercises.size()-1. With the 42
     * entries from cargarWords, that is 0 to 41.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The values read from the entry are a mix of string resource ids (ints) and storage keys
        // or paths (Strings); they are passed on as they are, not resolved.
        WordGym word = exercises.get(position);

        int word1 = word.getTitleId();
        int pos1 = word.getMuscleId();
        String imagen = word.getGif();


        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();

        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();


        // Every tap overwrites the same nine keys, so only the most recently tapped exercise is
        // stored.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word1);
        editor.putInt("pos", pos1);
        editor.putString("gif", imagen);

        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);

        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Readers of the same file in this process see the new values before WordActivity starts.
        editor.apply();

        // The activity is started before the ad check, so when an ad is shown it comes up over the
        // newly launched screen.
        startActivity(new Intent(getContext(), WordActivity.class));

        // This uses a different preferences file from the one just written, so the subscription
        // check is independent of the stored exercise.
        showInterstitialIfNotSubscribed();
    }

    /**
     * Appends 42 entries in a fixed order. Each one has the same muscle resource (musculo_6) and
     * its own set of four keys with a numbered suffix. Suffixes run from 15 up in list order:
     * position 0 uses "_15", position 1 "_16", and the last, position 41, uses "_56". The skipped
     * numbers in the local variable names do not affect this order. Adding, removing or reordering
     * entries changes which stored keys each position maps to.
     */
    private void cargarWords() {
        // Argument order per entry: name constant, title string, muscle string, image, description
        // string, then the notes, reps, series and weight keys.
        WordGym word1 = new WordGym(StringConstants.exercise01, R.string.z01, R.string.musculo_6,
                ExerciseImages.exerciseImage01, R.string.Desc_z01, "D7_M6_Notas_15",  "D7_M6_Reps_15",
                "D7_M6_Series_15", "D7_M6_Peso_15");
        // Position 0; each add call fixes the adapter position of the entry just built.
        exercises.add(word1);

        WordGym word2 = new WordGym(StringConstants.exercise07, R.string.z07, R.string.musculo_6,
                ExerciseImages.exerciseImage07, R.string.Desc_z07, "D7_M6_Notas_16", "D7_M6_Reps_16",
                "D7_M6_Series_16", "D7_M6_Peso_16");
        exercises.add(word2);

        // Position 2. From here on, the local variable numbers no longer match positions or key
        // suffixes.
        WordGym word4 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_6,
                ExerciseImages.exerciseImage15, R.string.Desc_z15, "D7_M6_Notas_17", "D7_M6_Reps_17",
                "D7_M6_Series_17", "D7_M6_Peso_17");
        exercises.add(word4);

        WordGym word5 = new WordGym(StringConstants.exercise19, R.string.z19, R.string.musculo_6,
                ExerciseImages.exerciseImage19, R.string.Desc_z19, "D7_M6_Notas_18", "D7_M6_Reps_18",
                "D7_M6_Series_18", "D7_M6_Peso_18");
        exercises.add(word5);

        WordGym word6 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_6,
                ExerciseImages.exerciseImage22, R.string.Desc_z22, "D7_M6_Notas_19", "D7_M6_Reps_19",
                "D7_M6_Series_19", "D7_M6_Peso_19");
        exercises.add(word6);

        WordGym word16 = new WordGym(StringConstants.exercise32, R.string.z32, R.string.musculo_6,
                ExerciseImages.exerciseImage32, R.string.Desc_z32, "D7_M6_Notas_20", "D7_M6_Reps_20",
                "D7_M6_Series_20", "D7_M6_Peso_20");
        exercises.add(word16);

        WordGym word17 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_6,
                ExerciseImages.exerciseImage34, R.string.Desc_z34, "D7_M6_Notas_21", "D7_M6_Reps_21",
                "D7_M6_Series_21", "D7_M6_Peso_21");
        exercises.add(word17);

        WordGym word23 = new WordGym(StringConstants.exercise41, R.string.z41, R.string.musculo_6,
                ExerciseImages.exerciseImage41, R.string.Desc_z41, "D7_M6_Notas_22", "D7_M6_Reps_22",
                "D7_M6_Series_22", "D7_M6_Peso_22");
        exercises.add(word23);

        WordGym word24 = new WordGym(StringConstants.exercise42, R.string.z42, R.string.musculo_6,
                ExerciseImages.exerciseImage42, R.string.Desc_z42, "D7_M6_Notas_23", "D7_M6_Reps_23",
                "D7_M6_Series_23", "D7_M6_Peso_23");
        exercises.add(word24);

        WordGym word25 = new WordGym(StringConstants.exercise43, R.string.z43, R.string.musculo_6,
                ExerciseImages.exerciseImage43, R.string.Desc_z43, "D7_M6_Notas_24", "D7_M6_Reps_24",
                "D7_M6_Series_24", "D7_M6_Peso_24");
        exercises.add(word25);

        WordGym word26 = new WordGym(StringConstants.exercise44, R.string.z44, R.string.musculo_6,
                ExerciseImages.exerciseImage44, R.string.Desc_z44, "D7_M6_Notas_25", "D7_M6_Reps_25",
                "D7_M6_Series_25", "D7_M6_Peso_25");
        exercises.add(word26);

        // Position 11, keys ending in "_26" (15 + 11).
        WordGym word30 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_6,
                ExerciseImages.exerciseImage48, R.string.Desc_z48, "D7_M6_Notas_26", "D7_M6_Reps_26",
                "D7_M6_Series_26", "D7_M6_Peso_26");
        exercises.add(word30);

        WordGym word31 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_6,
                ExerciseImages.exerciseImage49, R.string.Desc_z49, "D7_M6_Notas_27", "D7_M6_Reps_27",
                "D7_M6_Series_27", "D7_M6_Peso_27");
        exercises.add(word31);

        WordGym word33 = new WordGym(StringConstants.exercise52, R.string.z52, R.string.musculo_6,
                ExerciseImages.exerciseImage52, R.string.Desc_z52, "D7_M6_Notas_28", "D7_M6_Reps_28",
                "D7_M6_Series_28", "D7_M6_Peso_28");
        exercises.add(word33);

        WordGym word34 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_6,
                ExerciseImages.exerciseImage53, R.string.Desc_z53, "D7_M6_Notas_29", "D7_M6_Reps_29",
                "D7_M6_Series_29", "D7_M6_Peso_29");
        exercises.add(word34);

        WordGym word35 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_6,
                ExerciseImages.exerciseImage54, R.string.Desc_z54, "D7_M6_Notas_30", "D7_M6_Reps_30",
                "D7_M6_Series_30", "D7_M6_Peso_30");
        exercises.add(word35);

        WordGym word36 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_6,
                ExerciseImages.exerciseImage56, R.string.Desc_z56, "D7_M6_Notas_31", "D7_M6_Reps_31",
                "D7_M6_Series_31", "D7_M6_Peso_31");
        exercises.add(word36);

        WordGym word37 = new WordGym(StringConstants.exercise57, R.string.z57, R.string.musculo_6,
                ExerciseImages.exerciseImage57, R.string.Desc_z57, "D7_M6_Notas_32", "D7_M6_Reps_32",
                "D7_M6_Series_32", "D7_M6_Peso_32");
        exercises.add(word37);

        WordGym word38 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_6,
                ExerciseImages.exerciseImage59, R.string.Desc_z59, "D7_M6_Notas_33", "D7_M6_Reps_33",
                "D7_M6_Series_33", "D7_M6_Peso_33");
        exercises.add(word38);

        WordGym word39 = new WordGym(StringConstants.exercise60, R.string.z60, R.string.musculo_6,
                ExerciseImages.exerciseImage60, R.string.Desc_z60, "D7_M6_Notas_34", "D7_M6_Reps_34",
                "D7_M6_Series_34", "D7_M6_Peso_34");
        exercises.add(word39);

        WordGym word40 = new WordGym(StringConstants.exercise61, R.string.z61, R.string.musculo_6,
                ExerciseImages.exerciseImage61, R.string.Desc_z61, "D7_M6_Notas_35", "D7_M6_Reps_35",
                "D7_M6_Series_35", "D7_M6_Peso_35");
        exercises.add(word40);

        WordGym word41 = new WordGym(StringConstants.exercise63, R.string.z63, R.string.musculo_6,
                ExerciseImages.exerciseImage63, R.string.Desc_z63, "D7_M6_Notas_36", "D7_M6_Reps_36",
                "D7_M6_Series_36", "D7_M6_Peso_36");
        exercises.add(word41);

        WordGym word42 = new WordGym(StringConstants.exercise64, R.string.z64, R.string.musculo_6,
                ExerciseImages.exerciseImage64, R.string.Desc_z64, "D7_M6_Notas_37", "D7_M6_Reps_37",
                "D7_M6_Series_37", "D7_M6_Peso_37");
        exercises.add(word42);

        // Position 23, keys ending in "_38" (15 + 23).
        WordGym word43 = new WordGym(StringConstants.exercise73, R.string.z73, R.string.musculo_6,
                ExerciseImages.exerciseImage73, R.string.Desc_z73, "D7_M6_Notas_38", "D7_M6_Reps_38",
                "D7_M6_Series_38", "D7_M6_Peso_38");
        exercises.add(word43);

        WordGym word44 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_6,
                ExerciseImages.exerciseImage75, R.string.Desc_z75, "D7_M6_Notas_39", "D7_M6_Reps_39",
                "D7_M6_Series_39", "D7_M6_Peso_39");
        exercises.add(word44);

        WordGym word45 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_6,
                ExerciseImages.exerciseImage79, R.string.Desc_z79, "D7_M6_Notas_40", "D7_M6_Reps_40",
                "D7_M6_Series_40", "D7_M6_Peso_40");
        exercises.add(word45);

        WordGym word46 = new WordGym(StringConstants.exercise83, R.string.z83, R.string.musculo_6,
                ExerciseImages.exerciseImage83, R.string.Desc_z83, "D7_M6_Notas_41", "D7_M6_Reps_41",
                "D7_M6_Series_41", "D7_M6_Peso_41");
        exercises.add(word46);

        WordGym word47 = new WordGym(StringConstants.exercise92, R.string.z92, R.string.musculo_6,
                ExerciseImages.exerciseImage92, R.string.Desc_z92, "D7_M6_Notas_42", "D7_M6_Reps_42",
                "D7_M6_Series_42", "D7_M6_Peso_42");
        exercises.add(word47);

        WordGym word48 = new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_6,
                ExerciseImages.exerciseImage93, R.string.Desc_z93, "D7_M6_Notas_43", "D7_M6_Reps_43",
                "D7_M6_Series_43", "D7_M6_Peso_43");
        exercises.add(word48);

        WordGym word49 = new WordGym(StringConstants.exercise94, R.string.z94, R.string.musculo_6,
                ExerciseImages.exerciseImage94, R.string.Desc_z94, "D7_M6_Notas_44", "D7_M6_Reps_44",
                "D7_M6_Series_44", "D7_M6_Peso_44");
        exercises.add(word49);

        WordGym word50 = new WordGym(StringConstants.exercise95, R.string.z95, R.string.musculo_6,
                ExerciseImages.exerciseImage95, R.string.Desc_z95, "D7_M6_Notas_45", "D7_M6_Reps_45",
                "D7_M6_Series_45", "D7_M6_Peso_45");
        exercises.add(word50);

        WordGym word51 = new WordGym(StringConstants.exercise96, R.string.z96, R.string.musculo_6,
                ExerciseImages.exerciseImage96, R.string.Desc_z96, "D7_M6_Notas_46", "D7_M6_Reps_46",
                "D7_M6_Series_46", "D7_M6_Peso_46");
        exercises.add(word51);

        WordGym word52 = new WordGym(StringConstants.exercise97, R.string.z97, R.string.musculo_6,
                ExerciseImages.exerciseImage97, R.string.Desc_z97, "D7_M6_Notas_47", "D7_M6_Reps_47",
                "D7_M6_Series_47", "D7_M6_Peso_47");
        exercises.add(word52);

        WordGym word53 = new WordGym(StringConstants.exercise98, R.string.z98, R.string.musculo_6,
                ExerciseImages.exerciseImage98, R.string.Desc_z98, "D7_M6_Notas_48", "D7_M6_Reps_48",
                "D7_M6_Series_48", "D7_M6_Peso_48");
        exercises.add(word53);

        WordGym word54 = new WordGym(StringConstants.exercise99, R.string.z99, R.string.musculo_6,
                ExerciseImages.exerciseImage99, R.string.Desc_z99, "D7_M6_Notas_49", "D7_M6_Reps_49",
                "D7_M6_Series_49", "D7_M6_Peso_49");
        exercises.add(word54);

        // Position 35, keys ending in "_50"; the image and string ids move to three-digit numbers
        // here.
        WordGym word55 = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_6,
                ExerciseImages.exerciseImage100, R.string.Desc_z100, "D7_M6_Notas_50", "D7_M6_Reps_50",
                "D7_M6_Series_50", "D7_M6_Peso_50");
        exercises.add(word55);

        WordGym word56 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_6,
                ExerciseImages.exerciseImage101, R.string.Desc_z101, "D7_M6_Notas_51", "D7_M6_Reps_51",
                "D7_M6_Series_51", "D7_M6_Peso_51");
        exercises.add(word56);

        WordGym word57 = new WordGym(StringConstants.exercise102, R.string.z102, R.string.musculo_6,
                ExerciseImages.exerciseImage102, R.string.Desc_z102, "D7_M6_Notas_52", "D7_M6_Reps_52",
                "D7_M6_Series_52", "D7_M6_Peso_52");
        exercises.add(word57);

        WordGym word58 = new WordGym(StringConstants.exercise103, R.string.z103, R.string.musculo_6,
                ExerciseImages.exerciseImage103, R.string.Desc_z103, "D7_M6_Notas_53", "D7_M6_Reps_53",
                "D7_M6_Series_53", "D7_M6_Peso_53");
        exercises.add(word58);

        WordGym word59 = new WordGym(StringConstants.exercise104, R.string.z104, R.string.musculo_6,
                ExerciseImages.exerciseImage104, R.string.Desc_z104, "D7_M6_Notas_54", "D7_M6_Reps_54",
                "D7_M6_Series_54", "D7_M6_Peso_54");
        exercises.add(word59);

        WordGym word60 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_6,
                ExerciseImages.exerciseImage105, R.string.Desc_z105, "D7_M6_Notas_55", "D7_M6_Reps_55",
                "D7_M6_Series_55", "D7_M6_Peso_55");
        exercises.add(word60);

        // Last entry, position 41, keys ending in "_56". Appending after it would continue with
        // "_57" only if the new keys are written that way.
        WordGym word61 = new WordGym(StringConstants.exercise106, R.string.z106, R.string.musculo_6,
                ExerciseImages.exerciseImage106, R.string.Desc_z106, "D7_M6_Notas_56", "D7_M6_Reps_56",
                "D7_M6_Series_56", "D7_M6_Peso_56");
        exercises.add(word61);

    }

    /**
     * Reads a boolean from "MyPrf2023_1", returning false when the key is absent; the fragment
     * must be attached.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isPrefEnabled, with the same default of false;
     * showInterstitialIfNotSubscribed uses this one for the three plan keys.
     */
    public boolean isSubscriptionFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
