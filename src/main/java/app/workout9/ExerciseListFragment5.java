/*
 * Shows a single-column list of twelve fixed exercise entries and, on tap, saves the chosen
 * entry's fields to the "spWords" preferences and opens WordActivity. onCreateView initializes
 * Mobile Ads, starts preloading an interstitial, attaches an adapter to the Exercises list and
 * then fills that list. The interstitialAd field is shared state: the load callback writes it, and
 * showInterstitialIfNeeded consumes it after a tap when none of four flags in "MyPrf2023_1" is
 * true. After showing an ad, it clears the field and starts the next load.
 */
package app.workout9;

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

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

public class ExerciseListFragment5 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Created and filled in onCreateView and handed to the adapter by reference; onItemClick
     * indexes it by adapter position, so its order is the on-screen order.
     */
    private List<WordGym> Exercises;

    private SharedPreferences spWords;


    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown; a tap in
     * any of those states shows nothing.
     */
    private InterstitialAd interstitialAd;


    /**
     * Mode 0 equals Context.MODE_PRIVATE. This is a different file from the "spWords" file that
     * onItemClick writes.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Both checks read the same file with a default of false, so an absent key counts as not
     * bought.
     */
    public boolean isSubscriptionSet(String key) {
       return (getPrefs().getBoolean(key, false));
    }
    public boolean isPurchaseSet(String key) {
       return (getPrefs().getBoolean(key, false));
    }


    // Shows the interstitial only when no purchase or subscription is stored.
    private void showInterstitialIfNeeded() {
        // Any one stored true flag skips the ad. For example, with only the yearly flag true the
        // second test fails and nothing is shown.
        if (!isPurchaseSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null){
                interstitialAd.show(getActivity());
                // Clearing the field keeps a used ad from being shown again; the field stays null
                // until the new load below calls back.
                interstitialAd = null;
                loadNextInterstitial();}
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a tap that comes before onAdLoaded still finds the field
        // null.
        InterstitialAd.load(
                getContext(),getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }


    /**
     * Appends twelve entries in a fixed order, which sets their list positions: position 0 is the
     * exercise02 entry and position 11 is the exercise105 entry. Each entry gets its own four key
     * strings, numbered 39 to 50 in sequence.
     */
    private void populateExercises() {

        WordGym w;
        w= new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_7, ExerciseImages.exerciseImage02,R.string.Desc_z02,"D3_M7_Notas_39","D3_M7_Reps_39","D3_M7_Series_39","D3_M7_Peso_39");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_7, ExerciseImages.exerciseImage03,R.string.Desc_z03,"D3_M7_Notas_40","D3_M7_Reps_40","D3_M7_Series_40","D3_M7_Peso_40");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_7, ExerciseImages.exerciseImage08,R.string.Desc_z08,"D3_M7_Notas_41","D3_M7_Reps_41","D3_M7_Series_41","D3_M7_Peso_41");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_7, ExerciseImages.exerciseImage15,R.string.Desc_z15,"D3_M7_Notas_42","D3_M7_Reps_42","D3_M7_Series_42","D3_M7_Peso_42");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_7, ExerciseImages.exerciseImage22,R.string.Desc_z22,"D3_M7_Notas_43","D3_M7_Reps_43","D3_M7_Series_43","D3_M7_Peso_43");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_7, ExerciseImages.exerciseImage34,R.string.Desc_z34,"D3_M7_Notas_44","D3_M7_Reps_44","D3_M7_Series_44","D3_M7_Peso_44");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_7, ExerciseImages.exerciseImage88,R.string.Desc_z88,"D3_M7_Notas_45","D3_M7_Reps_45","D3_M7_Series_45","D3_M7_Peso_45");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_7, ExerciseImages.exerciseImage89,R.string.Desc_z89,"D3_M7_Notas_46","D3_M7_Reps_46","D3_M7_Series_46","D3_M7_Peso_46");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_7, ExerciseImages.exerciseImage91,R.string.Desc_z91,"D3_M7_Notas_47","D3_M7_Reps_47","D3_M7_Series_47","D3_M7_Peso_47");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise93, R.string.z93, R.string.musculo_7, ExerciseImages.exerciseImage93,R.string.Desc_z93,"D3_M7_Notas_48","D3_M7_Reps_48","D3_M7_Series_48","D3_M7_Peso_48");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_7, ExerciseImages.exerciseImage101,R.string.Desc_z101,"D3_M7_Notas_49","D3_M7_Reps_49","D3_M7_Series_49","D3_M7_Peso_49");
        Exercises.add(w);

        w= new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_7, ExerciseImages.exerciseImage105,R.string.Desc_z105,"D3_M7_Notas_50","D3_M7_Reps_50","D3_M7_Series_50","D3_M7_Peso_50");
        Exercises.add(w);
    }






    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);



        // The completion listener is empty and nothing waits on it; the interstitial load is
        // issued straight after.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();



        spWords=getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list is built on every view creation, so repeated calls do not stack duplicate
        // entries.
        Exercises = new ArrayList<>();




        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(),Exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);

        // Fills the list after the adapter is attached; the adapter was given this same list
        // object.
        populateExercises();


        return v;
    }


    // Stores the selected exercise for WordActivity and opens it.
    @Override
    public void onItemClick(View itemView, int position) {
        // Uses the clicked position as an index into Exercises, which stays valid only while the
        // list matches what the adapter shows.
        WordGym word = Exercises.get(position);
        int wordId = word.getTitleId();
        int muscleId = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        		// The "pos" key holds the muscle id, not the list position. The notes, reps,
        		// series and weight values are the entry's key strings, not stored numbers.
        		SharedPreferences.Editor ed = spWords.edit();
                ed.putInt("word", wordId);
                ed.putInt("pos", muscleId);
                ed.putString("gif", gif);
        		ed.putInt("texto", texto);
        		ed.putString("notas", notas);
        		ed.putString("video",video);
        		ed.putString("reps",reps);
        		ed.putString("series", series);
        		ed.putString("peso",peso);

                // apply writes to disk in the background, but SharedPreferences updates its
                // in-memory copy at once, so other readers of "spWords" in the same process see
                // the new values right away.
                ed.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs after the WordActivity start is requested, so the ad, if any, is shown on top of
        // that flow.
        showInterstitialIfNeeded();



    }



}
