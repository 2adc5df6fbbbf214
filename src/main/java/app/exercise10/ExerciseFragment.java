/*
 * Shows a fixed list of exercises in a one-column RecyclerView and, when one is tapped, copies
 * that exercise's fields into the "spWords" preferences before starting WordActivity. onCreateView
 * must run first, because it assigns prefs, builds the exercises list the adapter shares, and
 * starts the first interstitial load. The interstitialAd field is filled asynchronously by the
 * load callback and consumed by showInterstitialAd. That method shows the ad only when no
 * subscription flag is set in a second preferences store, then clears the field and requests the
 * next ad.
 */
package app.exercise10;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Acts as its own item click listener; onCreateView registers this instance on the adapter, so
 * taps arrive in onItemClick with an adapter position.
 */
public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * The "spWords" store is the only channel to WordActivity, since the Intent carries no extras;
     * it holds just the most recently tapped exercise.
     */
    private SharedPreferences prefs;
    /**
     * The same list instance is handed to the adapter, so a tap position indexes directly into it;
     * its order is the order loadExercises adds entries.
     */
    private List<WordGym> exercises;
    /**
     * Null until a load succeeds, after a failed load, and right after each show, so any tap in
     * those windows shows no ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the host attaches it.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener is empty, and the interstitial load below is requested without
        // waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Solicitud anuncio Intersticial
        // Loading is asynchronous. Until onAdLoaded fires, interstitialAd stays null and a tap
        // shows no ad.
        loadNextInterstitial();
        // Needs the fragment attached to an activity; reassigned each time the view is created.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A fresh list per view creation keeps a recreated view from showing each exercise twice.
        exercises = new ArrayList<WordGym>();
        RecyclerView recycler = root.findViewById(R.id.reciclador);
        // The adapter keeps this reference, so the entries added later by loadExercises are the
        // ones it displays.
        final WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Declares that the RecyclerView's own size does not change with adapter content.
        recycler.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 1);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // No notify call follows; the entries are added before the view is returned and first laid
        // out, so they are present at the first bind.
        loadExercises();

        return root;
    }

    /**
     * Adds 32 entries in a fixed order, all sharing R.string.musculo_5. Each entry's four key
     * strings follow "D1_M4_04_<index>_<field>_<index+54>": entry 01 ends in 55, entry 32 in 86.
     * The keys are passed unchanged to prefs in onItemClick, so editing one changes the name
     * WordActivity receives.
     */
    private void loadExercises() {
        WordGym exercise;

        // Reordering these calls changes display order and which entry a given tap position
        // selects.
        exercise = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_5, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D1_M4_04_01_Notas_55", "D1_M4_04_01_Reps_55", "D1_M4_04_01_Series_55", "D1_M4_04_01_Peso_55");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_5, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D1_M4_04_02_Notas_56", "D1_M4_04_02_Reps_56", "D1_M4_04_02_Series_56", "D1_M4_04_02_Peso_56");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D1_M4_04_03_Notas_57", "D1_M4_04_03_Reps_57", "D1_M4_04_03_Series_57", "D1_M4_04_03_Peso_57");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D1_M4_04_04_Notas_58", "D1_M4_04_04_Reps_58", "D1_M4_04_04_Series_58", "D1_M4_04_04_Peso_58");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D1_M4_04_05_Notas_59", "D1_M4_04_05_Reps_59", "D1_M4_04_05_Series_59", "D1_M4_04_05_Peso_59");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D1_M4_04_06_Notas_60", "D1_M4_04_06_Reps_60", "D1_M4_04_06_Series_60", "D1_M4_04_06_Peso_60");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D1_M4_04_07_Notas_61", "D1_M4_04_07_Reps_61", "D1_M4_04_07_Series_61", "D1_M4_04_07_Peso_61");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D1_M4_04_08_Notas_62", "D1_M4_04_08_Reps_62", "D1_M4_04_08_Series_62", "D1_M4_04_08_Peso_62");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D1_M4_04_09_Notas_63", "D1_M4_04_09_Reps_63", "D1_M4_04_09_Series_63", "D1_M4_04_09_Peso_63");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D1_M4_04_10_Notas_64", "D1_M4_04_10_Reps_64", "D1_M4_04_10_Series_64", "D1_M4_04_10_Peso_64");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D1_M4_04_11_Notas_65", "D1_M4_04_11_Reps_65", "D1_M4_04_11_Series_65", "D1_M4_04_11_Peso_65");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise24, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24, R.string.Desc_z24, "D1_M4_04_12_Notas_66", "D1_M4_04_12_Reps_66", "D1_M4_04_12_Series_66", "D1_M4_04_12_Peso_66");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise25, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25, R.string.Desc_z25, "D1_M4_04_13_Notas_67", "D1_M4_04_13_Reps_67", "D1_M4_04_13_Series_67", "D1_M4_04_13_Peso_67");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise26, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26, R.string.Desc_z26, "D1_M4_04_14_Notas_68", "D1_M4_04_14_Reps_68", "D1_M4_04_14_Series_68", "D1_M4_04_14_Peso_68");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise27, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27, R.string.Desc_z27, "D1_M4_04_15_Notas_69", "D1_M4_04_15_Reps_69", "D1_M4_04_15_Series_69", "D1_M4_04_15_Peso_69");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise29, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29, R.string.Desc_z29, "D1_M4_04_16_Notas_70", "D1_M4_04_16_Reps_70", "D1_M4_04_16_Series_70", "D1_M4_04_16_Peso_70");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise30, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30, R.string.Desc_z30, "D1_M4_04_17_Notas_71", "D1_M4_04_17_Reps_71", "D1_M4_04_17_Series_71", "D1_M4_04_17_Peso_71");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise31, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31, R.string.Desc_z31, "D1_M4_04_18_Notas_72", "D1_M4_04_18_Reps_72", "D1_M4_04_18_Series_72", "D1_M4_04_18_Peso_72");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise35, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35, R.string.Desc_z35, "D1_M4_04_19_Notas_73", "D1_M4_04_19_Reps_73", "D1_M4_04_19_Series_73", "D1_M4_04_19_Peso_73");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise36, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36, R.string.Desc_z36, "D1_M4_04_20_Notas_74", "D1_M4_04_20_Reps_74", "D1_M4_04_20_Series_74", "D1_M4_04_20_Peso_74");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D1_M4_04_21_Notas_75", "D1_M4_04_21_Reps_75", "D1_M4_04_21_Series_75", "D1_M4_04_21_Peso_75");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D1_M4_04_22_Notas_76", "D1_M4_04_22_Reps_76", "D1_M4_04_22_Series_76", "D1_M4_04_22_Peso_76");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D1_M4_04_23_Notas_77", "D1_M4_04_23_Reps_77", "D1_M4_04_23_Series_77", "D1_M4_04_23_Peso_77");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D1_M4_04_24_Notas_78", "D1_M4_04_24_Reps_78", "D1_M4_04_24_Series_78", "D1_M4_04_24_Peso_78");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise58, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58, R.string.Desc_z58, "D1_M4_04_25_Notas_79", "D1_M4_04_25_Reps_79", "D1_M4_04_25_Series_79", "D1_M4_04_25_Peso_79");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D1_M4_04_26_Notas_80", "D1_M4_04_26_Reps_80", "D1_M4_04_26_Series_80", "D1_M4_04_26_Peso_80");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D1_M4_04_27_Notas_81", "D1_M4_04_27_Reps_81", "D1_M4_04_27_Series_81", "D1_M4_04_27_Peso_81");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D1_M4_04_28_Notas_82", "D1_M4_04_28_Reps_82", "D1_M4_04_28_Series_82", "D1_M4_04_28_Peso_82");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D1_M4_04_29_Notas_83", "D1_M4_04_29_Reps_83", "D1_M4_04_29_Series_83", "D1_M4_04_29_Peso_83");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D1_M4_04_30_Notas_84", "D1_M4_04_30_Reps_84", "D1_M4_04_30_Series_84", "D1_M4_04_30_Peso_84");
        exercises.add(exercise);
        exercise = new WordGym(StringConstants.exercise81, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81, R.string.Desc_z81, "D1_M4_04_31_Notas_85", "D1_M4_04_31_Reps_85", "D1_M4_04_31_Series_85", "D1_M4_04_31_Peso_85");
        exercises.add(exercise);
        // Last entry: index 32, suffix 86; appending another continues with 33 and 87 to keep the
        // pattern.
        exercise = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D1_M4_04_32_Notas_86", "D1_M4_04_32_Reps_86", "D1_M4_04_32_Series_86", "D1_M4_04_32_Peso_86");
        exercises.add(exercise);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Assumes the list is unchanged since the row was bound; nothing in this class removes
        // entries after loading.
        WordGym exercise = exercises.get(position);
        int wordId = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Guarda los datos en las preferencias compartidas
        SharedPreferences.Editor editor = prefs.edit();
        // Each tap overwrites all nine keys, so no field from an earlier tap survives.
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);   // Gif
        editor.putInt("texto", texto);   // Texto
        editor.putString("notas", notas);   // Notas
        editor.putString("video", video);   // Video
        editor.putString("reps", reps);   // reps
        editor.putString("series", series); // series
        editor.putString("peso", peso);   // Peso
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so the activity started next sees the new values.
        editor.apply();

        // Inicia la actividad WordActivity
        startActivity(new Intent(getContext(), WordActivity.class));
        showInterstitialAd();
    }

    /**
     * A key that is absent reads as false, so an untouched store counts as "no subscription".
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * A separate store from "spWords"; opening it needs an attached activity, as
     * showInterstitialAd calls this from a tap.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads the same store and default as isFlagSet.
     */
    public boolean isFlagEnabled(String prefFlag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefFlag, false);
    }

    // Muestra el intersticial solo si no hay ninguna suscripción activa
    private void showInterstitialAd() {
        // All four flags must be false to show an ad; for example, a yearly flag of true alone
        // skips the ad and leaves the loaded one in place for later.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // When no ad is ready, nothing is shown and no new load starts here; after a failed
            // load, another request comes only when onCreateView runs again.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so the same ad object is never shown twice; the
                // callback later stores the replacement.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // A new request is built for every load.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; getResources and getContext need the
        // fragment attached when this runs.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The only place a usable ad enters the fragment; showInterstitialAd reads
                        // it on the next qualifying tap.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Leaves the field null, so taps keep skipping the ad until another load
                        // succeeds.
                        interstitialAd = null;
                    }
                });
    }
}
