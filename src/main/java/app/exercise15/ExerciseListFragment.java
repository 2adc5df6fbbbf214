package app.exercise15;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Lists the musculo_1 exercises, which is the title of tab 0 in ExerciseTabsFragment. A click
 * stores the chosen exercise in "spWords", opens WordActivity and then may show an interstitial.
 */
public class ExerciseListFragment extends androidx.fragment.app.Fragment implements WordListAdapter.OnItemClickListener{


    private SharedPreferences prefs;

    private List<WordGym> exercises;

    private InterstitialAd interstitialAd;

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every purchase-flag check reads this one file.
     */
    private SharedPreferences getSubsPrefs() {
        return this.getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * A key that was never written reads as false, which counts as not purchased. hasSubFlag and
     * hasPrefFlag read the same file with the same default, so they are interchangeable.
     */
    public boolean hasSubFlag(String key) {
        return this.getSubsPrefs().getBoolean(key, false);
    }

    public boolean hasPrefFlag(String key) {
        return this.getSubsPrefs().getBoolean(key, false);
    }

    // Shows the interstitial only when none of the purchase flags is set.
    private void showAdIfNeeded() {
        if (!hasSubFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasSubFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasSubFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Stays null until the load callback stores an ad, and is reset to null when loading
            // fails. A click before that shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        String adUnitID = this.getResources().getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.getContext(), adUnitID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter shadows the field, hence the qualified this.
                        ExerciseListFragment.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View linearLayout = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Configuración de AdMob.
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A new ad request starts every time the view is created, without waiting for the empty
        // initialization callback.


        loadNextInterstitial();

        // The selected exercise is handed over through this file rather than through Intent
        // extras.
        prefs = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Preparamos el recyclerview.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = linearLayout.findViewById(R.id.reciclador);
        // exercises is still empty here. loadExercises() fills it after the adapter is attached.
        WordListAdapter adapter = new WordListAdapter(this.getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Termina de preparar el recyclerview.

        loadExercises();
        return linearLayout;
    }


    /**
     * The order of adds sets each item's position, and onItemClick uses that position as an index
     * into exercises. Reordering these calls changes which exercise a click opens.
     */
    private void loadExercises(){
        WordGym item = new WordGym(StringConstants.exerciseName11, R.string.z11, R.string.musculo_1,
                ExerciseImages.exerciseImage11, R.string.Desc_z11, "D7_M1_Notas_25",
                "D7_M1_Reps_25", "D7_M1_Series_25", "D7_M1_Peso_25");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName15, R.string.z15, R.string.musculo_1,
                ExerciseImages.exerciseImage15, R.string.Desc_z15, "D7_M1_Notas_26",
                "D7_M1_Reps_26", "D7_M1_Series_26", "D7_M1_Peso_26");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName17, R.string.z17, R.string.musculo_1,
                ExerciseImages.exerciseImage17, R.string.Desc_z17, "D7_M1_Notas_27",
                "D7_M1_Reps_27", "D7_M1_Series_27", "D7_M1_Peso_27");
        exercises.add(item);


        item = new WordGym(StringConstants.exerciseName18, R.string.z18, R.string.musculo_1,
                ExerciseImages.exerciseImage18, R.string.Desc_z18, "D7_M1_Notas_28",
                "D7_M1_Reps_28", "D7_M1_Series_28", "D7_M1_Peso_28");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName21, R.string.z21, R.string.musculo_1,
                ExerciseImages.exerciseImage21, R.string.Desc_z21, "D7_M1_Notas_29",
                "D7_M1_Reps_29", "D7_M1_Series_29", "D7_M1_Peso_29");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName23, R.string.z23, R.string.musculo_1,
                ExerciseImages.exerciseImage23, R.string.Desc_z23, "D7_M1_Notas_30",
                "D7_M1_Reps_30", "D7_M1_Series_30", "D7_M1_Peso_30");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName34, R.string.z34, R.string.musculo_1,
                ExerciseImages.exerciseImage34, R.string.Desc_z34, "D7_M1_Notas_31",
                "D7_M1_Reps_31", "D7_M1_Series_31", "D7_M1_Peso_31");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName37, R.string.z37, R.string.musculo_1,
                ExerciseImages.exerciseImage37, R.string.Desc_z37, "D7_M1_Notas_32",
                "D7_M1_Reps_32", "D7_M1_Series_32", "D7_M1_Peso_32");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName40, R.string.z40, R.string.musculo_1,
                ExerciseImages.exerciseImage40, R.string.Desc_z40, "D7_M1_Notas_33",
                "D7_M1_Reps_33", "D7_M1_Series_33", "D7_M1_Peso_33");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName50, R.string.z50, R.string.musculo_1,
                ExerciseImages.exerciseImage50, R.string.Desc_z50, "D7_M1_Notas_34",
                "D7_M1_Reps_34", "D7_M1_Series_34", "D7_M1_Peso_34");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName55, R.string.z55, R.string.musculo_1,
                ExerciseImages.exerciseImage55, R.string.Desc_z55, "D7_M1_Notas_35",
                "D7_M1_Reps_35", "D7_M1_Series_35", "D7_M1_Peso_35");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName56, R.string.z56, R.string.musculo_1,
                ExerciseImages.exerciseImage56, R.string.Desc_z56, "D7_M1_Notas_36",
                "D7_M1_Reps_36", "D7_M1_Series_36", "D7_M1_Peso_36");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName59, R.string.z59, R.string.musculo_1,
                ExerciseImages.exerciseImage59, R.string.Desc_z59, "D7_M1_Notas_37",
                "D7_M1_Reps_37", "D7_M1_Series_37", "D7_M1_Peso_37");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName75, R.string.z75, R.string.musculo_1,
                ExerciseImages.exerciseImage75, R.string.Desc_z75, "D7_M1_Notas_38",
                "D7_M1_Reps_38", "D7_M1_Series_38", "D7_M1_Peso_38");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName80, R.string.z80, R.string.musculo_1,
                ExerciseImages.exerciseImage80, R.string.Desc_z80, "D7_M1_Notas_39",
                "D7_M1_Reps_39", "D7_M1_Series_39", "D7_M1_Peso_39");
        exercises.add(item);


        item = new WordGym(StringConstants.exerciseName88, R.string.z88, R.string.musculo_1,
                ExerciseImages.exerciseImage88, R.string.Desc_z88, "D7_M1_Notas_42",
                "D7_M1_Reps_42", "D7_M1_Series_42", "D7_M1_Peso_42");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName89, R.string.z89, R.string.musculo_1,
                ExerciseImages.exerciseImage89, R.string.Desc_z89, "D7_M1_Notas_43",
                "D7_M1_Reps_43", "D7_M1_Series_43", "D7_M1_Peso_43");
        exercises.add(item);

        item = new WordGym(StringConstants.exerciseName91, R.string.z91, R.string.musculo_1,
                ExerciseImages.exerciseImage91, R.string.Desc_z91, "D7_M1_Notas_44",
                "D7_M1_Reps_44", "D7_M1_Series_44", "D7_M1_Peso_44");
        exercises.add(item);


        item = new WordGym(StringConstants.exerciseName105, R.string.z105, R.string.musculo_1,
                ExerciseImages.exerciseImage105, R.string.Desc_z105, "D7_M1_Notas_45",
                "D7_M1_Reps_45", "D7_M1_Series_45", "D7_M1_Peso_46");
        exercises.add(item);
    }

    // Evento, hacemos clic al item.
    @Override
    public void onItemClick(View view, int position) {

        // The position comes from the adapter and indexes exercises directly. A value outside
        // 0..size-1 throws IndexOutOfBoundsException.
        WordGym w = exercises.get(position);

        int num = w.getTitleId();
        int pos = w.getMuscleId();
        String gif = w.getGif();
        int texto = w.getTextId();
        String notas = w.getNotesKey();
        String video = w.getVideo();
        // Getter names do not match the keys: getRepsKey() goes under "reps", getSeriesKey()
        // under "series", getWeightKey() under "peso" and getNotesKey() under "notas". Any reader of
        // spWords must use these same keys.
        String reps = w.getRepsKey();
        String series = w.getSeriesKey();
        String peso = w.getWeightKey();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", num);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory values at once and writes to disk later, so a reader in
        // this process already sees them when the activity starts.
        editor.apply();

        startActivity(new Intent(this.getContext(), WordActivity.class));

        // Runs after startActivity, and the purchase flags are re-read on every click.
        showAdIfNeeded();
    }
}
