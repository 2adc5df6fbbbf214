/*
 * Shows a fixed one-column list of exercises. Tapping an entry stores its fields in the "spWords"
 * preferences and starts WordActivity. The tap may also show an interstitial ad, unless a flag in
 * the "MyPrf2023_1" preferences is set. onCreateView must run before any tap, because it assigns
 * both wordPrefs and the exercises list that onItemClick reads by position. The interstitialAd
 * field is filled asynchronously by the load callback and set back to null once an ad has been
 * shown.
 */
package app.workout;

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
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

public class ExerciseListFragment5 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Rebuilt in every onCreateView, with one entry per row. The adapter position passed to
     * onItemClick is used directly as an index into this list.
     */
    private List<WordGym> exercises;
    /**
     * Null until a load succeeds. It is set to null again when a load fails and right after an ad
     * is shown, so a non-null value always means a ready, unshown ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the "spWords" file that onItemClick writes the tapped exercise into. It is assigned
     * only in onCreateView, so it is null before the view exists.
     */
    private SharedPreferences wordPrefs;
    /**
     * Looks up "MyPrf2023_1" on every call instead of caching it. It needs the fragment to be
     * attached, because getActivity() is dereferenced directly.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion callback is empty, and the ad load below starts right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starts the first asynchronous ad load. By the first tap an ad may or may not be ready,
        // which the null check in onItemClick handles.
        loadNextInterstitial();
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list each time the view is created, so repeated view creation does not duplicate
        // entries when loadExercises appends to it.
        exercises = new ArrayList<>();
        RecyclerView lista = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExercises fills it before the
        // view is returned, and no notify call is made.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells the RecyclerView that changes to its content will not change its own size, so it
        // can skip some layout work.
        lista.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        lista.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        lista.setLayoutManager(new GridLayoutManager(getContext(), 1));
        lista.setAdapter(adapter);
        loadExercises();

        return view;
    }

    /**
     * Appends 25 entries, all sharing the musculo_13 muscle string. Each entry gets four
     * preference key names with the same numeric suffix, and the suffix equals position plus 14.
     * For example, position 0 uses "D4_M9_Notas_14" and position 24 uses "D4_M9_Peso_38".
     * Inserting or reordering lines here shifts the positions that onItemClick maps to these keys.
     */
    private void loadExercises() {
        WordGym word;
        word = new WordGym(StringConstants.ANIM02, R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02, R.string.Desc_z02, "D4_M9_Notas_14", "D4_M9_Reps_14", "D4_M9_Series_14", "D4_M9_Peso_14");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM03, R.string.z03,R.string.musculo_13, ExerciseImages.exerciseImage03, R.string.Desc_z03, "D4_M9_Notas_15", "D4_M9_Reps_15", "D4_M9_Series_15", "D4_M9_Peso_15");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM08, R.string.z08,R.string.musculo_13, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D4_M9_Notas_16", "D4_M9_Reps_16", "D4_M9_Series_16", "D4_M9_Peso_16");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM11, R.string.z11,R.string.musculo_13, ExerciseImages.exerciseImage11, R.string.Desc_z11, "D4_M9_Notas_17", "D4_M9_Reps_17", "D4_M9_Series_17", "D4_M9_Peso_17");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM15, R.string.z15,R.string.musculo_13, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D4_M9_Notas_18", "D4_M9_Reps_18", "D4_M9_Series_18", "D4_M9_Peso_18");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM18, R.string.z18,R.string.musculo_13, ExerciseImages.exerciseImage18, R.string.Desc_z18, "D4_M9_Notas_19", "D4_M9_Reps_19", "D4_M9_Series_19", "D4_M9_Peso_19");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM22, R.string.z22,R.string.musculo_13, ExerciseImages.exerciseImage22, R.string.Desc_z22, "D4_M9_Notas_20", "D4_M9_Reps_20", "D4_M9_Series_20", "D4_M9_Peso_20");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM23, R.string.z23,R.string.musculo_13, ExerciseImages.exerciseImage23, R.string.Desc_z23, "D4_M9_Notas_21", "D4_M9_Reps_21", "D4_M9_Series_21", "D4_M9_Peso_21");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM28, R.string.z28,R.string.musculo_13, ExerciseImages.exerciseImage28, R.string.Desc_z28, "D4_M9_Notas_22", "D4_M9_Reps_22", "D4_M9_Series_22", "D4_M9_Peso_22");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM34, R.string.z34,R.string.musculo_13, ExerciseImages.exerciseImage34, R.string.Desc_z34, "D4_M9_Notas_23", "D4_M9_Reps_23", "D4_M9_Series_23", "D4_M9_Peso_23");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM37, R.string.z37,R.string.musculo_13, ExerciseImages.exerciseImage37, R.string.Desc_z37, "D4_M9_Notas_24", "D4_M9_Reps_24", "D4_M9_Series_24", "D4_M9_Peso_24");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM40, R.string.z40,R.string.musculo_13, ExerciseImages.exerciseImage40, R.string.Desc_z40, "D4_M9_Notas_25", "D4_M9_Reps_25", "D4_M9_Series_25", "D4_M9_Peso_25");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM49, R.string.z49,R.string.musculo_13, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D4_M9_Notas_26", "D4_M9_Reps_26", "D4_M9_Series_26", "D4_M9_Peso_26");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM50, R.string.z50,R.string.musculo_13, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D4_M9_Notas_27", "D4_M9_Reps_27", "D4_M9_Series_27", "D4_M9_Peso_27");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM54, R.string.z54,R.string.musculo_13, ExerciseImages.exerciseImage54, R.string.Desc_z54, "D4_M9_Notas_28", "D4_M9_Reps_28", "D4_M9_Series_28", "D4_M9_Peso_28");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM55, R.string.z55,R.string.musculo_13, ExerciseImages.exerciseImage55, R.string.Desc_z55, "D4_M9_Notas_29", "D4_M9_Reps_29", "D4_M9_Series_29", "D4_M9_Peso_29");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM56, R.string.z56,R.string.musculo_13, ExerciseImages.exerciseImage56, R.string.Desc_z56, "D4_M9_Notas_30", "D4_M9_Reps_30", "D4_M9_Series_30", "D4_M9_Peso_30");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM59, R.string.z59,R.string.musculo_13, ExerciseImages.exerciseImage59, R.string.Desc_z59, "D4_M9_Notas_31", "D4_M9_Reps_31", "D4_M9_Series_31", "D4_M9_Peso_31");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM75, R.string.z75,R.string.musculo_13, ExerciseImages.exerciseImage75, R.string.Desc_z75, "D4_M9_Notas_32", "D4_M9_Reps_32", "D4_M9_Series_32", "D4_M9_Peso_32");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM80, R.string.z80,R.string.musculo_13, ExerciseImages.exerciseImage80, R.string.Desc_z80, "D4_M9_Notas_33", "D4_M9_Reps_33", "D4_M9_Series_33", "D4_M9_Peso_33");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM88, R.string.z88,R.string.musculo_13, ExerciseImages.exerciseImage88, R.string.Desc_z88, "D4_M9_Notas_34", "D4_M9_Reps_34", "D4_M9_Series_34", "D4_M9_Peso_34");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM89, R.string.z89,R.string.musculo_13, ExerciseImages.exerciseImage89, R.string.Desc_z89, "D4_M9_Notas_35", "D4_M9_Reps_35", "D4_M9_Series_35", "D4_M9_Peso_35");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM91, R.string.z91,R.string.musculo_13, ExerciseImages.exerciseImage91, R.string.Desc_z91, "D4_M9_Notas_36", "D4_M9_Reps_36", "D4_M9_Series_36", "D4_M9_Peso_36");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM101, R.string.z101,R.string.musculo_13, ExerciseImages.exerciseImage101, R.string.Desc_z101, "D4_M9_Notas_37", "D4_M9_Reps_37", "D4_M9_Series_37", "D4_M9_Peso_37");
        exercises.add(word);
        word = new WordGym(StringConstants.ANIM105, R.string.z105,R.string.musculo_13, ExerciseImages.exerciseImage105, R.string.Desc_z105, "D4_M9_Notas_38", "D4_M9_Reps_38", "D4_M9_Series_38", "D4_M9_Peso_38");
        exercises.add(word);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position comes from the adapter's click. A position outside 0 to 24 would make get throw
        // IndexOutOfBoundsException.
        WordGym myWordGym = exercises.get(position);
        int id = myWordGym.getTitleId();
        int pos = myWordGym.getMuscleId();
        String gif = myWordGym.getGif();
        int texto = myWordGym.getTextId();
        String notas = myWordGym.getNotesKey();
        String video = myWordGym.getVideo();
        String reps = myWordGym.getRepsKey();
        String series = myWordGym.getSeriesKey();
        String peso = myWordGym.getWeightKey();

        // Writes the tapped entry's nine values under fixed keys. Each tap overwrites the previous
        // values, so only the last tapped exercise is kept. The "pos" key holds the muscle id, not
        // the list position.
        SharedPreferences.Editor editor = wordPrefs.edit();
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply writes to disk in the background, but the in-memory values are visible to readers
        // of "spWords" at once. That is why they are stored before startActivity below.
        editor.apply();

        // The activity is started on every tap, whether or not an ad is shown afterwards.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
        // The interstitial is shown only while none of the SubsActivity flags is set
        if (!(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE))) {
            // When no ad has loaded yet, or the last load failed, nothing is shown and no new load
            // is requested here. A fresh load then starts only after an ad has actually been
            // shown.
            if (this.interstitialAd != null) {
                this.interstitialAd.show(getActivity());
                // The field is cleared before the reload, so the same ad object is never shown
                // twice. The next tap finds null until the new load completes.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Builds a default request for the interstitial unit id in string resources, and stores the
     * result only through the callback. Failures are not retried. The next attempt happens only
     * after a successful show, so after one failure no further ads load in this view. It needs an
     * attached fragment, because it calls getContext() and getResources().
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Clears any previous reference, so a failed load leaves no stale ad to show.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The outer-class qualifier is needed because the callback parameter has the same
                // name as the field it assigns.
                ExerciseListFragment5.this.interstitialAd = interstitialAd;
            }
        });
    }
    /**
     * Reads a boolean from "MyPrf2023_1", defaulting to false. A missing key counts as not set, so
     * the ad stays eligible.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * Same lookup as isFlagSet, with the same default of false. Either method gives the same
     * answer for the same flag name.
     */
    public boolean isFlagEnabled(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
}
