/*
 * Displays a fixed catalogue of 42 exercises in a one-column RecyclerView and opens WordActivity
 * for whichever row is tapped. The tapped exercise's fields reach that screen through the
 * "spWords" preferences file rather than through Intent extras. Interstitial ads are handled
 * alongside: a request is sent each time the view is created, and the loaded ad is kept in a
 * field. A tap shows that ad only when none of four subscription flags in the "MyPrf2023_1" file
 * is true, then sends a new request. onCreateView must run before onItemClick, because it creates
 * both the list and the prefs handle that the click handler uses.
 */
package app.exercise10;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment4 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Built fresh in onCreateView and filled by loadExercises; row positions reported by the
     * adapter index straight into this list.
     */
    private List<WordGym> exercises;
    /**
     * Handle to the "spWords" file, which receives the tapped exercise's fields; this is a
     * different file from the one getPrefs opens for subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Holds the most recently loaded ad, or null while a request is pending, after a failed load,
     * or right after an ad was shown; it is written from the load callbacks and read by
     * showInterstitialAd.
     */
    private InterstitialAd interstitialAd;


    /**
     * Re-opens the subscription-flag file on every call; getActivity() must be non-null, so this
     * only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is shown only if all four flag checks return false, since each check defaults to
     * false when a key is absent; a device with no stored flags therefore sees ads. It is skipped
     * silently when no ad has loaded yet.
     */
    private void showInterstitialAd() {
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before requesting the next ad means one loaded ad is shown at
                // most once; if the new request fails, the field stays null and later taps show
                // nothing until a load succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Sends an asynchronous request with default targeting for the unit id held in resources; the
     * method returns at once, and the field changes later in one of the two callbacks below.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    // Resetting to null on failure keeps showInterstitialAd from displaying an ad
                    // that has already been used.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Replaces any ad held before, so only the newest successful load is kept.
                        interstitialAd = ad;
                    }
                });
    }


    /**
     * Appends one WordGym per exercise in a fixed order, which becomes the display order; it never
     * clears the list, so calling it twice on the same list would add duplicates. Each entry gets
     * a name from StringConstants, a title string, the same muscle string R.string.musculo_6, an
     * image, a description string, and four key strings whose numeric suffix rises by one per
     * entry, from 15 on the first to 56 on the last.
     */
    private void loadExercises() {
        String np1 = StringConstants.exercise01;

        // For example, this first entry carries the suffix 15 on all four keys ("D1_M6_Notas_15",
        // "D1_M6_Reps_15", "D1_M6_Series_15", "D1_M6_Peso_15"), and these strings are what
        // onItemClick later stores under "notas", "reps", "series" and "peso".
        WordGym vWords01 = new WordGym(np1,R.string.z01,
                R.string.musculo_6, ExerciseImages.exerciseImage01, R.string.Desc_z01,"D1_M6_Notas_15","D1_M6_Reps_15","D1_M6_Series_15","D1_M6_Peso_15");
        exercises.add(vWords01);

        // np1 is reused for each entry; only its current value matters at the moment each
        // constructor call reads it.
        np1 = StringConstants.exercise07;
        WordGym vWords07 = new WordGym(np1,R.string.z07,
                R.string.musculo_6, ExerciseImages.exerciseImage07, R.string.Desc_z07,"D1_M6_Notas_16","D1_M6_Reps_16","D1_M6_Series_16","D1_M6_Peso_16");
        exercises.add(vWords07);


        np1 = StringConstants.exercise15;
        WordGym vWords15 = new WordGym(np1,R.string.z15,
                R.string.musculo_6, ExerciseImages.exerciseImage15, R.string.Desc_z15,"D1_M6_Notas_17","D1_M6_Reps_17","D1_M6_Series_17","D1_M6_Peso_17");
        exercises.add(vWords15);

        np1 = StringConstants.exercise19;
        WordGym vWords19 = new WordGym(np1,R.string.z19,
                R.string.musculo_6, ExerciseImages.exerciseImage19, R.string.Desc_z19,"D1_M6_Notas_18","D1_M6_Reps_18","D1_M6_Series_18","D1_M6_Peso_18");
        exercises.add(vWords19);

        np1 = StringConstants.exercise22;
        WordGym vWords22 = new WordGym(np1,R.string.z22,
                R.string.musculo_6, ExerciseImages.exerciseImage22, R.string.Desc_z22,"D1_M6_Notas_19","D1_M6_Reps_19","D1_M6_Series_19","D1_M6_Peso_19");
        exercises.add(vWords22);

        np1 = StringConstants.exercise32;
        WordGym vWords32 = new WordGym(np1,R.string.z32,
                R.string.musculo_6, ExerciseImages.exerciseImage32, R.string.Desc_z32,"D1_M6_Notas_20","D1_M6_Reps_20","D1_M6_Series_20","D1_M6_Peso_20");
        exercises.add(vWords32);

        np1 = StringConstants.exercise34;
        WordGym vWords34 = new WordGym(np1,R.string.z34,
                R.string.musculo_6, ExerciseImages.exerciseImage34, R.string.Desc_z34,"D1_M6_Notas_21","D1_M6_Reps_21","D1_M6_Series_21","D1_M6_Peso_21");
        exercises.add(vWords34);

        np1 = StringConstants.exercise41;
        WordGym vWords41 = new WordGym(np1,R.string.z41,
                R.string.musculo_6, ExerciseImages.exerciseImage41, R.string.Desc_z41,"D1_M6_Notas_22","D1_M6_Reps_22","D1_M6_Series_22","D1_M6_Peso_22");
        exercises.add(vWords41);

        np1 = StringConstants.exercise42;
        WordGym vWords42 = new WordGym(np1,R.string.z42,
                R.string.musculo_6, ExerciseImages.exerciseImage42, R.string.Desc_z42,"D1_M6_Notas_23","D1_M6_Reps_23","D1_M6_Series_23","D1_M6_Peso_23");
        exercises.add(vWords42);

        np1 = StringConstants.exercise43;
        WordGym vWords43 = new WordGym(np1,R.string.z43,
                R.string.musculo_6, ExerciseImages.exerciseImage43, R.string.Desc_z43,"D1_M6_Notas_24","D1_M6_Reps_24","D1_M6_Series_24","D1_M6_Peso_24");
        exercises.add(vWords43);

        np1 = StringConstants.exercise44;
        WordGym vWords44 = new WordGym(np1,R.string.z44,
                R.string.musculo_6, ExerciseImages.exerciseImage44, R.string.Desc_z44,"D1_M6_Notas_25","D1_M6_Reps_25","D1_M6_Series_25","D1_M6_Peso_25");
        exercises.add(vWords44);

        np1 = StringConstants.exercise48;
        WordGym vWords48 = new WordGym(np1,R.string.z48,
                R.string.musculo_6, ExerciseImages.exerciseImage48, R.string.Desc_z48,"D1_M6_Notas_26","D1_M6_Reps_26","D1_M6_Series_26","D1_M6_Peso_26");
        exercises.add(vWords48);

        np1 = StringConstants.exercise49;
        WordGym vWords49 = new WordGym(np1,R.string.z49,
                R.string.musculo_6, ExerciseImages.exerciseImage49, R.string.Desc_z49,"D1_M6_Notas_27","D1_M6_Reps_27","D1_M6_Series_27","D1_M6_Peso_27");
        exercises.add(vWords49);

        // Exercise numbers skip values such as 50 and 51, but the key suffixes stay consecutive
        // (28 here), so each entry's suffix follows its place in the list, not its exercise
        // number.
        np1 = StringConstants.exercise52;
        WordGym vWords52 = new WordGym(np1,R.string.z52,
                R.string.musculo_6, ExerciseImages.exerciseImage52, R.string.Desc_z52,"D1_M6_Notas_28","D1_M6_Reps_28","D1_M6_Series_28","D1_M6_Peso_28");
        exercises.add(vWords52);

        np1 = StringConstants.exercise53;
        WordGym vWords53 = new WordGym(np1,R.string.z53,
                R.string.musculo_6, ExerciseImages.exerciseImage53, R.string.Desc_z53,"D1_M6_Notas_29","D1_M6_Reps_29","D1_M6_Series_29","D1_M6_Peso_29");
        exercises.add(vWords53);

        np1 = StringConstants.exercise54;
        WordGym vWords54 = new WordGym(np1,R.string.z54,
                R.string.musculo_6, ExerciseImages.exerciseImage54, R.string.Desc_z54,"D1_M6_Notas_30","D1_M6_Reps_30","D1_M6_Series_30","D1_M6_Peso_30");
        exercises.add(vWords54);

        np1 = StringConstants.exercise56;
        WordGym vWords56 = new WordGym(np1,R.string.z56,
                R.string.musculo_6, ExerciseImages.exerciseImage56, R.string.Desc_z56,"D1_M6_Notas_31","D1_M6_Reps_31","D1_M6_Series_31","D1_M6_Peso_31");
        exercises.add(vWords56);

        np1 = StringConstants.exercise57;
        WordGym vWords57 = new WordGym(np1,R.string.z57,
                R.string.musculo_6, ExerciseImages.exerciseImage57, R.string.Desc_z57,"D1_M6_Notas_32","D1_M6_Reps_32","D1_M6_Series_32","D1_M6_Peso_32");
        exercises.add(vWords57);

        np1 = StringConstants.exercise59;
        WordGym vWords59 = new WordGym(np1,R.string.z59,
                R.string.musculo_6, ExerciseImages.exerciseImage59, R.string.Desc_z59,"D1_M6_Notas_33","D1_M6_Reps_33","D1_M6_Series_33","D1_M6_Peso_33");
        exercises.add(vWords59);

        np1 = StringConstants.exercise60;
        WordGym vWords60 = new WordGym(np1,R.string.z60,
                R.string.musculo_6, ExerciseImages.exerciseImage60, R.string.Desc_z60,"D1_M6_Notas_34","D1_M6_Reps_34","D1_M6_Series_34","D1_M6_Peso_34");
        exercises.add(vWords60);

        np1 = StringConstants.exercise61;
        WordGym vWords61 = new WordGym(np1,R.string.z61,
                R.string.musculo_6, ExerciseImages.exerciseImage61, R.string.Desc_z61,"D1_M6_Notas_35","D1_M6_Reps_35","D1_M6_Series_35","D1_M6_Peso_35");
        exercises.add(vWords61);

        np1 = StringConstants.exercise63;
        WordGym vWords63 = new WordGym(np1,R.string.z63,
                R.string.musculo_6, ExerciseImages.exerciseImage63, R.string.Desc_z63,"D1_M6_Notas_36","D1_M6_Reps_36","D1_M6_Series_36","D1_M6_Peso_36");
        exercises.add(vWords63);

        np1 = StringConstants.exercise64;
        WordGym vWords64 = new WordGym(np1,R.string.z64,
                R.string.musculo_6, ExerciseImages.exerciseImage64, R.string.Desc_z64,"D1_M6_Notas_37","D1_M6_Reps_37","D1_M6_Series_37","D1_M6_Peso_37");
        exercises.add(vWords64);

        np1 = StringConstants.exercise73;
        WordGym vWords73 = new WordGym(np1,R.string.z73,
                R.string.musculo_6, ExerciseImages.exerciseImage73, R.string.Desc_z73,"D1_M6_Notas_38","D1_M6_Reps_38","D1_M6_Series_38","D1_M6_Peso_38");
        exercises.add(vWords73);

        np1 = StringConstants.exercise75;
        WordGym vWords75 = new WordGym(np1,R.string.z75,
                R.string.musculo_6, ExerciseImages.exerciseImage75, R.string.Desc_z75,"D1_M6_Notas_39","D1_M6_Reps_39","D1_M6_Series_39","D1_M6_Peso_39");
        exercises.add(vWords75);

        np1 = StringConstants.exercise79;
        WordGym vWords79 = new WordGym(np1,R.string.z79,
                R.string.musculo_6, ExerciseImages.exerciseImage79, R.string.Desc_z79,"D1_M6_Notas_40","D1_M6_Reps_40","D1_M6_Series_40","D1_M6_Peso_40");
        exercises.add(vWords79);

        np1 = StringConstants.exercise83;
        WordGym vWords83 = new WordGym(np1,R.string.z83,
                R.string.musculo_6, ExerciseImages.exerciseImage83, R.string.Desc_z83,"D1_M6_Notas_41","D1_M6_Reps_41","D1_M6_Series_41","D1_M6_Peso_41");
        exercises.add(vWords83);

        np1 = StringConstants.exercise92;
        WordGym vWords92 = new WordGym(np1,R.string.z92,
                R.string.musculo_6, ExerciseImages.exerciseImage92, R.string.Desc_z92,"D1_M6_Notas_42","D1_M6_Reps_42","D1_M6_Series_42","D1_M6_Peso_42");
        exercises.add(vWords92);

        np1 = StringConstants.exercise93;
        WordGym vWords93 = new WordGym(np1,R.string.z93,
                R.string.musculo_6, ExerciseImages.exerciseImage93, R.string.Desc_z93,"D1_M6_Notas_43","D1_M6_Reps_43","D1_M6_Series_43","D1_M6_Peso_43");
        exercises.add(vWords93);

        np1 = StringConstants.exercise94;
        WordGym vWords94 = new WordGym(np1,R.string.z94,
                R.string.musculo_6, ExerciseImages.exerciseImage94, R.string.Desc_z94,"D1_M6_Notas_44","D1_M6_Reps_44","D1_M6_Series_44","D1_M6_Peso_44");
        exercises.add(vWords94);

        np1 = StringConstants.exercise95;
        WordGym vWords95 = new WordGym(np1,R.string.z95,
                R.string.musculo_6, ExerciseImages.exerciseImage95, R.string.Desc_z95,"D1_M6_Notas_45","D1_M6_Reps_45","D1_M6_Series_45","D1_M6_Peso_45");
        exercises.add(vWords95);

        np1 = StringConstants.exercise96;
        WordGym vWords96 = new WordGym(np1,R.string.z96,
                R.string.musculo_6, ExerciseImages.exerciseImage96, R.string.Desc_z96,"D1_M6_Notas_46","D1_M6_Reps_46","D1_M6_Series_46","D1_M6_Peso_46");
        exercises.add(vWords96);

        np1 = StringConstants.exercise97;
        WordGym vWords97 = new WordGym(np1,R.string.z97,
                R.string.musculo_6, ExerciseImages.exerciseImage97, R.string.Desc_z97,"D1_M6_Notas_47","D1_M6_Reps_47","D1_M6_Series_47","D1_M6_Peso_47");
        exercises.add(vWords97);

        np1 = StringConstants.exercise98;
        WordGym vWords98 = new WordGym(np1,R.string.z98,
                R.string.musculo_6, ExerciseImages.exerciseImage98, R.string.Desc_z98,"D1_M6_Notas_48","D1_M6_Reps_48","D1_M6_Series_48","D1_M6_Peso_48");
        exercises.add(vWords98);

        np1 = StringConstants.exercise99;
        WordGym vWords99 = new WordGym(np1,R.string.z99,
                R.string.musculo_6, ExerciseImages.exerciseImage99, R.string.Desc_z99,"D1_M6_Notas_49","D1_M6_Reps_49","D1_M6_Series_49","D1_M6_Peso_49");
        exercises.add(vWords99);

        np1 = StringConstants.exercise100;
        WordGym vWords100 = new WordGym(np1,R.string.z100,
                R.string.musculo_6, ExerciseImages.exerciseImage100, R.string.Desc_z100,"D1_M6_Notas_50","D1_M6_Reps_50","D1_M6_Series_50","D1_M6_Peso_50");
        exercises.add(vWords100);

        np1 = StringConstants.exercise101;
        WordGym vWords101 = new WordGym(np1,R.string.z101,
                R.string.musculo_6, ExerciseImages.exerciseImage101, R.string.Desc_z101,"D1_M6_Notas_51","D1_M6_Reps_51","D1_M6_Series_51","D1_M6_Peso_51");
        exercises.add(vWords101);

        np1 = StringConstants.exercise102;
        WordGym vWords102 = new WordGym(np1,R.string.z102,
                R.string.musculo_6, ExerciseImages.exerciseImage102, R.string.Desc_z102,"D1_M6_Notas_52","D1_M6_Reps_52","D1_M6_Series_52","D1_M6_Peso_52");
        exercises.add(vWords102);

        np1 = StringConstants.exercise103;
        WordGym vWords103 = new WordGym(np1,R.string.z103,
                R.string.musculo_6, ExerciseImages.exerciseImage103, R.string.Desc_z103,"D1_M6_Notas_53","D1_M6_Reps_53","D1_M6_Series_53","D1_M6_Peso_53");
        exercises.add(vWords103);

        np1 = StringConstants.exercise104;
        WordGym vWords104 = new WordGym(np1,R.string.z104,
                R.string.musculo_6, ExerciseImages.exerciseImage104, R.string.Desc_z104,"D1_M6_Notas_54","D1_M6_Reps_54","D1_M6_Series_54","D1_M6_Peso_54");
        exercises.add(vWords104);

        np1 = StringConstants.exercise105;
        WordGym vWords105 = new WordGym(np1,R.string.z105,
                R.string.musculo_6, ExerciseImages.exerciseImage105, R.string.Desc_z105,"D1_M6_Notas_55","D1_M6_Reps_55","D1_M6_Series_55","D1_M6_Peso_55");
        exercises.add(vWords105);

        np1 = StringConstants.exercise106;
        // Last entry, carrying the highest suffix, 56; an entry added after it would continue the
        // run at 57 to keep its key strings distinct from all others.
        WordGym vWords106 = new WordGym(np1,R.string.z106,
                R.string.musculo_6, ExerciseImages.exerciseImage106, R.string.Desc_z106,"D1_M6_Notas_56","D1_M6_Reps_56","D1_M6_Series_56","D1_M6_Peso_56");
        exercises.add(vWords106);

    }


    /**
     * Sets up ads, prefs, the list and the RecyclerView in that order, filling the list last.
     * loadExercises runs after the adapter is attached and fills the same list object that was
     * passed to the adapter's constructor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and loadNextInterstitial below is called right away
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Each onCreateView sends a fresh request. Whichever callback arrives last sets
        // interstitialAd.
        // Load an ad.
        loadNextInterstitial();

        // The prefs handle is assigned here and nowhere else, so onItemClick depends on this
        // method having run first.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every view creation means that recreating the view does not stack a second
        // copy of the 42 entries onto the old ones.
        exercises = new ArrayList<>();

        RecyclerView recycler = view.findViewById(R.id.reciclador);

        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        // Tells the RecyclerView that content changes will not alter its own size, which lets it
        // skip some layout passes.
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this); // Set the click listener
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid lay rows out in a single column, like a plain vertical
        // list.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        recycler.setAdapter(adapter);

        loadExercises();
        return view;
    }

    /**
     * Copies the tapped exercise's fields into "spWords", opens WordActivity, and then tries to
     * show an ad. position comes from the adapter and must be within 0 to 41, the bounds of the
     * exercises list, or get() throws.
     */
    @Override
    public void onItemClick(View view, int position) {
        WordGym word = exercises.get(position);

        int wordId;
        int partSpeech;
        String gif;
        int texto;
        String notas;
        String video;
        String reps;
        String series;
        String peso;

        // Getter names differ from the keys they are saved under: the title id goes to "word", the
        // muscle id to "pos", and the text id to "texto".
        wordId = word.getTitleId();
        partSpeech = word.getMuscleId();
        gif = word.getGif();
        texto = word.getTextId();
        notas = word.getNotesKey();
        video = word.getVideo();
        reps = word.getRepsKey();
        series = word.getSeriesKey();
        peso = word.getWeightKey();

        // Each tap overwrites the same nine keys, so "spWords" only ever holds the last exercise
        // tapped.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("word", wordId);
        editor.putInt("pos", partSpeech);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the activity started next already sees the new values when it reads this same file.
        editor.apply();

        // The Intent carries no extras; WordActivity has to take the exercise from the values
        // saved just above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Called after startActivity, so any ad that is shown appears over the newly opened
        // screen.
        showInterstitialAd();
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file and returns false when the key is missing.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Behaves exactly like isFlagSet: same file, same key lookup, same false default.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
}
