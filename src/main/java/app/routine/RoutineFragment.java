/*
 * Shows a fixed single-column list of twelve exercises and, when one is tapped, passes its details
 * to WordActivity through shared preferences, since the intent carries no extras. onCreateView
 * builds the list, registers this fragment as the adapter's click listener and starts preloading a
 * full-screen ad. onItemClick copies the tapped item's fields into the "spWords" store, starts
 * WordActivity, then may show the preloaded ad. The ad sits in one field: the load callback fills
 * it, and the click path uses it, clears it and requests the next one.
 */
package app.routine;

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

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

public class RoutineFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * The same list object is handed to the adapter; onItemClick reads items from it by position,
     * so it relies on adapter positions matching this list's order.
     */
    private List<WordGym> exercises;
    /**
     * Holds the preloaded ad, or null while a load is pending, after a failed load, or after the
     * ad was shown; onItemClick checks for null before showing it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription and purchase flags live in this file, not in the "spWords" store in prefs;
     * getActivity() is called on each use, so the fragment must be attached.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Receives the tapped item's fields; it is assigned in onCreateView, so clicks can only be
     * handled after the view has been created.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, as Fragment view
        // creation expects.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, so the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization is done
            }
        });

        // Starts the first load at once so an ad may be ready by the first tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Created empty before the adapter so the adapter is given the same list that
        // loadExercises fills below.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Fills the list after the adapter is attached but before the view is returned from
        // onCreateView.
        loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter; a value outside 0 to 11 makes get throw
        // IndexOutOfBoundsException.
        WordGym clickedDataItem = exercises.get(position);

        int word = clickedDataItem.getTitleId();
        int pos=clickedDataItem.getMuscleId();
        String gif=clickedDataItem.getGif();
        int texto=clickedDataItem.getTextId();
        String notas=clickedDataItem.getNotesKey();
        // This is the same item as clickedDataItem, fetched again by position.
        String video = exercises.get(position).getVideo();
        String reps = exercises.get(position).getRepsKey();
        String series = exercises.get(position).getSeriesKey();
        String peso = exercises.get(position).getWeightKey();

        // Every click overwrites the same nine keys in "spWords", so only the last clicked item is
        // kept.
        SharedPreferences.Editor editor = prefs.edit();
        // The reader must use these exact key names and types: int for word, pos and texto, and
        // String for the other six.
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // WordActivity, started next in the same process, reads the new values.
        editor.apply();

        Intent intent = new Intent(getContext(), WordActivity.class);
        // startActivity only queues the launch, so the ad check below still runs in this same
        // call.
        startActivity(intent);
        // Show the interstitial only when no subscription or purchase flag is set
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME)){
        // Both helpers read the same file and default to false, so a missing key counts as not
        // subscribed; for example, with all four flags absent, an ad is shown if one has loaded.
        if (!isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
         if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so that a second tap before the next ad arrives finds
                // null and shows nothing, rather than showing the used ad again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
        }
    }

    /**
     * Loading is asynchronous and the callbacks only set the field; the ad unit ID comes from
     * string resources.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry is made here; loadNextInterstitial is otherwise called only
                        // from onCreateView and after an ad is shown.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // This may run long after onCreateView; a tap only shows the ad if the
                        // load finished before it.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Adds twelve fixed entries in display order, all with the same muscle string. Each entry gets
     * four key strings whose suffix is position plus 39: position 0 gets "D5_M7_Notas_39" and
     * position 11 gets "..._50". Calling this twice would add every entry again.
     */
    private void loadExercises() {
        WordGym exercise = new WordGym(
                StringConstants.exercise02,
                R.string.z02,
                R.string.musculo_7,
                ExerciseImages.exerciseImage02,
                R.string.Desc_z02,
                "D5_M7_Notas_39", "D5_M7_Reps_39", "D5_M7_Series_39", "D5_M7_Peso_39");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise03,
                R.string.z03,
                R.string.musculo_7,
                ExerciseImages.exerciseImage03,
                R.string.Desc_z03,
                "D5_M7_Notas_40", "D5_M7_Reps_40", "D5_M7_Series_40", "D5_M7_Peso_40");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise08,
                R.string.z08,
                R.string.musculo_7,
                ExerciseImages.exerciseImage08,
                R.string.Desc_z08,
                "D5_M7_Notas_41", "D5_M7_Reps_41", "D5_M7_Series_41", "D5_M7_Peso_41");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise15,
                R.string.z15,
                R.string.musculo_7,
                ExerciseImages.exerciseImage15,
                R.string.Desc_z15,
                "D5_M7_Notas_42", "D5_M7_Reps_42", "D5_M7_Series_42", "D5_M7_Peso_42");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise22,
                R.string.z22,
                R.string.musculo_7,
                ExerciseImages.exerciseImage22,
                R.string.Desc_z22,
                "D5_M7_Notas_43", "D5_M7_Reps_43", "D5_M7_Series_43", "D5_M7_Peso_43");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise34,
                R.string.z34,
                R.string.musculo_7,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34,
                "D5_M7_Notas_44", "D5_M7_Reps_44", "D5_M7_Series_44", "D5_M7_Peso_44");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise88,
                R.string.z88,
                R.string.musculo_7,
                ExerciseImages.exerciseImage88,
                R.string.Desc_z88,
                "D5_M7_Notas_45", "D5_M7_Reps_45", "D5_M7_Series_45", "D5_M7_Peso_45");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise89,
                R.string.z89,
                R.string.musculo_7,
                ExerciseImages.exerciseImage89,
                R.string.Desc_z89,
                "D5_M7_Notas_46", "D5_M7_Reps_46", "D5_M7_Series_46", "D5_M7_Peso_46");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise91,
                R.string.z91,
                R.string.musculo_7,
                ExerciseImages.exerciseImage91,
                R.string.Desc_z91,
                "D5_M7_Notas_47", "D5_M7_Reps_47", "D5_M7_Series_47", "D5_M7_Peso_47");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise93,
                R.string.z93,
                R.string.musculo_7,
                ExerciseImages.exerciseImage93,
                R.string.Desc_z93,
                "D5_M7_Notas_48", "D5_M7_Reps_48", "D5_M7_Series_48", "D5_M7_Peso_48");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise101,
                R.string.z101,
                R.string.musculo_7,
                ExerciseImages.exerciseImage101,
                R.string.Desc_z101,
                "D5_M7_Notas_49", "D5_M7_Reps_49", "D5_M7_Series_49", "D5_M7_Peso_49");
        exercises.add(exercise);

        exercise = new WordGym(
                StringConstants.exercise105,
                R.string.z105,
                R.string.musculo_7,
                ExerciseImages.exerciseImage105,
                R.string.Desc_z105,
                "D5_M7_Notas_50", "D5_M7_Reps_50", "D5_M7_Series_50", "D5_M7_Peso_50");
        // This is the last entry, at position 11, with key suffix 50.
        exercises.add(exercise);


    }

    /**
     * Returns false when the key is absent from "MyPrf2023_1".
     */
    public boolean isPurchased(String key) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }


    /**
     * Reads the same file the same way as isPurchased, so a key that is absent or holds false
     * gives false.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }
}
