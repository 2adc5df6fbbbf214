/*
 * Shows a single-column list of 32 hard-coded exercise entries. When one is tapped, it copies that
 * entry's fields into the "spWords" preferences, opens WordActivity and may show an interstitial
 * ad. onCreateView builds the list, registers this fragment as the adapter's click listener and
 * starts the first ad load, and onItemClick relies on the prefs and exercises fields set there.
 * The interstitialAd field is shared between the asynchronous load callback and the click path: a
 * loaded ad is shown at most once, then cleared and replaced by a new request. Ads are skipped
 * whenever any of the four subscription flags read through getPrefs is true.
 */
package app.routine;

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

import app.word.list.WordListAdapter;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's item click listener, so the list setup and the click handling both live in
 * this one fragment.
 */
public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter. A click position is used directly as an index into it, so its
     * order must match the rows shown.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" preferences file that onItemClick writes the tapped entry into. It stays null
     * until onCreateView runs.
     */
    private SharedPreferences prefs;
    /**
     * Holds an ad ready to show. It is null while a load is pending, after a failed load and right
     * after an ad is shown.
     */
    private InterstitialAd interstitialAd;


    /**
     * Opens the private preferences file holding the subscription flags. It goes through
     * getActivity(), so the fragment must be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity()
                .getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from that file and treats a missing key as false, so a user with no stored
     * flags counts as unsubscribed.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same lookup and default as isFlagSet, used here for the monthly, yearly and lifetime keys.
     */
    public boolean isPurchaseFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    // The interstitial is only shown when none of the purchase flags is set.
    private void showInterstitialAd() {
        // All four checks must come out false. For example, PREF_SUB_YEARLY being true on its own
        // is enough to suppress the ad.
        if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {

            // With no ad loaded, the click shows nothing and no extra request is made, because the
            // earlier load is still pending or has failed.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before reloading so the same ad object is never shown twice. The next
                // eligible click waits for onAdLoaded to fill the field again.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests one interstitial for the ad unit ID stored in resources, and the result arrives
     * later through the callback, which only sets the field. Reloading is triggered only here
     * after a show and once in onCreateView, so after a failed load no new request is made until
     * the view is created again.
     */
    private void loadNextInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaving the field null keeps showInterstitialAd from showing anything
                        // until a later load succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ltnInterstitialAd) {
                        // Replaces any earlier value, and the next click that passes the
                        // subscription check shows this ad.
                        interstitialAd = ltnInterstitialAd;
                    }

                });
    }

    /**
     * Inflates the layout, starts the ad SDK and the first load, then sets up and fills the list.
     * Clicks depend on this having run, since prefs and exercises are assigned only here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, so the load requested below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Request an ad
        // Loading is asynchronous and is requested once per view creation. Until onAdLoaded runs,
        // interstitialAd stays null and a click shows no ad.
        loadNextInterstitial();

        // Opened once per view creation so every click reuses the same handle rather than looking
        // the file up again.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView myRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty, and loadExercises fills that same
        // list after setAdapter.
        WordListAdapter myAdapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter content changes don't alter its own size, which lets it
        // skip some re-layouts.
        myRecyclerView.setHasFixedSize(true);
        // Registers this fragment for clicks, so onItemClick receives the position of the tapped
        // row.
        myAdapter.setOnItemClickListener(this);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single vertical column.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        myRecyclerView.setAdapter(myAdapter);

        loadExercises();
        return view;
    }

    /**
     * Copies the tapped entry's nine fields into the "spWords" preferences, opens WordActivity,
     * then tries to show an ad. For example, tapping the first row writes the first entry added in
     * loadExercises.
     */
    @Override
    public void onItemClick(View view, int position) {

        // There is no bounds check, so the position must come from the adapter built over this
        // list.
        WordGym updatedExerciseGym = exercises.get(position);

        int wordId = updatedExerciseGym.getTitleId();
        int partOfSpeech = updatedExerciseGym.getMuscleId();
        String imagedetalle = updatedExerciseGym.getGif();
        int ntextodetalle = updatedExerciseGym.getTextId();
        String ntextodetalleNotas = updatedExerciseGym.getNotesKey();
        String video = updatedExerciseGym.getVideo();
        String ntextoreps = updatedExerciseGym.getRepsKey();
        String ntextoseries = updatedExerciseGym.getSeriesKey();
        String ntextopeso = updatedExerciseGym.getWeightKey();



        // All nine values go through one editor so they are committed together. The notas, reps,
        // series and peso values are key strings carried by the entry, not numbers.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", partOfSpeech);
        editor.putString("gif", imagedetalle);
        editor.putInt("texto", ntextodetalle);
        editor.putString("notas", ntextodetalleNotas);
        editor.putString("video", video);
        editor.putString("reps", ntextoreps);
        editor.putString("series", ntextoseries);
        editor.putString("peso", ntextopeso);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the activity started next in this process already sees the new values.
        editor.apply();

        // The activity is started before the ad check, so the navigation happens whether or not an
        // ad is shown.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs on every click, but an ad appears only for users without a subscription flag and
        // only when a loaded ad is waiting.
        showInterstitialAd();
    }

    /**
     * Appends 32 entries in a fixed order. Each entry gets its own notes, reps, series and weight
     * key strings, with a running index from 01 to 32 in list order, so no two entries share a
     * key. A new entry needs fresh key strings, or two entries would carry the same ones.
     */
    private void loadExercises() {

        // Weight keys for the first five entries are held in these locals, while the remaining
        // entries pass theirs inline.
        final String peso_p1_1 = "D5_M4_04_01_Peso_55";
        final String peso_p1_2 = "D5_M4_04_02_Peso_56";
        final String peso_p1_3 = "D5_M4_04_03_Peso_57";
        final String peso_p1_4 = "D5_M4_04_04_Peso_58";
        final String peso_p1_5 = "D5_M4_04_05_Peso_59";

        // Reused for each new entry, and each entry is added to the list right after it is
        // constructed.
        WordGym exercise;

        // Every entry in this list passes R.string.musculo_5 as its third argument, so all rows
        // share that value.
        exercise = new WordGym(menu.StringConstants.constantd, R.string.z04, R.string.musculo_5, menu.ExerciseImages.exerciseImage04, R.string.Desc_z04, "D5_M4_04_01_Notas_55", "D5_M4_04_01_Reps_55", "D5_M4_04_01_Series_55", peso_p1_1);
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constante, R.string.z05, R.string.musculo_5, menu.ExerciseImages.exerciseImage05, R.string.Desc_z05, "D5_M4_04_02_Notas_56", "D5_M4_04_02_Reps_56", "D5_M4_04_02_Series_56", peso_p1_2);
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantf, R.string.z06, R.string.musculo_5, menu.ExerciseImages.exerciseImage06, R.string.Desc_z06, "D5_M4_04_03_Notas_57", "D5_M4_04_03_Reps_57", "D5_M4_04_03_Series_57", peso_p1_3);
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constanth, R.string.z08, R.string.musculo_5, menu.ExerciseImages.exerciseImage08, R.string.Desc_z08, "D5_M4_04_04_Notas_58", "D5_M4_04_04_Reps_58", "D5_M4_04_04_Series_58", peso_p1_4);
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constanti, R.string.z09, R.string.musculo_5, menu.ExerciseImages.exerciseImage09, R.string.Desc_z09, "D5_M4_04_05_Notas_59", "D5_M4_04_05_Reps_59", "D5_M4_04_05_Series_59", peso_p1_5);
        exercises.add(exercise);

        // From here on the weight key is written inline, but it follows the same numbering as the
        // locals above, continuing with 06.
        exercise = new WordGym(menu.StringConstants.constantj, R.string.z10, R.string.musculo_5, menu.ExerciseImages.exerciseImage10, R.string.Desc_z10, "D5_M4_04_06_Notas_60", "D5_M4_04_06_Reps_60", "D5_M4_04_06_Series_60", "D5_M4_04_06_Peso_60");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantl, R.string.z12, R.string.musculo_5, menu.ExerciseImages.exerciseImage12, R.string.Desc_z12, "D5_M4_04_07_Notas_61", "D5_M4_04_07_Reps_61", "D5_M4_04_07_Series_61", "D5_M4_04_07_Peso_61");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantm, R.string.z13, R.string.musculo_5, menu.ExerciseImages.exerciseImage13, R.string.Desc_z13, "D5_M4_04_08_Notas_62", "D5_M4_04_08_Reps_62", "D5_M4_04_08_Series_62", "D5_M4_04_08_Peso_62");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantn, R.string.z14, R.string.musculo_5, menu.ExerciseImages.exerciseImage14, R.string.Desc_z14, "D5_M4_04_09_Notas_63", "D5_M4_04_09_Reps_63", "D5_M4_04_09_Series_63", "D5_M4_04_09_Peso_63");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantp, R.string.z16, R.string.musculo_5, menu.ExerciseImages.exerciseImage16, R.string.Desc_z16, "D5_M4_04_10_Notas_64", "D5_M4_04_10_Reps_64", "D5_M4_04_10_Series_64", "D5_M4_04_10_Peso_64");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantt, R.string.z20, R.string.musculo_5, menu.ExerciseImages.exerciseImage20, R.string.Desc_z20, "D5_M4_04_11_Notas_65", "D5_M4_04_11_Reps_65", "D5_M4_04_11_Series_65", "D5_M4_04_11_Peso_65");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantx, R.string.z24, R.string.musculo_5, menu.ExerciseImages.exerciseImage24, R.string.Desc_z24, "D5_M4_04_12_Notas_66", "D5_M4_04_12_Reps_66", "D5_M4_04_12_Series_66", "D5_M4_04_12_Peso_66");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constanty, R.string.z25, R.string.musculo_5, menu.ExerciseImages.exerciseImage25, R.string.Desc_z25, "D5_M4_04_13_Notas_67", "D5_M4_04_13_Reps_67", "D5_M4_04_13_Series_67", "D5_M4_04_13_Peso_67");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantz, R.string.z26, R.string.musculo_5, menu.ExerciseImages.exerciseImage26, R.string.Desc_z26, "D5_M4_04_14_Notas_68", "D5_M4_04_14_Reps_68", "D5_M4_04_14_Series_68", "D5_M4_04_14_Peso_68");
        exercises.add(exercise);

        // Entries are appended in this order, which becomes both the row order on screen and the
        // index that onItemClick uses.
        exercise = new WordGym(menu.StringConstants.constantA, R.string.z27, R.string.musculo_5, menu.ExerciseImages.exerciseImage27, R.string.Desc_z27, "D5_M4_04_15_Notas_69", "D5_M4_04_15_Reps_69", "D5_M4_04_15_Series_69", "D5_M4_04_15_Peso_69");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantC, R.string.z29, R.string.musculo_5, menu.ExerciseImages.exerciseImage29, R.string.Desc_z29, "D5_M4_04_16_Notas_70", "D5_M4_04_16_Reps_70", "D5_M4_04_16_Series_70", "D5_M4_04_16_Peso_70");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantD, R.string.z30, R.string.musculo_5, menu.ExerciseImages.exerciseImage30, R.string.Desc_z30, "D5_M4_04_17_Notas_71", "D5_M4_04_17_Reps_71", "D5_M4_04_17_Series_71", "D5_M4_04_17_Peso_71");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantE, R.string.z31, R.string.musculo_5, menu.ExerciseImages.exerciseImage31, R.string.Desc_z31, "D5_M4_04_18_Notas_72", "D5_M4_04_18_Reps_72", "D5_M4_04_18_Series_72", "D5_M4_04_18_Peso_72");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantI, R.string.z35, R.string.musculo_5, menu.ExerciseImages.exerciseImage35, R.string.Desc_z35, "D5_M4_04_19_Notas_73", "D5_M4_04_19_Reps_73", "D5_M4_04_19_Series_73", "D5_M4_04_19_Peso_73");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantJ, R.string.z36, R.string.musculo_5, menu.ExerciseImages.exerciseImage36, R.string.Desc_z36, "D5_M4_04_20_Notas_74", "D5_M4_04_20_Reps_74", "D5_M4_04_20_Series_74", "D5_M4_04_20_Peso_74");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantM, R.string.z39, R.string.musculo_5, menu.ExerciseImages.exerciseImage39, R.string.Desc_z39, "D5_M4_04_21_Notas_75", "D5_M4_04_21_Reps_75", "D5_M4_04_21_Series_75", "D5_M4_04_21_Peso_75");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantS, R.string.z45, R.string.musculo_5, menu.ExerciseImages.exerciseImage45, R.string.Desc_z45, "D5_M4_04_22_Notas_76", "D5_M4_04_22_Reps_76", "D5_M4_04_22_Series_76", "D5_M4_04_22_Peso_76");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantT, R.string.z46, R.string.musculo_5, menu.ExerciseImages.exerciseImage46, R.string.Desc_z46, "D5_M4_04_23_Notas_77", "D5_M4_04_23_Reps_77", "D5_M4_04_23_Series_77", "D5_M4_04_23_Peso_77");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantU, R.string.z47, R.string.musculo_5, menu.ExerciseImages.exerciseImage47, R.string.Desc_z47, "D5_M4_04_24_Notas_78", "D5_M4_04_24_Reps_78", "D5_M4_04_24_Series_78", "D5_M4_04_24_Peso_78");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantf0, R.string.z58, R.string.musculo_5, menu.ExerciseImages.exerciseImage58, R.string.Desc_z58, "D5_M4_04_25_Notas_79", "D5_M4_04_25_Reps_79", "D5_M4_04_25_Series_79", "D5_M4_04_25_Peso_79");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantn0, R.string.z66, R.string.musculo_5, menu.ExerciseImages.exerciseImage66, R.string.Desc_z66, "D5_M4_04_26_Notas_80", "D5_M4_04_26_Reps_80", "D5_M4_04_26_Series_80", "D5_M4_04_26_Peso_80");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constanto0, R.string.z67, R.string.musculo_5, menu.ExerciseImages.exerciseImage67, R.string.Desc_z67, "D5_M4_04_27_Notas_81", "D5_M4_04_27_Reps_81", "D5_M4_04_27_Series_81", "D5_M4_04_27_Peso_81");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantp0, R.string.z68, R.string.musculo_5, menu.ExerciseImages.exerciseImage68, R.string.Desc_z68, "D5_M4_04_28_Notas_82", "D5_M4_04_28_Reps_82", "D5_M4_04_28_Series_82", "D5_M4_04_28_Peso_82");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantq0, R.string.z69, R.string.musculo_5, menu.ExerciseImages.exerciseImage69, R.string.Desc_z69, "D5_M4_04_29_Notas_83", "D5_M4_04_29_Reps_83", "D5_M4_04_29_Series_83", "D5_M4_04_29_Peso_83");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantz0, R.string.z78, R.string.musculo_5, menu.ExerciseImages.exerciseImage78, R.string.Desc_z78, "D5_M4_04_30_Notas_84", "D5_M4_04_30_Reps_84", "D5_M4_04_30_Series_84", "D5_M4_04_30_Peso_84");
        exercises.add(exercise);

        exercise = new WordGym(menu.StringConstants.constantC0, R.string.z81, R.string.musculo_5, menu.ExerciseImages.exerciseImage81, R.string.Desc_z81, "D5_M4_04_31_Notas_85", "D5_M4_04_31_Reps_85", "D5_M4_04_31_Series_85", "D5_M4_04_31_Peso_85");
        exercises.add(exercise);

        // The last of the 32 entries, so valid indices into exercises run from 0 to 31.
        exercise = new WordGym(menu.StringConstants.constantD0, R.string.z82, R.string.musculo_5, menu.ExerciseImages.exerciseImage82, R.string.Desc_z82, "D5_M4_04_32_Notas_86", "D5_M4_04_32_Reps_86", "D5_M4_04_32_Series_86", "D5_M4_04_32_Peso_86");
        exercises.add(exercise);
    }
}
