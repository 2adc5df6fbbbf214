/*
 * Lists a fixed set of workout exercises in a one-column RecyclerView and, when one is tapped,
 * saves its data to shared preferences and opens WordActivity. onCreateView builds the list, wires
 * the adapter's click callback back to this fragment and starts loading an interstitial ad.
 * onItemClick writes nine fields of the chosen WordGym under fixed keys in the "spWords"
 * preferences, starts the activity, then shows the loaded ad unless a subscription flag in the
 * "MyPrf2023_1" preferences is set. The interstitialAd field is filled by the ad load callback and
 * emptied after each show, which triggers the next load.
 */
package app.exercise17;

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
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

/**
 * Implements the adapter's click listener so that taps on list rows come back to onItemClick with
 * the row's position.
 */
public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Exercises in display order; a click position is used directly as an index into this list.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" preferences that onItemClick writes the selected exercise into; set in
     * onCreateView, so clicks must come after the view is created.
     */
    private SharedPreferences prefs;
    /**
     * Holds at most one loaded ad; null while loading, after a failed load, or after it has been
     * shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Opens the "MyPrf2023_1" file that holds the subscription flags read by isUnlocked and
     * hasFlag; it is a separate file from the "spWords" one in the prefs field.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Uses the host activity, so it must be called while the fragment is attached; with no
     * activity, getSharedPreferences would be called on null.
     */
    private SharedPreferences preferences() {
        return getPrefs(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, so the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        //Anuncios Interstitial

        loadNextInterstitial();


        // Must be set before any row can be clicked, because onItemClick calls prefs.edit() with
        // no null check.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each view creation, so a recreated view does not add the exercises a
        // second time.
        exercises = new ArrayList<>();
        RecyclerView recycler = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that content changes will not change its own size, so it can skip a
        // full relayout of itself when items change.
        recycler.setHasFixedSize(true);

        // Registered before the adapter is attached, so every row taps through to onItemClick.
        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays items out in a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);

        // Fills the list before the view is returned to the framework, so all entries are in place
        // by the first layout.
        loadExercises();

        return (view);
    }
    @Override
    public void onItemClick(View view, int position)
    {
        // Relies on the adapter reporting positions in the same order as this list; for example,
        // position 0 is the first entry added in loadExercises.
        WordGym word = exercises.get(position);
        int wordId = word.getTitleId();
        int posId = word.getMuscleId();
        String gifId = word.getGif();
        int textoId=word.getTextId();
        String notasId=word.getNotesKey();

        String video=word.getVideo();
        String reps=word.getRepsKey();
        String series=word.getSeriesKey();
        String peso=word.getWeightKey();





        // Each click overwrites the same nine keys, so only the most recently chosen exercise is
        // kept in "spWords".
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("word", wordId);
        edit.putInt("pos", posId);
        edit.putString("gif", gifId);
        edit.putInt("texto", textoId);
        edit.putString("notas", notasId);
        edit.putString("video", video);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader in the same process gets the new values as soon as the next activity starts.
        edit.apply();

        // The exercise is passed only through the preferences written above; the intent carries no
        // extras.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Show the interstitial ad unless one of the subscription flags is set
        if (!(hasFlag(SubsActivity.PREF_SUB_MONTHLY) || hasFlag(SubsActivity.PREF_SUB_YEARLY) || hasFlag(SubsActivity.PREF_SUB_LIFETIME) || isUnlocked(SubsActivity.PREF_SUB_ACTIVE)) && interstitialAd != null) {
            // The ad is shown only when all four subscription lookups are false (a missing key
            // reads as false) and a loaded ad is present.
            interstitialAd.show(getActivity());
            // Cleared right after showing so the same ad object is never shown twice; until the
            // next load succeeds, clicks show no ad.
            interstitialAd = null;
            // Starts loading the replacement right away so it may be ready by the next click.
            loadNextInterstitial();
        }
    }

    /**
     * Loads asynchronously and stores the result in interstitialAd only from the callback, so the
     * field stays null until the load ends. Needs the fragment attached, since it reads the
     * context and resources.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from string resources rather than written into the code.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The callback replaces whatever the field held; since a new load starts
                        // only after the field was cleared, this normally fills an empty slot.
                        interstitialAd = ad;
                    }

                    // A failed load is not retried here. Besides this load, one is made only after
                    // an ad is shown, so the fragment may go without an ad until its view is
                    // created again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Adds 41 entries in a fixed order that sets both screen order and click positions. Every
     * entry uses the same muscle string, and the four preference keys of each end in a suffix that
     * runs from 30 to 70 in the order entries are added. The suffix does not follow the exercise
     * number: position 0 is exercise04 with suffix 30, and position k has suffix 30 + k.
     */
    private void loadExercises() {
        WordGym word;

        // One variable is reused for every entry; each add stores the new object before the
        // variable is reassigned, so earlier entries are unaffected.
        word = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04,

                "D2_M3_Notas_30", "D2_M3_Reps_30", "D2_M3_Series_30", "D2_M3_Peso_30");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05,

                "D2_M3_Notas_31", "D2_M3_Reps_31", "D2_M3_Series_31", "D2_M3_Peso_31");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06,

                "D2_M3_Notas_32", "D2_M3_Reps_32", "D2_M3_Series_32", "D2_M3_Peso_32");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08,

                "D2_M3_Notas_33", "D2_M3_Reps_33", "D2_M3_Series_33", "D2_M3_Peso_33");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09,

                "D2_M3_Notas_34", "D2_M3_Reps_34", "D2_M3_Series_34", "D2_M3_Peso_34");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10,

                "D2_M3_Notas_35", "D2_M3_Reps_35", "D2_M3_Series_35", "D2_M3_Peso_35");
        exercises.add(word);



        word = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12,

                "D2_M3_Notas_36", "D2_M3_Reps_36", "D2_M3_Series_36", "D2_M3_Peso_36");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13,

                "D2_M3_Notas_37", "D2_M3_Reps_37", "D2_M3_Series_37", "D2_M3_Peso_37");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14,

                "D2_M3_Notas_38", "D2_M3_Reps_38", "D2_M3_Series_38", "D2_M3_Peso_38");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15,

                "D2_M3_Notas_39", "D2_M3_Reps_39", "D2_M3_Series_39", "D2_M3_Peso_39");
        exercises.add(word);




        word = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16,

                "D2_M3_Notas_40", "D2_M3_Reps_40", "D2_M3_Series_40", "D2_M3_Peso_40");
        exercises.add(word);


        word = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20,

                "D2_M3_Notas_41", "D2_M3_Reps_41", "D2_M3_Series_41", "D2_M3_Peso_41");
        exercises.add(word);




        // Position 12 in the list, so its keys end in 42 (30 + 12), even though the exercise
        // number is 33.
        word = new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33,

                "D2_M3_Notas_42", "D2_M3_Reps_42", "D2_M3_Series_42", "D2_M3_Peso_42");

        exercises.add(word);




        word = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39,

                "D2_M3_Notas_43", "D2_M3_Reps_43", "D2_M3_Series_43", "D2_M3_Peso_43");
        exercises.add(word);


        word = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45,

                "D2_M3_Notas_44", "D2_M3_Reps_44", "D2_M3_Series_44", "D2_M3_Peso_44");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46,

                "D2_M3_Notas_45", "D2_M3_Reps_45", "D2_M3_Series_45", "D2_M3_Peso_45");
        exercises.add(word);


        word = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47,

                "D2_M3_Notas_46", "D2_M3_Reps_46", "D2_M3_Series_46", "D2_M3_Peso_46");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48,

                "D2_M3_Notas_47", "D2_M3_Reps_47", "D2_M3_Series_47", "D2_M3_Peso_47");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49,

                "D2_M3_Notas_48", "D2_M3_Reps_48", "D2_M3_Series_48", "D2_M3_Peso_48");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50,

                "D2_M3_Notas_49", "D2_M3_Reps_49", "D2_M3_Series_49", "D2_M3_Peso_49");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51,

                "D2_M3_Notas_50", "D2_M3_Reps_50", "D2_M3_Series_50", "D2_M3_Peso_50");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53,

                "D2_M3_Notas_51", "D2_M3_Reps_51", "D2_M3_Series_51", "D2_M3_Peso_51");
        exercises.add(word);


        word = new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62,

                "D2_M3_Notas_52", "D2_M3_Reps_52", "D2_M3_Series_52", "D2_M3_Peso_52");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65,

                "D2_M3_Notas_53", "D2_M3_Reps_53", "D2_M3_Series_53", "D2_M3_Peso_53");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66,

                "D2_M3_Notas_54", "D2_M3_Reps_54", "D2_M3_Series_54", "D2_M3_Peso_54");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67,

                "D2_M3_Notas_55", "D2_M3_Reps_55", "D2_M3_Series_55", "D2_M3_Peso_55");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68,

                "D2_M3_Notas_56", "D2_M3_Reps_56", "D2_M3_Series_56", "D2_M3_Peso_56");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69,

                "D2_M3_Notas_57", "D2_M3_Reps_57", "D2_M3_Series_57", "D2_M3_Peso_57");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70,

                "D2_M3_Notas_58", "D2_M3_Reps_58", "D2_M3_Series_58", "D2_M3_Peso_58");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71,

                "D2_M3_Notas_59", "D2_M3_Reps_59", "D2_M3_Series_59", "D2_M3_Peso_59");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72,

                "D2_M3_Notas_60", "D2_M3_Reps_60", "D2_M3_Series_60", "D2_M3_Peso_60");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74,

                "D2_M3_Notas_61", "D2_M3_Reps_61", "D2_M3_Series_61", "D2_M3_Peso_61");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76,

                "D2_M3_Notas_62", "D2_M3_Reps_62", "D2_M3_Series_62", "D2_M3_Peso_62");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77,

                "D2_M3_Notas_63", "D2_M3_Reps_63", "D2_M3_Series_63", "D2_M3_Peso_63");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78,

                "D2_M3_Notas_64", "D2_M3_Reps_64", "D2_M3_Series_64", "D2_M3_Peso_64");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79,

                "D2_M3_Notas_65", "D2_M3_Reps_65", "D2_M3_Series_65", "D2_M3_Peso_65");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82,

                "D2_M3_Notas_66", "D2_M3_Reps_66", "D2_M3_Series_66", "D2_M3_Peso_66");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84,

                "D2_M3_Notas_67", "D2_M3_Reps_67", "D2_M3_Series_67", "D2_M3_Peso_67");
        exercises.add(word);
        word = new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85,

                "D2_M3_Notas_68", "D2_M3_Reps_68", "D2_M3_Series_68", "D2_M3_Peso_68");
        exercises.add(word);

        word = new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87,

                "D2_M3_Notas_69", "D2_M3_Reps_69", "D2_M3_Series_69", "D2_M3_Peso_69");
        exercises.add(word);
        // Last entry, at position 40, with key suffix 70; a new entry added below it would take
        // position 41.
        word = new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90,

                "D2_M3_Notas_70", "D2_M3_Reps_70", "D2_M3_Series_70", "D2_M3_Peso_70");
        exercises.add(word);








    }
    /**
     * Reads a boolean from the "MyPrf2023_1" file and treats a missing key as false, so without a
     * stored value the user counts as not subscribed.
     */
    public boolean isUnlocked(String key) {
        return preferences().getBoolean(key, false);
    }

    /**
     * Does the same lookup as isUnlocked in the same file with the same default; onItemClick uses
     * it for three of its four subscription checks.
     */
    public boolean hasFlag(String key) {
        return preferences().getBoolean(key, false);
    }

}
