/*
 * Shows a single-column list of sixteen resistance-band exercises from two muscle groups and
 * passes the tapped one to WordActivity through shared preferences. onCreateView creates the list
 * and its WordListAdapter, registers this fragment for taps, fills the list and starts an
 * interstitial ad load. onItemClick writes the chosen exercise's ids and key names to "spWords",
 * starts WordActivity, and then shows the ad if one is loaded and none of the subscription flags
 * in "MyPrf2023_1" is set. After each shown ad, the next one is requested.
 */
package app.fendaria;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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
import menu.ExerciseImages;
import menu.StringConstants;

public class Routine7ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * List order, not the numbers in the local variable names, decides what each row shows:
     * exercise10 is at index 0 and exercise26 at index 15.
     */
    private List<WordGym> exercises;
    /**
     * Set in onCreateView; each tap overwrites the nine values stored by the previous tap.
     */
    private SharedPreferences exercisePrefs;
    /**
     * Holds a loaded ad between taps; null until a load succeeds, after a failure, and after the
     * ad is shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backs both flag checks; getActivity() is null when the fragment is detached, so these reads
     * need an attached fragment.
     */
    private SharedPreferences getMyPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The empty completion listener means the ad load just below does not wait for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Started before the list exists, so an ad may be ready by the first tap but need not be.
        loadNextInterstitial();

        exercisePrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // Built over the empty list; loadExercises then adds the entries to this same list object.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A span count of 1 gives one column, so position equals row index.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(exerciseAdapter);

        loadExercises();

        return view;
    }

    /**
     * Adds seven musculo_8 entries followed by nine musculo_9 entries, sixteen in all. Each passes
     * one string resource as both title and text and four preference-key names with the "D2_M7"
     * prefix, unique within this list.
     */
    private void loadExercises() {

        // The key numbers do not follow list position, but the suffix is always the part plus 54:
        // this entry at index 0 uses "_04" and "_58", and the first musculo_9 entry, at index 7,
        // uses "_01" and "_55".
        WordGym exercise10 = new WordGym(StringConstants.bandas07, R.string.bandas_07, R.string.musculo_8,
                ExerciseImages.resistanceBandImage07, R.string.bandas_07,
                "D2_M7_02_04_Notas_58", "D2_M7_02_04_Reps_58", "D2_M7_02_04_Series_58",
                "D2_M7_02_04_Peso_58");
        exercises.add(exercise10);

        WordGym exercise11 = new WordGym(StringConstants.bandas08, R.string.bandas_08, R.string.musculo_8,
                ExerciseImages.resistanceBandImage08, R.string.bandas_08,
                "D2_M7_02_05_Notas_59", "D2_M7_02_05_Reps_59", "D2_M7_02_05_Series_59",
                "D2_M7_02_05_Peso_59");
        exercises.add(exercise11);

        WordGym exercise13 = new WordGym(StringConstants.bandas12, R.string.bandas_12, R.string.musculo_8,
                ExerciseImages.resistanceBandImage12, R.string.bandas_12,
                "D2_M7_02_07_Notas_61", "D2_M7_02_07_Reps_61", "D2_M7_02_07_Series_61",
                "D2_M7_02_07_Peso_61");
        exercises.add(exercise13);

        WordGym exercise14 = new WordGym(StringConstants.bandas13, R.string.bandas_13, R.string.musculo_8,
                ExerciseImages.resistanceBandImage13, R.string.bandas_13,
                "D2_M7_02_08_Notas_62", "D2_M7_02_08_Reps_62", "D2_M7_02_08_Series_62",
                "D2_M7_02_08_Peso_62");
        exercises.add(exercise14);

        WordGym exercise15 = new WordGym(StringConstants.bandas14, R.string.bandas_14, R.string.musculo_8,
                ExerciseImages.resistanceBandImage14, R.string.bandas_14,
                "D2_M7_02_09_Notas_63", "D2_M7_02_09_Reps_63", "D2_M7_02_09_Series_63",
                "D2_M7_02_09_Peso_63");
        exercises.add(exercise15);

        WordGym exercise16 = new WordGym(StringConstants.bandas28, R.string.bandas_28, R.string.musculo_8,
                ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D2_M7_02_19_Notas_73", "D2_M7_02_19_Reps_73", "D2_M7_02_19_Series_73",
                "D2_M7_02_19_Peso_73");
        exercises.add(exercise16);

        WordGym exercise17 = new WordGym(StringConstants.bandas31, R.string.bandas_31, R.string.musculo_8,
                ExerciseImages.resistanceBandImage31, R.string.bandas_31,
                "D2_M7_02_22_Notas_76", "D2_M7_02_22_Reps_76", "D2_M7_02_22_Series_76",
                "D2_M7_02_22_Peso_76");
        exercises.add(exercise17);

        // From here on the muscle resource changes to musculo_9, so the two groups share one list
        // and differ only by that id.
        WordGym exercise18 = new WordGym(StringConstants.bandas02, R.string.bandas_02, R.string.musculo_9,
                ExerciseImages.resistanceBandImage02, R.string.bandas_02,
                "D2_M7_02_01_Notas_55", "D2_M7_02_01_Reps_55", "D2_M7_02_01_Series_55",
                "D2_M7_02_01_Peso_55");
        exercises.add(exercise18);

        WordGym exercise19 = new WordGym(StringConstants.bandas03, R.string.bandas_03, R.string.musculo_9,
                ExerciseImages.resistanceBandImage03, R.string.bandas_03,
                "D2_M7_02_02_Notas_56", "D2_M7_02_02_Reps_56", "D2_M7_02_02_Series_56",
                "D2_M7_02_02_Peso_56");
        exercises.add(exercise19);

        WordGym exercise20 = new WordGym(StringConstants.bandas04, R.string.bandas_04, R.string.musculo_9,
                ExerciseImages.resistanceBandImage04, R.string.bandas_04,
                "D2_M7_02_03_Notas_57", "D2_M7_02_03_Reps_57", "D2_M7_02_03_Series_57",
                "D2_M7_02_03_Peso_57");
        exercises.add(exercise20);

        WordGym exercise21 = new WordGym(StringConstants.bandas16, R.string.bandas_16, R.string.musculo_9,
                ExerciseImages.resistanceBandImage16, R.string.bandas_16,
                "D2_M7_02_10_Notas_64", "D2_M7_02_10_Reps_64", "D2_M7_02_10_Series_64",
                "D2_M7_02_10_Peso_64");
        exercises.add(exercise21);

        WordGym exercise22 = new WordGym(StringConstants.bandas20, R.string.bandas_20, R.string.musculo_9,
                ExerciseImages.resistanceBandImage20, R.string.bandas_20,
                "D2_M7_02_13_Notas_67", "D2_M7_02_13_Reps_67", "D2_M7_02_13_Series_67",
                "D2_M7_02_13_Peso_67");
        exercises.add(exercise22);

        WordGym exercise23 = new WordGym(StringConstants.bandas21, R.string.bandas_21, R.string.musculo_9,
                ExerciseImages.resistanceBandImage21, R.string.bandas_21,
                "D2_M7_02_14_Notas_68", "D2_M7_02_14_Reps_68", "D2_M7_02_14_Series_68",
                "D2_M7_02_14_Peso_68");
        exercises.add(exercise23);

        WordGym exercise24 = new WordGym(StringConstants.bandas22, R.string.bandas_22, R.string.musculo_9,
                ExerciseImages.resistanceBandImage22, R.string.bandas_22,
                "D2_M7_02_15_Notas_69", "D2_M7_02_15_Reps_69", "D2_M7_02_15_Series_69",
                "D2_M7_02_15_Peso_69");
        exercises.add(exercise24);

        WordGym exercise25 = new WordGym(StringConstants.bandas25, R.string.bandas_25, R.string.musculo_9,
                ExerciseImages.resistanceBandImage25, R.string.bandas_25,
                "D2_M7_02_16_Notas_70", "D2_M7_02_16_Reps_70", "D2_M7_02_16_Series_70",
                "D2_M7_02_16_Peso_70");
        exercises.add(exercise25);

        WordGym exercise26 = new WordGym(StringConstants.bandas26, R.string.bandas_26, R.string.musculo_9,
                ExerciseImages.resistanceBandImage26, R.string.bandas_26,
                "D2_M7_02_17_Notas_71", "D2_M7_02_17_Reps_71", "D2_M7_02_17_Series_71",
                "D2_M7_02_17_Peso_71");
        exercises.add(exercise26);


    }

    @Override
    public void onItemClick(View v, int position) {
        // position must lie in 0..15, the list's indexes; any other value throws
        // IndexOutOfBoundsException.
        WordGym word = exercises.get(position);
        int selectedWord = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        // These keys are the only hand-off to WordActivity, since the intent has no extras. notas,
        // reps, series and peso receive preference-key names, so the next screen learns which keys
        // hold this exercise's data, not the data itself.
        SharedPreferences.Editor editor = exercisePrefs.edit();
        editor.putInt("word", selectedWord);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() makes the values visible in memory at once and saves them in the background, so
        // they are readable in this process when WordActivity starts.
        editor.apply();

        // The intent only names the target class; which exercise to show is read from "spWords".
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // The ad attempt comes after the launch, so the exercise screen opens whatever the ad
        // outcome is.
        showInterstitialAd();
    }


    /**
     * Returns the boolean under key in "MyPrf2023_1", or false if it was never written;
     * showInterstitialAd uses it for PREF_SUB_ACTIVE.
     */
    public boolean isPremiumFlagSet(String key) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(key, false);
    }

    // The ad is shown only when none of the subscription or premium flags is set.
    private void showInterstitialAd() {
        // Every check falls back to false, so on a fresh install with no flags written the ad
        // branch is taken.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // With no loaded ad nothing is shown, and this path does not start a new load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the reload so a shown ad is never reused; the field stays null
                // until the new ad arrives.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // The ad unit id comes from the interstitial_ad_unit_id resource; the request returns at
        // once and a callback fills interstitialAd later.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // After a failure the field is null and no retry is started here.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The only place a non-null ad is stored; it replaces whatever was held
                        // before.
                        interstitialAd = ad;
                    }
                });
    }
    /**
     * Same lookup as isPremiumFlagSet, used for the monthly, yearly and lifetime keys; a missing
     * key reads as false.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences myPrefs = getMyPrefs();
        return myPrefs.getBoolean(key, false);
    }
}
