/*
 * Shows a one-column scrolling list of exercises built from fixed string resources, images and
 * preference-key strings, and opens WordActivity for the tapped one, with an optional interstitial
 * ad. onCreateView starts an ad load, wires a RecyclerView adapter to the exercises list and then
 * fills that list through addExercises. onItemClick looks up the tapped entry by position, copies
 * its ids and key strings into the "spWords" preferences, starts WordActivity and then calls
 * showInterstitialAd. The interstitialAd field is shared by the load callbacks, which set or clear
 * it, and by showInterstitialAd, which uses it once and starts the next load. Whether an ad may
 * appear depends on boolean flags kept in a second preferences file, "MyPrf2023_1".
 */
package app.workout9;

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
 * The fragment registers itself as the adapter's click listener, so onItemClick receives the
 * adapter position, which is used directly as an index into exercises.
 */
public class MuscleExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Filled once per view creation by addExercises; the index of each entry is the position
     * onItemClick receives, so the add order defines what each row opens.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" preferences, assigned in onCreateView before any click can arrive; onItemClick
     * writes the selected exercise's fields here.
     */
    private SharedPreferences preferences;
     /**
      * Holds a loaded ad or null; null means either no load has finished yet, the last load
      * failed, or the last ad was already shown.
      */
     private InterstitialAd interstitialAd;
    /**
     * Appends 42 entries, all with the same second argument R.string.musculo_6, so every item in
     * this list shares one muscle id. Each entry pairs a StringConstants value with the R.string,
     * image and Desc resource of the same name, plus four key strings that differ only by a
     * trailing number running from 15 to 56 in add order. A new entry would continue at 57;
     * reusing a number would give two exercises identical key strings. The variable names do not
     * track position, only the add order does.
     */
    private void addExercises() {
        // Position 0 in the list, key suffix 15; each later entry is one position further and one
        // suffix higher.
        WordGym wo1Ej1 = new WordGym(StringConstants.z01,
                R.string.z01,
                R.string.musculo_6,
                ExerciseImages.exerciseImage01,
                R.string.Desc_z01,
                "D3_M6_Notas_15",
                "D3_M6_Reps_15",
                "D3_M6_Series_15",
                "D3_M6_Peso_15");
        exercises.add(wo1Ej1);

        WordGym wo1Ej2 = new WordGym(StringConstants.z07,
                R.string.z07,
                R.string.musculo_6,
                ExerciseImages.exerciseImage07,
                R.string.Desc_z07,
                "D3_M6_Notas_16",
                "D3_M6_Reps_16",
                "D3_M6_Series_16",
                "D3_M6_Peso_16");
        exercises.add(wo1Ej2);


        WordGym wo1Ej5 = new WordGym(StringConstants.z15,
                R.string.z15,
                R.string.musculo_6,
                ExerciseImages.exerciseImage15,
                R.string.Desc_z15,
                "D3_M6_Notas_17",
                "D3_M6_Reps_17",
                "D3_M6_Series_17",
                "D3_M6_Peso_17");
        exercises.add(wo1Ej5);


        WordGym wo1Ej6 = new WordGym(StringConstants.z19,
                R.string.z19,
                R.string.musculo_6,
                ExerciseImages.exerciseImage19,
                R.string.Desc_z19,
                "D3_M6_Notas_18",
                "D3_M6_Reps_18",
                "D3_M6_Series_18",
                "D3_M6_Peso_18");
        exercises.add(wo1Ej6);


        WordGym wo1Ej7 = new WordGym(StringConstants.z22,
                R.string.z22,
                R.string.musculo_6,
                ExerciseImages.exerciseImage22,
                R.string.Desc_z22,
                "D3_M6_Notas_19",
                "D3_M6_Reps_19",
                "D3_M6_Series_19",
                "D3_M6_Peso_19");
        exercises.add(wo1Ej7);


        WordGym wo1Ej9 = new WordGym(StringConstants.z32,
                R.string.z32,
                R.string.musculo_6,
                ExerciseImages.exerciseImage32,
                R.string.Desc_z32,
                "D3_M6_Notas_20",
                "D3_M6_Reps_20",
                "D3_M6_Series_20",
                "D3_M6_Peso_20");
        exercises.add(wo1Ej9);



        WordGym wo1Ej9b = new WordGym(StringConstants.z34,
                R.string.z34,
                R.string.musculo_6,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34,
                "D3_M6_Notas_21",
                "D3_M6_Reps_21",
                "D3_M6_Series_21",
                "D3_M6_Peso_21");
        exercises.add(wo1Ej9b);


        WordGym wo1Ej10 = new WordGym(StringConstants.z41,
                R.string.z41,
                R.string.musculo_6,
                ExerciseImages.exerciseImage41,
                R.string.Desc_z41,
                "D3_M6_Notas_22",
                "D3_M6_Reps_22",
                "D3_M6_Series_22",
                "D3_M6_Peso_22");
        exercises.add(wo1Ej10);

        WordGym wo1Ej11 = new WordGym(StringConstants.z42,
                R.string.z42,
                R.string.musculo_6,
                ExerciseImages.exerciseImage42,
                R.string.Desc_z42,
                "D3_M6_Notas_23",
                "D3_M6_Reps_23",
                "D3_M6_Series_23",
                "D3_M6_Peso_23");
        exercises.add(wo1Ej11);


        WordGym wo1Ej11c = new WordGym(StringConstants.z43,
                R.string.z43,
                R.string.musculo_6,
                ExerciseImages.exerciseImage43,
                R.string.Desc_z43,
                "D3_M6_Notas_24",
                "D3_M6_Reps_24",
                "D3_M6_Series_24",
                "D3_M6_Peso_24");
        exercises.add(wo1Ej11c);

        WordGym wo1Ej12 = new WordGym(StringConstants.z44,
                R.string.z44,
                R.string.musculo_6,
                ExerciseImages.exerciseImage44,
                R.string.Desc_z44,
                "D3_M6_Notas_25",
                "D3_M6_Reps_25",
                "D3_M6_Series_25",
                "D3_M6_Peso_25");
        exercises.add(wo1Ej12);


        WordGym wo1Ej13 = new WordGym(StringConstants.z48,
                R.string.z48,
                R.string.musculo_6,
                ExerciseImages.exerciseImage48,
                R.string.Desc_z48,
                "D3_M6_Notas_26",
                "D3_M6_Reps_26",
                "D3_M6_Series_26",
                "D3_M6_Peso_26");
        exercises.add(wo1Ej13);


        WordGym wo1Ej13b = new WordGym(StringConstants.z49,
                R.string.z49,
                R.string.musculo_6,
                ExerciseImages.exerciseImage49,
                R.string.Desc_z49,
                "D3_M6_Notas_27",
                "D3_M6_Reps_27",
                "D3_M6_Series_27",
                "D3_M6_Peso_27");
        exercises.add(wo1Ej13b);

        // The 14th entry, so position 13 with suffix 28 (13 + 15), even though its variable name
        // starts a new group.
        WordGym wo2Ej1 = new WordGym(StringConstants.z52,
                R.string.z52,
                R.string.musculo_6,
                ExerciseImages.exerciseImage52,
                R.string.Desc_z52,
                "D3_M6_Notas_28",
                "D3_M6_Reps_28",
                "D3_M6_Series_28",
                "D3_M6_Peso_28");
        exercises.add(wo2Ej1);


        WordGym wo2Ej2 = new WordGym(StringConstants.z53,
                R.string.z53,
                R.string.musculo_6,
                ExerciseImages.exerciseImage53,
                R.string.Desc_z53,
                "D3_M6_Notas_29",
                "D3_M6_Reps_29",
                "D3_M6_Series_29",
                "D3_M6_Peso_29");
        exercises.add(wo2Ej2);




        WordGym wo2Ej2b = new WordGym(StringConstants.z54,
                R.string.z54,
                R.string.musculo_6,
                ExerciseImages.exerciseImage54,
                R.string.Desc_z54,
                "D3_M6_Notas_30",
                "D3_M6_Reps_30",
                "D3_M6_Series_30",
                "D3_M6_Peso_30");
        exercises.add(wo2Ej2b);

        WordGym wo2Ej2c = new WordGym(StringConstants.z56,
                R.string.z56,
                R.string.musculo_6,
                ExerciseImages.exerciseImage56,
                R.string.Desc_z56,
                "D3_M6_Notas_31",
                "D3_M6_Reps_31",
                "D3_M6_Series_31",
                "D3_M6_Peso_31");
        exercises.add(wo2Ej2c);


        WordGym wo2Ej2d = new WordGym(StringConstants.z57,
                R.string.z57,
                R.string.musculo_6,
                ExerciseImages.exerciseImage57,
                R.string.Desc_z57,
                "D3_M6_Notas_32",
                "D3_M6_Reps_32",
                "D3_M6_Series_32",
                "D3_M6_Peso_32");
        exercises.add(wo2Ej2d);

        WordGym wo2Ej2e = new WordGym(StringConstants.z59,
                R.string.z59,
                R.string.musculo_6,
                ExerciseImages.exerciseImage59,
                R.string.Desc_z59,
                "D3_M6_Notas_33",
                "D3_M6_Reps_33",
                "D3_M6_Series_33",
                "D3_M6_Peso_33");
        exercises.add(wo2Ej2e);


        WordGym wo2Ej2f = new WordGym(StringConstants.z60,
                R.string.z60,
                R.string.musculo_6,
                ExerciseImages.exerciseImage60,
                R.string.Desc_z60,
                "D3_M6_Notas_34",
                "D3_M6_Reps_34",
                "D3_M6_Series_34",
                "D3_M6_Peso_34");
        exercises.add(wo2Ej2f);

        WordGym wo2Ej3 = new WordGym(StringConstants.z61,
                R.string.z61,
                R.string.musculo_6,
                ExerciseImages.exerciseImage61,
                R.string.Desc_z61,
                "D3_M6_Notas_35",
                "D3_M6_Reps_35",
                "D3_M6_Series_35",
                "D3_M6_Peso_35");
        exercises.add(wo2Ej3);


        WordGym wo2Ej3b = new WordGym(StringConstants.z63,
                R.string.z63,
                R.string.musculo_6,
                ExerciseImages.exerciseImage63,
                R.string.Desc_z63,
                "D3_M6_Notas_36",
                "D3_M6_Reps_36",
                "D3_M6_Series_36",
                "D3_M6_Peso_36");
        exercises.add(wo2Ej3b);

        WordGym wo2Ej3c = new WordGym(StringConstants.z64,
                R.string.z64,
                R.string.musculo_6,
                ExerciseImages.exerciseImage64,
                R.string.Desc_z64,
                "D3_M6_Notas_37",
                "D3_M6_Reps_37",
                "D3_M6_Series_37",
                "D3_M6_Peso_37");
        exercises.add(wo2Ej3c);


        WordGym wo2Ej3e = new WordGym(StringConstants.z73,
                R.string.z73,
                R.string.musculo_6,
                ExerciseImages.exerciseImage73,
                R.string.Desc_z73,
                "D3_M6_Notas_38",
                "D3_M6_Reps_38",
                "D3_M6_Series_38",
                "D3_M6_Peso_38");
        exercises.add(wo2Ej3e);


        WordGym wo2Ej3f = new WordGym(StringConstants.z75,
                R.string.z75,
                R.string.musculo_6,
                ExerciseImages.exerciseImage75,
                R.string.Desc_z75,
                "D3_M6_Notas_39",
                "D3_M6_Reps_39",
                "D3_M6_Series_39",
                "D3_M6_Peso_39");
        exercises.add(wo2Ej3f);

        WordGym wo2Ej3g = new WordGym(StringConstants.z79,
                R.string.z79,
                R.string.musculo_6,
                ExerciseImages.exerciseImage79,
                R.string.Desc_z79,
                "D3_M6_Notas_40",
                "D3_M6_Reps_40",
                "D3_M6_Series_40",
                "D3_M6_Peso_40");
        exercises.add(wo2Ej3g);


        WordGym wo2Ej4 = new WordGym(StringConstants.z83,
                R.string.z83,
                R.string.musculo_6,
                ExerciseImages.exerciseImage83,
                R.string.Desc_z83,
                "D3_M6_Notas_41",
                "D3_M6_Reps_41",
                "D3_M6_Series_41",
                "D3_M6_Peso_41");
        exercises.add(wo2Ej4);


        WordGym wo2Ej5 = new WordGym(StringConstants.z92,
                R.string.z92,
                R.string.musculo_6,
                ExerciseImages.exerciseImage92,
                R.string.Desc_z92,
                "D3_M6_Notas_42",
                "D3_M6_Reps_42",
                "D3_M6_Series_42",
                "D3_M6_Peso_42");
        exercises.add(wo2Ej5);


        WordGym wo2Ej5b = new WordGym(StringConstants.z93,
                R.string.z93,
                R.string.musculo_6,
                ExerciseImages.exerciseImage93,
                R.string.Desc_z93,
                "D3_M6_Notas_43",
                "D3_M6_Reps_43",
                "D3_M6_Series_43",
                "D3_M6_Peso_43");
        exercises.add(wo2Ej5b);

        WordGym wo2Ej6 = new WordGym(StringConstants.z94,
                R.string.z94,
                R.string.musculo_6,
                ExerciseImages.exerciseImage94,
                R.string.Desc_z94,
                "D3_M6_Notas_44",
                "D3_M6_Reps_44",
                "D3_M6_Series_44",
                "D3_M6_Peso_44");
        exercises.add(wo2Ej6);


        WordGym wo2Ej7 = new WordGym(StringConstants.z95,
                R.string.z95,
                R.string.musculo_6,
                ExerciseImages.exerciseImage95,
                R.string.Desc_z95,
                "D3_M6_Notas_45",
                "D3_M6_Reps_45",
                "D3_M6_Series_45",
                "D3_M6_Peso_45");
        exercises.add(wo2Ej7);


        WordGym wo2Ej8 = new WordGym(StringConstants.z96,
                R.string.z96,
                R.string.musculo_6,
                ExerciseImages.exerciseImage96,
                R.string.Desc_z96,
                "D3_M6_Notas_46",
                "D3_M6_Reps_46",
                "D3_M6_Series_46",
                "D3_M6_Peso_46");
        exercises.add(wo2Ej8);


        WordGym wo2Ej9 = new WordGym(StringConstants.z97,
                R.string.z97,
                R.string.musculo_6,
                ExerciseImages.exerciseImage97,
                R.string.Desc_z97,
                "D3_M6_Notas_47",
                "D3_M6_Reps_47",
                "D3_M6_Series_47",
                "D3_M6_Peso_47");
        exercises.add(wo2Ej9);


        // Position 33, suffix 48; the arithmetic suffix = position + 15 holds for every entry
        // because each add raises both by one.
        WordGym wo3Ej1 = new WordGym(StringConstants.z98,
                R.string.z98,
                R.string.musculo_6,
                ExerciseImages.exerciseImage98,
                R.string.Desc_z98,
                "D3_M6_Notas_48",
                "D3_M6_Reps_48",
                "D3_M6_Series_48",
                "D3_M6_Peso_48");
        exercises.add(wo3Ej1);

        WordGym wo3Ej2 = new WordGym(StringConstants.z99,
                R.string.z99,
                R.string.musculo_6,
                ExerciseImages.exerciseImage99,
                R.string.Desc_z99,
                "D3_M6_Notas_49",
                "D3_M6_Reps_49",
                "D3_M6_Series_49",
                "D3_M6_Peso_49");
        exercises.add(wo3Ej2);


        WordGym wo3Ej3 = new WordGym(StringConstants.z100,
                R.string.z100,
                R.string.musculo_6,
                ExerciseImages.exerciseImage100,
                R.string.Desc_z100,
                "D3_M6_Notas_50",
                "D3_M6_Reps_50",
                "D3_M6_Series_50",
                "D3_M6_Peso_50");
        exercises.add(wo3Ej3);



        // Added after wo3Ej3 despite its name, so it sits at position 36 and uses suffix 51.
        WordGym wo2Ej4b = new WordGym(StringConstants.z101,
                R.string.z101,
                R.string.musculo_6,
                ExerciseImages.exerciseImage101,
                R.string.Desc_z101,
                "D3_M6_Notas_51",
                "D3_M6_Reps_51",
                "D3_M6_Series_51",
                "D3_M6_Peso_51");
        exercises.add(wo2Ej4b);
        WordGym wo2Ej5c = new WordGym(StringConstants.z102,
                R.string.z102,
                R.string.musculo_6,
                ExerciseImages.exerciseImage102,
                R.string.Desc_z102,
                "D3_M6_Notas_52",
                "D3_M6_Reps_52",
                "D3_M6_Series_52",
                "D3_M6_Peso_52");
        exercises.add(wo2Ej5c);

        WordGym wo2Ej5d = new WordGym(StringConstants.z103,
                R.string.z103,
                R.string.musculo_6,
                ExerciseImages.exerciseImage103,
                R.string.Desc_z103,
                "D3_M6_Notas_53",
                "D3_M6_Reps_53",
                "D3_M6_Series_53",
                "D3_M6_Peso_53");
        exercises.add(wo2Ej5d);


        WordGym wo2Ej6b = new WordGym(StringConstants.z104,
                R.string.z104,
                R.string.musculo_6,
                ExerciseImages.exerciseImage104,
                R.string.Desc_z104,
                "D3_M6_Notas_54",
                "D3_M6_Reps_54",
                "D3_M6_Series_54",
                "D3_M6_Peso_54");
        exercises.add(wo2Ej6b);

        WordGym wo2Ej6c = new WordGym(StringConstants.z105,
                R.string.z105,
                R.string.musculo_6,
                ExerciseImages.exerciseImage105,
                R.string.Desc_z105,
                "D3_M6_Notas_55",
                "D3_M6_Reps_55",
                "D3_M6_Series_55",
                "D3_M6_Peso_55");
        exercises.add(wo2Ej6c);


        // Last entry: position 41, suffix 56, which makes exercises.size() 42 after this method
        // returns.
        WordGym wo2Ej6d = new WordGym(StringConstants.z106,
                R.string.z106,
                R.string.musculo_6,
                ExerciseImages.exerciseImage106,
                R.string.Desc_z106,
                "D3_M6_Notas_56",
                "D3_M6_Reps_56",
                "D3_M6_Series_56",
                "D3_M6_Peso_56");
        exercises.add(wo2Ej6d);

    }

    /**
     * Runs while the fragment is attached, which the getActivity and getContext calls below rely
     * on. Each call creates a fresh exercises list and adapter, so the list is rebuilt from
     * scratch whenever the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

     // The completion listener is empty, and loadNextInterstitial below is called right away
     // without waiting for initialization to finish.
     MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

      // Starts the first asynchronous ad load; until onAdLoaded fires, interstitialAd stays null
      // and a tap shows no ad.
      loadNextInterstitial();

        // Stored in a field so onItemClick can write to it later without looking the file up
        // again.
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Create the exercise list
        exercises = new ArrayList<>();
        // Reference of RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // Referencia of Adapter
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells the RecyclerView its own size does not change with adapter content changes, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        // Set click listener
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // The list is still empty here; addExercises fills it before the view is returned, so
        // before the first layout pass of the RecyclerView.
        recyclerView.setAdapter(adapter);
        // Add WordGym objects to the exercise list
        addExercises();
        // Return root View
        return view;

    }

    /**
     * position must be a valid index into exercises; it comes from the adapter built over this
     * same list, so rows and entries line up only while the list is not changed after setup.
     */
    @Override
    public void onItemClick(View view, int position) {
        int word, ac, texto;
        String notas, reps, series, peso, gif, video;
        // The local names map to the getters used below: notas from getNotesKey(), reps from
        // getRepsKey(), series from getSeriesKey() and peso from getWeightKey().
        WordGym word2 = exercises.get(position);
        // Only getters are read here; the WordGym entry itself is left unchanged.
        word = word2.getTitleId();
        ac = word2.getMuscleId();
        gif = word2.getGif();
        texto = word2.getTextId();
        notas = word2.getNotesKey();
        video = word2.getVideo();
        reps = word2.getRepsKey();
        series = word2.getSeriesKey();
        peso = word2.getWeightKey();

        // All nine values are written in one editor and committed together, so a reader never sees
        // fields from two different exercises mixed.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        // The key "pos" receives the muscle id, not the list position; for this list that is
        // always R.string.musculo_6.
        editor.putInt("pos", ac);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next, if it reads this same file in this process, sees the new
        // values.
        editor.apply();

        // The activity is started before the ad call, so if an ad is shown it is presented after
        // the launch request has already been made.
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }

    /**
     * A different file from "spWords": this one only holds the flags checked before showing an ad.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A flag that was never stored reads as false, so with no purchase data saved ads are allowed.
     */
    public boolean isFlagStored(String flag) {
        return getPreferences().getBoolean(flag, false);
    }

    // The ad is shown only when none of the subscription or purchase flags is set
    private void showInterstitialAd() {
        // Any single true flag suppresses the ad; the last check goes through isFlagEnabled, which
        // reads the same file and default as isFlagStored.
        boolean addsDisabled = isFlagStored(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagStored(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagStored(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // When the flags allow an ad but none is loaded, nothing is shown and no new load is
        // started from here, so the pending or failed load decides what the next tap sees.
        if (!addsDisabled && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Cleared right after showing so the same ad object is not shown twice; a later tap
            // waits for the new load below to finish.
            interstitialAd = null;
            // The only reload after a show; if an ad is suppressed by the flags, the loaded one
            // stays in the field and no reload is requested.
            loadNextInterstitial();
        }
    }

    /**
     * Asynchronous: this returns at once and one of the callbacks later sets the field. getContext
     * and getResources need the fragment to be attached when this runs.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(@NonNull InterstitialAd ad) {
                  // Replaces any previous value, so the most recent successful load wins.
                  interstitialAd = ad;
              }

              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                  // No retry here; after a failure the next load attempt happens only when
                  // onCreateView runs again.
                  interstitialAd = null;
              }
          });
    }
    /**
     * Same lookup as isFlagStored, reading "MyPrf2023_1" with a default of false; both names give
     * identical results for the same key.
     */
    public boolean isFlagEnabled(String flag) {
        return getPreferences().getBoolean(flag, false);
    }

}
