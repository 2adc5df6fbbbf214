/*
 * Shows a one-column list of hard-coded exercise entries and, when one is tapped, writes that
 * entry's fields to the "spWords" preferences store, then starts WordActivity. onCreateView
 * inflates the layout, initializes Mobile Ads, starts loading an interstitial ad, attaches the
 * adapter to a new list, and then fills that list. One interstitial is held in a field. On each
 * tap it is shown, and a new one is requested, unless a boolean flag in the "MyPrf2023_1" store is
 * true. Ad loads finish asynchronously through a callback, so a tap that comes before a load
 * completes shows no ad.
 */
package app.exercise17;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the item click listener, so taps arrive in onItemClick with
 * an adapter position.
 */
public class ExerciseListFragment4 extends Fragment implements
        WordListAdapter.OnItemClickListener {
    /**
     * Created in onCreateView and passed to the adapter. onItemClick indexes it by adapter
     * position, so the order in which items are added sets the order on screen.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" store, opened in onCreateView. onItemClick writes the selected exercise's
     * fields into it.
     */
    private SharedPreferences prefs;
    /**
     * Null until a load succeeds, after a failed load, and just after an ad is shown. A non-null
     * value means an ad is ready to show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Looks up the "MyPrf2023_1" store on every call. getActivity() must be non-null, so this
     * works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfNeeded() {
        // The user counts as premium if any of four boolean keys is true. Each check defaults to
        // false, so missing keys leave ads enabled.
        boolean isPremium = hasPref(SubsActivity.PREF_SUB_MONTHLY) || hasPref(SubsActivity.PREF_SUB_YEARLY) || hasPref(SubsActivity.PREF_SUB_LIFETIME) || isSubscribed(SubsActivity.PREF_SUB_ACTIVE);
        if (!isPremium && mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
            // Clearing the field after show() keeps one ad object from being shown twice. If the
            // next load fails, the field stays null and later taps show nothing until a load
            // succeeds.
            mInterstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Starts an asynchronous load with the unit id from resources. This method returns at once,
     * and the result only reaches the field through the callback below.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString( R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears any ad still held so that showInterstitialIfNeeded skips showing.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Overwrites the field with the newly loaded ad. If two loads overlap, the
                        // one that finishes last wins.
                        mInterstitialAd = interstitialAd;
                    }
                });
    }

    /**
     * Appends 32 entries in a fixed order, all sharing R.string.musculo_5. Each entry passes four
     * key strings ending in Notas, Reps, Series and Peso. The key strings differ from one entry to
     * the next: the first entry uses index 01 with suffix 55, and the last uses 32 with 86.
     */
    private void loadExercises() {
        WordGym e = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_5, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D2_M4_04_01_Notas_55", "D2_M4_04_01_Reps_55", "D2_M4_04_01_Series_55","D2_M4_04_01_Peso_55");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_5, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D2_M4_04_02_Notas_56", "D2_M4_04_02_Reps_56", "D2_M4_04_02_Series_56","D2_M4_04_02_Peso_56");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D2_M4_04_03_Notas_57", "D2_M4_04_03_Reps_57", "D2_M4_04_03_Series_57", "D2_M4_04_03_Peso_57");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D2_M4_04_04_Notas_58", "D2_M4_04_04_Reps_58", "D2_M4_04_04_Series_58", "D2_M4_04_04_Peso_58");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D2_M4_04_05_Notas_59", "D2_M4_04_05_Reps_59", "D2_M4_04_05_Series_59", "D2_M4_04_05_Peso_59");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D2_M4_04_06_Notas_60", "D2_M4_04_06_Reps_60", "D2_M4_04_06_Series_60", "D2_M4_04_06_Peso_60");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D2_M4_04_07_Notas_61", "D2_M4_04_07_Reps_61", "D2_M4_04_07_Series_61", "D2_M4_04_07_Peso_61");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D2_M4_04_08_Notas_62", "D2_M4_04_08_Reps_62", "D2_M4_04_08_Series_62", "D2_M4_04_08_Peso_62");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D2_M4_04_09_Notas_63", "D2_M4_04_09_Reps_63", "D2_M4_04_09_Series_63", "D2_M4_04_09_Peso_63");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D2_M4_04_10_Notas_64", "D2_M4_04_10_Reps_64", "D2_M4_04_10_Series_64", "D2_M4_04_10_Peso_64");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D2_M4_04_11_Notas_65", "D2_M4_04_11_Reps_65", "D2_M4_04_11_Series_65", "D2_M4_04_11_Peso_65");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise24, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24, R.string.Desc_z24, "D2_M4_04_12_Notas_66", "D2_M4_04_12_Reps_66", "D2_M4_04_12_Series_66", "D2_M4_04_12_Peso_66");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise25, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25, R.string.Desc_z25, "D2_M4_04_13_Notas_67", "D2_M4_04_13_Reps_67", "D2_M4_04_13_Series_67", "D2_M4_04_13_Peso_67");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise26, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26, R.string.Desc_z26, "D2_M4_04_14_Notas_68", "D2_M4_04_14_Reps_68", "D2_M4_04_14_Series_68", "D2_M4_04_14_Peso_68");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise27, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27, R.string.Desc_z27, "D2_M4_04_15_Notas_69", "D2_M4_04_15_Reps_69", "D2_M4_04_15_Series_69", "D2_M4_04_15_Peso_69");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise29, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29, R.string.Desc_z29, "D2_M4_04_16_Notas_70", "D2_M4_04_16_Reps_70", "D2_M4_04_16_Series_70", "D2_M4_04_16_Peso_70");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise30, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30, R.string.Desc_z30, "D2_M4_04_17_Notas_71", "D2_M4_04_17_Reps_71", "D2_M4_04_17_Series_71", "D2_M4_04_17_Peso_71");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise31, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31, R.string.Desc_z31, "D2_M4_04_18_Notas_72", "D2_M4_04_18_Reps_72", "D2_M4_04_18_Series_72", "D2_M4_04_18_Peso_72");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise35, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35, R.string.Desc_z35, "D2_M4_04_19_Notas_73", "D2_M4_04_19_Reps_73", "D2_M4_04_19_Series_73", "D2_M4_04_19_Peso_73");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise36, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36, R.string.Desc_z36, "D2_M4_04_20_Notas_74", "D2_M4_04_20_Reps_74", "D2_M4_04_20_Series_74", "D2_M4_04_20_Peso_74");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D2_M4_04_21_Notas_75", "D2_M4_04_21_Reps_75", "D2_M4_04_21_Series_75", "D2_M4_04_21_Peso_75");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D2_M4_04_22_Notas_76", "D2_M4_04_22_Reps_76", "D2_M4_04_22_Series_76", "D2_M4_04_22_Peso_76");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D2_M4_04_23_Notas_77", "D2_M4_04_23_Reps_77", "D2_M4_04_23_Series_77", "D2_M4_04_23_Peso_77");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D2_M4_04_24_Notas_78", "D2_M4_04_24_Reps_78", "D2_M4_04_24_Series_78", "D2_M4_04_24_Peso_78");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise58, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58, R.string.Desc_z58, "D2_M4_04_25_Notas_79", "D2_M4_04_25_Reps_79", "D2_M4_04_25_Series_79", "D2_M4_04_25_Peso_79");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D2_M4_04_26_Notas_80", "D2_M4_04_26_Reps_80", "D2_M4_04_26_Series_80", "D2_M4_04_26_Peso_80");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D2_M4_04_27_Notas_81", "D2_M4_04_27_Reps_81", "D2_M4_04_27_Series_81", "D2_M4_04_27_Peso_81");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D2_M4_04_28_Notas_82", "D2_M4_04_28_Reps_82", "D2_M4_04_28_Series_82", "D2_M4_04_28_Peso_82");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D2_M4_04_29_Notas_83", "D2_M4_04_29_Reps_83", "D2_M4_04_29_Series_83", "D2_M4_04_29_Peso_83");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D2_M4_04_30_Notas_84", "D2_M4_04_30_Reps_84", "D2_M4_04_30_Series_84", "D2_M4_04_30_Peso_84");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise81, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81, R.string.Desc_z81, "D2_M4_04_31_Notas_85", "D2_M4_04_31_Reps_85", "D2_M4_04_31_Series_85", "D2_M4_04_31_Peso_85");
        exercises.add(e);
        e = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D2_M4_04_32_Notas_86", "D2_M4_04_32_Reps_86", "D2_M4_04_32_Series_86", "D2_M4_04_32_Peso_86");
        exercises.add(e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener does nothing. The interstitial load on the next line is started
        // right away instead of waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        loadNextInterstitial();
        // Opened before any tap can happen, because onItemClick uses this field without a null
        // check.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // The list starts empty and is filled by loadExercises after the adapter is set, while
        // still inside onCreateView and before this view is returned.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that item content changes don't change its own size, which lets it
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a grid with a single column, so the result looks the same as a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadExercises();
        return v;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes the same list built in loadExercises.
        // For example, position 0 is the exercise04 entry.
        WordGym w = exercises.get(position);
        int word1 = w.getTitleId();
        int pos = w.getMuscleId();
        String gif = w.getGif();
        int texto = w.getTextId();
        String notas = w.getNotesKey();
        String video = w.getVideo();
        String reps = w.getRepsKey();
        String series = w.getSeriesKey();
        String peso = w.getWeightKey();
        // Copies the nine fields of the selected entry into "spWords" under fixed keys such as
        // "word", "pos" and "notas". apply() updates the in-memory values at once and writes to
        // disk in the background. Because that happens before startActivity, a read in the same
        // process sees the new selection.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word1);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();
        // The Intent carries no extras, so the selected exercise is passed only through the
        // "spWords" values written above.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Called after the new activity is started, so any ad is shown on top of the activity
        // being opened.
        showInterstitialIfNeeded();
    }

    /**
     * Reads a boolean from "MyPrf2023_1", with false when the key is missing. It returns the same
     * result as hasPref for the same key.
     */
    public boolean isSubscribed(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Uses the same store and the same false default as isSubscribed. The two helpers differ only
     * in name.
     */
    public boolean hasPref(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
