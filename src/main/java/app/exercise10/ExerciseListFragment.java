/*
 * Shows a one-column list of exercises and, on a tap, hands the chosen exercise to the detail
 * screen through shared preferences, then may show a full-screen ad. onCreateView creates an empty
 * list, gives it to a WordListAdapter with this fragment as the click listener, and then fills it
 * with populateExercises. onItemClick reads the exercise at the tapped index, writes its fields to
 * the "spWords" preferences and starts WordActivity. At most one ad is held in interstitialAd:
 * loadNextInterstitial fills it asynchronously, and showInterstitialIfAllowed uses it up unless
 * one of four subscription flags in a second preferences file is true.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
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
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter; its order sets the positions that onItemClick receives, so
     * index 0 is the first exercise added in populateExercises.
     */
    private List<WordGym> exercises;

    /**
     * The "spWords" preferences, opened in onCreateView; onItemClick writes the selected exercise
     * here, so a click before onCreateView has run would find this null.
     */
    private SharedPreferences prefs;

    /**
     * The one loaded ad waiting to be shown, or null when none is ready because loading is still
     * running, has failed, or the last ad was just shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the subscription-flag file on every call instead of caching it; getActivity() returns
     * null once the fragment is detached, so callers must run while it is attached.
     */
    private SharedPreferences getPrefs() {

        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad shows only when all four flags read false; a single true flag, e.g. a stored yearly
     * purchase, skips the whole block.
     */
    private void showInterstitialIfAllowed() {

        if (!isPurchaseKey(SubsActivity.PREF_SUB_MONTHLY) && !isPurchaseKey(SubsActivity.PREF_SUB_YEARLY) && !isPurchaseKey(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumKey(SubsActivity.PREF_SUB_ACTIVE)) {

            // With no ad ready the click simply shows nothing, and no new load is started here;
            // the load begun earlier may still fill the field later.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the reference before requesting the next ad means the same ad object is
                // not shown twice, and the field stays null until onAdLoaded runs.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Asynchronous: the call returns at once and the field is set later from one of the two
     * callbacks, so callers cannot expect an ad to be ready right after it.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest2,
                new InterstitialAdLoadCallback() {
                    // On failure nothing retries; the field stays null until another
                    // loadNextInterstitial call, which in this class happens only after an ad has
                    // been shown.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Storing the ad here is the only way it becomes available to
                        // showInterstitialIfAllowed.
                        interstitialAd = ad;
                    }
                });
    }

    // Método para añadir ejercicios a la lista
    private void populateExercises() {
        // Each entry passes a title constant, string resources for name, muscle and description,
        // an image, and four key strings; all nineteen entries here share R.string.musculo_1 as
        // the muscle resource.
        WordGym exercise11 = new WordGym(
                StringConstants.exercise11, // Usamos la constante
                R.string.z11,
                R.string.musculo_1,
                ExerciseImages.exerciseImage11,
                R.string.Desc_z11, "D1_M1_Notas_25", "D1_M1_Reps_25", "D1_M1_Series_25", "D1_M1_Peso_25"
        );
        exercises.add(exercise11);

        WordGym exercise15 = new WordGym(
                StringConstants.exercise15, // Usamos la constante
                R.string.z15,
                R.string.musculo_1,
                ExerciseImages.exerciseImage15,
                R.string.Desc_z15, "D1_M1_Notas_26", "D1_M1_Reps_26", "D1_M1_Series_26", "D1_M1_Peso_26"
        );
        exercises.add(exercise15);

        WordGym exercise17 = new WordGym(
                StringConstants.exercise17, // Usamos la constante
                R.string.z17,
                R.string.musculo_1,
                ExerciseImages.exerciseImage17,
                R.string.Desc_z17, "D1_M1_Notas_27", "D1_M1_Reps_27", "D1_M1_Series_27", "D1_M1_Peso_27"
        );
        exercises.add(exercise17);

        WordGym exercise18 = new WordGym(
                StringConstants.exercise18, // Usamos la constante
                R.string.z18,
                R.string.musculo_1,
                ExerciseImages.exerciseImage18,
                R.string.Desc_z18, "D1_M1_Notas_28", "D1_M1_Reps_28", "D1_M1_Series_28", "D1_M1_Peso_28"
        );
        exercises.add(exercise18);

        WordGym exercise21 = new WordGym(
                StringConstants.exercise21, // Usamos la constante
                R.string.z21,
                R.string.musculo_1,
                ExerciseImages.exerciseImage21,
                R.string.Desc_z21, "D1_M1_Notas_29", "D1_M1_Reps_29", "D1_M1_Series_29", "D1_M1_Peso_29"
        );
        exercises.add(exercise21);

        WordGym exercise23 = new WordGym(
                StringConstants.exercise23, // Usamos la constante
                R.string.z23,
                R.string.musculo_1,
                ExerciseImages.exerciseImage23,
                R.string.Desc_z23, "D1_M1_Notas_30", "D1_M1_Reps_30", "D1_M1_Series_30", "D1_M1_Peso_30"
        );
        exercises.add(exercise23);

        WordGym exercise34 = new WordGym(
                StringConstants.exercise34, // Usamos la constante
                R.string.z34,
                R.string.musculo_1,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34, "D1_M1_Notas_31", "D1_M1_Reps_31", "D1_M1_Series_31", "D1_M1_Peso_31"
        );
        exercises.add(exercise34);

        WordGym exercise37 = new WordGym(
                StringConstants.exercise37, // Usamos la constante
                R.string.z37,
                R.string.musculo_1,
                ExerciseImages.exerciseImage37,
                R.string.Desc_z37, "D1_M1_Notas_32", "D1_M1_Reps_32", "D1_M1_Series_32", "D1_M1_Peso_32"
        );
        exercises.add(exercise37);

        WordGym exercise40 = new WordGym(
                StringConstants.exercise40, // Usamos la constante
                R.string.z40,
                R.string.musculo_1,
                ExerciseImages.exerciseImage40,
                R.string.Desc_z40, "D1_M1_Notas_33", "D1_M1_Reps_33", "D1_M1_Series_33", "D1_M1_Peso_33"
        );
        exercises.add(exercise40);

        WordGym exercise50 = new WordGym(
                StringConstants.exercise50, // Usamos la constante
                R.string.z50,
                R.string.musculo_1,
                ExerciseImages.exerciseImage50,
                R.string.Desc_z50, "D1_M1_Notas_34", "D1_M1_Reps_34", "D1_M1_Series_34", "D1_M1_Peso_34"
        );
        exercises.add(exercise50);

        WordGym exercise55 = new WordGym(
                StringConstants.exercise55, // Usamos la constante
                R.string.z55,
                R.string.musculo_1,
                ExerciseImages.exerciseImage55,
                R.string.Desc_z55, "D1_M1_Notas_35", "D1_M1_Reps_35", "D1_M1_Series_35", "D1_M1_Peso_35"
        );
        exercises.add(exercise55);

        WordGym exercise56 = new WordGym(
                StringConstants.exercise56, // Usamos la constante
                R.string.z56,
                R.string.musculo_1,
                ExerciseImages.exerciseImage56,
                R.string.Desc_z56, "D1_M1_Notas_36", "D1_M1_Reps_36", "D1_M1_Series_36", "D1_M1_Peso_36"
        );
        exercises.add(exercise56);

        WordGym exercise59 = new WordGym(
                StringConstants.exercise59, // Usamos la constante
                R.string.z59,
                R.string.musculo_1,
                ExerciseImages.exerciseImage59,
                R.string.Desc_z59, "D1_M1_Notas_37", "D1_M1_Reps_37", "D1_M1_Series_37", "D1_M1_Peso_37"
        );
        exercises.add(exercise59);

        WordGym exercise75 = new WordGym(
                StringConstants.exercise75, // Usamos la constante
                R.string.z75,
                R.string.musculo_1,
                ExerciseImages.exerciseImage75,
                R.string.Desc_z75, "D1_M1_Notas_38", "D1_M1_Reps_38", "D1_M1_Series_38", "D1_M1_Peso_38"
        );
        exercises.add(exercise75);

        WordGym exercise80 = new WordGym(
                StringConstants.exercise80, // Usamos la constante
                R.string.z80,
                R.string.musculo_1,
                ExerciseImages.exerciseImage80,
                R.string.Desc_z80, "D1_M1_Notas_39", "D1_M1_Reps_39", "D1_M1_Series_39", "D1_M1_Peso_39"
        );
        exercises.add(exercise80);

        WordGym exercise88 = new WordGym(
                StringConstants.exercise88, // Usamos la constante
                R.string.z88,
                R.string.musculo_1,
                ExerciseImages.exerciseImage88,
                R.string.Desc_z88, "D1_M1_Notas_42", "D1_M1_Reps_42", "D1_M1_Series_42", "D1_M1_Peso_42"
        );
        exercises.add(exercise88);

        WordGym exercise89 = new WordGym(
                StringConstants.exercise89, // Usamos la constante
                R.string.z89,
                R.string.musculo_1,
                ExerciseImages.exerciseImage89,
                R.string.Desc_z89, "D1_M1_Notas_43", "D1_M1_Reps_43", "D1_M1_Series_43", "D1_M1_Peso_43"
        );
        exercises.add(exercise89);

        WordGym exercise91 = new WordGym(
                StringConstants.exercise91, // Usamos la constante
                R.string.z91,
                R.string.musculo_1,
                ExerciseImages.exerciseImage91,
                R.string.Desc_z91, "D1_M1_Notas_44", "D1_M1_Reps_44", "D1_M1_Series_44", "D1_M1_Peso_44"
        );
        exercises.add(exercise91);

        WordGym exercise105 = new WordGym(
                StringConstants.exercise105, // Usamos la constante
                R.string.z105,
                R.string.musculo_1,
                ExerciseImages.exerciseImage105,
                R.string.Desc_z105, "D1_M1_Notas_45", "D1_M1_Reps_45", "D1_M1_Series_45", "D1_M1_Peso_46"
        );
        // Nineteen items are added in total, so valid click positions are 0 to 18.
        exercises.add(exercise105);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false lets the fragment system attach the view itself; the container is used
        // only for layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        //ANUNCIO
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback does nothing, so the ad load below does not wait for initialization to
            // finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Starts the first ad load when the view is created, so an ad may already be ready when
        // the first item is tapped.
        loadNextInterstitial();

        // Separate from the "MyPrf2023_1" file read by getPrefs; this one carries the selection to
        // the next screen.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();


        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; populateExercises fills this same
        // list object further down.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Runs after the adapter has been attached and notified, and no further notify call
        // follows it in this method.
        populateExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as a list index, so it must fall within 0 to
        // exercises.size() - 1.
        WordGym exercise = exercises.get(position);
        int id = exercise.getTitleId();
        int musculo = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Guardar los datos en SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", id); // Guarda el id del ejercicio
        // The key "pos" holds the muscle resource id, not the tapped position.
        editor.putInt("pos", musculo);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        // The values for "notas", "reps", "series" and "peso" are the key strings stored in the
        // exercise, such as "D1_M1_Reps_25", not numbers entered by the user.
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are already set when the activity starts below.
        editor.apply();

        // Inicia la nueva actividad
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // The ad check runs after startActivity, so the ad is requested over the screen that has
        // just been opened.
        showInterstitialIfAllowed();
    }

    /**
     * Has the same body as isPurchaseKey; a missing key reads as false, so a user with no stored
     * flags counts as not subscribed and sees ads.
     */
    public boolean isPremiumKey(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean isPurchaseKey(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
