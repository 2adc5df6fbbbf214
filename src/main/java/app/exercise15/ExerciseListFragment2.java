/*
 * Shows a fixed single-column list of seven exercises and, on a tap, passes the chosen exercise to
 * WordActivity through a shared preferences file before possibly showing an interstitial ad.
 * onCreateView builds the list, starts the Mobile Ads SDK, requests the first interstitial and
 * fills the exercises list given to WordListAdapter. The adapter calls back onItemClick with a
 * position into that same list. The interstitialAd field is shared between the load callback and
 * showAdIfNotSubscribed, which uses it up and at once requests a replacement. Subscription state
 * is read as boolean flags from a second preferences file, and a missing flag counts as false.
 */
package app.exercise15;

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

public class ExerciseListFragment2 extends Fragment implements WordListAdapter.OnItemClickListener
{
    /**
     * Backing list for the adapter; positions from onItemClick index it directly, so the order set
     * in loadExercises decides which exercise each row opens.
     */
    private List<WordGym> exercises;
    /**
     * Holds at most one ready ad; it is null while loading, after a failed load, or right after an
     * ad has been shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Preferences file that onItemClick writes the selected exercise into; it is assigned in
     * onCreateView, before any row exists to be clicked.
     */
    private SharedPreferences wordPrefs;
    /**
     * Opens the preferences file that holds the subscription flags; the fragment must be attached,
     * because getActivity() returns null otherwise.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context
                .MODE_PRIVATE);
    }
    /**
     * Because the ifs are nested, the ad shows only when the monthly, yearly, lifetime and active
     * flags all read false; any one true flag suppresses it.
     */
    private void showAdIfNotSubscribed() {
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME))
        if (!isPurchasedKey(SubsActivity.PREF_SUB_ACTIVE)) {

            // If no ad has finished loading, nothing is shown and no new load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // An interstitial object is shown once, so the field is cleared before the next
                // request, which keeps the same ad from being shown again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loads asynchronously; the field changes only when a callback runs, so a show attempted
     * before then still sees the old value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears the field so no stale ad is kept; no retry is made from here.
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Inflates the layout without attaching it, because the fragment manager attaches the returned
     * view itself.
     */
    @Override

    /* Use the provided layout for this fragment */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout
                .fragment_ejercicio_mirutina, container, false);
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener()
                {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus)
                    {
                    }
                });
        // Requested right away so an ad can be ready by the first tap; it does not wait for the
        // initialization callback above.
        loadNextInterstitial();
        wordPrefs = getActivity().getSharedPreferences("spWords",
                Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        // RecyclerView node initialized here
        RecyclerView recycler = view.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recycler.setAdapter(adapter);
        // Fills the same list object that was handed to the adapter above.
        loadExercises();
        return view;
    }
    /**
     * Loads the exercises to be shown.
     */
    private void loadExercises()
    {
        // Ejercicio
        WordGym exercise18 = new WordGym(StringConstants.exercise18, R.string.z18
                , R.string.musculo_2,
                ExerciseImages.exerciseImage18,  R.string.Desc_z18,
                "D7_M2_Notas_32","D7_M2_Reps_32","D7_M2_Series_32","D7_M2_Peso_32");
        // Each entry pairs an exercise with resource ids and four preference key names. The key
        // suffixes run from 32 to 38 in list order, so position 0 uses the _32 keys and position 6
        // uses the _38 keys.
        exercises.add(exercise18);
        WordGym exercise34 =new WordGym(StringConstants.exercise34,R.string.z34
                 , R.string.musculo_2,
                ExerciseImages.exerciseImage34,R.string.Desc_z34,
                "D7_M2_Notas_33","D7_M2_Reps_33","D7_M2_Series_33","D7_M2_Peso_33");
        exercises.add(exercise34);
        WordGym exercise56 =new WordGym(StringConstants.exercise56,R.string.z56
                , R.string.musculo_2,
                ExerciseImages.exerciseImage56,R.string.Desc_z56,
                "D7_M2_Notas_34","D7_M2_Reps_34","D7_M2_Series_34","D7_M2_Peso_34");
        exercises.add(exercise56);
        WordGym exercise59 =new WordGym(StringConstants.exercise59,R.string.z59
                , R.string.musculo_2,
                ExerciseImages.exerciseImage59,R.string.Desc_z59,
                "D7_M2_Notas_35","D7_M2_Reps_35","D7_M2_Series_35","D7_M2_Peso_35");
        exercises.add(exercise59);
        WordGym exercise86 =new WordGym(StringConstants.exercise86,R.string.z86
                , R.string.musculo_2,
                ExerciseImages.exerciseImage86,R.string.Desc_z86,
                "D7_M2_Notas_36","D7_M2_Reps_36","D7_M2_Series_36","D7_M2_Peso_36");
        exercises.add(exercise86);
        WordGym exercise100 =new WordGym(StringConstants.exercise100,R.string.z100,
                R.string.musculo_2,
                ExerciseImages.exerciseImage100,R.string.Desc_z100,
                "D7_M2_Notas_37","D7_M2_Reps_37","D7_M2_Series_37","D7_M2_Peso_37");
        exercises.add(exercise100);
        WordGym exercise101 =new WordGym(StringConstants.exercise101,R.string.z101
                , R.string.musculo_2,
                ExerciseImages.exerciseImage101,R.string.Desc_z101,
                "D7_M2_Notas_38","D7_M2_Reps_38","D7_M2_Series_38","D7_M2_Peso_38");
        exercises.add(exercise101);

    }
    /**
     * Stores the clicked exercise in the word preferences, opens {@link WordActivity}
     * and then shows an interstitial ad if the user has no subscription or purchase.
     *
     * @param view view of the exercise that is clicked.
     * @param position position of the exercise that is clicked.
     */
    @Override
    public void onItemClick(View view, int position)
    {
        // Example: tapping the third row gives position 2, which is exercise56, so the editor
        // below stores key names such as D7_M2_Reps_34 and D7_M2_Peso_34, not any values held
        // under them.
        WordGym currentWord = exercises.get(position);
        int idWord = currentWord.getTitleId();
        int idPartOfSpeech = currentWord.getMuscleId();
        String gif = currentWord.getGif();
        int texto = currentWord.getTextId();
        String notas = currentWord.getNotesKey();
        String video = currentWord.getVideo();
        String reps = currentWord.getRepsKey();
        String series = currentWord.getSeriesKey();
        String peso = currentWord.getWeightKey();
        //Cargar en SharedPreferences
        SharedPreferences.Editor editor = wordPrefs.edit();
        // These fixed key names are what any reader of the spWords file must use, and each click
        // overwrites the previous selection.
        editor.putInt("word", idWord); // Se almacena para ser transferido
        editor.putInt("pos", idPartOfSpeech);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas",notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso",peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next already sees the new values.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Runs after the activity is launched, so the selection is saved and the screen opened
        // whether or not an ad appears.
        showAdIfNotSubscribed();
    }
    /**
     * Returns the stored purchase flag for the given key.
     * @return true if the flag is stored as set, false otherwise.
     */
    public boolean isPurchasedKey(String key) {
        // This method and isFlagSet read the same preferences file and default to false, so an
        // unknown or never-written key counts as not purchased.
        return getPrefs().getBoolean(key, false /* default value */);
    }
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false /* default value */);
    }
}
