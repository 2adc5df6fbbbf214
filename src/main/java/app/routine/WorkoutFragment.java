/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView. When one is tapped, the
 * entry's data is written to preferences and WordActivity is opened to display it. onCreateView
 * builds the view, starts Mobile Ads initialization, requests the first interstitial, creates the
 * empty list and hands it to the adapter, then fills it through loadExercises. The click handler
 * copies the tapped entry's resource ids, media names and storage keys into preferences, then
 * starts the detail screen. After each launch an interstitial may be shown, depending on the
 * subscription flags that getPrefs reads; showing one clears the held ad and requests the next.
 */
package app.routine;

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
 * Registered as its own adapter's click listener, so onItemClick receives the adapter position of
 * each tapped row.
 */
public class WorkoutFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Preferences that carry the tapped exercise to WordActivity; assigned in onCreateView, so
     * onItemClick depends on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * onItemClick indexes this list with the adapter position, so the order entries are added in
     * is taken to be the displayed order.
     */
    private List<WordGym> exercises;
    /**
     * The most recently loaded ad, or null while none is ready; set only by the load callback and
     * cleared on failure or right after being shown, so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looks the file up through requireActivity on every call, so it throws IllegalStateException
     * if the fragment is not attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, with a missing key read as false.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the key the same way as isPrefTrue, a missing key also counting as false.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentoWords = inflater.inflate(R.layout.fragment_ejercicio_mirutina, contenedor, false);

        // Initialization finishes asynchronously; the empty listener means nothing waits on it,
        // and the interstitial request below is issued straight away.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        // Requests the first interstitial now so that one may already be loaded by the first tap;
        // the result arrives later through the callback.
        loadNextInterstitial();

        // A different file from the one getPrefs opens: this one holds the current selection, the
        // other the subscription flags.
        prefs = requireActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Created empty so the adapter can be given a list; loadExercises fills it further down.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = fragmentoWords.findViewById(R.id.reciclador);

        WordListAdapter exerciseAdapter = new WordListAdapter(getActivity(), exercises);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout
        // of itself when items change.
        recyclerView.setHasFixedSize(true);
        // Without this registration taps would never reach onItemClick.
        exerciseAdapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes GridLayoutManager place every row in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        // Fills the list after setAdapter with no notify call; this runs before the view is
        // returned and laid out, so the first layout already counts every entry.
        loadExercises();
        return fragmentoWords;
    }

    /**
     * Appends 42 entries in a fixed order, each built from a name constant, several string
     * resources (the same muscle resource for all), an image reference and four key strings
     * sharing one numeric suffix. Suffixes run from 15 for the first entry to 56 for the last,
     * rising by one per entry, so no two entries share a key.
     */
    private void loadExercises() {
        // One variable is reused; each add stores the object currently referenced before the next
        // assignment points the variable at a new one, so the list holds distinct entries.
        WordGym WordGym;

        // The key suffix is tied to the entry rather than its row, so reordering these lines keeps
        // each exercise's stored notes, reps, series and weight, while reusing a suffix would make
        // two entries share them.
        WordGym = new WordGym(StringConstants.exercise01, R.string.z01, R.string.musculo_6, ExerciseImages.exerciseImage01, R.string.Desc_z01, "D5_M6_Notas_15", "D5_M6_Reps_15", "D5_M6_Series_15", "D5_M6_Peso_15");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise07, R.string.z07, R.string.musculo_6, ExerciseImages.exerciseImage07, R.string.Desc_z07, "D5_M6_Notas_16", "D5_M6_Reps_16", "D5_M6_Series_16", "D5_M6_Peso_16");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_6, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D5_M6_Notas_17", "D5_M6_Reps_17", "D5_M6_Series_17", "D5_M6_Peso_17");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise19, R.string.z19, R.string.musculo_6, ExerciseImages.exerciseImage19, R.string.Desc_z19, "D5_M6_Notas_18", "D5_M6_Reps_18", "D5_M6_Series_18", "D5_M6_Peso_18");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_6, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D5_M6_Notas_19", "D5_M6_Reps_19", "D5_M6_Series_19", "D5_M6_Peso_19");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise32, R.string.z32, R.string.musculo_6, ExerciseImages.exerciseImage32, R.string.Desc_z32, "D5_M6_Notas_20", "D5_M6_Reps_20", "D5_M6_Series_20", "D5_M6_Peso_20");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_6, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D5_M6_Notas_21", "D5_M6_Reps_21", "D5_M6_Series_21", "D5_M6_Peso_21");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise41, R.string.z41, R.string.musculo_6, ExerciseImages.exerciseImage41, R.string.Desc_z41, "D5_M6_Notas_22", "D5_M6_Reps_22", "D5_M6_Series_22", "D5_M6_Peso_22");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise42, R.string.z42, R.string.musculo_6, ExerciseImages.exerciseImage42, R.string.Desc_z42, "D5_M6_Notas_23", "D5_M6_Reps_23", "D5_M6_Series_23", "D5_M6_Peso_23");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise43, R.string.z43, R.string.musculo_6, ExerciseImages.exerciseImage43, R.string.Desc_z43, "D5_M6_Notas_24", "D5_M6_Reps_24", "D5_M6_Series_24", "D5_M6_Peso_24");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise44, R.string.z44, R.string.musculo_6, ExerciseImages.exerciseImage44, R.string.Desc_z44, "D5_M6_Notas_25", "D5_M6_Reps_25", "D5_M6_Series_25", "D5_M6_Peso_25");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_6, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D5_M6_Notas_26", "D5_M6_Reps_26", "D5_M6_Series_26", "D5_M6_Peso_26");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_6, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D5_M6_Notas_27", "D5_M6_Reps_27", "D5_M6_Series_27", "D5_M6_Peso_27");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise52, R.string.z52, R.string.musculo_6, ExerciseImages.exerciseImage52, R.string.Desc_z52, "D5_M6_Notas_28", "D5_M6_Reps_28", "D5_M6_Series_28", "D5_M6_Peso_28");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_6, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D5_M6_Notas_29", "D5_M6_Reps_29", "D5_M6_Series_29", "D5_M6_Peso_29");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_6, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D5_M6_Notas_30", "D5_M6_Reps_30", "D5_M6_Series_30", "D5_M6_Peso_30");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_6, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D5_M6_Notas_31", "D5_M6_Reps_31", "D5_M6_Series_31", "D5_M6_Peso_31");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise57, R.string.z57, R.string.musculo_6, ExerciseImages.exerciseImage57, R.string.Desc_z57, "D5_M6_Notas_32", "D5_M6_Reps_32", "D5_M6_Series_32", "D5_M6_Peso_32");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_6, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D5_M6_Notas_33", "D5_M6_Reps_33", "D5_M6_Series_33", "D5_M6_Peso_33");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise60, R.string.z60, R.string.musculo_6, ExerciseImages.exerciseImage60, R.string.Desc_z60, "D5_M6_Notas_34", "D5_M6_Reps_34", "D5_M6_Series_34", "D5_M6_Peso_34");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise61, R.string.z61, R.string.musculo_6, ExerciseImages.exerciseImage61, R.string.Desc_z61, "D5_M6_Notas_35", "D5_M6_Reps_35", "D5_M6_Series_35", "D5_M6_Peso_35");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise63, R.string.z63, R.string.musculo_6, ExerciseImages.exerciseImage63, R.string.Desc_z63, "D5_M6_Notas_36", "D5_M6_Reps_36", "D5_M6_Series_36", "D5_M6_Peso_36");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise64, R.string.z64, R.string.musculo_6, ExerciseImages.exerciseImage64, R.string.Desc_z64, "D5_M6_Notas_37", "D5_M6_Reps_37", "D5_M6_Series_37", "D5_M6_Peso_37");
        exercises.add(WordGym);

        // Exercise numbering jumps here from 64 to 73 while the key suffix simply continues with
        // 38, so the suffix cannot be derived from the exercise number.
        WordGym = new WordGym(StringConstants.exercise73, R.string.z73, R.string.musculo_6, ExerciseImages.exerciseImage73, R.string.Desc_z73, "D5_M6_Notas_38", "D5_M6_Reps_38", "D5_M6_Series_38", "D5_M6_Peso_38");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_6, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D5_M6_Notas_39", "D5_M6_Reps_39", "D5_M6_Series_39", "D5_M6_Peso_39");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_6, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D5_M6_Notas_40", "D5_M6_Reps_40", "D5_M6_Series_40", "D5_M6_Peso_40");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise83, R.string.z83, R.string.musculo_6, ExerciseImages.exerciseImage83, R.string.Desc_z83, "D5_M6_Notas_41", "D5_M6_Reps_41", "D5_M6_Series_41", "D5_M6_Peso_41");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise92, R.string.z92, R.string.musculo_6, ExerciseImages.exerciseImage92, R.string.Desc_z92, "D5_M6_Notas_42", "D5_M6_Reps_42", "D5_M6_Series_42", "D5_M6_Peso_42");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_6, ExerciseImages.exerciseImage93, R.string.Desc_z93, "D5_M6_Notas_43", "D5_M6_Reps_43", "D5_M6_Series_43", "D5_M6_Peso_43");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise94, R.string.z94, R.string.musculo_6, ExerciseImages.exerciseImage94, R.string.Desc_z94, "D5_M6_Notas_44", "D5_M6_Reps_44", "D5_M6_Series_44", "D5_M6_Peso_44");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise95, R.string.z95, R.string.musculo_6, ExerciseImages.exerciseImage95, R.string.Desc_z95, "D5_M6_Notas_45", "D5_M6_Reps_45", "D5_M6_Series_45", "D5_M6_Peso_45");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise96, R.string.z96, R.string.musculo_6, ExerciseImages.exerciseImage96, R.string.Desc_z96, "D5_M6_Notas_46", "D5_M6_Reps_46", "D5_M6_Series_46", "D5_M6_Peso_46");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise97, R.string.z97, R.string.musculo_6, ExerciseImages.exerciseImage97, R.string.Desc_z97, "D5_M6_Notas_47", "D5_M6_Reps_47", "D5_M6_Series_47", "D5_M6_Peso_47");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise98, R.string.z98, R.string.musculo_6, ExerciseImages.exerciseImage98, R.string.Desc_z98, "D5_M6_Notas_48", "D5_M6_Reps_48", "D5_M6_Series_48", "D5_M6_Peso_48");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise99, R.string.z99, R.string.musculo_6, ExerciseImages.exerciseImage99, R.string.Desc_z99, "D5_M6_Notas_49", "D5_M6_Reps_49", "D5_M6_Series_49", "D5_M6_Peso_49");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise100, R.string.z100, R.string.musculo_6, ExerciseImages.exerciseImage100, R.string.Desc_z100, "D5_M6_Notas_50", "D5_M6_Reps_50", "D5_M6_Series_50", "D5_M6_Peso_50");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_6, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D5_M6_Notas_51", "D5_M6_Reps_51", "D5_M6_Series_51", "D5_M6_Peso_51");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise102, R.string.z102, R.string.musculo_6, ExerciseImages.exerciseImage102, R.string.Desc_z102, "D5_M6_Notas_52", "D5_M6_Reps_52", "D5_M6_Series_52", "D5_M6_Peso_52");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise103, R.string.z103, R.string.musculo_6, ExerciseImages.exerciseImage103, R.string.Desc_z103, "D5_M6_Notas_53", "D5_M6_Reps_53", "D5_M6_Series_53", "D5_M6_Peso_53");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise104, R.string.z104, R.string.musculo_6, ExerciseImages.exerciseImage104, R.string.Desc_z104, "D5_M6_Notas_54", "D5_M6_Reps_54", "D5_M6_Series_54", "D5_M6_Peso_54");
        exercises.add(WordGym);

        WordGym = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_6, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D5_M6_Notas_55", "D5_M6_Reps_55", "D5_M6_Series_55", "D5_M6_Peso_55");
        exercises.add(WordGym);

        // Last entry, suffix 56; 57 is the next suffix this sequence has not used.
        WordGym = new WordGym(StringConstants.exercise106, R.string.z106, R.string.musculo_6, ExerciseImages.exerciseImage106, R.string.Desc_z106, "D5_M6_Notas_56", "D5_M6_Reps_56", "D5_M6_Series_56", "D5_M6_Peso_56");
        exercises.add(WordGym);
    }

    /**
     * position is the adapter position, so tapping the third row passes 2 and reads the entry
     * built with exercise15 and suffix 17.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Obtener la palabra en la posición actual
        WordGym WordGym = exercises.get(position);

        // Obtener los datos de la palabra
        int wordId = WordGym.getTitleId();
        int posicion = WordGym.getMuscleId();
        String gif = WordGym.getGif();
        int texto = WordGym.getTextId();
        // The notes, reps, series and weight values read here are key names taken from the entry,
        // not numbers the user typed.
        String notas = WordGym.getNotesKey();
        String video = WordGym.getVideo();
        String reps = WordGym.getRepsKey();
        String series = WordGym.getSeriesKey();
        String peso = WordGym.getWeightKey();

        // Herramienta que permite almacenar información (los datos de la palabra) para usarla posteriormente
        SharedPreferences.Editor editor = prefs.edit();

        // Almacenar los datos de la palabra
        editor.putInt("word", wordId);
        // Every tap overwrites the same fixed key names, so the file only ever holds the most
        // recent selection.
        editor.putInt("pos", posicion);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next, reading these preferences, sees the new values.
        editor.apply();

        // Crear un Intent para abrir la actividad detallada
        Intent detailActivityIntent = new Intent(getActivity(), WordActivity.class);
        // Iniciar la actividad detallada
        startActivity(detailActivityIntent);
        // Runs on every tap, after the detail screen has been requested; whether an ad actually
        // appears is decided inside.
        showInterstitialIfNeeded();
    }

    // The interstitial is shown only when none of the purchase flags is stored
    private void showInterstitialIfNeeded() {
        // Because a missing key reads as false, a device with none of these flags stored passes
        // every check and gets ads.
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) && !isPrefSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) && !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // When no ad has loaded yet, or the last load failed, the tap passes without an ad and
            // no new load is requested here.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
                // Cleared so the ad just shown can never be shown again; the field stays null
                // until the new load below succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // A default request built with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and uses the unit id from string resources; this method returns
        // before either callback runs.
        InterstitialAd.load(getActivity(),
                getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failure nothing retries here or in the click path, because a
                        // reload happens only after an ad is shown, so no further ad appears until
                        // onCreateView runs again.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Kept for the next tap that passes the subscription checks.
                        interstitialAd = ad;
                    }
                });
    }
}
