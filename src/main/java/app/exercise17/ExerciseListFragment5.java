/*
 * Shows a single-column list of twelve exercises and, on a tap, hands the chosen exercise's fields
 * to WordActivity through the "spWords" preferences instead of intent extras. onCreateView does
 * all setup in order: it starts Mobile Ads, requests the first interstitial, opens the
 * preferences, binds the adapter, then fills the list. A tap writes the fields, starts
 * WordActivity and then shows an interstitial. The interstitial is skipped when any subscription
 * or premium flag in the other preferences file is true, and each shown ad is replaced by a fresh
 * load.
 */
package app.exercise17;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment5 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Rebuilt on each onCreateView, and the adapter is built over this same list, so an adapter
     * position indexes it directly in onItemClick.
     */
    private List<WordGym> exercises;
    private SharedPreferences wordPrefs;
    /**
     * Null whenever no ad is ready: the load callback sets it, and it is cleared once shown so
     * each ad is shown at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads through getActivity(), so it only works while the fragment is attached to an activity.
     */
    private SharedPreferences getPrefs(){
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as false, so a user with no stored flag counts as not premium.
     */
    public boolean isPremiumFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isFlagSet = prefs.getBoolean(key, false);
        return isFlagSet;
    }

    /**
     * Same lookup as isPremiumFlagSet; a flag that was never written counts as not subscribed.
     */
    public boolean isSubscribed(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isSubscribed = prefs.getBoolean(key, false);
        return isSubscribed;
    }

    // Shows the interstitial ad only to users without a subscription or premium purchase
    private void showInterstitialAd() {

        // Any one of the four flags being true is enough to skip the ad, and the empty branch then
        // does nothing at all.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

        } else {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so the ad just shown is not shown again; until the new
                // load's callback fires, further taps show no ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }


    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously and only the callback below stores the result in the field.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null, so the next tap shows nothing and no retry
                // is made until an ad is shown.
                interstitialAd = null;

            }
        });
    }

    /**
     * Each item holds a title, muscle, image and description resource plus four preference key
     * strings for notes, reps, series and weight, numbered 39 through 50 in list order; every item
     * shares the musculo_7 muscle resource.
     */
    private void loadExercises() {
        WordGym w1 = new WordGym(StringConstants.exercise01,R.string.z02,
                R.string.musculo_7,ExerciseImages.exerciseImage01, R.string.Desc_z02,"D2_M7_Notas_39",
                "D2_M7_Reps_39", "D2_M7_Series_39", "D2_M7_Peso_39");
        exercises.add(w1);
        WordGym w2 = new WordGym(StringConstants.exercise02,R.string.z03,
                R.string.musculo_7,ExerciseImages.exerciseImage02, R.string.Desc_z03,"D2_M7_Notas_40",
                "D2_M7_Reps_40", "D2_M7_Series_40", "D2_M7_Peso_40");
        exercises.add(w2);
        WordGym w3 = new WordGym(StringConstants.exercise07,R.string.z08,
                R.string.musculo_7,ExerciseImages.exerciseImage07, R.string.Desc_z08,"D2_M7_Notas_41",
                "D2_M7_Reps_41", "D2_M7_Series_41", "D2_M7_Peso_41");
        exercises.add(w3);
        WordGym w4 = new WordGym(StringConstants.exercise14,R.string.z15,
                R.string.musculo_7,ExerciseImages.exerciseImage14, R.string.Desc_z15,"D2_M7_Notas_42",
                "D2_M7_Reps_42", "D2_M7_Series_42", "D2_M7_Peso_42");
        exercises.add(w4);
        WordGym w5 = new WordGym(StringConstants.exercise21,R.string.z22,
                R.string.musculo_7,ExerciseImages.exerciseImage21, R.string.Desc_z22,"D2_M7_Notas_43",
                "D2_M7_Reps_43", "D2_M7_Series_43", "D2_M7_Peso_43");
        exercises.add(w5);
        WordGym w6 = new WordGym(StringConstants.exercise33,R.string.z34,
                R.string.musculo_7,ExerciseImages.exerciseImage33, R.string.Desc_z34,"D2_M7_Notas_44",
                "D2_M7_Reps_44", "D2_M7_Series_44", "D2_M7_Peso_44");
        exercises.add(w6);
        WordGym w7 = new WordGym(StringConstants.exercise87,R.string.z88,
                R.string.musculo_7,ExerciseImages.exerciseImage87, R.string.Desc_z88,"D2_M7_Notas_45",
                "D2_M7_Reps_45", "D2_M7_Series_45", "D2_M7_Peso_45");
        exercises.add(w7);
        WordGym w8 = new WordGym(StringConstants.exercise88, R.string.z89,
                R.string.musculo_7,ExerciseImages.exerciseImage88, R.string.Desc_z89,"D2_M7_Notas_46",
                "D2_M7_Reps_46", "D2_M7_Series_46", "D2_M7_Peso_46");
        exercises.add(w8);
        WordGym w9 = new WordGym(StringConstants.exercise90, R.string.z91,
                R.string.musculo_7,ExerciseImages.exerciseImage90, R.string.Desc_z91,"D2_M7_Notas_47",
                "D2_M7_Reps_47", "D2_M7_Series_47", "D2_M7_Peso_47");
        exercises.add(w9);
        WordGym w10 = new WordGym(StringConstants.exercise92, R.string.z93,
                R.string.musculo_7,ExerciseImages.exerciseImage92, R.string.Desc_z93,"D2_M7_Notas_48",
                "D2_M7_Reps_48", "D2_M7_Series_48", "D2_M7_Peso_48");
        exercises.add(w10);
        WordGym w11 = new WordGym(StringConstants.exercise100, R.string.z101,
                R.string.musculo_7,ExerciseImages.exerciseImage100, R.string.Desc_z101,"D2_M7_Notas_49",
                "D2_M7_Reps_49", "D2_M7_Series_49", "D2_M7_Peso_49");
        exercises.add(w11);
        WordGym w12 = new WordGym(StringConstants.exercise104, R.string.z105,
                R.string.musculo_7, ExerciseImages.exerciseImage104, R.string.Desc_z105,"D2_M7_Notas_50",
                "D2_M7_Reps_50", "D2_M7_Series_50", "D2_M7_Peso_50");
        exercises.add(w12);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener is empty and the interstitial request below is made without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        loadNextInterstitial();


        // Must be set here before any tap, since onItemClick writes through this field.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //se crean los objetos recyclerView y wordAdapter
        exercises = new ArrayList<>();
        final RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter wordAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        wordAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(wordAdapter);

        // Items are added after the adapter is attached, into the same list object the adapter was
        // given.
        loadExercises();

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example a tap on the third row gives position 2, which selects the exercise07 entry
        // with keys numbered 41.
        WordGym w = exercises.get(position);
        int word = w.getTitleId();
        int pos = w.getMuscleId();
        String gif = w.getGif();
        int tex = w.getTextId();
        String notas = w.getNotesKey();
        String video = w.getVideo();
        String reps = w.getRepsKey();
        String series = w.getSeriesKey();
        String peso = w.getWeightKey();

        // All nine values are written in one edit, so the detail screen reads one consistent set
        // and replaces whatever the previous tap stored.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", tex);
        editor.putString("notas",notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso",peso);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the values are readable as soon as WordActivity starts.
        editor.apply();

        // The activity is started first and the interstitial is then shown over it, so closing the
        // ad lands the user on the detail screen.
        startActivity(new Intent(getContext(), WordActivity.class));

        showInterstitialAd();
    }
}
