/*
 * Shows a single-column list of sixteen resistance band exercises. When one is tapped, it saves
 * that exercise's fields to the spWords preferences and opens WordActivity. onCreateView starts ad
 * initialization, requests the first interstitial, builds the RecyclerView around an empty list,
 * and then fills that list through loadExercises. Each tap reads the item at the tapped position,
 * writes its values, starts the activity and then may show the cached interstitial. An ad is shown
 * only when four purchase flags in the separate MyPrf2023_1 file are all false or absent, and each
 * shown ad is followed by a fresh load.
 */
package app.exercise3;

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
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

/**
 * ExerciseListFragment is a Fragment that displays a list of exercises using a RecyclerView.
 * It also handles interstitial ad loading and display logic.
 */
public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Holds the spWords file and is set in onCreateView, so onItemClick depends on the view having
     * been created first.
     */
    private SharedPreferences sharedPrefs;
    /**
     * Backing list for the adapter, in display order, so a position from the adapter indexes
     * straight into it.
     */
    private List<WordGym> exercises;
    /**
     * Cached ad ready to show. It is null while a load is pending, after a failed load, or right
     * after a show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Purchase flags live in a different file from the selected exercise data. getActivity() must
     * be non-null here, so callers need the fragment to be attached.
     */
    private SharedPreferences getSharedPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four flags default to false when their key is absent, so a user with no stored purchase
     * flags gets the ad. Any one of them being true skips it.
     */
    private void showInterstitialAd() {
        // Subscribers and buyers see no ads
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagStored(SubsActivity.PREF_SUB_ACTIVE)) {
            // The load callback sets this field asynchronously, and sets it back to null on
            // failure. A tap before loading finishes, or after a failed load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // An interstitial object is single-use, so the reference is dropped after showing
                // and a new one is requested. Until that load finishes, further taps show nothing.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. The callback fires later, so interstitialAd
        // keeps its current value until one of the two methods below runs.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Appends sixteen fixed entries in display order. In each entry the same bandas string id
     * appears twice, and the four trailing strings differ only in their Notas, Reps, Series or
     * Peso segment. Because entries are appended, calling this twice on the same list would show
     * every exercise twice.
     */
    private void loadExercises() {
        // Add exercise items
        WordGym word1 = new WordGym(
                StringConstants.resistanceBand07,
                R.string.bandas_07,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage07,
                R.string.bandas_07,
                "D5_M7_02_04_Notas_58",
                "D5_M7_02_04_Reps_58",
                "D5_M7_02_04_Series_58",
                "D5_M7_02_04_Peso_58"
        );
        exercises.add(word1);

        WordGym word2 = new WordGym(
                StringConstants.resistanceBand08,
                R.string.bandas_08,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage08,
                R.string.bandas_08,
                "D5_M7_02_05_Notas_59",
                "D5_M7_02_05_Reps_59",
                "D5_M7_02_05_Series_59",
                "D5_M7_02_05_Peso_59"
        );
        exercises.add(word2);

        WordGym word3 = new WordGym(
                StringConstants.resistanceBand12,
                R.string.bandas_12,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage12,
                R.string.bandas_12,
                "D5_M7_02_07_Notas_61",
                "D5_M7_02_07_Reps_61",
                "D5_M7_02_07_Series_61",
                "D5_M7_02_07_Peso_61"
        );
        exercises.add(word3);

        WordGym word4 = new WordGym(
                StringConstants.resistanceBand13,
                R.string.bandas_13,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,
                "D5_M7_02_08_Notas_62",
                "D5_M7_02_08_Reps_62",
                "D5_M7_02_08_Series_62",
                "D5_M7_02_08_Peso_62"
        );
        exercises.add(word4);

        WordGym word5 = new WordGym(
                StringConstants.resistanceBand14,
                R.string.bandas_14,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage14,
                R.string.bandas_14,
                "D5_M7_02_09_Notas_63",
                "D5_M7_02_09_Reps_63",
                "D5_M7_02_09_Series_63",
                "D5_M7_02_09_Peso_63"
        );


        exercises.add(word5);

        WordGym word6 = new WordGym(
                StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "D5_M7_02_19_Notas_73",
                "D5_M7_02_19_Reps_73",
                "D5_M7_02_19_Series_73",
                "D5_M7_02_19_Peso_73"
        );
        exercises.add(word6);

        WordGym word7 = new WordGym(
                StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_8,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "D5_M7_02_22_Notas_76",
                "D5_M7_02_22_Reps_76",
                "D5_M7_02_22_Series_76",
                "D5_M7_02_22_Peso_76"
        );
        exercises.add(word7);

        // From here on the third argument changes from musculo_8 to musculo_9, so the first seven
        // items and the last nine form two groups in the list.
        WordGym word8 = new WordGym(
                StringConstants.resistanceBand02,
                R.string.bandas_02,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "D5_M7_02_01_Notas_55",
                "D5_M7_02_01_Reps_55",
                "D5_M7_02_01_Series_55",
                "D5_M7_02_01_Peso_55"
        );
        exercises.add(word8);

        WordGym word9 = new WordGym(
                StringConstants.resistanceBand03,
                R.string.bandas_03,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage03,
                R.string.bandas_03,
                "D5_M7_02_02_Notas_56",
                "D5_M7_02_02_Reps_56",
                "D5_M7_02_02_Series_56",
                "D5_M7_02_02_Peso_56"
        );
        exercises.add(word9);


        WordGym word10 = new WordGym(
                StringConstants.resistanceBand04,
                R.string.bandas_04,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "D5_M7_02_03_Notas_57",
                "D5_M7_02_03_Reps_57",
                "D5_M7_02_03_Series_57",
                "D5_M7_02_03_Peso_57"

        );
        exercises.add(word10);

        WordGym word11 = new WordGym(
                StringConstants.resistanceBand16,
                R.string.bandas_16,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "D5_M7_02_10_Notas_64",
                "D5_M7_02_10_Reps_64",
                "D5_M7_02_10_Series_64",
                "D5_M7_02_10_Peso_64"

        );
        exercises.add(word11);


        WordGym word12 = new WordGym(
                StringConstants.resistanceBand20,
                R.string.bandas_20,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage20,
                R.string.bandas_20,
                "D5_M7_02_13_Notas_67",
                "D5_M7_02_13_Reps_67",
                "D5_M7_02_13_Series_67",
                "D5_M7_02_13_Peso_67"

        );
        exercises.add(word12);

        WordGym word13 = new WordGym(
                StringConstants.resistanceBand21,
                R.string.bandas_21,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage21,
                R.string.bandas_21,
                "D5_M7_02_14_Notas_68",
                "D5_M7_02_14_Reps_68",
                "D5_M7_02_14_Series_68",
                "D5_M7_02_14_Peso_68"

        );
        exercises.add(word13);

        WordGym word14 = new WordGym(
                StringConstants.resistanceBand22,
                R.string.bandas_22,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage22,
                R.string.bandas_22,
                "D5_M7_02_15_Notas_69",
                "D5_M7_02_15_Reps_69",
                "D5_M7_02_15_Series_69",
                "D5_M7_02_15_Peso_69"

        );
        exercises.add(word14);

        WordGym word15 = new WordGym(
                StringConstants.resistanceBand25,
                R.string.bandas_25,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "D5_M7_02_16_Notas_70",
                "D5_M7_02_16_Reps_70",
                "D5_M7_02_16_Series_70",
                "D5_M7_02_16_Peso_70"

        );
        exercises.add(word15);


        WordGym word16 = new WordGym(
                StringConstants.resistanceBand26,
                R.string.bandas_26,
                R.string.musculo_9,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "D5_M7_02_17_Notas_71",
                "D5_M7_02_17_Reps_71",
                "D5_M7_02_17_Series_71",
                "D5_M7_02_17_Peso_71"

        );
        // Last of the sixteen entries, reached in onItemClick as position 15.
        exercises.add(word16);





    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener does nothing, and the first load below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(final InitializationStatus initializationStatus) {
                    }
                });

        // One interstitial is requested per onCreateView call, and another after each show.
        loadNextInterstitial();

        // Selected-exercise values go to spWords, kept apart from the MyPrf2023_1 file that holds
        // the purchase flags.
        sharedPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is created per view creation, so recreating the view rebuilds the sixteen
        // entries instead of appending to old ones.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty. loadExercises fills it before
        // this method returns.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that its own size does not depend on adapter content changes.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);



        // Runs after setAdapter but before the view is returned, so the sixteen entries are in the
        // list before the fragment's view is attached.
        loadExercises();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position comes from the adapter for the tapped row and must lie between 0 and 15, since
        // the list holds sixteen entries.
        WordGym word = exercises.get(position);

        int wordId = word.getTitleId();
        // pos holds the item's muscle string id, not the list position.
        int pos = word.getMuscleId();

        String gif = word.getGif();

        int texto1 = word.getTextId();

        String notas = word.getNotesKey();

        String video = word.getVideo();

        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        // All nine values go through one editor, so they are committed together by a single apply.
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();

        prefsEditor.putInt("word", wordId);

        prefsEditor.putInt("pos", pos);

        prefsEditor.putString("gif", gif);

        prefsEditor.putInt("texto", texto1);

        prefsEditor.putString("notas", notas);

        prefsEditor.putString("video", video);

        prefsEditor.putString("reps", reps);

        prefsEditor.putString("series", series);

        prefsEditor.putString("peso", peso);

        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Readers in this process see the new values even before the disk write ends.
        prefsEditor.apply();


        // The preferences are written before the activity is started.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Checked on every tap. With no cached ad, or with any purchase flag set, this does
        // nothing.
        showInterstitialAd();
    }

    /**
     * Reads one boolean from MyPrf2023_1, returning false when the key is missing.
     */
    public boolean isFlagStored(String key) {
        SharedPreferences sharedPreferences = getSharedPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Same lookup as isFlagStored, against the same file with the same default. The two differ
     * only in name.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getSharedPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }
}
