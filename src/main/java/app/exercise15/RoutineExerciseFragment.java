/*
 * Shows a single-column list of 41 fixed exercise entries. When one is tapped, it writes that
 * entry's fields to the spWords preferences and starts WordActivity. onCreateView builds the
 * RecyclerView and adapter, starts the Mobile Ads SDK, requests a first interstitial ad, and then
 * fills the list through loadExercises. Each tap runs onItemClick, which stores the entry's
 * values, launches the activity and then calls showInterstitialIfNeeded. That method reads four
 * boolean flags from a second preference file, shows the loaded ad only when all of them are
 * false, and then requests the next ad, so the interstitialAd field moves between null and a
 * loaded ad.
 */
package app.exercise15;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick with the
 * adapter position of the tapped row.
 */
public class RoutineExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Preference file that onItemClick writes the tapped entry into. It is opened in onCreateView,
     * so a click before the view exists would find it null.
     */
    private SharedPreferences wordPrefs;
    /**
     * Backing list for the adapter. An adapter position is used directly as an index into it.
     */
    private List<WordGym> exercises;
    /**
     * Holds a ready ad, or null while a load is pending, after a failed load, or right after an ad
     * was shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, so nothing waits for initialization, and
        // loadNextInterstitial is issued on the next line straight away.
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // Mode 0 is Context.MODE_PRIVATE. This is a different file from the one getPrefs opens, so
        // the entry data and the subscription flags never share keys.
        wordPrefs = getActivity().getSharedPreferences("spWords", 0);
        // A fresh list each time the view is created means loadExercises always starts from empty.
        // A recreated view therefore holds 41 entries rather than appending a second set.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built with the list while it is still empty. The entries are added later
        // by loadExercises, after the adapter is attached.
        WordListAdapter adapter = new WordListAdapter(this.getContext(), exercises);

        // Declares that the RecyclerView's own size does not depend on the adapter contents, so
        // item changes do not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one entry per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView.setAdapter(adapter);

        // This must run before any tap can arrive, because onItemClick indexes this same list by
        // position.
        loadExercises();
        return view;
    }

    /**
     * Opens the MyPrf2023_1 file that holds the subscription flags. It relies on getActivity,
     * which returns null when the fragment is not attached.
     */
    private SharedPreferences getPrefs() {
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfNeeded() {
        // Only show the ad when none of the subscription flags is set
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) && !isPrefSet(SubsActivity.PREF_SUB_YEARLY) && !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // If the load is still pending or has failed, the tap simply shows nothing and no new
            // request is made here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field right after show means the same ad object is never shown
                // twice. Until the next onAdLoaded fires, further taps skip the ad.
                interstitialAd = null;
                // Only a shown ad triggers a reload here. When any flag is true, the method
                // returns without showing or requesting anything.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Called once from onCreateView and again after each shown ad. The result arrives later
     * through the callback, not as a return value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources, so it can differ per build configuration
        // without code changes.
        InterstitialAd.load(this.getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Stores the ready ad for the next call to showInterstitialIfNeeded.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves the field null. No retry happens until another ad has been
                // shown, which cannot occur while the field is null, so after a failure no more
                // ads appear until the view is created again.
                interstitialAd = null;
            }
        });
    }

    /**
     * Adds 41 entries in a fixed order, all sharing R.string.musculo_12. The four key strings of
     * each entry end in a counter that starts at 30 and rises by one per entry. Position p in the
     * list therefore uses suffix 30 + p: position 0 uses _30, position 10 uses _40, and the last,
     * position 40, uses _70.
     */
    private void loadExercises() {

        // The last four arguments are the per-entry preference key strings that onItemClick later
        // copies into spWords under "notas", "reps", "series" and "peso".
        WordGym wordGym = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D7_M3_Notas_30", "D7_M3_Reps_30", "D7_M3_Series_30", "D7_M3_Peso_30");
        this.exercises.add(wordGym);
        WordGym wordGym2 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D7_M3_Notas_31", "D7_M3_Reps_31", "D7_M3_Series_31", "D7_M3_Peso_31");
        this.exercises.add(wordGym2);
        WordGym wordGym3 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D7_M3_Notas_32", "D7_M3_Reps_32", "D7_M3_Series_32", "D7_M3_Peso_32");
        this.exercises.add(wordGym3);
        WordGym wordGym4 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D7_M3_Notas_33", "D7_M3_Reps_33", "D7_M3_Series_33", "D7_M3_Peso_33");
        this.exercises.add(wordGym4);
        WordGym wordGym5 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D7_M3_Notas_34", "D7_M3_Reps_34", "D7_M3_Series_34", "D7_M3_Peso_34");
        this.exercises.add(wordGym5);
        WordGym wordGym6 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D7_M3_Notas_35", "D7_M3_Reps_35", "D7_M3_Series_35", "D7_M3_Peso_35");
        this.exercises.add(wordGym6);
        WordGym wordGym7 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D7_M3_Notas_36", "D7_M3_Reps_36", "D7_M3_Series_36", "D7_M3_Peso_36");
        this.exercises.add(wordGym7);
        WordGym wordGym8 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D7_M3_Notas_37", "D7_M3_Reps_37", "D7_M3_Series_37", "D7_M3_Peso_37");
        this.exercises.add(wordGym8);
        WordGym wordGym9 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D7_M3_Notas_38", "D7_M3_Reps_38", "D7_M3_Series_38", "D7_M3_Peso_38");
        this.exercises.add(wordGym9);
        WordGym wordGym10 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D7_M3_Notas_39", "D7_M3_Reps_39", "D7_M3_Series_39", "D7_M3_Peso_39");
        this.exercises.add(wordGym10);
        WordGym wordGym11 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D7_M3_Notas_40", "D7_M3_Reps_40", "D7_M3_Series_40", "D7_M3_Peso_40");
        this.exercises.add(wordGym11);
        WordGym wordGym12 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D7_M3_Notas_41", "D7_M3_Reps_41", "D7_M3_Series_41", "D7_M3_Peso_41");
        this.exercises.add(wordGym12);
        WordGym wordGym13 = new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33, "D7_M3_Notas_42", "D7_M3_Reps_42", "D7_M3_Series_42", "D7_M3_Peso_42");
        this.exercises.add(wordGym13);
        WordGym wordGym14 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D7_M3_Notas_43", "D7_M3_Reps_43", "D7_M3_Series_43", "D7_M3_Peso_43");
        this.exercises.add(wordGym14);
        WordGym wordGym15 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D7_M3_Notas_44", "D7_M3_Reps_44", "D7_M3_Series_44", "D7_M3_Peso_44");
        this.exercises.add(wordGym15);
        WordGym wordGym16 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D7_M3_Notas_45", "D7_M3_Reps_45", "D7_M3_Series_45", "D7_M3_Peso_45");
        this.exercises.add(wordGym16);
        WordGym wordGym17 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D7_M3_Notas_46", "D7_M3_Reps_46", "D7_M3_Series_46", "D7_M3_Peso_46");
        this.exercises.add(wordGym17);
        WordGym wordGym18 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D7_M3_Notas_47", "D7_M3_Reps_47", "D7_M3_Series_47", "D7_M3_Peso_47");
        this.exercises.add(wordGym18);
        WordGym wordGym19 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D7_M3_Notas_48", "D7_M3_Reps_48", "D7_M3_Series_48", "D7_M3_Peso_48");
        this.exercises.add(wordGym19);
        WordGym wordGym20 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D7_M3_Notas_49", "D7_M3_Reps_49", "D7_M3_Series_49", "D7_M3_Peso_49");
        this.exercises.add(wordGym20);
        WordGym wordGym21 = new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51, "D7_M3_Notas_50", "D7_M3_Reps_50", "D7_M3_Series_50", "D7_M3_Peso_50");
        this.exercises.add(wordGym21);
        WordGym wordGym22 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D7_M3_Notas_51", "D7_M3_Reps_51", "D7_M3_Series_51", "D7_M3_Peso_51");
        this.exercises.add(wordGym22);
        WordGym wordGym23 = new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62, "D7_M3_Notas_52", "D7_M3_Reps_52", "D7_M3_Series_52", "D7_M3_Peso_52");
        this.exercises.add(wordGym23);
        WordGym wordGym24 = new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65, "D7_M3_Notas_53", "D7_M3_Reps_53", "D7_M3_Series_53", "D7_M3_Peso_53");
        this.exercises.add(wordGym24);
        WordGym wordGym25 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D7_M3_Notas_54", "D7_M3_Reps_54", "D7_M3_Series_54", "D7_M3_Peso_54");
        this.exercises.add(wordGym25);
        WordGym wordGym26 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D7_M3_Notas_55", "D7_M3_Reps_55", "D7_M3_Series_55", "D7_M3_Peso_55");
        this.exercises.add(wordGym26);
        WordGym wordGym27 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D7_M3_Notas_56", "D7_M3_Reps_56", "D7_M3_Series_56", "D7_M3_Peso_56");
        this.exercises.add(wordGym27);
        WordGym wordGym28 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D7_M3_Notas_57", "D7_M3_Reps_57", "D7_M3_Series_57", "D7_M3_Peso_57");
        this.exercises.add(wordGym28);
        WordGym wordGym29 = new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70, "D7_M3_Notas_58", "D7_M3_Reps_58", "D7_M3_Series_58", "D7_M3_Peso_58");
        this.exercises.add(wordGym29);
        WordGym wordGym30 = new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71, "D7_M3_Notas_59", "D7_M3_Reps_59", "D7_M3_Series_59", "D7_M3_Peso_59");
        this.exercises.add(wordGym30);
        WordGym wordGym31 = new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72, "D7_M3_Notas_60", "D7_M3_Reps_60", "D7_M3_Series_60", "D7_M3_Peso_60");
        this.exercises.add(wordGym31);
        WordGym wordGym32 = new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74, "D7_M3_Notas_61", "D7_M3_Reps_61", "D7_M3_Series_61", "D7_M3_Peso_61");
        this.exercises.add(wordGym32);
        WordGym wordGym33 = new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76, "D7_M3_Notas_62", "D7_M3_Reps_62", "D7_M3_Series_62", "D7_M3_Peso_62");
        this.exercises.add(wordGym33);
        WordGym wordGym34 = new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77, "D7_M3_Notas_63", "D7_M3_Reps_63", "D7_M3_Series_63", "D7_M3_Peso_63");
        this.exercises.add(wordGym34);
        WordGym wordGym35 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D7_M3_Notas_64", "D7_M3_Reps_64", "D7_M3_Series_64", "D7_M3_Peso_64");
        this.exercises.add(wordGym35);
        WordGym wordGym36 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D7_M3_Notas_65", "D7_M3_Reps_65", "D7_M3_Series_65", "D7_M3_Peso_65");
        this.exercises.add(wordGym36);
        WordGym wordGym37 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D7_M3_Notas_66", "D7_M3_Reps_66", "D7_M3_Series_66", "D7_M3_Peso_66");
        this.exercises.add(wordGym37);
        WordGym wordGym38 = new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84, "D7_M3_Notas_67", "D7_M3_Reps_67", "D7_M3_Series_67", "D7_M3_Peso_67");
        this.exercises.add(wordGym38);
        WordGym wordGym39 = new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85, "D7_M3_Notas_68", "D7_M3_Reps_68", "D7_M3_Series_68", "D7_M3_Peso_68");
        this.exercises.add(wordGym39);
        WordGym wordGym40 = new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87, "D7_M3_Notas_69", "D7_M3_Reps_69", "D7_M3_Series_69", "D7_M3_Peso_69");
        this.exercises.add(wordGym40);
        WordGym wordGym41 = new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90, "D7_M3_Notas_70", "D7_M3_Reps_70", "D7_M3_Series_70", "D7_M3_Peso_70");
        // The final add makes the list size 41, so valid positions run from 0 to 40.
        this.exercises.add(wordGym41);
    }

    @Override
    public void onItemClick(View view, int position) {

        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to 40. Positions
        // come from the adapter built over this same list.
        WordGym wordGym = this.exercises.get(position);
        int titleId = wordGym.getTitleId();
        int muscleId = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int textId = wordGym.getTextId();
        String notesKey = wordGym.getNotesKey();
        String video = wordGym.getVideo();
        String repsKey = wordGym.getRepsKey();
        String seriesKey = wordGym.getSeriesKey();
        String weightKey = wordGym.getWeightKey();

        // Save the selected item's data before opening WordActivity
        SharedPreferences.Editor editor = this.wordPrefs.edit();
        // The preference key names differ from the field names: "word" holds the title id and
        // "pos" holds the muscle id. Whatever reads these values must use the keys exactly as
        // written here.
        editor.putInt("word", titleId);
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notesKey);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are visible in this process before startActivity runs.
        editor.apply();

        // The activity is started before the ad check, so the ad, when shown, appears on top of
        // the launch.
        startActivity(new Intent(this.getContext(), WordActivity.class));

        // This runs on every tap. Whether an ad actually appears depends on the flags and on a
        // loaded ad being present.
        showInterstitialIfNeeded();
    }

    /**
     * Reads a boolean from the MyPrf2023_1 file, returning false when the key is missing. An unset
     * flag therefore counts as off in showInterstitialIfNeeded.
     */
    public boolean isPrefEnabled(String clave){
        SharedPreferences prefs = this.getPrefs();
        return prefs.getBoolean(clave, false);
    }

    /**
     * Performs the same lookup as isPrefEnabled, a boolean from getPrefs with false as the
     * default. For example, a stored true under PREF_SUB_YEARLY makes this return true, and no ad
     * is shown.
     */
    public boolean isPrefSet(String clave){
        SharedPreferences prefs = this.getPrefs();
        return prefs.getBoolean(clave, false);
    }
}
