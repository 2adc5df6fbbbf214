/*
 * Shows a one-column list of fixed exercises; a tap hands the chosen entry to WordActivity through
 * the "spWords" preferences and may then show an interstitial ad. onCreateView sets up the list,
 * the prefs handle and the first ad request, so it must run before onItemClick. The interstitialAd
 * field is shared: the load callback fills it, and showInterstitialIfNeeded consumes it and starts
 * the next load. Subscription state is read from the separate "MyPrf2023_1" file, where any one of
 * four flags set to true suppresses ads.
 */
package app.workout;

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

import app.word.list.WordListAdapter;
import app.word.list.WordListAdapter.OnItemClickListener;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment extends Fragment implements OnItemClickListener {

    /**
     * Handle to "spWords", set in onCreateView; onItemClick writes the selected exercise here.
     */
    private SharedPreferences prefs;

    /**
     * Holds a loaded ad ready to show, or null while a load is pending, after a failed load, or
     * right after a show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backs the adapter; positions passed to onItemClick index into it, so the order of the adds
     * decides which entry a tap selects.
     */
    private List<WordGym> exercises;
    /**
     * Subscription flags live in this file, not in the "spWords" file used to hand off exercises.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The user counts as subscribed if any one flag is true; for example, monthly false and yearly
     * true is enough to skip the ad. A tap while the ad is still loading shows nothing.
     */
    private void showInterstitialIfNeeded() {
        // Verificar si el usuario actual está suscrito
        boolean isSubscribed = isStoredFlagOn(SubsActivity.PREF_SUB_MONTHLY)|| isStoredFlagOn(SubsActivity.PREF_SUB_YEARLY) ||
                isStoredFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isStoredFlagTrue(SubsActivity.PREF_SUB_ACTIVE);

        // Check if the ad is ready to display
        // Mostrar el anuncio intersticial si el usuario no está suscrito
        if (!isSubscribed && interstitialAd!= null) {

            interstitialAd.show(getActivity());
            // An InterstitialAd shows once, so the field is cleared before a replacement is
            // requested; the new ad is only available once its load callback runs.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Loading is asynchronous: the method returns at once, and the callback later sets or clears
     * the field. After a failure the field stays null until a later load succeeds, and loads are
     * started only from onCreateView and after a show.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootview = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The first ad request is made right after initialize, without waiting for its completion
        // callback, whose body is empty.
        loadNextInterstitial();
        // Mode 0 equals Context.MODE_PRIVATE, the same mode getPrefs uses for the other file.
        prefs = getActivity().getSharedPreferences("spWords", 0);
        exercises = new ArrayList<>();
        RecyclerView exercisesList = rootview.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        exercisesList.setHasFixedSize(true);
        // The fragment itself receives clicks, which route to onItemClick with the tapped
        // position.
        adapter.setOnItemClickListener(this);
        exercisesList.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays items out as a single column.
        exercisesList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        exercisesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadExercises();
        return rootview;
    }
    /**
     * Appends 19 entries in display order. Each entry combines an image, string resources and a
     * StringConstants value with four key strings that onItemClick later stores. Every entry uses
     * R.string.musculo_1 as its muscle resource, the same resource that titles the first tab in
     * ExercisesTabsFragment.
     */
    private void loadExercises() {

        WordGym word = new WordGym(ExerciseImages.exerciseImage11,
               R.string.z11, R.string.musculo_1, StringConstants.z11,
                R.string.Desc_z11,"D4_M1_Notas_25",  "D4_M1_Reps_25", "D4_M1_Series_25","D4_M1_Peso_25");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage15,
                R.string.z15, R.string.musculo_1, StringConstants.z15,
                R.string.Desc_z15,"D4_M1_Notas_26",  "D4_M1_Reps_26", "D4_M1_Series_26","D4_M1_Peso_26");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage17,
                R.string.z17, R.string.musculo_1, StringConstants.z17,
                R.string.Desc_z17,"D4_M1_Notas_27",  "D4_M1_Reps_27", "D4_M1_Series_27","D4_M1_Peso_27");
        exercises.add(word);


        word = new WordGym(ExerciseImages.exerciseImage18,
                R.string.z18, R.string.musculo_1, StringConstants.z18,
                R.string.Desc_z18,"D4_M1_Notas_28",  "D4_M1_Reps_28", "D4_M1_Series_28","D4_M1_Peso_28");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage21,
                R.string.z21, R.string.musculo_1, StringConstants.z21,
                R.string.Desc_z21, "D4_M1_Notas_29", "D4_M1_Reps_29", "D4_M1_Series_29","D4_M1_Peso_29");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage23,
                R.string.z23, R.string.musculo_1, StringConstants.z23,
                R.string.Desc_z23,"D4_M1_Notas_30",  "D4_M1_Reps_30", "D4_M1_Series_30","D4_M1_Peso_30");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage34,
                R.string.z34, R.string.musculo_1, StringConstants.z34,
                R.string.Desc_z34,"D4_M1_Notas_31",  "D4_M1_Reps_31", "D4_M1_Series_31","D4_M1_Peso_31");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage37,
                R.string.z37, R.string.musculo_1, StringConstants.z37,
                R.string.Desc_z37,"D4_M1_Notas_32",  "D4_M1_Reps_32", "D4_M1_Series_32","D4_M1_Peso_32");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage40,
                R.string.z40, R.string.musculo_1, StringConstants.z40,
                R.string.Desc_z40,"D4_M1_Notas_33",  "D4_M1_Reps_33", "D4_M1_Series_33","D4_M1_Peso_33");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage50,
                R.string.z50, R.string.musculo_1, StringConstants.z50,
                R.string.Desc_z50,"D4_M1_Notas_34",  "D4_M1_Reps_34", "D4_M1_Series_34","D4_M1_Peso_34");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage55,
                R.string.z55, R.string.musculo_1, StringConstants.z55,
                R.string.Desc_z55,"D4_M1_Notas_35",  "D4_M1_Reps_35", "D4_M1_Series_35","D4_M1_Peso_35");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage56,
                R.string.z56, R.string.musculo_1, StringConstants.z56,
                R.string.Desc_z56,"D4_M1_Notas_36",  "D4_M1_Reps_36", "D4_M1_Series_36","D4_M1_Peso_36");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage59,
                R.string.z59, R.string.musculo_1, StringConstants.z59,
                R.string.Desc_z59,"D4_M1_Notas_37",  "D4_M1_Reps_37", "D4_M1_Series_37","D4_M1_Peso_37");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage75,
                R.string.z75, R.string.musculo_1, StringConstants.z75,
                R.string.Desc_z75,"D4_M1_Notas_38",  "D4_M1_Reps_38", "D4_M1_Series_38","D4_M1_Peso_38");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage80,
                R.string.z80, R.string.musculo_1, StringConstants.z80,
                R.string.Desc_z80,"D4_M1_Notas_39",  "D4_M1_Reps_39", "D4_M1_Series_39","D4_M1_Peso_39");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage88,
                R.string.z88, R.string.musculo_1, StringConstants.z88,
                R.string.Desc_z88,"D4_M1_Notas_42",  "D4_M1_Reps_42", "D4_M1_Series_42","D4_M1_Peso_42");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage89,
                R.string.z89, R.string.musculo_1, StringConstants.z89,
                R.string.Desc_z89,"D4_M1_Notas_43",  "D4_M1_Reps_43", "D4_M1_Series_43","D4_M1_Peso_43");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage91,
                R.string.z91, R.string.musculo_1, StringConstants.z91,
                R.string.Desc_z91,"D4_M1_Notas_44",  "D4_M1_Reps_44", "D4_M1_Series_44","D4_M1_Peso_44");
        exercises.add(word);

        word = new WordGym(ExerciseImages.exerciseImage105,
                R.string.z105, R.string.musculo_1, StringConstants.z105,
                R.string.Desc_z105,"D4_M1_Notas_45",  "D4_M1_Reps_45", "D4_M1_Series_45","D4_M1_Peso_46");
        exercises.add(word);


    }
    @Override
    public void onItemClick(View v, int pos) {
        // pos comes from the adapter and is used directly as an index into exercises.
        WordGym word = exercises.get(pos);
        int num = word.getTitleId();
        int pos1 = word.getMuscleId();
        String gif1 = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String seriesr = word.getSeriesKey();
        String pesor = word.getWeightKey();
        // The nine values go under fixed keys in "spWords"; the key "pos" receives the muscle
        // resource id from getMuscleId, not the list position.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", num);
        editor.putInt("pos", pos1);
        editor.putString("gif", gif1);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", seriesr);
        editor.putString("peso", pesor);
        // apply changes the in-memory preferences immediately and writes to disk asynchronously,
        // so the click is not blocked.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Subscribers, and taps made before an ad has loaded, go straight to WordActivity with no
        // ad.
        showInterstitialIfNeeded();
    }


    /**
     * Returns false when the key is absent, so a flag that was never written counts as not
     * subscribed.
     */
    public boolean isStoredFlagTrue(String activeFlag) {
        SharedPreferences prefs = getPrefs();
        boolean status = prefs.getBoolean(activeFlag, false);
        return status;
    }

    /**
     * Same lookup as isStoredFlagTrue against the "MyPrf2023_1" file, with default false.
     */
    public boolean isStoredFlagOn(String activeFlag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(activeFlag, false);

    }

}
