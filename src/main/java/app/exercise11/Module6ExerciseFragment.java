/*
 * Lists fourteen resistance-band exercises, all tagged with R.string.musculo_7, and hands the
 * tapped one to WordActivity by writing its ids and key strings into the "spWords" preferences.
 * onCreateView inflates the shared layout, initializes the ads SDK, starts an interstitial load,
 * attaches a one-column RecyclerView and then appends the exercises to the list the adapter was
 * built with. onItemClick copies nine values, starts WordActivity and then tries to show the
 * loaded ad. The ad field links the load callbacks to the show path, and whether an ad appears
 * depends on four boolean flags kept in the separate "MyPrf2023_1" file.
 */
package app.exercise11;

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
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Same flow as the module 5 screen, but with fourteen exercises and WordListAdapter.
 */
public class Module6ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Opened on every call, so the fragment must be attached to an activity whenever a flag is
     * read.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Written by the asynchronous load callbacks and read in showInterstitialAd; null means no ad
     * is ready.
     */
    private InterstitialAd interstitialAd;
    // The interstitial is only shown when no purchase or subscription flag is set
    private void showInterstitialAd() {
        // All four flags must be false or absent. If any is true, nothing is shown and a loaded ad
        // stays in the field.
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasSubsFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // A tap that arrives before the first load finishes shows nothing and starts no extra
            // request.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before loading again keeps the ad that was just shown from
                // being shown a second time.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Needs an attached context and resources, since both are read when the request is built.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load (getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load has no retry here, so the next ad waits for a later show
                        // or for the view to be created again.
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Opened in onCreateView, so onItemClick relies on that having run first.
     */
    private SharedPreferences prefs;
    /**
     * Built empty in onCreateView and filled by loadExercises; tap positions index into it.
     */
    private List<WordGym> exerciseList;

    /**
     * Identical lookup to hasPurchaseFlag, defaulting to false for an unset key.
     */
    public boolean hasSubsFlag(String paybsubs) {
        return getPrefs().getBoolean(paybsubs, false);
    }
    public boolean hasPurchaseFlag(String paypurchases) {
        return getPrefs().getBoolean(paypurchases, false);
    }
    /**
     * Each call appends fourteen entries without clearing, so it must run once per list. Key
     * numbers go 01 to 14 in the index and 55 to 68 in the suffix, each under the M6 prefix.
     */
    private void loadExercises(){

//MUSCULO6 D7
        WordGym exercise01 = new WordGym(StringConstants.resistanceBand02,R.string.bandas_02,R.string.musculo_7,
                ExerciseImages.resistanceBandImage02,R.string.bandas_02,"D7_M6_02_01_Notas_55",
                "D7_M6_02_01_Reps_55","D7_M6_02_01_Series_55","D7_M6_02_01_Peso_55");
        exerciseList.add(exercise01);
        WordGym exercise02 = new WordGym(StringConstants.resistanceBand11,R.string.bandas_11,R.string.musculo_7,
                ExerciseImages.resistanceBandImage11,R.string.bandas_11,"D7_M6_02_02_Notas_56",
                "D7_M6_02_02_Reps_56","D7_M6_02_02_Series_56","D7_M6_02_02_Peso_56");
        exerciseList.add(exercise02);
        WordGym exercise03 = new WordGym(StringConstants.resistanceBand12,R.string.bandas_12,R.string.musculo_7,
                ExerciseImages.resistanceBandImage12,R.string.bandas_12,"D7_M6_02_03_Notas_57",
                "D7_M6_02_03_Reps_57","D7_M6_02_03_Series_57","D7_M6_02_03_Peso_57");
        exerciseList.add(exercise03);
        WordGym exercise04 = new WordGym(StringConstants.resistanceBand16,R.string.bandas_16,R.string.musculo_7,
                ExerciseImages.resistanceBandImage16,R.string.bandas_16,"D7_M6_02_04_Notas_58",
                "D7_M6_02_04_Reps_58","D7_M6_02_04_Series_58","D7_M6_02_04_Peso_58");
        exerciseList.add(exercise04);
        WordGym exercise05 = new WordGym(StringConstants.resistanceBand17,R.string.bandas_17,R.string.musculo_7,
                ExerciseImages.resistanceBandImage17,R.string.bandas_17,"D7_M6_02_05_Notas_59",
                "D7_M6_02_05_Reps_59","D7_M6_02_05_Series_59","D7_M6_02_05_Peso_59");
        exerciseList.add(exercise05);
        WordGym exercise06 = new WordGym(StringConstants.resistanceBand18,R.string.bandas_18,R.string.musculo_7,
                ExerciseImages.resistanceBandImage18,R.string.bandas_18,"D7_M6_02_06_Notas_60",
                "D7_M6_02_06_Reps_60","D7_M6_02_06_Series_60","D7_M6_02_06_Peso_60");
        exerciseList.add(exercise06);
        WordGym exercise07 = new WordGym(StringConstants.resistanceBand19,R.string.bandas_19,R.string.musculo_7,
                ExerciseImages.resistanceBandImage19,R.string.bandas_19,"D7_M6_02_07_Notas_61",
                "D7_M6_02_07_Reps_61","D7_M6_02_07_Series_61","D7_M6_02_07_Peso_61");
        exerciseList.add(exercise07);
        WordGym exercise08 = new WordGym(StringConstants.resistanceBand20,R.string.bandas_20,R.string.musculo_7,
                ExerciseImages.resistanceBandImage20,R.string.bandas_20,"D7_M6_02_08_Notas_62",
                "D7_M6_02_08_Reps_62","D7_M6_02_08_Series_62","D7_M6_02_08_Peso_62");
        exerciseList.add(exercise08);
        WordGym exercise09 = new WordGym(StringConstants.resistanceBand25,R.string.bandas_25,R.string.musculo_7,
                ExerciseImages.resistanceBandImage25,R.string.bandas_25,"D7_M6_02_09_Notas_63",
                "D7_M6_02_09_Reps_63","D7_M6_02_09_Series_63","D7_M6_02_09_Peso_63");
        exerciseList.add(exercise09);
        WordGym exercise10 = new WordGym(StringConstants.resistanceBand26,R.string.bandas_26,R.string.musculo_7,
                ExerciseImages.resistanceBandImage26,R.string.bandas_26,"D7_M6_02_10_Notas_64",
                "D7_M6_02_10_Reps_64","D7_M6_02_10_Series_64","D7_M6_02_10_Peso_64");
        exerciseList.add(exercise10);
        WordGym exercise11 = new WordGym(StringConstants.resistanceBand27,R.string.bandas_27,R.string.musculo_7,
                ExerciseImages.resistanceBandImage27,R.string.bandas_27,"D7_M6_02_11_Notas_65",
                "D7_M6_02_11_Reps_65","D7_M6_02_11_Series_65","D7_M6_02_11_Peso_65");
        exerciseList.add(exercise11);
        // This band constant also appears on the module 5 screen, but the M6 prefix keeps these
        // key strings distinct from that screen's.
        WordGym exercise12 = new WordGym(StringConstants.resistanceBand28,R.string.bandas_28,R.string.musculo_7,
                ExerciseImages.resistanceBandImage28,R.string.bandas_28,"D7_M6_02_12_Notas_66",
                "D7_M6_02_12_Reps_66","D7_M6_02_12_Series_66","D7_M6_02_12_Peso_66");
        exerciseList.add(exercise12);
        WordGym exercise13 = new WordGym(StringConstants.resistanceBand30,R.string.bandas_30,R.string.musculo_7,
                ExerciseImages.resistanceBandImage30,R.string.bandas_30,"D7_M6_02_13_Notas_67",
                "D7_M6_02_13_Reps_67","D7_M6_02_13_Series_67","D7_M6_02_13_Peso_67");
        exerciseList.add(exercise13);
        WordGym exercise14 = new WordGym(StringConstants.resistanceBand31,R.string.bandas_31,R.string.musculo_7,
                ExerciseImages.resistanceBandImage31,R.string.bandas_31,"D7_M6_02_14_Notas_68",
                "D7_M6_02_14_Reps_68","D7_M6_02_14_Series_68","D7_M6_02_14_Peso_68");
        exerciseList.add(exercise14);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so nothing is
     * passed in and all state is built in onCreateView.
     */
    public Module6ExerciseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds it.
        View myView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

//INTERSTITIAL ADS
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // One ad is requested each time the view is created. A load that finishes later only sets
        // the field.
        // Loading starts without waiting for the initialize callback, whose body is empty.
        loadNextInterstitial();


        // Holds the values handed to WordActivity, not the purchase flags getPrefs reads.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = myView.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; the entries are added after
        // setAdapter.
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(),exerciseList);
        // This promises the RecyclerView that adapter changes will not alter its own size.
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);

        // Still inside onCreateView, so all fourteen entries are present before the view is
        // returned.
        loadExercises();
        return myView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the fourteenth row gives position 13, the last valid index.
        WordGym wordGym = exerciseList.get(position);

        int titleId = wordGym.getTitleId();
        // The muscle id is stored under "pos", so "pos" never holds the tapped row index.
        int wordGymType = wordGym.getMuscleId();
        String wordGymGif = wordGym.getGif();
        int wordGymTextId = wordGym.getTextId();
        String wordGymEditText = wordGym.getNotesKey();
        String wordGymVideo = wordGym.getVideo();
        String rep = wordGym.getRepsKey();
        String set = wordGym.getSeriesKey();
        String pes = wordGym.getWeightKey();

        // Three values are ints (title, muscle and text ids) and six are strings, each written
        // under a fixed key.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", titleId);
        editor.putInt("pos", wordGymType);
        editor.putString("gif", wordGymGif);
        editor.putInt("texto", wordGymTextId);
        editor.putString("notas", wordGymEditText);
        editor.putString("video", wordGymVideo);
        editor.putString("reps", rep);
        editor.putString("series", set);
        editor.putString("peso", pes);

        // apply() commits to memory at once and to disk later, so WordActivity, started next, sees
        // the new values.
        editor.apply();

        // Started before the ad check, so the hand-off happens even when no ad is ready.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Called on every tap; it shows an ad only when one is loaded and none of the four flags
        // is set.
        showInterstitialAd();
    }
}
