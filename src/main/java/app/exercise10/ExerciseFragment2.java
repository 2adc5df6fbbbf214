/*
 * Builds a one-column RecyclerView list of 25 fixed WordGym entries. On a tap, it writes the
 * chosen entry's fields to the "spWords" preferences, starts WordActivity and may show an
 * interstitial ad. onCreateView initializes the Mobile Ads SDK, starts an asynchronous ad load,
 * creates the words list and adapter, then fills the list with loadWords. The interstitialAd field
 * is set by the load callbacks and read by showAdIfNotSubscribed, which shows an ad only when one
 * is loaded and none of four subscription flags in the "MyPrf2023_1" preferences is true. After
 * each show a new load is started, so a later tap can show another ad.
 */
package app.exercise10;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * onCreateView registers this fragment as the adapter's click listener, so onItemClick receives
 * taps on list rows.
 */
public class ExerciseFragment2 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Holds the ad delivered by onAdLoaded. It is null before any load finishes and after a failed
     * load, and showAdIfNotSubscribed only shows it when it is non-null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Set in onCreateView to the "spWords" preferences, which onItemClick uses to hand the
     * selection to WordActivity.
     */
    private SharedPreferences prefs;

    /**
     * Created empty in onCreateView and filled by loadWords. onItemClick indexes it by the tapped
     * position, so its order decides which entry a row maps to.
     */
    private List<WordGym> words;


    /**
     * Opens the same "MyPrf2023_1" file that isPreferenceFlagSet opens directly, so both flag
     * readers see one store.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The user counts as unsubscribed only when the monthly, yearly, lifetime and active flags are
     * all false. Any one true flag skips both the ad and the reload.
     */
    private void showAdIfNotSubscribed() {
        if (!isPreferenceFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isPreferenceFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPreferenceFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            InterstitialAd interstitialAd = this.interstitialAd;
            // If no ad is loaded yet, because a load is still pending or has failed, nothing is
            // shown and no new load starts here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                // Requests the next ad right after showing one, so a following tap can find an ad
                // ready once onAdLoaded fires.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load with a default request and the ad unit id taken from string
     * resources. The method returns at once, and the result arrives later through one of the two
     * callbacks below.
     */
    private void loadNextInterstitial() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry is made after a failure, so the next attempt happens only when
                        // loadNextInterstitial is called again, which here is from onCreateView or
                        // after a shown ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Storing the ad here is what lets showAdIfNotSubscribed find a non-null
                        // ad on a later tap.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Appends 25 entries in a fixed order, all sharing the muscle string musculo_13. Each entry's
     * four preference key names end in a suffix that rises by one per entry, from 14 to 38, so the
     * entry at list position p uses suffix 14 + p. For example, position 2 (exercise08) uses
     * "D1_M9_Reps_16". The list is never cleared here, so a second call would append duplicates.
     */
    private void loadWords() {
        WordGym word = new WordGym(StringConstants.exercise02, R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02, R.string.Desc_z02,
                "D1_M9_Notas_14", "D1_M9_Reps_14", "D1_M9_Series_14", "D1_M9_Peso_14");
        words.add(word);

        word = new WordGym(StringConstants.exercise03, R.string.z03, R.string.musculo_13, ExerciseImages.exerciseImage03, R.string.Desc_z03,
                "D1_M9_Notas_15", "D1_M9_Reps_15", "D1_M9_Series_15", "D1_M9_Peso_15");
        words.add(word);

        word = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_13, ExerciseImages.exerciseImage08, R.string.Desc_z08,
                "D1_M9_Notas_16", "D1_M9_Reps_16", "D1_M9_Series_16", "D1_M9_Peso_16");
        words.add(word);

        word = new WordGym(StringConstants.exercise11, R.string.z11, R.string.musculo_13, ExerciseImages.exerciseImage11, R.string.Desc_z11,
                "D1_M9_Notas_17", "D1_M9_Reps_17", "D1_M9_Series_17", "D1_M9_Peso_17");
        words.add(word);

        word = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_13, ExerciseImages.exerciseImage15, R.string.Desc_z15,
                "D1_M9_Notas_18", "D1_M9_Reps_18", "D1_M9_Series_18", "D1_M9_Peso_18");
        words.add(word);

        word = new WordGym(StringConstants.exercise18, R.string.z18, R.string.musculo_13, ExerciseImages.exerciseImage18, R.string.Desc_z18,
                "D1_M9_Notas_19", "D1_M9_Reps_19", "D1_M9_Series_19", "D1_M9_Peso_19");
        words.add(word);

        word = new WordGym(StringConstants.exercise22, R.string.z22, R.string.musculo_13, ExerciseImages.exerciseImage22, R.string.Desc_z22,
                "D1_M9_Notas_20", "D1_M9_Reps_20", "D1_M9_Series_20", "D1_M9_Peso_20");
        words.add(word);

        word = new WordGym(StringConstants.exercise23, R.string.z23, R.string.musculo_13, ExerciseImages.exerciseImage23, R.string.Desc_z23,
                "D1_M9_Notas_21", "D1_M9_Reps_21", "D1_M9_Series_21", "D1_M9_Peso_21");
        words.add(word);

        word = new WordGym(StringConstants.exercise28, R.string.z28, R.string.musculo_13, ExerciseImages.exerciseImage28, R.string.Desc_z28,
                "D1_M9_Notas_22", "D1_M9_Reps_22", "D1_M9_Series_22", "D1_M9_Peso_22");
        words.add(word);

        word = new WordGym(StringConstants.exercise34, R.string.z34, R.string.musculo_13, ExerciseImages.exerciseImage34, R.string.Desc_z34,
                "D1_M9_Notas_23", "D1_M9_Reps_23", "D1_M9_Series_23", "D1_M9_Peso_23");
        words.add(word);

        word = new WordGym(StringConstants.exercise37, R.string.z37, R.string.musculo_13, ExerciseImages.exerciseImage37, R.string.Desc_z37,
                "D1_M9_Notas_24", "D1_M9_Reps_24", "D1_M9_Series_24", "D1_M9_Peso_24");
        words.add(word);

        word = new WordGym(StringConstants.exercise40, R.string.z40, R.string.musculo_13, ExerciseImages.exerciseImage40, R.string.Desc_z40,
                "D1_M9_Notas_25", "D1_M9_Reps_25", "D1_M9_Series_25", "D1_M9_Peso_25");
        words.add(word);

        word = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_13, ExerciseImages.exerciseImage49, R.string.Desc_z49,
                "D1_M9_Notas_26", "D1_M9_Reps_26", "D1_M9_Series_26", "D1_M9_Peso_26");
        words.add(word);

        word = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_13, ExerciseImages.exerciseImage50, R.string.Desc_z50,
                "D1_M9_Notas_27", "D1_M9_Reps_27", "D1_M9_Series_27", "D1_M9_Peso_27");
        words.add(word);

        word = new WordGym(StringConstants.exercise54, R.string.z54, R.string.musculo_13, ExerciseImages.exerciseImage54, R.string.Desc_z54,
                "D1_M9_Notas_28", "D1_M9_Reps_28", "D1_M9_Series_28", "D1_M9_Peso_28");
        words.add(word);

        word = new WordGym(StringConstants.exercise55, R.string.z55, R.string.musculo_13, ExerciseImages.exerciseImage55, R.string.Desc_z55,
                "D1_M9_Notas_29", "D1_M9_Reps_29", "D1_M9_Series_29", "D1_M9_Peso_29");
        words.add(word);

        word = new WordGym(StringConstants.exercise56, R.string.z56, R.string.musculo_13, ExerciseImages.exerciseImage56, R.string.Desc_z56,
                "D1_M9_Notas_30", "D1_M9_Reps_30", "D1_M9_Series_30", "D1_M9_Peso_30");
        words.add(word);

        word = new WordGym(StringConstants.exercise59, R.string.z59, R.string.musculo_13, ExerciseImages.exerciseImage59, R.string.Desc_z59,
                "D1_M9_Notas_31", "D1_M9_Reps_31", "D1_M9_Series_31", "D1_M9_Peso_31");
        words.add(word);

        word = new WordGym(StringConstants.exercise75, R.string.z75, R.string.musculo_13, ExerciseImages.exerciseImage75, R.string.Desc_z75,
                "D1_M9_Notas_32", "D1_M9_Reps_32", "D1_M9_Series_32", "D1_M9_Peso_32");
        words.add(word);

        word = new WordGym(StringConstants.exercise80, R.string.z80, R.string.musculo_13, ExerciseImages.exerciseImage80, R.string.Desc_z80,
                "D1_M9_Notas_33", "D1_M9_Reps_33", "D1_M9_Series_33", "D1_M9_Peso_33");
        words.add(word);

        word = new WordGym(StringConstants.exercise88, R.string.z88, R.string.musculo_13, ExerciseImages.exerciseImage88, R.string.Desc_z88,
                "D1_M9_Notas_34", "D1_M9_Reps_34", "D1_M9_Series_34", "D1_M9_Peso_34");
        words.add(word);

        word = new WordGym(StringConstants.exercise89, R.string.z89, R.string.musculo_13, ExerciseImages.exerciseImage89, R.string.Desc_z89,
                "D1_M9_Notas_35", "D1_M9_Reps_35", "D1_M9_Series_35", "D1_M9_Peso_35");
        words.add(word);

        word = new WordGym(StringConstants.exercise91, R.string.z91, R.string.musculo_13, ExerciseImages.exerciseImage91, R.string.Desc_z91,
                "D1_M9_Notas_36", "D1_M9_Reps_36", "D1_M9_Series_36", "D1_M9_Peso_36");
        words.add(word);

        word = new WordGym(StringConstants.exercise101, R.string.z101, R.string.musculo_13, ExerciseImages.exerciseImage101, R.string.Desc_z101,
                "D1_M9_Notas_37", "D1_M9_Reps_37", "D1_M9_Series_37", "D1_M9_Peso_37");
        words.add(word);

        // The last entry sits at position 24, so its keys end in 38, which is 14 + 24.
        word = new WordGym(StringConstants.exercise105, R.string.z105, R.string.musculo_13, ExerciseImages.exerciseImage105, R.string.Desc_z105,
                "D1_M9_Notas_38", "D1_M9_Reps_38", "D1_M9_Series_38", "D1_M9_Peso_38");
        words.add(word);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // No operation, just initializing the SDK
            }
        });

        // Load an interstitial ad
        loadNextInterstitial();

        // This "spWords" store is the one onItemClick writes to. It is a different file from the
        // "MyPrf2023_1" store read for subscription flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list is created before the adapter is built with it, and loadWords fills it only
        // after setAdapter.
        words = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter wordAdapter = new WordListAdapter(getContext(),words);
        recyclerView.setHasFixedSize(true);
        wordAdapter.setOnItemClickListener(ExerciseFragment2.this);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wordAdapter);
        loadWords();
        return rootView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position is used directly as an index into words, so a position outside 0 to 24
        // throws IndexOutOfBoundsException.
        WordGym wordGym = words.get(position);

        int wordId = wordGym.getTitleId();
        int muscleId = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int textId = wordGym.getTextId();
        String notas = wordGym.getNotesKey();
        String video = wordGym.getVideo();
        String reps = wordGym.getRepsKey();
        String series = wordGym.getSeriesKey();
        String peso = wordGym.getWeightKey();

        // WordActivity reads the selection from these keys. The key names are the contract.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        // The key "pos" receives the muscle string id, not the tapped list position.
        editor.putInt("pos", muscleId);
        editor.putString("gif", gif);
        editor.putInt("texto", textId);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so WordActivity, started next, already sees these values when it reads the
        // store.
        editor.apply();

        startActivity(new Intent(getContext(), WordActivity.class));

        // The ad check runs only after the exercise screen has been started, so a subscribed user
        // goes straight to WordActivity with no ad.
        showAdIfNotSubscribed();

    }

    /**
     * Reads a boolean from the "MyPrf2023_1" store through getSettingsPrefs. A missing key counts
     * as false, so a flag that was never written means not subscribed.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Performs the same lookup as isFlagSet against the same file, opened inline, so the two
     * return the same result for any key.
     */
    public boolean isPreferenceFlagSet(String key) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
}
