/*
 * Shows a one-column list of thirteen resistance-band exercises. When one is tapped, it records
 * that entry's values in the "spWords" preferences and opens WordActivity. onCreateView starts
 * loading one interstitial ad, opens spWords, and wires the RecyclerView to this fragment as its
 * click listener before loadData fills the list. onItemClick writes the tapped WordGym's values
 * under fixed keys, starts the activity, then calls showAds. showAds displays the preloaded ad
 * only when four subscription flags in "MyPrf2023_1" all read false. The single ad slot is shared
 * state: the load callback fills it, and showAds empties it and requests the next one.
 */
package app.fendaria;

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

/**
 * Acts as its own item-click listener, so tap positions are resolved against exerciseList in the
 * order loadData appended entries.
 */
public class Module4ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {


    /**
     * Created in onCreateView and filled by loadData, so position N in onItemClick is the N-th
     * entry added there, counting from zero; for example, position 0 is the resistanceBand01
     * entry.
     */
    private List<WordGym> exerciseList;


    /**
     * Preferences file "spWords", opened in onCreateView; each click writes one selection into it,
     * replacing the previous one under the same keys.
     */
    private SharedPreferences spWords;


    /**
     * Holds at most one preloaded interstitial; it is null while a load is pending, after a failed
     * load, and right after an ad is shown.
     */
    private InterstitialAd mInterstitialAd;

    public Module4ExerciseFragment() {
    }


    /**
     * Opens the "MyPrf2023_1" file that holds the subscription flags; getActivity() must be
     * non-null, so this works only while the fragment is attached.
     */
    private SharedPreferences getSpSub() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }



    /**
     * The nested checks mean an ad is shown only when all four flags read false, which is also the
     * result when none was ever stored, since each read defaults to false. Any true flag skips
     * both the ad and the reload.
     */
    private void showAds() {
        if (!isSubscription(SubsActivity.PREF_SUB_MONTHLY)) {
            if (!isSubscription(SubsActivity.PREF_SUB_YEARLY)) {
                if (!isSubscription(SubsActivity.PREF_SUB_LIFETIME)) {
                    if (!isSubEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
                        // If no ad has finished loading yet, the tap goes without an ad.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(getActivity());
                            // The field is cleared before reloading so the same ad object is not
                            // shown again; until the new load succeeds, showAds finds null.
                            mInterstitialAd = null;
                            loadNextInterstitial();
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests one interstitial asynchronously; the result reaches mInterstitialAd only through
     * the callback. The only callers are onCreateView and showAds after a show, so after a failed
     * load nothing retries until the view is created again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // getResources() also needs an attached fragment; the ad unit id comes from a string
        // resource.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the slot empty, so showAds does nothing until some
                        // later load succeeds.
                        mInterstitialAd = null;

                    }
                });
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below is not made to wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A new ad is requested each time the view is created, and again after each show.
        loadNextInterstitial();


        // Must be set before any click arrives, because onItemClick writes through it.
        spWords = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Entries are appended after the adapter is attached, into the same list object passed to
        // its constructor.
        loadData();
        return root;
    }

    /**
     * Appends thirteen fixed entries, all with R.string.musculo_5. Each entry's four key strings
     * follow one pattern: module segment M4, entry number 01 to 13, and a final number from 55 to
     * 67. For example, the fifth entry uses D2_M4_02_05_..._59. Module5ExerciseFragment reuses the
     * final numbers 55 to 58, so only the M4/M5 segment tells those strings apart.
     */
    private void loadData() {
        WordGym word_day28 = new WordGym(
                StringConstants.resistanceBand01, R.string.bandas_01, R.string.musculo_5, ExerciseImages.resistanceBandImage01, R.string.bandas_01,
                "D2_M4_02_01_Notas_55", "D2_M4_02_01_Reps_55", "D2_M4_02_01_Series_55", "D2_M4_02_01_Peso_55");
        exerciseList.add(word_day28);

        WordGym word_day28_1 = new WordGym(
                StringConstants.resistanceBand05, R.string.bandas_05, R.string.musculo_5, ExerciseImages.resistanceBandImage05, R.string.bandas_05,
                "D2_M4_02_02_Notas_56", "D2_M4_02_02_Reps_56", "D2_M4_02_02_Series_56", "D2_M4_02_02_Peso_56");
        exerciseList.add(word_day28_1);

        WordGym word_day28_2 = new WordGym(
                StringConstants.resistanceBand06, R.string.bandas_06, R.string.musculo_5, ExerciseImages.resistanceBandImage06, R.string.bandas_06,
                "D2_M4_02_03_Notas_57", "D2_M4_02_03_Reps_57", "D2_M4_02_03_Series_57", "D2_M4_02_03_Peso_57");
        exerciseList.add(word_day28_2);

        WordGym word_day28_3 = new WordGym(
                StringConstants.resistanceBand09, R.string.bandas_09, R.string.musculo_5, ExerciseImages.resistanceBandImage09, R.string.bandas_09,
                "D2_M4_02_04_Notas_58", "D2_M4_02_04_Reps_58", "D2_M4_02_04_Series_58", "D2_M4_02_04_Peso_58");
        exerciseList.add(word_day28_3);


        WordGym word_day28_4 = new WordGym(
                StringConstants.resistanceBand10, R.string.bandas_10, R.string.musculo_5, ExerciseImages.resistanceBandImage10, R.string.bandas_10,
                "D2_M4_02_05_Notas_59", "D2_M4_02_05_Reps_59", "D2_M4_02_05_Series_59", "D2_M4_02_05_Peso_59");
        exerciseList.add(word_day28_4);


        WordGym word_day28_5 = new WordGym(
                StringConstants.resistanceBand15, R.string.bandas_15, R.string.musculo_5, ExerciseImages.resistanceBandImage15, R.string.bandas_15,
                "D2_M4_02_06_Notas_60", "D2_M4_02_06_Reps_60", "D2_M4_02_06_Series_60", "D2_M4_02_06_Peso_60");
        exerciseList.add(word_day28_5);


        WordGym word_day28_6 = new WordGym(
                StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_5, ExerciseImages.resistanceBandImage18, R.string.bandas_18,
                "D2_M4_02_07_Notas_61", "D2_M4_02_07_Reps_61", "D2_M4_02_07_Series_61", "D2_M4_02_07_Peso_61");
        exerciseList.add(word_day28_6);


        WordGym word_day28_7 = new WordGym(
                StringConstants.resistanceBand23, R.string.bandas_23, R.string.musculo_5, ExerciseImages.resistanceBandImage23, R.string.bandas_23,
                "D2_M4_02_08_Notas_62", "D2_M4_02_08_Reps_62", "D2_M4_02_08_Series_62", "D2_M4_02_08_Peso_62");
        exerciseList.add(word_day28_7);


        WordGym word_day28_8 = new WordGym(
                StringConstants.resistanceBand24, R.string.bandas_24, R.string.musculo_5, ExerciseImages.resistanceBandImage24, R.string.bandas_24,
                "D2_M4_02_09_Notas_63", "D2_M4_02_09_Reps_63", "D2_M4_02_09_Series_63", "D2_M4_02_09_Peso_63");
        exerciseList.add(word_day28_8);


        WordGym word_day28_9 = new WordGym(
                StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_5, ExerciseImages.resistanceBandImage27, R.string.bandas_27,
                "D2_M4_02_10_Notas_64", "D2_M4_02_10_Reps_64", "D2_M4_02_10_Series_64", "D2_M4_02_10_Peso_64");
        exerciseList.add(word_day28_9);


        WordGym word_day28_10 = new WordGym(
                StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_5, ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D2_M4_02_11_Notas_65", "D2_M4_02_11_Reps_65", "D2_M4_02_11_Series_65", "D2_M4_02_11_Peso_65");
        exerciseList.add(word_day28_10);


        WordGym word_day28_11 = new WordGym(
                StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_5, ExerciseImages.resistanceBandImage30, R.string.bandas_30,
                "D2_M4_02_12_Notas_66", "D2_M4_02_12_Reps_66", "D2_M4_02_12_Series_66", "D2_M4_02_12_Peso_66");
        exerciseList.add(word_day28_11);


        WordGym word_day28_12 = new WordGym(
                StringConstants.resistanceBand32, R.string.bandas_32, R.string.musculo_5, ExerciseImages.resistanceBandImage32, R.string.bandas_32,
                "D2_M4_02_13_Notas_67", "D2_M4_02_13_Reps_67", "D2_M4_02_13_Series_67", "D2_M4_02_13_Peso_67");
        exerciseList.add(word_day28_12);

    }





    /**
     * Copies nine values of the tapped entry into spWords, then opens WordActivity and offers an
     * ad; position must be a valid index into exerciseList or get() throws.
     */
    @Override
    public void onItemClick(View view, int position) {

        WordGym word = exerciseList.get(position);

        int word_id = word.getTitleId();
        int part_of_speech_id = word.getMuscleId();
        String gif = word.getGif();

        int textId = word.getTextId();
        String textEditText = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String seriesKey = word.getSeriesKey();
        String weightKey = word.getWeightKey();

        SharedPreferences.Editor editor = spWords.edit();
        editor.putInt("word", word_id);
        editor.putInt("pos", part_of_speech_id);
        editor.putString("gif", gif);

        editor.putInt("texto", textId);
        editor.putString("notas", textEditText);
        editor.putString("video", video);
        // Any reader depends on these exact keys.
        editor.putString("reps", reps);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers of this file in the same process see the values before the activity starts.
        editor.apply();

        // The intent carries no extras; the selection is passed only through the spWords keys
        // written above. showAds runs after startActivity, so the ad request follows the launch of
        // the new screen.
        Intent intentPart = new Intent(getContext(), WordActivity.class);
        startActivity(intentPart);

        //ADS
        showAds();


    }


    //ADS
    public boolean isSubEnabled(String clave) {
        // Returns false for a missing key, reading the same file with the same default as
        // isSubscription; showAds uses it for the active-subscription key.
        return getSpSub().getBoolean(clave, false);
    }


    /**
     * Reads one boolean flag from "MyPrf2023_1", false when absent; showAds calls it for the
     * monthly, yearly and lifetime keys.
     */
    public boolean isSubscription(String clave) {
        return getSpSub().getBoolean(clave, false);
    }
}
