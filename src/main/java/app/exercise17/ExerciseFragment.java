/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView and, when a row is
 * tapped, opens a detail screen for it. onCreateView starts the ads SDK, requests an interstitial
 * ad, opens the "spWords" preferences file and attaches an adapter to the exercises list, then
 * fills that list. A tap copies the chosen entry's title, muscle, media and four preference-key
 * strings into "spWords" under fixed keys, starts WordActivity to read them, and then may show the
 * interstitial. The interstitial is shown only when four boolean flags in a second preferences
 * file, "MyPrf2023_1", are all false, and each shown ad triggers a request for the next one.
 */
package app.exercise17;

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
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls back into onItemClick through the listener interface, so row taps need no
 * handling here beyond that method.
 */
public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {


    // Exercises shown in the list
    private List<WordGym> exercises;

    // Interstitial Ad
    private InterstitialAd interstitialAd;

    /**
     * Handle to the "spWords" file that onItemClick writes the selected exercise into; it is null
     * until onCreateView has run.
     */
    private SharedPreferences prefs;


    /**
     * Returns the boolean stored under the given key in "MyPrf2023_1", or false when the key is
     * absent, so a flag that was never written counts as not set. Its body is the same as
     * hasStoredFlag.
     */
    public boolean hasSavedFlag(String isAuthenticated)
    {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(isAuthenticated, false);
    }

    /**
     * Opens the file through getActivity(), so it needs the fragment to be attached to an activity
     * when called; the name and MODE_PRIVATE must match whatever code writes these flags, or every
     * lookup falls back to false.
     */
    private SharedPreferences getPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Same lookup as hasSavedFlag: the value under the key in "MyPrf2023_1", defaulting to false.
     */
    public boolean hasStoredFlag(String isAuthenticated)
    {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(isAuthenticated, false);
    }


    // Display Interstitial unless a subscription or purchase flag is set
    private void showInterstitial()
    {
        // All four flags must be false for an ad to show. For example, if only the yearly flag is
        // true, the second term is false, the whole condition fails and no ad is shown even when
        // one is loaded.
        if((!hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasStoredFlag(SubsActivity.PREF_SUB_YEARLY) && !hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) && !hasSavedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // The field is null until the asynchronous load succeeds, and again after a failed
            // load or after an ad has been shown, so a tap in any of those windows simply shows
            // nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading keeps the ad object that was just shown from
                // being shown again by the next tap; the field stays null until the new load's
                // callback sets it.
                interstitialAd = null;
                // Requests a replacement right after showing, so later taps can show an ad once
                // that load completes.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous interstitial request using the ad unit id from string resources; the
     * method returns at once and the result arrives only through the callback, which is the only
     * code that assigns the field. It relies on getContext() and getResources(), so the fragment
     * must be attached when it is called.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // A failed load leaves the field null, so showInterstitial does nothing until
                    // a later request succeeds.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    // Stores the loaded ad so the next qualifying tap can show it; a later load
                    // replaces any ad not yet shown.
                    @Override
                    public void onAdLoaded(InterstitialAd person) {
                        interstitialAd = person;
                    }
                });
    }



    // Fill the list with the built-in exercises
    private void loadExercises() {

        // Appends 42 entries in a fixed order, and that order is the row order in the list and the
        // index onItemClick uses. Each entry gets the same musculo_6 muscle id plus its own title,
        // image and description, and four key strings whose suffix rises by one per entry, from 15
        // for this first one to 56 for the last, so no two entries share a notes, reps, series or
        // weight key.
        WordGym word1 = new WordGym(StringConstants.exercise01, R.string.z01, R.string.musculo_6, ExerciseImages.exerciseImage01, R.string.Desc_z01,"D2_M6_Notas_15", "D2_M6_Reps_15", "D2_M6_Series_15", "D2_M6_Peso_15");
        exercises.add(word1);
        WordGym word7 = new WordGym(StringConstants.exercise07, R.string.z07, R.string.musculo_6, ExerciseImages.exerciseImage07, R.string.Desc_z07, "D2_M6_Notas_16", "D2_M6_Reps_16", "D2_M6_Series_16", "D2_M6_Peso_16");
        exercises.add(word7);
        WordGym word15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_6, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D2_M6_Notas_17", "D2_M6_Reps_17", "D2_M6_Series_17", "D2_M6_Peso_17");
        exercises.add(word15);
        WordGym word19 = new WordGym(StringConstants.exercise19, R.string.z19, R.string.musculo_6, ExerciseImages.exerciseImage19, R.string.Desc_z19, "D2_M6_Notas_18", "D2_M6_Reps_18", "D2_M6_Series_18", "D2_M6_Peso_18");
        exercises.add(word19);
        WordGym word22 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_6, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D2_M6_Notas_19", "D2_M6_Reps_19", "D2_M6_Series_19", "D2_M6_Peso_19");
        exercises.add(word22);
        WordGym word32 = new WordGym(StringConstants.exercise32, R.string.z32, R.string.musculo_6, ExerciseImages.exerciseImage32, R.string.Desc_z32, "D2_M6_Notas_20", "D2_M6_Reps_20", "D2_M6_Series_20", "D2_M6_Peso_20");
        exercises.add(word32);
        WordGym word34 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_6, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D2_M6_Notas_21", "D2_M6_Reps_21", "D2_M6_Series_21", "D2_M6_Peso_21");
        exercises.add(word34);
        WordGym word41 = new WordGym(StringConstants.exercise41, R.string.z41, R.string.musculo_6, ExerciseImages.exerciseImage41, R.string.Desc_z41, "D2_M6_Notas_22", "D2_M6_Reps_22", "D2_M6_Series_22", "D2_M6_Peso_22");
        exercises.add(word41);
        WordGym word42 = new WordGym(StringConstants.exercise42, R.string.z42, R.string.musculo_6, ExerciseImages.exerciseImage42, R.string.Desc_z42, "D2_M6_Notas_23", "D2_M6_Reps_23", "D2_M6_Series_23", "D2_M6_Peso_23");
        exercises.add(word42);
        WordGym word43 = new WordGym(StringConstants.exercise43, R.string.z43, R.string.musculo_6, ExerciseImages.exerciseImage43, R.string.Desc_z43, "D2_M6_Notas_24", "D2_M6_Reps_24", "D2_M6_Series_24", "D2_M6_Peso_24");
        exercises.add(word43);
        WordGym word44 = new WordGym(StringConstants.exercise44, R.string.z44, R.string.musculo_6, ExerciseImages.exerciseImage44, R.string.Desc_z44, "D2_M6_Notas_25", "D2_M6_Reps_25", "D2_M6_Series_25", "D2_M6_Peso_25");
        exercises.add(word44);
        WordGym word48 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_6, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D2_M6_Notas_26", "D2_M6_Reps_26", "D2_M6_Series_26", "D2_M6_Peso_26");
        exercises.add(word48);
        WordGym word49 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_6, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D2_M6_Notas_27", "D2_M6_Reps_27", "D2_M6_Series_27", "D2_M6_Peso_27");
        exercises.add(word49);
        WordGym word52 = new WordGym(StringConstants.exercise52, R.string.z52, R.string.musculo_6, ExerciseImages.exerciseImage52, R.string.Desc_z52, "D2_M6_Notas_28", "D2_M6_Reps_28", "D2_M6_Series_28", "D2_M6_Peso_28");
        exercises.add(word52);
        WordGym word53 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_6, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D2_M6_Notas_29", "D2_M6_Reps_29", "D2_M6_Series_29", "D2_M6_Peso_29");
        exercises.add(word53);
        WordGym word54 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_6, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D2_M6_Notas_30", "D2_M6_Reps_30", "D2_M6_Series_30", "D2_M6_Peso_30");
        exercises.add(word54);
        WordGym word56 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_6, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D2_M6_Notas_31", "D2_M6_Reps_31", "D2_M6_Series_31", "D2_M6_Peso_31");
        exercises.add(word56);
        WordGym word57 = new WordGym(StringConstants.exercise57, R.string.z57, R.string.musculo_6, ExerciseImages.exerciseImage57, R.string.Desc_z57, "D2_M6_Notas_32", "D2_M6_Reps_32", "D2_M6_Series_32", "D2_M6_Peso_32");
        exercises.add(word57);
        WordGym word59 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_6, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D2_M6_Notas_33", "D2_M6_Reps_33", "D2_M6_Series_33", "D2_M6_Peso_33");
        exercises.add(word59);
        WordGym word60 = new WordGym(StringConstants.exercise60, R.string.z60, R.string.musculo_6, ExerciseImages.exerciseImage60, R.string.Desc_z60, "D2_M6_Notas_34", "D2_M6_Reps_34", "D2_M6_Series_34", "D2_M6_Peso_34");
        exercises.add(word60);
        WordGym word61 = new WordGym(StringConstants.exercise61, R.string.z61, R.string.musculo_6, ExerciseImages.exerciseImage61, R.string.Desc_z61, "D2_M6_Notas_35", "D2_M6_Reps_35", "D2_M6_Series_35", "D2_M6_Peso_35");
        exercises.add(word61);
        WordGym word63 = new WordGym(StringConstants.exercise63, R.string.z63, R.string.musculo_6, ExerciseImages.exerciseImage63, R.string.Desc_z63, "D2_M6_Notas_36", "D2_M6_Reps_36", "D2_M6_Series_36", "D2_M6_Peso_36");
        exercises.add(word63);
        WordGym word64 = new WordGym(StringConstants.exercise64, R.string.z64, R.string.musculo_6, ExerciseImages.exerciseImage64, R.string.Desc_z64, "D2_M6_Notas_37", "D2_M6_Reps_37", "D2_M6_Series_37", "D2_M6_Peso_37");
        exercises.add(word64);
        WordGym word73 = new WordGym(StringConstants.exercise73, R.string.z73, R.string.musculo_6, ExerciseImages.exerciseImage73, R.string.Desc_z73, "D2_M6_Notas_38", "D2_M6_Reps_38", "D2_M6_Series_38", "D2_M6_Peso_38");
        exercises.add(word73);
        WordGym word75 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_6, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D2_M6_Notas_39", "D2_M6_Reps_39", "D2_M6_Series_39", "D2_M6_Peso_39");
        exercises.add(word75);
        WordGym word79 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_6, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D2_M6_Notas_40", "D2_M6_Reps_40", "D2_M6_Series_40", "D2_M6_Peso_40");
        exercises.add(word79);
        WordGym word83 = new WordGym(StringConstants.exercise83, R.string.z83, R.string.musculo_6, ExerciseImages.exerciseImage83, R.string.Desc_z83, "D2_M6_Notas_41", "D2_M6_Reps_41", "D2_M6_Series_41", "D2_M6_Peso_41");
        exercises.add(word83);
        WordGym word92 = new WordGym(StringConstants.exercise92, R.string.z92, R.string.musculo_6, ExerciseImages.exerciseImage92, R.string.Desc_z92, "D2_M6_Notas_42", "D2_M6_Reps_42", "D2_M6_Series_42", "D2_M6_Peso_42");
        exercises.add(word92);
        WordGym word93 = new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_6, ExerciseImages.exerciseImage93, R.string.Desc_z93, "D2_M6_Notas_43", "D2_M6_Reps_43", "D2_M6_Series_43", "D2_M6_Peso_43");
        exercises.add(word93);
        WordGym word94 = new WordGym(StringConstants.exercise94, R.string.z94, R.string.musculo_6, ExerciseImages.exerciseImage94, R.string.Desc_z94, "D2_M6_Notas_44", "D2_M6_Reps_44", "D2_M6_Series_44", "D2_M6_Peso_44");
        exercises.add(word94);
        WordGym word95 = new WordGym(StringConstants.exercise95, R.string.z95, R.string.musculo_6, ExerciseImages.exerciseImage95, R.string.Desc_z95, "D2_M6_Notas_45", "D2_M6_Reps_45", "D2_M6_Series_45", "D2_M6_Peso_45");
        exercises.add(word95);
        WordGym word96 = new WordGym(StringConstants.exercise96, R.string.z96, R.string.musculo_6, ExerciseImages.exerciseImage96, R.string.Desc_z96, "D2_M6_Notas_46", "D2_M6_Reps_46", "D2_M6_Series_46", "D2_M6_Peso_46");
        exercises.add(word96);
        WordGym word97 = new WordGym(StringConstants.exercise97, R.string.z97, R.string.musculo_6, ExerciseImages.exerciseImage97, R.string.Desc_z97, "D2_M6_Notas_47", "D2_M6_Reps_47", "D2_M6_Series_47", "D2_M6_Peso_47");
        exercises.add(word97);
        WordGym word98 = new WordGym(StringConstants.exercise98, R.string.z98, R.string.musculo_6, ExerciseImages.exerciseImage98, R.string.Desc_z98, "D2_M6_Notas_48", "D2_M6_Reps_48", "D2_M6_Series_48", "D2_M6_Peso_48");
        exercises.add(word98);
        WordGym word99 = new WordGym(StringConstants.exercise99, R.string.z99, R.string.musculo_6, ExerciseImages.exerciseImage99, R.string.Desc_z99, "D2_M6_Notas_49", "D2_M6_Reps_49", "D2_M6_Series_49", "D2_M6_Peso_49");
        exercises.add(word99);
        WordGym word100 = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_6, ExerciseImages.exerciseImage100, R.string.Desc_z100, "D2_M6_Notas_50", "D2_M6_Reps_50", "D2_M6_Series_50", "D2_M6_Peso_50");
        exercises.add(word100);
        WordGym word101 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_6, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D2_M6_Notas_51", "D2_M6_Reps_51", "D2_M6_Series_51", "D2_M6_Peso_51");
        exercises.add(word101);
        WordGym word102 = new WordGym(StringConstants.exercise102, R.string.z102, R.string.musculo_6, ExerciseImages.exerciseImage102, R.string.Desc_z102, "D2_M6_Notas_52", "D2_M6_Reps_52", "D2_M6_Series_52", "D2_M6_Peso_52");
        exercises.add(word102);
        WordGym word103 = new WordGym(StringConstants.exercise103, R.string.z103, R.string.musculo_6, ExerciseImages.exerciseImage103, R.string.Desc_z103, "D2_M6_Notas_53", "D2_M6_Reps_53", "D2_M6_Series_53", "D2_M6_Peso_53");
        exercises.add(word103);
        WordGym word104 = new WordGym(StringConstants.exercise104, R.string.z104, R.string.musculo_6, ExerciseImages.exerciseImage104, R.string.Desc_z104, "D2_M6_Notas_54", "D2_M6_Reps_54", "D2_M6_Series_54", "D2_M6_Peso_54");
        exercises.add(word104);
        WordGym word105 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_6, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D2_M6_Notas_55", "D2_M6_Reps_55", "D2_M6_Series_55", "D2_M6_Peso_55");
        exercises.add(word105);
        WordGym word106 = new WordGym(StringConstants.exercise106, R.string.z106, R.string.musculo_6, ExerciseImages.exerciseImage106, R.string.Desc_z106, "D2_M6_Notas_56", "D2_M6_Reps_56", "D2_M6_Series_56", "D2_M6_Peso_56");
        exercises.add(word106);
    }

    /**
     * The order matters: the adapter is attached to the still-empty exercises list, and
     * loadExercises fills that same list object before the method returns, so the rows are in
     * place before the RecyclerView's first layout pass.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);

        // Start SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Request Interstitial Ad
        // The load is asynchronous. interstitialAd is set only when one of the callbacks runs,
        // possibly long after this method returns.
        loadNextInterstitial();


        // Opened before any tap can happen, because onItemClick writes into it without a null
        // check.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Instantiate exercise list
        exercises = new ArrayList<>();

        // Initialise RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is given the exercises field itself, which is why filling the list later in
        // this method still affects what it shows.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Fixed size lets the RecyclerView skip re-measuring itself when item contents change; the
        // list is never changed after loadExercises runs here.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment so the adapter can route row taps to onItemClick.
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Set Adapter
        recyclerView.setAdapter(adapter);

        // Fill the Recycler View with exercises
        loadExercises();

        return view;
    }


    /**
     * The position indexes directly into exercises, so it only matches the tapped row while the
     * list and adapter stay in the order loadExercises built.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // Get the clicked item's data
        WordGym clickedItem = exercises.get(position);

        // Extract the data from the clicked item
        int titleId = clickedItem.getTitleId();
        // The muscle id is stored under the key "pos"; with the list built here it is always
        // R.string.musculo_6.
        int wordPos = clickedItem.getMuscleId();
        String gif = clickedItem.getGif();
        int textId = clickedItem.getTextId();
        String notas = clickedItem.getNotesKey();
        String video = clickedItem.getVideo();
        String reps = clickedItem.getRepsKey();
        String series = clickedItem.getSeriesKey();
        // The notes, reps, series and weight values are key strings, not data, so the receiving
        // screen can keep separate saved values for each exercise.
        String peso = clickedItem.getWeightKey();

        // Save the extracted data using SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // The keys are fixed, so each tap overwrites the previous selection and "spWords" only
        // ever holds the last tapped exercise.
        editor.putInt("word", titleId);
        editor.putInt("pos", wordPos);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity, started next in the same process, reads the new values without waiting for
        // the write.
        editor.apply();

        // WordActivity is started before the ad is offered, so when the conditions allow, the
        // interstitial appears over the newly opened screen.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitial();
    }

}
