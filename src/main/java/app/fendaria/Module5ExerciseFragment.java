/*
 * Shows a one-column list of four resistance-band exercises. On a tap, it stores the chosen
 * entry's values in the "spWords" preferences, opens WordActivity and may show an interstitial ad.
 * onCreateView starts an ad load, opens spWords and wires the RecyclerView to this fragment as its
 * click listener before loadData fills the list. The single mInterstitialAd slot is filled by the
 * load callback and emptied by showAds, which then requests a replacement. The ad appears only if
 * four subscription flags in "MyPrf2023_1" all read false.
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

public class Module5ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Filled in order by loadData, so a tap position from 0 to 3 selects the matching entry.
     */
    private List<WordGym> exerciseList;

    /**
     * Opened in onCreateView; each tap overwrites the same keys, so only the latest selection is
     * kept.
     */
    private SharedPreferences spWords;

    /**
     * Null until a load succeeds, after a failed load, and after each show.
     */
    private InterstitialAd mInterstitialAd;

    public Module5ExerciseFragment() {
    }


    /**
     * getActivity() must be non-null here, so this needs an attached fragment.
     */
    private SharedPreferences getSpSub() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Missing flags count as false, so with no stored subscription state an ad shows whenever one
     * is loaded.
     */
    private void showAds() {
        if (!isSubscription(SubsActivity.PREF_SUB_MONTHLY)) {
            if (!isSubscription(SubsActivity.PREF_SUB_YEARLY)) {
                if (!isSubscription(SubsActivity.PREF_SUB_LIFETIME)) {
                    if (!isSubEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(getActivity());
                            // Cleared before the reload so a shown ad is not reused; a tap before
                            // the new ad arrives shows nothing.
                            mInterstitialAd = null;
                            loadNextInterstitial();
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads asynchronously into mInterstitialAd via the callback. A reload only happens after a
     * show, which needs a loaded ad, so after a failure nothing retries until onCreateView runs
     * again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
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
                        // Leaves the slot empty, so showAds skips the ad.
                        mInterstitialAd = null;

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requested right after initialize, without waiting for its empty completion listener.
        loadNextInterstitial();


        spWords = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseList = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        WordListAdapter adapter = new WordListAdapter(getContext(), exerciseList);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span, so one exercise per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        loadData();
        return root;
    }

    /**
     * Appends four entries, all tagged R.string.musculo_6. Key strings number the entries 01 to 04
     * with final numbers 55 to 58; for example, the third entry uses D2_M5_02_03_..._57.
     * Module4ExerciseFragment uses those same final numbers, so only the M5 segment keeps the
     * strings distinct.
     */
    private void loadData() {
        WordGym word_day28 = new WordGym(
                StringConstants.resistanceBand04, R.string.bandas_04, R.string.musculo_6, ExerciseImages.resistanceBandImage04, R.string.bandas_04,
                "D2_M5_02_01_Notas_55", "D2_M5_02_01_Reps_55", "D2_M5_02_01_Series_55", "D2_M5_02_01_Peso_55");
        exerciseList.add(word_day28);

        WordGym word_day28_1 = new WordGym(
                StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_6, ExerciseImages.resistanceBandImage28, R.string.bandas_28,
                "D2_M5_02_02_Notas_56", "D2_M5_02_02_Reps_56", "D2_M5_02_02_Series_56", "D2_M5_02_02_Peso_56");
        exerciseList.add(word_day28_1);

        WordGym word_day28_2 = new WordGym(
                StringConstants.resistanceBand29, R.string.bandas_29, R.string.musculo_6, ExerciseImages.resistanceBandImage29, R.string.bandas_29,
                "D2_M5_02_03_Notas_57", "D2_M5_02_03_Reps_57", "D2_M5_02_03_Series_57", "D2_M5_02_03_Peso_57");
        exerciseList.add(word_day28_2);

        WordGym word_day28_3 = new WordGym(
                StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_6, ExerciseImages.resistanceBandImage31, R.string.bandas_31,
                "D2_M5_02_04_Notas_58", "D2_M5_02_04_Reps_58", "D2_M5_02_04_Series_58", "D2_M5_02_04_Peso_58");
        exerciseList.add(word_day28_3);

    }




    /**
     * position indexes exerciseList directly; an index outside 0 to 3 makes get() throw.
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

        // Overwrites the single "spWords" selection that WordActivity reads.
        SharedPreferences.Editor editor = spWords.edit();
        editor.putInt("word", word_id);
        editor.putInt("pos", part_of_speech_id);
        editor.putString("gif", gif);

        editor.putInt("texto", textId);
        editor.putString("notas", textEditText);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", seriesKey);
        editor.putString("peso", weightKey);

        // apply() makes the values visible in memory at once, before startActivity below, while
        // the disk write finishes in the background.
        editor.apply();

        // No extras are put on the intent; the selection travels only through spWords. showAds is
        // called after the launch.
        Intent intentPart = new Intent(getContext(), WordActivity.class);
        startActivity(intentPart);

        //ADS
        showAds();


    }


    //SUS
    public boolean isSubEnabled(String clave) {
        // Reads the same file with the same false default as isSubscription; showAds uses it for
        // the active-subscription key.
        return getSpSub().getBoolean(clave, false);
    }


    public boolean isSubscription(String clave) {
        // Returns false for a missing key; showAds checks it for the monthly, yearly and lifetime
        // keys.
        return getSpSub().getBoolean(clave, false);
    }
}
