/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView. Tapping an entry copies
 * its fields into the "spWords" preferences and starts WordActivity, which reads them from there,
 * and then may show an interstitial ad. onCreateView starts Mobile Ads, asks for the first
 * interstitial, builds the adapter over exerciseItems and then fills that list. The interstitialAd
 * field is shared by the asynchronous load callback and the show path: it is set when a load
 * succeeds, cleared when a load fails or an ad is shown, and a new load is requested after each
 * show.
 */
package app.exercise15;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.StringConstants;
import app.word.list.WordListAdapter;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment4 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter; the order of the adds in loadExerciseItems sets the display
     * order, and the positions onItemClick receives index into it.
     */
    private List<WordGym> exerciseItems;
    /**
     * Handle on the "spWords" file that passes the tapped entry to WordActivity; it is assigned in
     * onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences prefs;
    /**
     * Null while the first load is pending, after a failed load, and between a show and the next
     * successful load.
     */
    private InterstitialAd interstitialAd;


    /**
     * Ad setup comes first so a load is already running before the user can tap an entry; the list
     * is filled after the adapter is created over it and before the view is returned for layout.
     */
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_ejercicio_mirutina, viewGroup, false);


        // The completion listener is empty and loadNextInterstitial is called right after, without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();


        // Two preference files are used: "spWords" for the selected entry, and "MyPrf2023_1"
        // (through getPrefs) for the subscription flags.
        prefs = requireActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);
        // A new list each time the view is created, so a second onCreateView does not add the 25
        // entries on top of earlier ones.
        exerciseItems = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exerciseItems);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row, so the grid lays out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        loadExerciseItems();

        return view;
    }
    /**
     * The file is fetched on every read; requireActivity throws IllegalStateException if the
     * fragment is not attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Same behaviour as readBooleanFlag: a key that was never written reads as false, which counts
     * as not subscribed.
     */
    public boolean readBoolean(String key){
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(key,false);
    }
    /**
     * An ad is shown only when all four flags read false; for example, if only the yearly flag is
     * true, the whole condition is false and nothing is shown. If no ad has loaded yet, nothing is
     * shown and no new load is requested here.
     */
    private void showAdIfNotSubscribed() {
        if (!readBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) && !readBooleanFlag(SubsActivity.PREF_SUB_YEARLY)
                && !readBooleanFlag(SubsActivity.PREF_SUB_LIFETIME) && !readBoolean(SubsActivity.PREF_SUB_ACTIVE)) {
            // Show ad only if none of the specified subscription flags are true
            if(interstitialAd != null) {

                // After being shown the ad is cleared and a new one is loaded.
                interstitialAd.show(requireActivity());
                // The field is cleared before the reload so the same ad object is not shown twice;
                // the next ad arrives later through the load callback.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The load is asynchronous: this method returns at once and the field changes only when a
     * callback runs. getResources requires an attached context and throws if the fragment is
     * detached.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Replaces whatever the field held; only a non-null field lets
                        // showAdIfNotSubscribed show anything.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failure leaves no ad to show, and no retry happens until the next
                        // successful show triggers another load.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Reads from "MyPrf2023_1" with false as the default when the key is absent.
     */
    public boolean readBooleanFlag(String key) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(key, false);
    }

    /**
     * Adds 25 entries, all with R.string.musculo_13, each with an image, two string resource ids
     * and four preference key strings. The numeric suffix of the keys runs from 14 to 38 in add
     * order, so each entry has distinct keys.
     */
    private void loadExerciseItems() {

        // First entry, shown at position 0; its keys end in _14.
        WordGym exerciseItem = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_13,
                ExerciseImages.exerciseImage02, R.string.Desc_z02, "D7_M9_Notas_14", "D7_M9_Reps_14",
                "D7_M9_Series_14", "D7_M9_Peso_14");
        exerciseItems.add(exerciseItem);

        WordGym exerciseItem1 = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_13,
                ExerciseImages.exerciseImage03, R.string.Desc_z03, "D7_M9_Notas_15", "D7_M9_Reps_15",
                "D7_M9_Series_15", "D7_M9_Peso_15");
        exerciseItems.add(exerciseItem1);

        WordGym exerciseItem3 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_13,
                ExerciseImages.exerciseImage08, R.string.Desc_z08, "D7_M9_Notas_16", "D7_M9_Reps_16",
                "D7_M9_Series_16", "D7_M9_Peso_16");
        exerciseItems.add(exerciseItem3);

        WordGym exerciseItem4 = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_13,
                ExerciseImages.exerciseImage11, R.string.Desc_z11, "D7_M9_Notas_17", "D7_M9_Reps_17",
                "D7_M9_Series_17", "D7_M9_Peso_17");
        exerciseItems.add(exerciseItem4);

        WordGym exerciseItem5 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_13,
                ExerciseImages.exerciseImage15, R.string.Desc_z15, "D7_M9_Notas_18", "D7_M9_Reps_18",
                "D7_M9_Series_18", "D7_M9_Peso_18");
        exerciseItems.add(exerciseItem5);

        WordGym exerciseItem6 = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_13,
                ExerciseImages.exerciseImage18, R.string.Desc_z18, "D7_M9_Notas_19", "D7_M9_Reps_19",
                "D7_M9_Series_19", "D7_M9_Peso_19");
        exerciseItems.add(exerciseItem6);

        WordGym exerciseItem7 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_13,
                ExerciseImages.exerciseImage22, R.string.Desc_z22, "D7_M9_Notas_20", "D7_M9_Reps_20",
                "D7_M9_Series_20", "D7_M9_Peso_20");
        exerciseItems.add(exerciseItem7);

        WordGym exerciseItem8 = new WordGym(StringConstants.exercise23, R.string.z23, R.string.musculo_13,
                ExerciseImages.exerciseImage23, R.string.Desc_z23, "D7_M9_Notas_21", "D7_M9_Reps_21",
                "D7_M9_Series_21", "D7_M9_Peso_21");
        exerciseItems.add(exerciseItem8);

        WordGym exerciseItem9 = new WordGym(StringConstants.exercise28, R.string.z28, R.string.musculo_13,
                ExerciseImages.exerciseImage28, R.string.Desc_z28, "D7_M9_Notas_22", "D7_M9_Reps_22",
                "D7_M9_Series_22", "D7_M9_Peso_22");
        exerciseItems.add(exerciseItem9);

        WordGym exerciseItem10 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_13,
                ExerciseImages.exerciseImage34, R.string.Desc_z34, "D7_M9_Notas_23", "D7_M9_Reps_23",
                "D7_M9_Series_23", "D7_M9_Peso_23");
        exerciseItems.add(exerciseItem10);

        WordGym exerciseItem11 = new WordGym(StringConstants.exercise37, R.string.z37, R.string.musculo_13,
                ExerciseImages.exerciseImage37, R.string.Desc_z37, "D7_M9_Notas_24", "D7_M9_Reps_24",
                "D7_M9_Series_24", "D7_M9_Peso_24");
        exerciseItems.add(exerciseItem11);

        WordGym exerciseItem12 = new WordGym(StringConstants.exercise40, R.string.z40, R.string.musculo_13,
                ExerciseImages.exerciseImage40, R.string.Desc_z40, "D7_M9_Notas_25", "D7_M9_Reps_25",
                "D7_M9_Series_25", "D7_M9_Peso_25");
        exerciseItems.add(exerciseItem12);

        WordGym exerciseItem13 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_13,
                ExerciseImages.exerciseImage49, R.string.Desc_z49, "D7_M9_Notas_26", "D7_M9_Reps_26",
                "D7_M9_Series_26", "D7_M9_Peso_26");
        exerciseItems.add(exerciseItem13);

        WordGym exerciseItem14 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_13,
                ExerciseImages.exerciseImage50, R.string.Desc_z50, "D7_M9_Notas_27", "D7_M9_Reps_27",
                "D7_M9_Series_27", "D7_M9_Peso_27");
        exerciseItems.add(exerciseItem14);

        WordGym exerciseItem15 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_13,
                ExerciseImages.exerciseImage54, R.string.Desc_z54, "D7_M9_Notas_28", "D7_M9_Reps_28",
                "D7_M9_Series_28", "D7_M9_Peso_28");
        exerciseItems.add(exerciseItem15);

        WordGym exerciseItem16 = new WordGym(StringConstants.exercise55, R.string.z55, R.string.musculo_13,
                ExerciseImages.exerciseImage55, R.string.Desc_z55, "D7_M9_Notas_29", "D7_M9_Reps_29",
                "D7_M9_Series_29", "D7_M9_Peso_29");
        exerciseItems.add(exerciseItem16);

        WordGym exerciseItem17 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_13,
                ExerciseImages.exerciseImage56, R.string.Desc_z56, "D7_M9_Notas_30", "D7_M9_Reps_30",
                "D7_M9_Series_30", "D7_M9_Peso_30");
        exerciseItems.add(exerciseItem17);

        WordGym exerciseItem18 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_13,
                ExerciseImages.exerciseImage59, R.string.Desc_z59, "D7_M9_Notas_31", "D7_M9_Reps_31",
                "D7_M9_Series_31", "D7_M9_Peso_31");
        exerciseItems.add(exerciseItem18);

        WordGym exerciseItem19 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_13,
                ExerciseImages.exerciseImage75, R.string.Desc_z75, "D7_M9_Notas_32", "D7_M9_Reps_32",
                "D7_M9_Series_32", "D7_M9_Peso_32");
        exerciseItems.add(exerciseItem19);

        WordGym exerciseItem20 = new WordGym(StringConstants.exercise80, R.string.z80, R.string.musculo_13,
                ExerciseImages.exerciseImage80, R.string.Desc_z80, "D7_M9_Notas_33", "D7_M9_Reps_33",
                "D7_M9_Series_33", "D7_M9_Peso_33");
        exerciseItems.add(exerciseItem20);

        WordGym exerciseItem21 = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_13,
                ExerciseImages.exerciseImage88, R.string.Desc_z88, "D7_M9_Notas_34", "D7_M9_Reps_34",
                "D7_M9_Series_34", "D7_M9_Peso_34");
        exerciseItems.add(exerciseItem21);

        WordGym exerciseItem22 = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_13,
                ExerciseImages.exerciseImage89, R.string.Desc_z89, "D7_M9_Notas_35", "D7_M9_Reps_35",
                "D7_M9_Series_35", "D7_M9_Peso_35");
        exerciseItems.add(exerciseItem22);

        WordGym exerciseItem23 = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_13,
                ExerciseImages.exerciseImage91, R.string.Desc_z91, "D7_M9_Notas_36", "D7_M9_Reps_36",
                "D7_M9_Series_36", "D7_M9_Peso_36");
        exerciseItems.add(exerciseItem23);

        WordGym exerciseItem24 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_13,
                ExerciseImages.exerciseImage101, R.string.Desc_z101, "D7_M9_Notas_37", "D7_M9_Reps_37",
                "D7_M9_Series_37", "D7_M9_Peso_37");
        exerciseItems.add(exerciseItem24);

        WordGym exerciseItem25 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_13,
                ExerciseImages.exerciseImage105, R.string.Desc_z105, "D7_M9_Notas_38", "D7_M9_Reps_38",
                "D7_M9_Series_38", "D7_M9_Peso_38");
        // Last entry, position 24; its keys end in _38.
        exerciseItems.add(exerciseItem25);

    }


    /**
     * position comes from the adapter and is used directly as an index; a value outside 0 to 24
     * would throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Values are read through the entry's getters and then written under fixed keys below.
        WordGym exerciseItem = exerciseItems.get(position);
        int titleId = exerciseItem.getTitleId();
        int muscleId = exerciseItem.getMuscleId();
        String gif = exerciseItem.getGif();
        int textId = exerciseItem.getTextId();
        String notesKey = exerciseItem.getNotesKey();
        String video = exerciseItem.getVideo();
        String repsKey = exerciseItem.getRepsKey();
        String seriesKey = exerciseItem.getSeriesKey();
        String weightKey = exerciseItem.getWeightKey();

        // All nine values go into one edit so they are committed together.
        SharedPreferences.Editor editor = prefs.edit();

        // The key strings are what a reader of "spWords" depends on.
        editor.putInt("word", titleId);
        // The key "pos" carries the muscle id, not a list position.
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notesKey);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);
        // apply writes to disk in the background, but the in-memory values change at once, so
        // WordActivity reading "spWords" in the same process sees the new entry.
        editor.apply();

        // The intent carries no extras; WordActivity gets the selection only through the
        // preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // The ad check runs after the activity start is requested, so a tap that opens
        // WordActivity may also show an ad for a user with no subscription flag set.
        showAdIfNotSubscribed();
    }
}
