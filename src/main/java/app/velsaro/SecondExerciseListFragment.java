/*
 * Shows a fixed single-column list of sixteen WordGym items in two groups. A tap writes the chosen
 * item's values to the "spWords" preferences and opens WordActivity. onCreateView wires the
 * adapter to this fragment and begins loading an interstitial ad. onItemClick looks up the item by
 * position, saves it, launches the activity and then may show the ad. The ad is skipped when any
 * subscription flag in "MyPrf2023_1" is stored true, and a new ad is requested after each showing.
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

public class SecondExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Populated by loadExerciseItems. Row position in onItemClick is used directly as an index
     * here, so reordering the adds changes which item each row selects.
     */
    private List<WordGym> exerciseItems;
    /**
     * The "spWords" preferences. They are opened in onCreateView before the click listener is
     * registered, so they are ready by the time a row can be tapped.
     */
    private SharedPreferences prefs;
    /**
     * Null or exactly one ready ad. Only onAdLoaded fills it, while a failed load or a showing
     * empties it.
     */
    private InterstitialAd interstitialAd;
    /**
     * isPrefSet opens the same "MyPrf2023_1" file, so every subscription check looks at one file.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * All four checks must fail for an ad to show, and missing keys count as false. For example, a
     * user with only PREF_SUB_ACTIVE stored true never sees an ad from here.
     */
    private void showInterstitialIfNeeded() {
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            // This is null before the asynchronous load finishes and after it fails. Taps in that
            // window show nothing.
            if(interstitialAd != null){
                interstitialAd.show(getActivity());
                // The field is cleared before the reload so that one ad is never shown twice;
                // until the new load's callback fires, further taps find null.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The load is asynchronous and there is no retry on failure: after onAdFailedToLoad, the next
     * request is made only when onCreateView runs again.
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
        // The view is returned unattached (attachToRoot false) so the fragment framework can place
        // it in container.
        View root = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Nothing waits on this listener, and the interstitial request below is issued right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                // Initialization complete
            }
        });

        loadNextInterstitial();

        // Kept in the prefs field for onItemClick to write through.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exerciseItems = new ArrayList<>();

        RecyclerView recyclerView = root.findViewById(R.id.reciclador);
        // The list is still empty here and is filled by loadExerciseItems after setAdapter.
        WordListAdapter adapter = new WordListAdapter(getContext(), exerciseItems);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With span count 1 the grid behaves as a vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        loadExerciseItems();

        return root;
    }


    /**
     * Builds sixteen items: the first seven pass R.string.musculo_8 and the last nine pass
     * R.string.musculo_9. The trailing keys use the prefix D6_M7_02_, and each suffix is the
     * middle number plus 54 (_19_ pairs with 73). The middle numbers follow neither list order nor
     * an unbroken run: the first row uses _04_, and _06_, _11_, _12_, _18_, _20_ and _21_ never
     * appear.
     */
    private void loadExerciseItems() {
        WordGym wordgGym4 = new WordGym(StringConstants.resistanceBand07, R.string.bandas_07, R.string.musculo_8, ExerciseImages.resistanceBandImage07, R.string.bandas_07, "D6_M7_02_04_Notas_58", "D6_M7_02_04_Reps_58", "D6_M7_02_04_Series_58", "D6_M7_02_04_Peso_58");
        exerciseItems.add(wordgGym4);
        WordGym wordGym5 = new WordGym(StringConstants.resistanceBand08, R.string.bandas_08, R.string.musculo_8, ExerciseImages.resistanceBandImage08, R.string.bandas_08, "D6_M7_02_05_Notas_59", "D6_M7_02_05_Reps_59", "D6_M7_02_05_Series_59", "D6_M7_02_05_Peso_59");
        exerciseItems.add(wordGym5);
        WordGym wordGym2 = new WordGym(StringConstants.resistanceBand12, R.string.bandas_12, R.string.musculo_8, ExerciseImages.resistanceBandImage12, R.string.bandas_12, "D6_M7_02_07_Notas_61", "D6_M7_02_07_Reps_61", "D6_M7_02_07_Series_61", "D6_M7_02_07_Peso_61");
        exerciseItems.add(wordGym2);
        WordGym wordGym3 = new WordGym(StringConstants.resistanceBand13, R.string.bandas_13, R.string.musculo_8, ExerciseImages.resistanceBandImage13, R.string.bandas_13, "D6_M7_02_08_Notas_62", "D6_M7_02_08_Reps_62", "D6_M7_02_08_Series_62", "D6_M7_02_08_Peso_62");
        exerciseItems.add(wordGym3);
        WordGym wordGym62 = new WordGym(StringConstants.resistanceBand14, R.string.bandas_14, R.string.musculo_8, ExerciseImages.resistanceBandImage14, R.string.bandas_14, "D6_M7_02_09_Notas_63", "D6_M7_02_09_Reps_63", "D6_M7_02_09_Series_63", "D6_M7_02_09_Peso_63");
        exerciseItems.add(wordGym62);
        // resistanceBand28 and resistanceBand31 also appear in ExerciseListFragment, but their
        // keys here start with D6_M7 rather than D6_M6, so the two lists' string sets never
        // coincide.
        WordGym wordGymS2 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_8, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "D6_M7_02_19_Notas_73", "D6_M7_02_19_Reps_73", "D6_M7_02_19_Series_73", "D6_M7_02_19_Peso_73");
        exerciseItems.add(wordGymS2);
        WordGym wordGyms3 = new WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_8, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "D6_M7_02_22_Notas_76", "D6_M7_02_22_Reps_76", "D6_M7_02_22_Series_76", "D6_M7_02_22_Peso_76");
        exerciseItems.add(wordGyms3);
        // The musculo_9 group starts here at zero-based position 7, so a tap on the eighth row
        // selects this item.
        WordGym wordGym = new WordGym(StringConstants.resistanceBand02, R.string.bandas_02, R.string.musculo_9, ExerciseImages.resistanceBandImage02, R.string.bandas_02, "D6_M7_02_01_Notas_55", "D6_M7_02_01_Reps_55", "D6_M7_02_01_Series_55", "D6_M7_02_01_Peso_55");
        exerciseItems.add(wordGym);
        WordGym wordGym1 = new WordGym(StringConstants.resistanceBand03, R.string.bandas_03, R.string.musculo_9, ExerciseImages.resistanceBandImage03, R.string.bandas_03, "D6_M7_02_02_Notas_56", "D6_M7_02_02_Reps_56", "D6_M7_02_02_Series_56", "D6_M7_02_02_Peso_56");
        exerciseItems.add(wordGym1);
        WordGym wordGym4a = new WordGym(StringConstants.resistanceBand04, R.string.bandas_04, R.string.musculo_9, ExerciseImages.resistanceBandImage04, R.string.bandas_04, "D6_M7_02_03_Notas_57", "D6_M7_02_03_Reps_57", "D6_M7_02_03_Series_57", "D6_M7_02_03_Peso_57");
        exerciseItems.add(wordGym4a);
        WordGym wordGym10 = new WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_9, ExerciseImages.resistanceBandImage16, R.string.bandas_16, "D6_M7_02_10_Notas_64", "D6_M7_02_10_Reps_64", "D6_M7_02_10_Series_64", "D6_M7_02_10_Peso_64");
        exerciseItems.add(wordGym10);
        WordGym wordGymW2 = new WordGym(StringConstants.resistanceBand20, R.string.bandas_20, R.string.musculo_9, ExerciseImages.resistanceBandImage20, R.string.bandas_20, "D6_M7_02_13_Notas_67", "D6_M7_02_13_Reps_67", "D6_M7_02_13_Series_67", "D6_M7_02_13_Peso_67");
        exerciseItems.add(wordGymW2);
        WordGym wordGymX2 = new WordGym(StringConstants.resistanceBand21, R.string.bandas_21, R.string.musculo_9, ExerciseImages.resistanceBandImage21, R.string.bandas_21, "D6_M7_02_14_Notas_68", "D6_M7_02_14_Reps_68", "D6_M7_02_14_Series_68", "D6_M7_02_14_Peso_68");
        exerciseItems.add(wordGymX2);
        WordGym wordGymY2 = new WordGym(StringConstants.resistanceBand22, R.string.bandas_22, R.string.musculo_9, ExerciseImages.resistanceBandImage22, R.string.bandas_22, "D6_M7_02_15_Notas_69", "D6_M7_02_15_Reps_69", "D6_M7_02_15_Series_69", "D6_M7_02_15_Peso_69");
        exerciseItems.add(wordGymY2);
        WordGym wordGymB3 = new WordGym(StringConstants.resistanceBand25, R.string.bandas_25, R.string.musculo_9, ExerciseImages.resistanceBandImage25, R.string.bandas_25, "D6_M7_02_16_Notas_70", "D6_M7_02_16_Reps_70", "D6_M7_02_16_Series_70", "D6_M7_02_16_Peso_70");
        exerciseItems.add(wordGymB3);
        WordGym wordGymC3 = new WordGym(StringConstants.resistanceBand26, R.string.bandas_26, R.string.musculo_9, ExerciseImages.resistanceBandImage26, R.string.bandas_26, "D6_M7_02_17_Notas_71", "D6_M7_02_17_Reps_71", "D6_M7_02_17_Series_71", "D6_M7_02_17_Peso_71");
        exerciseItems.add(wordGymC3);
    }

    /**
     * Returns the same result as isPrefSet for any key: both read "MyPrf2023_1" with default
     * false.
     */
    public boolean isPrefTrue(String key){
        return getPrefs().getBoolean(key, false);
    }
    /**
     * A false return covers both a missing key and one stored as false; it does not distinguish
     * them.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        boolean exists = prefs.getBoolean(key, false);
        return exists;
    }

    @Override
    public void onItemClick(View view, int position) {
        // An out-of-range position would throw here, because get is called without a check.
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

        // The nine keys are fixed, so each click replaces the previous selection. apply() makes
        // the new values visible in memory immediately and persists them in the background.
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

        // No extras are attached; the chosen item's data exists only in the "spWords" values
        // written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

        // Called after the activity launch, so the ad, if any, appears once WordActivity has been
        // requested.
        showInterstitialIfNeeded();
    }
}
