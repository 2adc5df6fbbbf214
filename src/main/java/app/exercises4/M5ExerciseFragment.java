/*
 * Shows four resistance-band exercises in a single-column RecyclerView. When one is tapped, it
 * writes that entry's fields to the "spWords" preferences and then starts WordActivity.
 * onCreateView starts the Mobile Ads SDK, requests the first interstitial, registers this fragment
 * as the adapter's click listener and fills the list last. The interstitialAd field is shared by
 * the asynchronous load callback, which sets it, and showInterstitial, which clears it and
 * requests the next ad after each display. Whether an ad appears depends on four booleans read
 * from a separate "MyPrf2023_1" preferences file.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements the adapter's click interface so onCreateView can pass the fragment itself as the row
 * listener.
 */
public class M5ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Its add order fixes the positions onItemClick receives: index 0 is bandExercise04 and index
     * 3 is bandExercise31.
     */
    private List<WordGym> exercises;

    /**
     * Opened in onCreateView, so onItemClick relies on the view having been created first.
     */
    private SharedPreferences wordPrefs;

    /**
     * Null until a load succeeds, and null again after each show or failed load; showInterstitial
     * checks it, so a tap before loading finishes opens the exercise without an ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reads the file holding the purchase flags; getActivity() returns null when the fragment is
     * detached, so callers must run while it is attached.
     */
    private SharedPreferences getPrefs(){
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Only users without a subscription or ad removal see the interstitial
    private void showInterstitial(){
        // Every lookup defaults to false, so a user with no stored flags counts as not subscribed
        // and sees ads; the && chain stops at the first true flag.
        if(!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)  && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) &&  !isAdsRemoved(SubsActivity.PREF_SUB_ACTIVE)){
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so the same ad object is never shown twice; it stays
                // null until onAdLoaded fires for the new request.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Returns at once; the result arrives later through the callback, so interstitialAd is not yet
     * set when this method returns.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No retry is made here; the next request comes from another successful
                        // show or a new onCreateView.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                    }
                });
    }


    /**
     * Same lookup as isSubscribed, under a different name; both return false for a missing key.
     */
    public boolean isAdsRemoved(String pKey){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(pKey, false);
    }

    public boolean isSubscribed(String pKey){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(pKey, false);
    }

    /**
     * Each entry passes its bandas_ resource as both the second and fifth argument, with
     * R.string.musculo_6 as a shared tag. Its name strings follow D3_M5_02_<item>_<field>_<54 +
     * item>, so item 01 ends in _55 and item 04 in _58.
     */
    private void addExercises() {

        WordGym bandExercise04 = new WordGym(
                StringConstants.constantG2,
                R.string.bandas_04,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D3_M5_02_01_Notas_55",
                "D3_M5_02_01_Reps_55",
                "D3_M5_02_01_Series_55",
                "D3_M5_02_01_Peso_55");
        exercises.add(bandExercise04);

        WordGym bandExercise28 = new WordGym(
                StringConstants.constante3,
                R.string.bandas_28,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D3_M5_02_02_Notas_56",
                "D3_M5_02_02_Reps_56",
                "D3_M5_02_02_Series_56",
                "D3_M5_02_02_Peso_56");
        exercises.add(bandExercise28);

        WordGym bandExercise29 = new WordGym(
                StringConstants.constantf3,
                R.string.bandas_29,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "D3_M5_02_03_Notas_57",
                "D3_M5_02_03_Reps_57",
                "D3_M5_02_03_Series_57",
                "D3_M5_02_03_Peso_57");
        exercises.add(bandExercise29);

        WordGym bandExercise31 = new WordGym(
                StringConstants.constanth3,
                R.string.bandas_31,
                R.string.musculo_6,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D3_M5_02_04_Notas_58",
                "D3_M5_02_04_Reps_58",
                "D3_M5_02_04_Series_58",
                "D3_M5_02_04_Peso_58");
        exercises.add(bandExercise31);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id reciclador for the lookup below.
        final View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);


        // The completion listener is empty, and loadNextInterstitial runs right after without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads the interstitial shown after an exercise is opened
        loadNextInterstitial();


        // A separate file from "MyPrf2023_1": exercise selections go here, purchase flags stay
        // there.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recicladorWords = view.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty; addExercises fills that same list
        // object at the end of this method, and no notify call follows.
        final WordListAdapter adaptadorWords = new WordListAdapter(getContext(), exercises);

        recicladorWords.setHasFixedSize(true);
        adaptadorWords.setOnItemClickListener(this);
        recicladorWords.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out in one column.
        recicladorWords.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recicladorWords.setAdapter(adaptadorWords);

        addExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes exercises directly; for example, tapping the second row gives 1 and
        // selects bandExercise28.
        WordGym exercise = exercises.get(position);
        int word = exercise.getTitleId();
        // This muscle resource id is what gets saved under "pos" below, not the tapped position.
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();




        // Every tap overwrites all nine entries, so "spWords" keeps only the last selection.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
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

        // The activity is started before showInterstitial runs, so the exercise opens whether or
        // not an ad is shown.
        Intent intent = new Intent(getContext(),WordActivity.class);
        startActivity(intent);
        showInterstitial();
    }

}
