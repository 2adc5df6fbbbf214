/*
 * Shows a fixed single-column list of fourteen WordGym items. When one is tapped, its values are
 * written to the "spWords" preferences and WordActivity is opened. onCreateView builds the list,
 * registers this fragment as the adapter's click listener and starts loading an interstitial ad.
 * onItemClick then reads the tapped item by position, stores it, starts the activity and may show
 * the ad. Whether the ad appears depends on boolean subscription flags in the "MyPrf2023_1"
 * preferences, and the ad slot is reloaded after each showing.
 */
package app.velsaro;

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

import java.util.ArrayList;
import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Filled once per onCreateView by loadExerciseItems. onItemClick indexes it by the clicked
     * position, so the order of the adds is the order that positions map to.
     */
    private List<WordGym> exerciseItems;
    /**
     * The "spWords" store. It is assigned in onCreateView before the adapter gets its click
     * listener, so clicks routed through the adapter find it set.
     */
    private SharedPreferences prefs;
    /**
     * Holds at most one loaded ad. Only the load callback sets it; it is cleared after a failed
     * load or once shown, and null means no ad is ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * This and isPrefSet both open "MyPrf2023_1", so all four subscription flags come from one
     * file.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * The ad is shown only when none of the four flags is stored as true, and a key that was never
     * written reads as false. For example, if PREF_SUB_LIFETIME is stored true, the whole
     * condition is false and nothing shows, even with an ad loaded.
     */
    private void showInterstitialIfNeeded() {
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            if(interstitialAd != null){
                interstitialAd.show(getActivity());
                // A loaded ad is used once. The field is cleared right after show and a fresh load
                // starts, so the next qualifying tap can show an ad only after the new callback
                // stores it.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Returns at once, and one of the callbacks fills the field later. After a failed load nothing
     * calls this again until onCreateView runs again, so taps in between show no ad.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because a Fragment returns its view unattached and the
        // framework adds it to the container.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the ad load below does not wait for it, so
        // initialization and the first load overlap.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                // Initialization complete
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseItems = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        // The adapter is built with the still-empty list; loadExerciseItems adds the items only
        // after the adapter is attached.
        WordListAdapter adapter = new WordListAdapter(getContext(), exerciseItems);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExerciseItems();

        return root;
    }


    /**
     * Builds the fourteen items in display order. Each passes R.string.musculo_7 and passes its
     * bandas_ resource twice. The four trailing strings share the prefix D6_M6_02_ and run from
     * _01_ to _14_ with suffixes 55 to 68, so each item's set differs; the third item, for
     * example, uses _03_ with 57.
     */
    private void loadExerciseItems(){
        WordGym wordGym = new WordGym(StringConstants.resistanceBand02, R.string.bandas_02, R.string.musculo_7, ExerciseImages.resistanceBandImage02, R.string.bandas_02, "D6_M6_02_01_Notas_55", "D6_M6_02_01_Reps_55", "D6_M6_02_01_Series_55", "D6_M6_02_01_Peso_55");
        exerciseItems.add(wordGym);
        WordGym wordGym1 = new WordGym(StringConstants.resistanceBand11, R.string.bandas_11, R.string.musculo_7, ExerciseImages.resistanceBandImage11, R.string.bandas_11, "D6_M6_02_02_Notas_56", "D6_M6_02_02_Reps_56", "D6_M6_02_02_Series_56", "D6_M6_02_02_Peso_56");
        exerciseItems.add(wordGym1);
        WordGym wordGym2 = new WordGym(StringConstants.resistanceBand12, R.string.bandas_12, R.string.musculo_7, ExerciseImages.resistanceBandImage12, R.string.bandas_12, "D6_M6_02_03_Notas_57", "D6_M6_02_03_Reps_57", "D6_M6_02_03_Series_57", "D6_M6_02_03_Peso_57");
        exerciseItems.add(wordGym2);
        WordGym wordgGym4 = new WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_7, ExerciseImages.resistanceBandImage16, R.string.bandas_16, "D6_M6_02_04_Notas_58", "D6_M6_02_04_Reps_58", "D6_M6_02_04_Series_58", "D6_M6_02_04_Peso_58");
        exerciseItems.add(wordgGym4);
        WordGym wordGym5 = new WordGym(StringConstants.resistanceBand17, R.string.bandas_17, R.string.musculo_7, ExerciseImages.resistanceBandImage17, R.string.bandas_17, "D6_M6_02_05_Notas_59", "D6_M6_02_05_Reps_59", "D6_M6_02_05_Series_59", "D6_M6_02_05_Peso_59");
        exerciseItems.add(wordGym5);
        WordGym wordGym6 = new WordGym(StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_7, ExerciseImages.resistanceBandImage18, R.string.bandas_18, "D6_M6_02_06_Notas_60", "D6_M6_02_06_Reps_60", "D6_M6_02_06_Series_60", "D6_M6_02_06_Peso_60");
        exerciseItems.add(wordGym6);
        WordGym wordGym7 = new WordGym(StringConstants.resistanceBand19, R.string.bandas_19, R.string.musculo_7, ExerciseImages.resistanceBandImage19, R.string.bandas_19, "D6_M6_02_07_Notas_61", "D6_M6_02_07_Reps_61", "D6_M6_02_07_Series_61", "D6_M6_02_07_Peso_61");
        exerciseItems.add(wordGym7);
        WordGym wordGym8 = new WordGym(StringConstants.resistanceBand20, R.string.bandas_20, R.string.musculo_7, ExerciseImages.resistanceBandImage20, R.string.bandas_20, "D6_M6_02_08_Notas_62", "D6_M6_02_08_Reps_62", "D6_M6_02_08_Series_62", "D6_M6_02_08_Peso_62");
        exerciseItems.add(wordGym8);
        WordGym wordGym9 = new WordGym(StringConstants.resistanceBand25, R.string.bandas_25, R.string.musculo_7, ExerciseImages.resistanceBandImage25, R.string.bandas_25, "D6_M6_02_09_Notas_63", "D6_M6_02_09_Reps_63", "D6_M6_02_09_Series_63", "D6_M6_02_09_Peso_63");
        exerciseItems.add(wordGym9);
        WordGym wordGym10 = new WordGym(StringConstants.resistanceBand26, R.string.bandas_26, R.string.musculo_7, ExerciseImages.resistanceBandImage26, R.string.bandas_26, "D6_M6_02_10_Notas_64", "D6_M6_02_10_Reps_64", "D6_M6_02_10_Series_64", "D6_M6_02_10_Peso_64");
        exerciseItems.add(wordGym10);
        WordGym wordGym11 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_7, ExerciseImages.resistanceBandImage27, R.string.bandas_27, "D6_M6_02_11_Notas_65", "D6_M6_02_11_Reps_65", "D6_M6_02_11_Series_65", "D6_M6_02_11_Peso_65");
        exerciseItems.add(wordGym11);
        WordGym wordGym12 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_7, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D6_M6_02_12_Notas_66", "D6_M6_02_12_Reps_66", "D6_M6_02_12_Series_66", "D6_M6_02_12_Peso_66");
        exerciseItems.add(wordGym12);
        WordGym wordGym13 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_7, ExerciseImages.resistanceBandImage30, R.string.bandas_30, "D6_M6_02_13_Notas_67", "D6_M6_02_13_Reps_67", "D6_M6_02_13_Series_67", "D6_M6_02_13_Peso_67");
        exerciseItems.add(wordGym13);
        WordGym wordGym14 = new WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_7, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D6_M6_02_14_Notas_68", "D6_M6_02_14_Reps_68", "D6_M6_02_14_Series_68", "D6_M6_02_14_Peso_68");
        exerciseItems.add(wordGym14);
    }

    /**
     * Reads through getPrefs, while isPrefSet opens the file itself. Both read the same file with
     * default false, so they return the same value for a given key.
     */
    public boolean isPrefTrue(String key){
        return getPrefs().getBoolean(key, false);
    }
    /**
     * This does not test whether the key is present: a key stored as false returns false, just
     * like a missing one.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        boolean exists = prefs.getBoolean(key, false);
        return exists;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used without a bounds check as an index into exerciseItems, the list the
        // adapter was constructed with.
        WordGym clickedWordGym = exerciseItems.get(position);
        int titleId = clickedWordGym.getTitleId();
        int pos = clickedWordGym.getMuscleId();
        String gif = clickedWordGym.getGif();
        int texto = clickedWordGym.getTextId();
        String notas = clickedWordGym.getNotesKey();
        String video = clickedWordGym.getVideo();
        String reps = clickedWordGym.getRepsKey();
        String series = clickedWordGym.getSeriesKey();
        String peso = clickedWordGym.getWeightKey();

        // Every click overwrites the same nine keys, so the store keeps only the latest selection.
        // apply() updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", titleId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        editor.apply();

        // The intent carries no extras; the tapped item's values are left only in "spWords".
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Runs after startActivity, so any ad is shown after the new activity has been requested.
        showInterstitialIfNeeded();
    }

}
