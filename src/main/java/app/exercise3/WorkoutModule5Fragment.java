/*
 * Shows a fixed list of four resistance-band exercises in a one-column RecyclerView; tapping one
 * writes that exercise's fields to the "spWords" preferences and opens WordActivity. onCreateView
 * wires everything together: it starts an interstitial ad load, opens the preferences, builds the
 * list and adapter, and registers this fragment as the click listener. The ad field is shared
 * between the load callback and the click handler. A loaded ad is shown once after a tap, and only
 * when none of the four subscription flags in a second preferences file reads true.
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

public class WorkoutModule5Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Filled once by addExercises and given to the adapter; onItemClick indexes it by the adapter
     * position, so its order must match the rows shown.
     */
    private List<WordGym> exercises;
    /**
     * Set in onCreateView and dereferenced in onItemClick, so no click may be handled before
     * onCreateView has run.
     */
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown; the null
     * check in onItemClick means a tap with no ready ad skips the ad.
     */
    private InterstitialAd interstitialAd;

    public WorkoutModule5Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup contenedor,
                             Bundle savedInstanceState) {

        // Passing false keeps the inflater from attaching the view to the container, because the
        // fragment machinery adds the returned view itself.
        View view = layoutInflater.inflate(
                R.layout.fragment_ejercicio_mirutina, contenedor, false);

        //Anuncio no recompensado
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization;
            // loadNextInterstitial runs right after without knowing whether it has finished.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first load as soon as the view is built, so an ad may be ready by the first
        // tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences(
                "spWords",Context.MODE_PRIVATE);

        // This one list object goes to the adapter and is also read by onItemClick.
        exercises = new ArrayList<>();

        RecyclerView recyclerView =
                view.findViewById(R.id.reciclador);

        WordListAdapter exercise = new WordListAdapter(getContext(), exercises);

        // Tells RecyclerView that content changes do not alter its own size, which fits a list
        // that is filled only once.
        recyclerView.setHasFixedSize(true);
        exercise.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 puts one item per row, which gives a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(
                getContext(), 1));
        recyclerView.setAdapter(exercise);

        addExercises();

        return view;
    }

    /**
     * Ingresamos los ejercicios.
     */
    private void addExercises(){

        // Each entry takes a band constant, its bandas string twice, the shared musculo_6 string,
        // the matching band image and four key strings; the numeric parts of the key strings keep
        // each entry's keys distinct.
        WordGym word01 = new WordGym(
                menu.StringConstants.resistanceBand04,
                R.string.bandas_04,
                R.string.musculo_6,
                menu.ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D5_M5_02_01_Notas_55",
                "D5_M5_02_01_Reps_55",
                "D5_M5_02_01_Series_55",
                "D5_M5_02_01_Peso_55");
        // Entries are appended in display order, so word01 is position 0 and word04 is position 3.
        exercises.add(word01);

        WordGym word02 = new WordGym(
                menu.StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_6,
                menu.ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D5_M5_02_02_Notas_56",
                "D5_M5_02_02_Reps_56",
                "D5_M5_02_02_Series_56",
                "D5_M5_02_02_Peso_56");
        exercises.add(word02);

        WordGym word03 = new WordGym(
                menu.StringConstants.resistanceBand29,
                R.string.bandas_29,
                R.string.musculo_6,
                menu.ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "D5_M5_02_03_Notas_57",
                "D5_M5_02_03_Reps_57",
                "D5_M5_02_03_Series_57",
                "D5_M5_02_03_Peso_57");
        exercises.add(word03);

        WordGym word04 = new WordGym(
                menu.StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_6,
                menu.ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D5_M5_02_04_Notas_58",
                "D5_M5_02_04_Reps_58",
                "D5_M5_02_04_Series_58",
                "D5_M5_02_04_Peso_58");
        exercises.add(word04);

    }

    @Override
    public void onItemClick(View vista, int posicion) {

        // posicion comes from the adapter; with four entries the valid values are 0 to 3, and any
        // other value makes get throw IndexOutOfBoundsException.
        WordGym exercise = exercises.get(posicion);
        int wordId =  exercise.getTitleId();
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
        // The "pos" key receives the muscle id from getMuscleId, not the tapped position.
        editor.putInt("word",wordId);
        editor.putInt("pos",pos);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("notas",notas);
        editor.putString("video",video);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code that opens "spWords" after this call sees the new values.
        editor.apply();

        Intent intent = new Intent(  getContext(), WordActivity.class);
        // The activity is launched before the ad decision, so a missing ad or a subscribed user
        // never delays opening the exercise.
        startActivity(intent); //Empezar la nueva ventana

        // The ad appears only when all four flags read false. Because getBoolean defaults to
        // false, a user with none of these keys stored counts as unsubscribed. Example: monthly
        // false, yearly false, lifetime true skips the ad.
        if(!isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME)&&
                !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field stops the same ad object from being shown on a later tap, and
                // taps show nothing until the new load succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

    }

    /**
     * Runs only from onCreateView and after a show; a show needs a loaded ad, so after a failed
     * load the field stays null until the view is created again.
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
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Reopened on each call, and it needs the fragment to be attached because it goes through
     * getActivity.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false.
     */
    public boolean isFlagSet(String flag) {
        return getPreferences().getBoolean(
                flag,false);
    }

    /**
     * Same lookup as isFlagSet, with the same file and default; onItemClick uses this one for
     * three flags and isFlagSet for the fourth.
     */
    public boolean isSubFlagSet(String flag) {
        return getPreferences().getBoolean(
                flag,false);
    }

}
