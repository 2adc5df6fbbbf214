/*
 * Shows a fixed list of exercises in a single-column RecyclerView and, when one is tapped, writes
 * that exercise's fields into the "spWords" preferences file and opens WordActivity. onCreateView
 * starts the Mobile Ads SDK, begins loading an interstitial, wires the list to the adapter with
 * this fragment as click listener, then fills the list through loadExercises. The interstitialAd
 * field is shared between the asynchronous load callbacks and showInterstitial. After a tap, an ad
 * is shown only if one has arrived and none of the four subscription keys in "MyPrf2023_1" is
 * true; the field is then cleared and the next load begins.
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment6 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Indexed directly by the adapter position in onItemClick, so a position outside 0..size-1
     * throws IndexOutOfBoundsException there.
     */
    private List<WordGym> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Null until a load succeeds, and set back to null after each show or failed load;
     * showInterstitial treats null as nothing to show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opened on every call through getActivity(), so it needs the fragment to be attached;
     * detached, getActivity() returns null and this throws.
     */
    private SharedPreferences getAppPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so a missing record counts as not enabled.
     */
    public boolean isFlagEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup and default as isFlagEnabled, against the same preferences file.
     */
    public boolean isKeyEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public ExerciseListFragment6() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion result is ignored; the ad load below starts without waiting for
            // initialization to finish.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        // Solicitar anuncio
        // Loading is asynchronous. onItemClick can run before onAdLoaded, which is why
        // interstitialAd may still be null there.
        loadNextInterstitial();

        // The same file onItemClick writes to before it starts WordActivity.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each onCreateView means a recreated view does not append the 25 entries
        // a second time.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter wordAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        wordAdapter.setOnItemClickListener(this); // Establecer el listener
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(wordAdapter);

        // Runs after setAdapter, appending all 25 entries to the same list object that was handed
        // to the adapter.
        loadExercises(); // Cargar los ejercicios

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the tapped entry straight from the list; the stored values below all come from
        // this one WordGym.
        WordGym clickedExercise = exercises.get(position);
        int wordId = clickedExercise.getTitleId();
        int posSpeech = clickedExercise.getMuscleId();
        String gif = clickedExercise.getGif();
        int textID = clickedExercise.getTextId();
        String notas = clickedExercise.getNotesKey();
        String video = clickedExercise.getVideo();
        String reps = clickedExercise.getRepsKey();
        String series = clickedExercise.getSeriesKey();
        String peso = clickedExercise.getWeightKey();
        // apply() updates the in-memory preferences at once and writes to disk later. Writing
        // before startActivity lets WordActivity read these values from the same preferences file.
        // Keys are named for what the next screen reads, not for the getters, so "series" comes
        // from getSeriesKey() and "peso" comes from getWeightKey().
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", wordId);
        // The muscle resource id is stored under "pos", not under a muscle-named key.
        editor.putInt("pos", posSpeech);
        editor.putString("gif", gif);
        editor.putInt("texto", textID);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The intent carries no extras; everything WordActivity gets from this tap travels through
        // the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called only after the preferences are saved and WordActivity is launched, so the ad
        // check comes after the navigation has been started.
        showInterstitial();
    }

    // Only users without any subscription or purchase see the interstitial
    private void showInterstitial() {
        // All four checks must read false. For example, if only PREF_SUB_YEARLY is true, the
        // second test fails, the whole condition is false, and no ad is shown or reloaded.
        if (!isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) && !isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // If the last load failed or has not finished, nothing happens here and no new load is
            // started, so the field stays null until onCreateView calls loadNextInterstitial
            // again.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so a quick second tap cannot reach the same ad object
                // while the next one is still loading.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Uses getContext() and getResources(), so it must run while the fragment is attached; the
     * result arrives later through the callback below.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Replaces whatever the field held; the next tap that passes the subscription
                // check will show this ad.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad to show, and no retry is started from here.
                interstitialAd = null;
            }
        });
    }

    /**
     * Builds 25 entries that all share R.string.musculo_13 as their muscle id. Each entry carries
     * its own four preference key names, numbered in list order from suffix 14 to 38. For example,
     * tapping position 0 stores "D2_M9_Notas_14" under "notas" and "D2_M9_Peso_14" under "peso".
     */
    private void loadExercises() {

        // Arguments follow the WordGym constructor order; the four trailing strings are key names
        // that onItemClick passes on, not the values themselves.
        WordGym s69 = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02, R.string.Desc_z02, "D2_M9_Notas_14", "D2_M9_Reps_14", "D2_M9_Series_14", "D2_M9_Peso_14");
        exercises.add(s69);
        WordGym s70 = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_13, ExerciseImages.exerciseImage03, R.string.Desc_z03, "D2_M9_Notas_15", "D2_M9_Reps_15", "D2_M9_Series_15", "D2_M9_Peso_15");
        exercises.add(s70);
        WordGym s71 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_13, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D2_M9_Notas_16", "D2_M9_Reps_16", "D2_M9_Series_16", "D2_M9_Peso_16");
        exercises.add(s71);
        WordGym s72 = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_13, ExerciseImages.exerciseImage11, R.string.Desc_z11, "D2_M9_Notas_17", "D2_M9_Reps_17", "D2_M9_Series_17", "D2_M9_Peso_17");
        exercises.add(s72);
        WordGym s73 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_13, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D2_M9_Notas_18", "D2_M9_Reps_18", "D2_M9_Series_18", "D2_M9_Peso_18");
        exercises.add(s73);
        WordGym s74 = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_13, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D2_M9_Notas_19", "D2_M9_Reps_19", "D2_M9_Series_19", "D2_M9_Peso_19");
        exercises.add(s74);
        WordGym s75 = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_13, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D2_M9_Notas_20", "D2_M9_Reps_20", "D2_M9_Series_20", "D2_M9_Peso_20");
        exercises.add(s75);
        WordGym s76 = new WordGym(StringConstants.exercise23, R.string.z23, R.string.musculo_13, ExerciseImages.exerciseImage23, R.string.Desc_z23, "D2_M9_Notas_21", "D2_M9_Reps_21", "D2_M9_Series_21", "D2_M9_Peso_21");
        exercises.add(s76);
        WordGym s77 = new WordGym(StringConstants.exercise28, R.string.z28, R.string.musculo_13, ExerciseImages.exerciseImage28, R.string.Desc_z28, "D2_M9_Notas_22", "D2_M9_Reps_22", "D2_M9_Series_22", "D2_M9_Peso_22");
        exercises.add(s77);
        WordGym s78 = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_13, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D2_M9_Notas_23", "D2_M9_Reps_23", "D2_M9_Series_23", "D2_M9_Peso_23");
        exercises.add(s78);
        WordGym s79 = new WordGym(StringConstants.exercise37, R.string.z37, R.string.musculo_13, ExerciseImages.exerciseImage37, R.string.Desc_z37, "D2_M9_Notas_24", "D2_M9_Reps_24", "D2_M9_Series_24", "D2_M9_Peso_24");
        exercises.add(s79);
        WordGym s80 = new WordGym(StringConstants.exercise40, R.string.z40, R.string.musculo_13, ExerciseImages.exerciseImage40, R.string.Desc_z40, "D2_M9_Notas_25", "D2_M9_Reps_25", "D2_M9_Series_25", "D2_M9_Peso_25");
        exercises.add(s80);
        WordGym s81 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_13, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D2_M9_Notas_26", "D2_M9_Reps_26", "D2_M9_Series_26", "D2_M9_Peso_26");
        exercises.add(s81);
        WordGym s82 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_13, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D2_M9_Notas_27", "D2_M9_Reps_27", "D2_M9_Series_27", "D2_M9_Peso_27");
        exercises.add(s82);
        WordGym s83 = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_13, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D2_M9_Notas_28", "D2_M9_Reps_28", "D2_M9_Series_28", "D2_M9_Peso_28");
        exercises.add(s83);
        WordGym s84 = new WordGym(StringConstants.exercise55, R.string.z55, R.string.musculo_13, ExerciseImages.exerciseImage55, R.string.Desc_z55, "D2_M9_Notas_29", "D2_M9_Reps_29", "D2_M9_Series_29", "D2_M9_Peso_29");
        exercises.add(s84);
        WordGym s85 = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_13, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D2_M9_Notas_30", "D2_M9_Reps_30", "D2_M9_Series_30", "D2_M9_Peso_30");
        exercises.add(s85);
        WordGym s86 = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_13, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D2_M9_Notas_31", "D2_M9_Reps_31", "D2_M9_Series_31", "D2_M9_Peso_31");
        exercises.add(s86);
        WordGym s87 = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_13, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D2_M9_Notas_32", "D2_M9_Reps_32", "D2_M9_Series_32", "D2_M9_Peso_32");
        exercises.add(s87);
        WordGym s88 = new WordGym(StringConstants.exercise80, R.string.z80, R.string.musculo_13, ExerciseImages.exerciseImage80, R.string.Desc_z80, "D2_M9_Notas_33", "D2_M9_Reps_33", "D2_M9_Series_33", "D2_M9_Peso_33");
        exercises.add(s88);
        WordGym s89 = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_13, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D2_M9_Notas_34", "D2_M9_Reps_34", "D2_M9_Series_34", "D2_M9_Peso_34");
        exercises.add(s89);
        WordGym s90 = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_13, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D2_M9_Notas_35", "D2_M9_Reps_35", "D2_M9_Series_35", "D2_M9_Peso_35");
        exercises.add(s90);
        WordGym s91 = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_13, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D2_M9_Notas_36", "D2_M9_Reps_36", "D2_M9_Series_36", "D2_M9_Peso_36");
        exercises.add(s91);
        WordGym s92 = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_13, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D2_M9_Notas_37", "D2_M9_Reps_37", "D2_M9_Series_37", "D2_M9_Peso_37");
        exercises.add(s92);
        // Last entry, at position 24, whose keys end in suffix 38; adding an entry after it would
        // need new key names so it does not share another exercise's keys.
        WordGym s93 = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_13, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D2_M9_Notas_38", "D2_M9_Reps_38", "D2_M9_Series_38", "D2_M9_Peso_38");
        exercises.add(s93);
    }
}
