/*
 * Shows a single-column list of four resistance-band exercises and, when one is tapped, hands its
 * details to WordActivity through shared preferences, then may show an interstitial ad.
 * onCreateView starts ad setup and the first ad load, wires the RecyclerView to an adapter over
 * exerciseList, then fills that list. The ad field is shared between the asynchronous load
 * callbacks and the show path: a load fills it, and showing consumes it and asks for the next.
 * Purchase flags come from "MyPrf2023_1", a different preferences file from the "spWords" one used
 * for the hand-off.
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

public class Module5ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * getActivity() must be non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Null until a load succeeds, and again after a failed load or once the ad is shown, so each
     * loaded ad is shown at most once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    // The interstitial is only shown when no purchase or subscription flag is set
    private void showInterstitialAd() {
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasSubsFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no load has finished yet, nothing is shown and no new request is made; the load
            // already in flight can fill the field for a later tap.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns at once, and the field changes only when a callback runs. A failed load gets no
        // retry, so no ad is ready until another load starts.
        InterstitialAd.load (getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    private SharedPreferences prefs;
    private List<WordGym> exerciseList;
    /**
     * Both readers do the same lookup and return false for a key never written, so a missing flag
     * counts as unpaid.
     */
    public boolean hasSubsFlag(String paybsubs) {
        return getPrefs().getBoolean(paybsubs, false);
    }
    public boolean hasPurchaseFlag(String paypurchases) {
        return getPrefs().getBoolean(paypurchases, false);
    }

    /**
     * All four entries carry R.string.musculo_6, and each passes one string id twice. Their four
     * key strings differ only by index (01 to 04) and trailing number (55 to 58). Running this
     * again on the same list would add duplicates.
     */
    private void loadExercises(){

//MUSCULO5 D7
        WordGym exercise01 = new WordGym(StringConstants.resistanceBand04,R.string.bandas_04,R.string.musculo_6,
                ExerciseImages.resistanceBandImage04,R.string.bandas_04,"D7_M5_02_01_Notas_55",
                "D7_M5_02_01_Reps_55","D7_M5_02_01_Series_55","D7_M5_02_01_Peso_55");
        exerciseList.add(exercise01);
        WordGym exercise02 = new WordGym(StringConstants.resistanceBand28,R.string.bandas_28,R.string.musculo_6,
                ExerciseImages.resistanceBandImage28,R.string.bandas_28,"D7_M5_02_02_Notas_56",
                "D7_M5_02_02_Reps_56","D7_M5_02_02_Series_56","D7_M5_02_02_Peso_56");
        exerciseList.add(exercise02);
        WordGym exercise03 = new WordGym(StringConstants.resistanceBand29,R.string.bandas_29,R.string.musculo_6,
                ExerciseImages.resistanceBandImage29,R.string.bandas_29,"D7_M5_02_03_Notas_57",
                "D7_M5_02_03_Reps_57","D7_M5_02_03_Series_57","D7_M5_02_03_Peso_57");
        exerciseList.add(exercise03);
        WordGym exercise04 = new WordGym(StringConstants.resistanceBand31,R.string.bandas_31,R.string.musculo_6,
                ExerciseImages.resistanceBandImage31,R.string.bandas_31,"D7_M5_02_04_Notas_58",
                "D7_M5_02_04_Reps_58","D7_M5_02_04_Series_58","D7_M5_02_04_Peso_58");
        exerciseList.add(exercise04);
    }

    public Module5ExerciseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

//INTERSTITIAL ADS
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();


        // The tapped exercise is handed over through this file, not the one getPrefs reads.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();
        RecyclerView recyclerView = myView.findViewById(R.id.reciclador);
        WordListAdapter exerciseAdapter = new WordListAdapter(getContext(),exerciseList);
        recyclerView.setHasFixedSize(true);
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(exerciseAdapter);

        // The list is filled after setAdapter but still inside this call, before the view is
        // returned.
        loadExercises();
        return myView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exerciseList directly, so it must lie within the four entries.
        WordGym wordGym = exerciseList.get(position);

        int titleId = wordGym.getTitleId();
        int wordGymType = wordGym.getMuscleId();
        String wordGymGif = wordGym.getGif();
        int wordGymTextId = wordGym.getTextId();
        String wordGymEditText = wordGym.getNotesKey();
        String wordGymVideo = wordGym.getVideo();
        String rep = wordGym.getRepsKey();
        String set = wordGym.getSeriesKey();
        String pes = wordGym.getWeightKey();

        // The key "pos" gets the muscle id, not the list position.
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

        // apply() updates the in-memory values at once and writes to disk in the background, so
        // WordActivity can read them straight away.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // The ad check runs only after WordActivity has been launched.
        showInterstitialAd();
    }
}
