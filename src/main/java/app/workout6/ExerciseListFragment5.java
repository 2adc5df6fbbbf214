/*
 * Shows a single-column list of 25 exercises. When one is tapped, it stores that exercise's
 * identifiers and key strings in the "spWords" preferences, opens WordActivity and may show an
 * interstitial ad. onCreateView sets up the RecyclerView, starts loading the first ad and fills
 * the list; onItemClick then reads an entry back by its position. The interstitialAd field is
 * shared between the asynchronous load callback and showAdIfFree, which uses each loaded ad once
 * and then requests another. Ads are skipped whenever any of four boolean flags in a separate
 * preferences file is true.
 */
package app.workout6;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment5 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Created empty in onCreateView and filled by populateExercises; the position passed to
     * onItemClick indexes directly into this list, so its insertion order is the display order.
     */
    private List<WordGym> exercises;
    /**
     * Holds at most one ready ad: set by the load callback on success, and cleared on load failure
     * or right after the ad is shown, so a null value means nothing can be shown yet.
     */
    private InterstitialAd interstitialAd;



    /**
     * Assigned in onCreateView and read only in onItemClick, so a click can rely on it being set.
     */
    private SharedPreferences wordPrefs;



    /**
     * Uses getActivity(), so the fragment must be attached when this runs; each call looks the
     * file up again instead of caching it.
     */
    private SharedPreferences getPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so an unset flag counts as not subscribed.
     */
    public boolean isSubscribed(String subscriptionKey) {
        boolean isEnabled = getPreferences().getBoolean(subscriptionKey, false);

        return (isEnabled);
    }

    /**
     * Reads the same preferences file with the same false default as isSubscribed; it is a
     * separate method only by name.
     */
    public boolean isKeyEnabled(String subscriptionKey) {
        boolean isEnabled = getPreferences().getBoolean(subscriptionKey, false);
        return isEnabled;
    }

    /**
     * Called after every item click; the ad appears only if all four flags are false and an ad has
     * finished loading, otherwise the call does nothing.
     */
    private void showAdIfFree() {
        boolean isSubscription1Enabled = isSubscribed(SubsActivity.PREF_SUB_MONTHLY);
        boolean isSubscription2Enabled = isSubscribed(SubsActivity.PREF_SUB_YEARLY);
        boolean isSubscription3Enabled = isSubscribed(SubsActivity.PREF_SUB_LIFETIME);
        boolean isNoAdEnabled = isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE);

        // A single true flag is enough to suppress the ad, for example a lifetime flag of true
        // with the other three false skips the ad.
        if (!isSubscription1Enabled && !isSubscription2Enabled && !isSubscription3Enabled && !isNoAdEnabled) {
            // The load is asynchronous, so a click that comes before the first load finishes, or
            // after a failed load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared right after show so the same ad object is not shown again; the reload
                // below refills the field when it succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load and returns at once; the result arrives only through the
     * callback, which overwrites the shared field.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces any ad still held, so only the most recently loaded ad is kept.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing on failure makes showAdIfFree skip showing until a later load
                        // succeeds; no retry is scheduled here.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Appends 25 fixed entries that all share the same R.string.musculo_13 resource. Their four
     * key strings use suffixes running from 14 to 38, one number per entry. The list must already
     * exist before this runs, otherwise add() throws NullPointerException. Calling it twice would
     * add duplicate entries.
     */
    private void populateExercises() {

        // The single variable c is reused for each entry; every add stores a new object, so later
        // assignments do not change entries already in the list.
        WordGym c = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_13,
                ExerciseImages.exerciseImage02,R.string.Desc_z02,"D6_M9_Notas_14","D6_M9_Reps_14","D6_M9_Series_14","D6_M9_Peso_14");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_13,
                ExerciseImages.exerciseImage03,R.string.Desc_z03,"D6_M9_Notas_15","D6_M9_Reps_15","D6_M9_Series_15","D6_M9_Peso_15");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_13,
                ExerciseImages.exerciseImage08,R.string.Desc_z08,"D6_M9_Notas_16","D6_M9_Reps_16","D6_M9_Series_16","D6_M9_Peso_16");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_13,
                ExerciseImages.exerciseImage11,R.string.Desc_z11,"D6_M9_Notas_17","D6_M9_Reps_17","D6_M9_Series_17","D6_M9_Peso_17");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_13,
                ExerciseImages.exerciseImage15,R.string.Desc_z15,"D6_M9_Notas_18","D6_M9_Reps_18","D6_M9_Series_18","D6_M9_Peso_18");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_13,
                ExerciseImages.exerciseImage18,R.string.Desc_z18,"D6_M9_Notas_19","D6_M9_Reps_19","D6_M9_Series_19","D6_M9_Peso_19");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_13,
                ExerciseImages.exerciseImage22,R.string.Desc_z22,"D6_M9_Notas_20","D6_M9_Reps_20","D6_M9_Series_20","D6_M9_Peso_20");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise23, R.string.z23, R.string.musculo_13,
                ExerciseImages.exerciseImage23,R.string.Desc_z23,"D6_M9_Notas_21","D6_M9_Reps_21","D6_M9_Series_21","D6_M9_Peso_21");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise28, R.string.z28, R.string.musculo_13,
                ExerciseImages.exerciseImage28,R.string.Desc_z28,"D6_M9_Notas_22","D6_M9_Reps_22","D6_M9_Series_22","D6_M9_Peso_22");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_13,
                ExerciseImages.exerciseImage34,R.string.Desc_z34,"D6_M9_Notas_23","D6_M9_Reps_23","D6_M9_Series_23","D6_M9_Peso_23");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise37, R.string.z37, R.string.musculo_13,
                ExerciseImages.exerciseImage37,R.string.Desc_z37,"D6_M9_Notas_24","D6_M9_Reps_24","D6_M9_Series_24","D6_M9_Peso_24");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise40, R.string.z40, R.string.musculo_13,
                ExerciseImages.exerciseImage40,R.string.Desc_z40,"D6_M9_Notas_25","D6_M9_Reps_25","D6_M9_Series_25","D6_M9_Peso_25");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_13,
                ExerciseImages.exerciseImage49,R.string.Desc_z49,"D6_M9_Notas_26","D6_M9_Reps_26","D6_M9_Series_26","D6_M9_Peso_26");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_13,
                ExerciseImages.exerciseImage50,R.string.Desc_z50,"D6_M9_Notas_27","D6_M9_Reps_27","D6_M9_Series_27","D6_M9_Peso_27");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_13,
                ExerciseImages.exerciseImage54,R.string.Desc_z54,"D6_M9_Notas_28","D6_M9_Reps_28","D6_M9_Series_28","D6_M9_Peso_28");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise55, R.string.z55, R.string.musculo_13,
                ExerciseImages.exerciseImage55,R.string.Desc_z55,"D6_M9_Notas_29","D6_M9_Reps_29","D6_M9_Series_29","D6_M9_Peso_29");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_13,
                ExerciseImages.exerciseImage56,R.string.Desc_z56,"D6_M9_Notas_30","D6_M9_Reps_30","D6_M9_Series_30","D6_M9_Peso_30");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_13,
                ExerciseImages.exerciseImage59,R.string.Desc_z59,"D6_M9_Notas_31","D6_M9_Reps_31","D6_M9_Series_31","D6_M9_Peso_31");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_13,
                ExerciseImages.exerciseImage75,R.string.Desc_z75,"D6_M9_Notas_32","D6_M9_Reps_32","D6_M9_Series_32","D6_M9_Peso_32");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise80, R.string.z80, R.string.musculo_13,
                ExerciseImages.exerciseImage80,R.string.Desc_z80,"D6_M9_Notas_33","D6_M9_Reps_33","D6_M9_Series_33","D6_M9_Peso_33");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_13,
                ExerciseImages.exerciseImage88,R.string.Desc_z88,"D6_M9_Notas_34","D6_M9_Reps_34","D6_M9_Series_34","D6_M9_Peso_34");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_13,
                ExerciseImages.exerciseImage89,R.string.Desc_z89,"D6_M9_Notas_35","D6_M9_Reps_35","D6_M9_Series_35","D6_M9_Peso_35");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_13,
                ExerciseImages.exerciseImage91,R.string.Desc_z91,"D6_M9_Notas_36","D6_M9_Reps_36","D6_M9_Series_36","D6_M9_Peso_36");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_13,
                ExerciseImages.exerciseImage101,R.string.Desc_z101,"D6_M9_Notas_37","D6_M9_Reps_37","D6_M9_Series_37","D6_M9_Peso_37");
        exercises.add(c);

        c = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_13,
                ExerciseImages.exerciseImage105,R.string.Desc_z105,"D6_M9_Notas_38","D6_M9_Reps_38","D6_M9_Series_38","D6_M9_Peso_38");
        exercises.add(c);

    }

    /**
     * Builds the list UI, starts ad loading and fills the data. The return value is the inflated
     * layout, which is not attached to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, and loadNextInterstitial is called without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        loadNextInterstitial();


        // These are the preferences that onItemClick writes the tapped exercise's values into.
        wordPrefs = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);

        // Must be assigned before the adapter is built and before populateExercises runs; both use
        // this field.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);

        // Tells the RecyclerView its own size does not depend on adapter content, which suits a
        // list filled once and never changed here.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment, so taps reach onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // usar este diseño para la RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, so the entries are added to the list object that was already
        // passed to the adapter.
        populateExercises();

        return rootView;

    }

    /**
     * Reads the entry at the clicked position, writes its fields into "spWords" under fixed keys,
     * starts WordActivity and then tries to show an ad. The position must be a valid index into
     * exercises.
     */
    @Override
    public void onItemClick(View view, int position) {

        WordGym word = exercises.get(position);

        int word_ID = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        // All nine values go through one editor, so they are saved together in a single apply()
        // call.
        SharedPreferences.Editor wordPrefsEditor2 = wordPrefs.edit();

        // The keys "word", "pos", "texto" and so on are fixed strings, so each click overwrites
        // the values from the previous click.
        wordPrefsEditor2.putInt("word", word_ID);
        wordPrefsEditor2.putInt("pos", pos);
        wordPrefsEditor2.putString("gif", gif);
        wordPrefsEditor2.putInt("texto", texto);
        wordPrefsEditor2.putString("notas", notas);
        wordPrefsEditor2.putString("video", video);
        wordPrefsEditor2.putString("reps", reps);
        wordPrefsEditor2.putString("series", series);
        wordPrefsEditor2.putString("peso", peso);

        // apply() updates the in-memory preferences right away and writes to disk in the
        // background, so the activity started next can already read the new values.
        wordPrefsEditor2.apply();

        // Started before the ad so the exercise screen opens on every tap, whether or not an ad is
        // shown.
        startActivity(new Intent(getContext(), WordActivity.class));

        showAdIfFree();

    }
}
