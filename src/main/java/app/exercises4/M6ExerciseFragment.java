/*
 * Displays the musculo_7 group in the same one-column list and stores a tapped entry in "spWords"
 * for WordActivity to read. onCreateView must run before any click, because it creates the
 * exercises list, opens the preferences and registers the fragment as the listener; it fills the
 * list last. The interstitialAd field links the asynchronous load callback with showInterstitial,
 * which shows each loaded ad at most once and immediately requests another. Ad display is gated by
 * four boolean flags in "MyPrf2023_1", each defaulting to false.
 */
package app.exercises4;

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
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Lists fourteen band exercises, all tagged R.string.musculo_7. A tap stores the chosen entry in
 * "spWords", opens WordActivity and may then show an ad. The flow matches M5ExerciseFragment but
 * uses WordListAdapter.
 */
public class M6ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Null until onCreateView runs, so onItemClick depends on the view having been created first.
     */
    private List<WordGym> exercises;

    /**
     * Holds only the most recent selection, because onItemClick rewrites the same nine names on
     * every tap.
     */
    private SharedPreferences wordPrefs;

    /**
     * Set from the load callback and read in showInterstitial. Null means no ad is ready: the load
     * is still pending, it failed, or the last ad was already shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Call only while the fragment is attached, since getActivity() returns null otherwise.
     */
    private SharedPreferences getPrefs(){
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Only users without a subscription or ad removal see the interstitial
    private void showInterstitial() {

        // Missing flags read as false, so a user with none stored sees ads. If any of the four is
        // true, the chain stops there and nothing is shown or loaded.
        if(!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)  && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) &&  !isAdsRemoved(SubsActivity.PREF_SUB_ACTIVE)){
            // If the first load has not finished, the tap opens the exercise without an ad, and no
            // new request is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before loadNextInterstitial means the old ad object is never
                // shown again, even if the new request fails.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }


    }

    /**
     * Each call builds a fresh default AdRequest and returns at once; the callback fills
     * interstitialAd later with the result.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaves no ad ready; the next request comes only from another successful
                        // show or a new onCreateView.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        // Replaces whatever was stored; the ad is kept until the next tap that
                        // passes the subscription check.
                        interstitialAd = interstitial;
                    }
                });
    }

    /**
     * Same lookup as isSubscribed; showInterstitial passes PREF_SUB_ACTIVE here, and a missing key
     * returns false.
     */
    public boolean isAdsRemoved(String pKey){

        SharedPreferences prf = getPrefs();
        return prf.getBoolean(pKey, false);

    }

    /**
     * Returns false when the key is absent, so an unknown subscription state counts as not
     * subscribed.
     */
    public boolean isSubscribed(String pKey){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(pKey, false);
    }

    /**
     * The order here fixes the positions that onItemClick indexes, from 0 for bandExercise02 to 13
     * for bandExercise31. Each name suffix is 54 plus the item number: item 01 gets _55 and item 14
     * gets _68. The M6 prefix keeps these apart from M5ExerciseFragment's names, which reuse 55 to 58.
     */
    private void addExercises() {

        // Like every entry below, it passes its bandas_ resource as both the second and fifth
        // argument, with musculo_7 as the shared tag.
        WordGym bandExercise02 = new WordGym(
                StringConstants.constantE2,
                R.string.bandas_02,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D3_M6_02_01_Notas_55",
                "D3_M6_02_01_Reps_55",
                "D3_M6_02_01_Series_55",
                "D3_M6_02_01_Peso_55");
        // Each add appends, so the add order, not the variable name, decides the index;
        // bandExercise11 below lands at index 1.
        exercises.add(bandExercise02);

        WordGym bandExercise11 = new WordGym(
                StringConstants.constantN2,
                R.string.bandas_11,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage11,
                R.string.bandas_11,
                "D3_M6_02_02_Notas_56",
                "D3_M6_02_02_Reps_56",
                "D3_M6_02_02_Series_56",
                "D3_M6_02_02_Peso_56");
        exercises.add(bandExercise11);

        WordGym bandExercise12 = new WordGym(
                StringConstants.constantO2,
                R.string.bandas_12,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D3_M6_02_03_Notas_57",
                "D3_M6_02_03_Reps_57",
                "D3_M6_02_03_Series_57",
                "D3_M6_02_03_Peso_57");
        exercises.add(bandExercise12);

        WordGym bandExercise16 = new WordGym(
                StringConstants.constantS2,
                R.string.bandas_16,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D3_M6_02_04_Notas_58",
                "D3_M6_02_04_Reps_58",
                "D3_M6_02_04_Series_58",
                "D3_M6_02_04_Peso_58");
        exercises.add(bandExercise16);

        WordGym bandExercise17 = new WordGym(
                StringConstants.constantT2,
                R.string.bandas_17,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage17,
                R.string.bandas_17,
                "D3_M6_02_05_Notas_59",
                "D3_M6_02_05_Reps_59",
                "D3_M6_02_05_Series_59",
                "D3_M6_02_05_Peso_59");
        exercises.add(bandExercise17);

        WordGym bandExercise18 = new WordGym(
                StringConstants.constantU2,
                R.string.bandas_18,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage18,
                R.string.bandas_18,
                "D3_M6_02_06_Notas_60",
                "D3_M6_02_06_Reps_60",
                "D3_M6_02_06_Series_60",
                "D3_M6_02_06_Peso_60");
        exercises.add(bandExercise18);

        WordGym bandExercise19 = new WordGym(
                StringConstants.constantV2,
                R.string.bandas_19,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage19,
                R.string.bandas_19,
                "D3_M6_02_07_Notas_61",
                "D3_M6_02_07_Reps_61",
                "D3_M6_02_07_Series_61",
                "D3_M6_02_07_Peso_61");
        exercises.add(bandExercise19);

        WordGym bandExercise20 = new WordGym(
                StringConstants.constantW2,
                R.string.bandas_20,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D3_M6_02_08_Notas_62",
                "D3_M6_02_08_Reps_62",
                "D3_M6_02_08_Series_62",
                "D3_M6_02_08_Peso_62");
        exercises.add(bandExercise20);

        WordGym bandExercise25 = new WordGym(
                StringConstants.constantb3,
                R.string.bandas_25,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D3_M6_02_09_Notas_63",
                "D3_M6_02_09_Reps_63",
                "D3_M6_02_09_Series_63",
                "D3_M6_02_09_Peso_63");
        exercises.add(bandExercise25);

        WordGym bandExercise26 = new WordGym(
                StringConstants.constantc3,
                R.string.bandas_26,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D3_M6_02_10_Notas_64",
                "D3_M6_02_10_Reps_64",
                "D3_M6_02_10_Series_64",
                "D3_M6_02_10_Peso_64");
        exercises.add(bandExercise26);

        WordGym bandExercise27 = new WordGym(
                StringConstants.constantd3,
                R.string.bandas_27,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "D3_M6_02_11_Notas_65",
                "D3_M6_02_11_Reps_65",
                "D3_M6_02_11_Series_65",
                "D3_M6_02_11_Peso_65");
        exercises.add(bandExercise27);

        // bandExercise28 also appears in M5ExerciseFragment under musculo_6. Here its names carry
        // D3_M6_02_12 and suffix 66, so the two entries never share stored names.
        WordGym bandExercise28 = new WordGym(
                StringConstants.constante3,
                R.string.bandas_28,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D3_M6_02_12_Notas_66",
                "D3_M6_02_12_Reps_66",
                "D3_M6_02_12_Series_66",
                "D3_M6_02_12_Peso_66");
        exercises.add(bandExercise28);

        WordGym bandExercise30 = new WordGym(
                StringConstants.constantg3,
                R.string.bandas_30,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "D3_M6_02_13_Notas_67",
                "D3_M6_02_13_Reps_67",
                "D3_M6_02_13_Series_67",
                "D3_M6_02_13_Peso_67");
        exercises.add(bandExercise30);

        // The same split holds for bandExercise31: M5ExerciseFragment names it D3_M5_02_04_…_58,
        // while here it is D3_M6_02_14_…_68.
        WordGym bandExercise31 = new WordGym(
                StringConstants.constanth3,
                R.string.bandas_31,
                R.string.musculo_7,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D3_M6_02_14_Notas_68",
                "D3_M6_02_14_Reps_68",
                "D3_M6_02_14_Series_68",
                "D3_M6_02_14_Peso_68");
        exercises.add(bandExercise31);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id reciclador, which is looked up below.
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion callback is empty, and the load request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads the interstitial shown after an exercise is opened
        loadNextInterstitial();

        // A separate file from "MyPrf2023_1", so selections and purchase flags never share a file.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recicladorWords = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; addExercises fills that same
        // object at the end of this method.
        final WordListAdapter adaptadorWords = new WordListAdapter(getContext(), exercises);

        recicladorWords.setHasFixedSize(true);
        // Registers this fragment, so row taps come back to onItemClick with the row index.
        adaptadorWords.setOnItemClickListener(this);
        recicladorWords.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recicladorWords.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recicladorWords.setAdapter(adaptadorWords);

        // Runs after setAdapter, with no notify call in between.
        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, position 11 selects bandExercise28, whose names end in _66.
        WordGym exercise = exercises.get(position);
        int word = exercise.getTitleId();
        // Saved under "pos" below, so that entry holds the muscle resource id, which is
        // R.string.musculo_7 for every row here.
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine values go into one editor. apply() makes them visible in memory at once and
        // writes to disk in the background.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // WordActivity is started first and the ad is shown afterwards, so a subscribed user or a
        // missing ad never blocks opening the exercise.
        Intent intent = new Intent(getContext(),WordActivity.class);
        startActivity(intent);
        showInterstitial();
    }

}
