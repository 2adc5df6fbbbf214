/*
 * Lists fourteen resistance-band exercises that all share the musculo_7 string, in a one-column
 * RecyclerView, and saves the tapped one to the "spWords" preferences before opening WordActivity.
 * onCreateView must run first: it starts an interstitial ad load, opens the preferences that
 * onItemClick writes to, creates the exercise list, and attaches the adapter with this fragment as
 * its click listener. addExercises then fills that list in display order, and onItemClick maps an
 * adapter position back to an entry in it. The interstitial field is written by the load callback
 * and consumed by onItemClick. The ad is shown only when four boolean flags in a separate
 * preferences file are all false or absent. After each show, a fresh load starts.
 */
package app.exercise3;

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

import java.util.ArrayList;
import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;

/**
 * Fragment que mostrara los ejercicios.
 */

public class WorkoutModule6Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Shared by the adapter and onItemClick; positions from the adapter index straight into it, so
     * entries must not be reordered or removed without the adapter being told.
     */
    private List<WordGym> exercises;
    /**
     * Holds the "spWords" file; a click before onCreateView assigns it would dereference null.
     */
    private SharedPreferences prefs;
    /**
     * Holds at most one ready ad. The load callbacks replace it, and onItemClick sets it back to
     * null once the ad is shown.
     */
    private InterstitialAd interstitialAd;

    public WorkoutModule6Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup contenedor,
                             Bundle savedInstanceState) {

        // With attachToRoot false, the container only supplies layout parameters, and the returned
        // view is attached later by the fragment host.
        View view = layoutInflater.inflate(
                R.layout.fragment_ejercicio_mirutina, contenedor, false);

        //Anuncio no recompensado
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The listener ignores the status, so a failed initialization does not stop the load
            // that follows.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts loading as early as possible so that an ad may be ready before the user taps a
        // row.
        loadNextInterstitial();

        // MODE_PRIVATE limits the file to this app; each fragment of this kind writes the same
        // keys here, so the last tap overwrites earlier selections.
        prefs = getActivity().getSharedPreferences(
                "spWords",Context.MODE_PRIVATE);

        // Starts empty; addExercises runs after the adapter is attached and fills this same list.
        exercises = new ArrayList<>();

        RecyclerView recyclerView =
                view.findViewById(R.id.reciclador);

        // The adapter receives this list object, and onItemClick reads from the same field.
        WordListAdapter exercise = new WordListAdapter(getContext(), exercises);

        // Fixed size is acceptable because the list is filled once while the view is built and
        // does not change afterward.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment so that taps reach onItemClick with the row's position.
        exercise.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column, so the grid behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(
                getContext(), 1));
        recyclerView.setAdapter(exercise);

        addExercises();

        return view;
    }

    /**
     * Ingresamos los ejercicios.
     */
    private void addExercises() {

        // Each entry pairs a band constant and image with its bandas string, used twice, the
        // musculo_7 string and four key strings. The keys start with a different prefix from the
        // other module's keys, so their strings never collide even where the numeric tail matches.
        WordGym word01 = new WordGym(
                menu.StringConstants.resistanceBand02,
                R.string.bandas_02,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D5_M6_02_01_Notas_55",
                "D5_M6_02_01_Reps_55",
                "D5_M6_02_01_Series_55",
                "D5_M6_02_01_Peso_55");
        exercises.add(word01);

        WordGym word02 = new WordGym(
                menu.StringConstants.resistanceBand11,
                R.string.bandas_11,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage11,
                R.string.bandas_11,
                "D5_M6_02_02_Notas_56",
                "D5_M6_02_02_Reps_56",
                "D5_M6_02_02_Series_56",
                "D5_M6_02_02_Peso_56");
        exercises.add(word02);

        WordGym word03 = new WordGym(
                menu.StringConstants.resistanceBand12,
                R.string.bandas_12,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D5_M6_02_03_Notas_57",
                "D5_M6_02_03_Reps_57",
                "D5_M6_02_03_Series_57",
                "D5_M6_02_03_Peso_57");
        exercises.add(word03);

        // The variable names skip numbers, but the key strings keep counting, so this is the
        // fourth entry and sits at position 3.
        WordGym word08 = new WordGym(
                menu.StringConstants.resistanceBand16,
                R.string.bandas_16,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D5_M6_02_04_Notas_58",
                "D5_M6_02_04_Reps_58",
                "D5_M6_02_04_Series_58",
                "D5_M6_02_04_Peso_58");
        exercises.add(word08);

        WordGym word09 = new WordGym(
                menu.StringConstants.resistanceBand17,
                R.string.bandas_17,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage17,
                R.string.bandas_17,
                "D5_M6_02_05_Notas_59",
                "D5_M6_02_05_Reps_59",
                "D5_M6_02_05_Series_59",
                "D5_M6_02_05_Peso_59");
        exercises.add(word09);

        WordGym word10 = new WordGym(
                menu.StringConstants.resistanceBand18,
                R.string.bandas_18,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D5_M6_02_06_Notas_60",
                "D5_M6_02_06_Reps_60",
                "D5_M6_02_06_Series_60",
                "D5_M6_02_06_Peso_60");
        exercises.add(word10);

        WordGym word11 = new WordGym(
                menu.StringConstants.resistanceBand19,
                R.string.bandas_19,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage19,
                R.string.bandas_19,
                "D5_M6_02_07_Notas_61",
                "D5_M6_02_07_Reps_61",
                "D5_M6_02_07_Series_61",
                "D5_M6_02_07_Peso_61");
        exercises.add(word11);

        WordGym word12 = new WordGym(
                menu.StringConstants.resistanceBand20,
                R.string.bandas_20,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D5_M6_02_08_Notas_62",
                "D5_M6_02_08_Reps_62",
                "D5_M6_02_08_Series_62",
                "D5_M6_02_08_Peso_62");
        exercises.add(word12);

        // Position 8. Its key strings carry the ninth running number, which keeps them distinct
        // from every other entry in this list.
        WordGym word16 = new WordGym(
                menu.StringConstants.resistanceBand25,
                R.string.bandas_25,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D5_M6_02_09_Notas_63",
                "D5_M6_02_09_Reps_63",
                "D5_M6_02_09_Series_63",
                "D5_M6_02_09_Peso_63");
        exercises.add(word16);

        WordGym word17 = new WordGym(
                menu.StringConstants.resistanceBand26,
                R.string.bandas_26,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D5_M6_02_10_Notas_64",
                "D5_M6_02_10_Reps_64",
                "D5_M6_02_10_Series_64",
                "D5_M6_02_10_Peso_64");
        exercises.add(word17);

        WordGym word18 = new WordGym(
                menu.StringConstants.resistanceBand27,
                R.string.bandas_27,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D5_M6_02_11_Notas_65",
                "D5_M6_02_11_Reps_65",
                "D5_M6_02_11_Series_65",
                "D5_M6_02_11_Peso_65");
        exercises.add(word18);

        // The same band constant, image and string also appear in the four-exercise list, but the
        // key strings differ, so the two entries stay distinct.
        WordGym word19 = new WordGym(
                menu.StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D5_M6_02_12_Notas_66",
                "D5_M6_02_12_Reps_66",
                "D5_M6_02_12_Series_66",
                "D5_M6_02_12_Peso_66");
        exercises.add(word19);

        WordGym word22 = new WordGym(
                menu.StringConstants.resistanceBand30,
                R.string.bandas_30,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D5_M6_02_13_Notas_67",
                "D5_M6_02_13_Reps_67",
                "D5_M6_02_13_Series_67",
                "D5_M6_02_13_Peso_67");
        exercises.add(word22);

        // The last entry, at position 13. It uses band 31, which the four-exercise list also uses,
        // under different key strings.
        WordGym word25 = new WordGym(
                menu.StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_7,
                menu.ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D5_M6_02_14_Notas_68",
                "D5_M6_02_14_Reps_68",
                "D5_M6_02_14_Series_68",
                "D5_M6_02_14_Peso_68");
        // After this append the list holds fourteen entries, so valid click positions run from 0
        // to 13.
        exercises.add(word25);

    }

    @Override
    public void onItemClick(View vista, int posicion) {

        // A position outside 0 to 13 makes get throw IndexOutOfBoundsException.
        WordGym exercise = exercises.get(posicion);
        int wordId =  exercise.getTitleId();
        // The muscle id from getMuscleId is stored under the key "pos"; it is the same musculo_7
        // id for every entry here.
        int pos = exercise.getMuscleId();
        String gif =  exercise.getGif();
        int texto = exercise.getTextId();
        String notas =  exercise.getNotesKey();
        String video =  exercise.getVideo();
        String reps =  exercise.getRepsKey();
        String series =  exercise.getSeriesKey();
        String peso =  exercise.getWeightKey();

        //Guardamos el ejercicio elegido en SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // Ints and strings go under fixed key names. Each tap replaces all nine values, so no
        // field from an earlier selection survives.
        editor.putInt("word",wordId);
        editor.putInt("pos",pos);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("notas",notas);
        editor.putString("video",video);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // apply makes the values visible in memory immediately and writes to disk asynchronously,
        // so the activity started next can read them in the same process.
        editor.apply();

        Intent intent = new Intent(  getContext(), WordActivity.class);
        // Launched before the ad check, so opening the exercise does not depend on ad state or
        // subscription flags.
        startActivity(intent); //Empezar la nueva ventana

        // Every flag must read false for the ad branch; a true value for any of the four skips it.
        // With no keys stored, all four default to false and the ad path is taken.
        if(!isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME)&&
                !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Without a loaded ad, nothing is shown and no new load is started on this tap.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading means a quick second tap cannot show the
                // already-used ad; it sees null until onAdLoaded runs.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

    }

    /**
     * Each call builds a new request for the ad unit id from resources; the outcome arrives later
     * in one of the two callbacks.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces any previous value; the ad is then held until a qualifying tap
                        // shows it.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Opens the flags file on every call through getActivity, so it needs an attached fragment.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean isFlagSet(String flag) {
        return getPreferences().getBoolean(
                flag,false);
    }

    /**
     * Behaves exactly like isFlagSet, reading the same file with the same false default.
     */
    public boolean isSubFlagSet(String flag) {
        return getPreferences().getBoolean(
                flag,false);
    }


    }
