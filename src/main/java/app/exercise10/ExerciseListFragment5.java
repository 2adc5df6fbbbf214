/*
 * Lists a fixed set of exercises in a one-column RecyclerView and, when one is tapped, saves that
 * exercise's fields to the "spWords" preferences and starts WordActivity. onCreateView must run
 * first: it assigns the preferences, the list and the adapter that clicks rely on. Interstitial
 * ads are loaded when the view is created and again after each show. An ad is shown after a click
 * only when four purchase and subscription flags in a separate "MyPrf2023_1" store are all false.
 */
package app.exercise10;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment5 extends Fragment implements WordListAdapter.OnItemClickListener{

    /**
     * Handle to the "spWords" store, assigned in onCreateView; onItemClick writes the chosen
     * exercise here.
     */
    private SharedPreferences prefs;
    /**
     * The same list instance is handed to the adapter, so entries added by loadExercises are what
     * the RecyclerView shows, and a click position indexes straight into it.
     */
    private List<WordGym> exercises;
    /**
     * Null until a load succeeds, and set back to null after a show or a failed load;
     * showInterstitialAd skips showing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens "MyPrf2023_1", a different file from the "spWords" field, and needs the fragment
     * attached so that getActivity() returns an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A flag that was never written reads as false, so a missing key counts as no subscription.
     */
    public boolean isSubscriptionSet(String sharedPrefName) {
        SharedPreferences prefs = getPrefs();
        boolean isSubscriptionSet = prefs.getBoolean(sharedPrefName, false);
        return isSubscriptionSet;
    }

    /**
     * Same lookup as isSubscriptionSet; the separate name only tells the flags apart at the call
     * site.
     */
    public boolean isPurchaseSet(String sharedPrefName) {
        SharedPreferences prefs = getPrefs();
        boolean isPurchaseSet = prefs.getBoolean(sharedPrefName, false);
        return isPurchaseSet;
    }

    // Shows the interstitial only when no purchase or subscription is active
    private void showInterstitialAd() {
        // If any single flag is true, for example only the yearly one, nothing is shown and no new
        // ad is requested.
        if (!isPurchaseSet(SubsActivity.PREF_SUB_MONTHLY) && !isPurchaseSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseSet(SubsActivity.PREF_SUB_LIFETIME)&&!isSubscriptionSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading stops the used ad from being shown again; if
                // the reload then fails, the field stays null and clicks show no ad until the view
                // is created again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs in the background and one of the callbacks sets the field later, so a
        // click made right after view creation can still find it null.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The ad is loaded for each view creation and again after each show.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, and nothing retries it until the next show
                        // or view creation.
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container,
                false);
        // The completion listener does nothing, and loadNextInterstitial is called right away
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();
        // Assigned before any click can arrive, because onItemClick edits this field directly.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list on each view creation keeps loadExercises from adding the same entries
        // twice when the view is rebuilt.
        exercises = new ArrayList<>();
        RecyclerView rv = rootView.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; loadExercises fills it before the
        // view is returned, so no notify call is made here.
        WordListAdapter adapter =
                new WordListAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);
        loadExercises();
        return rootView;
    }


    /**
     * Adds twelve entries in a fixed order; that order is the click position, so index 0 is the
     * z02 entry and index 11 is the z105 entry. Every entry shares R.string.musculo_7 and carries
     * four key strings numbered 39 through 50, one number per entry.
     */
    private void loadExercises() {
        WordGym exercise02= new WordGym(StringConstants.b,
                R.string.z02,
                R.string.musculo_7,
                ExerciseImages.exerciseImage02,
                R.string.Desc_z02,"D1_M7_Notas_39", "D1_M7_Reps_39", "D1_M7_Series_39", "D1_M7_Peso_39");
        exercises.add(exercise02);

        WordGym exercise03 = new WordGym(StringConstants.c,
                R.string.z03,
                R.string.musculo_7,
                ExerciseImages.exerciseImage03,
                R.string.Desc_z03,"D1_M7_Notas_40", "D1_M7_Reps_40", "D1_M7_Series_40", "D1_M7_Peso_40");
        exercises.add(exercise03);

        WordGym exercise08 = new WordGym(StringConstants.h,
                R.string.z08,
                R.string.musculo_7,
                ExerciseImages.exerciseImage08,
                R.string.Desc_z08,"D1_M7_Notas_41", "D1_M7_Reps_41", "D1_M7_Series_41", "D1_M7_Peso_41");
        exercises.add(exercise08);



        WordGym exercise15 = new WordGym(StringConstants.o,
                R.string.z15,
                R.string.musculo_7,
                ExerciseImages.exerciseImage15,
                R.string.Desc_z15,"D1_M7_Notas_42", "D1_M7_Reps_42", "D1_M7_Series_42", "D1_M7_Peso_42");
        exercises.add(exercise15);


        WordGym exercise22 = new WordGym(StringConstants.v,
                R.string.z22,
                R.string.musculo_7,
                ExerciseImages.exerciseImage22,
                R.string.Desc_z22,"D1_M7_Notas_43", "D1_M7_Reps_43", "D1_M7_Series_43", "D1_M7_Peso_43");
        exercises.add(exercise22);


        WordGym exercise34 = new WordGym(StringConstants.H,
                R.string.z34,
                R.string.musculo_7,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34,"D1_M7_Notas_44", "D1_M7_Reps_44", "D1_M7_Series_44", "D1_M7_Peso_44");
        exercises.add(exercise34);



        WordGym exercise88 = new WordGym(StringConstants.J0,
                R.string.z88,
                R.string.musculo_7,
                ExerciseImages.exerciseImage88,
                R.string.Desc_z88,"D1_M7_Notas_45", "D1_M7_Reps_45", "D1_M7_Series_45", "D1_M7_Peso_45");
        exercises.add(exercise88);

        WordGym exercise89 = new WordGym(StringConstants.K0,
                R.string.z89,
                R.string.musculo_7,
                ExerciseImages.exerciseImage89,
                R.string.Desc_z89,"D1_M7_Notas_46", "D1_M7_Reps_46", "D1_M7_Series_46", "D1_M7_Peso_46");
        exercises.add(exercise89);

        WordGym exercise91 = new WordGym(StringConstants.M0,
                R.string.z91,
                R.string.musculo_7,
                ExerciseImages.exerciseImage91,
                R.string.Desc_z91,"D1_M7_Notas_47", "D1_M7_Reps_47", "D1_M7_Series_47", "D1_M7_Peso_47");
        exercises.add(exercise91);

        WordGym exercise93 = new WordGym(StringConstants.O0,
                R.string.z93,
                R.string.musculo_7,
                ExerciseImages.exerciseImage93,
                R.string.Desc_z93,"D1_M7_Notas_48", "D1_M7_Reps_48", "D1_M7_Series_48", "D1_M7_Peso_48");
        exercises.add(exercise93);


        WordGym exercise101 = new WordGym(StringConstants.W0,
                R.string.z101,
                R.string.musculo_7,
                ExerciseImages.exerciseImage101,
                R.string.Desc_z101,"D1_M7_Notas_49", "D1_M7_Reps_49", "D1_M7_Series_49", "D1_M7_Peso_49");
        exercises.add(exercise101);

        WordGym exercise105 = new WordGym(StringConstants.a1,
                R.string.z105,
                R.string.musculo_7,
                ExerciseImages.exerciseImage105,
                R.string.Desc_z105,"D1_M7_Notas_50", "D1_M7_Reps_50", "D1_M7_Series_50", "D1_M7_Peso_50");
        exercises.add(exercise105);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Inserting, removing or reordering entries in loadExercises changes which exercise a
        // given position stores.
        WordGym currentWord = exercises.get(position);
        int wordId = currentWord.getTitleId();
        int pos = currentWord.getMuscleId();
        String gif = currentWord.getGif();
        int texto = currentWord.getTextId();
        String notas = currentWord.getNotesKey();
        String video = currentWord.getVideo();
        String reps = currentWord.getRepsKey();
        String series = currentWord.getSeriesKey();
        String peso = currentWord.getWeightKey();
        // The selection goes into "spWords" under fixed keys, and each click overwrites the
        // previous one.
        SharedPreferences.Editor editor = prefs.edit();
        // Despite its name, the "pos" key below gets the muscle id, not the list position.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // WordActivity, started next, can already read the new values from the same store.
        editor.apply();
        Intent intent = new Intent(getContext(),
                WordActivity.class);
        startActivity(intent);
        // The ad check runs after WordActivity has been started, so an ad is shown only once the
        // click has already been handled.
        showInterstitialAd();
    }
}
