/*
 * Shows a fixed, one-column list of resistance band exercises. When one is tapped, it saves that
 * exercise's fields to the "spWords" preferences, opens WordActivity and may show a full-screen
 * ad. onCreateView must run before any tap, because it sets myPreferences and fills exercises, and
 * onItemClick reads both. interstitialAd is shared between the asynchronous load callbacks, which
 * set it, and the click handler, which shows it once, clears it and then asks for a new one.
 * Purchase flags stored in a separate preferences file decide whether the ad is skipped.
 */
package app.exercise20;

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

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;

/**
 * Registered as the adapter's click listener in onCreateView. The position it receives is used
 * directly as an index into exercises, so the order built in loadExercises is the order that taps
 * resolve against.
 */
public class WorkoutFragment extends Fragment implements WordListAdapter.OnItemClickListener{

    /**
     * Set by the load callbacks and cleared after a show. It holds the loaded ad, or null when
     * loading failed or has not finished yet.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreateView to the "spWords" file. onItemClick writes the selected exercise
     * there, so a click can only be handled after the view has been created.
     */
    private SharedPreferences myPreferences;
    /**
     * Replaced with a new list on every onCreateView, so recreating the view rebuilds the 16
     * entries rather than appending a second copy.
     */
    private List<WordGym> exercises;

    /**
     * Reads the "MyPrf2023_1" file, which is kept apart from "spWords". getActivity() is
     * dereferenced, so callers need the fragment to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A missing key reads as false, so a user with no stored flag counts as not having purchased.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
    /**
     * Does exactly the same lookup as isPurchased, with the same false default.
     */
    public boolean isLifetimeUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads asynchronously. A tap before onAdLoaded runs finds interstitialAd still null and
        // shows no ad.
        loadNextInterstitial();

        // Pointing the file to open
        myPreferences=getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        exercises = new ArrayList<>();
        // Looked up in the inflated root rather than the activity, since the view is not attached
        // yet.
        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);

        WordListAdapter recyclerAdapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager( new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(recyclerAdapter);

        // Runs after setAdapter but within the same call, so the entries are already in the list
        // when the first layout happens.
        loadExercises();

        return rootView;
    }

    /**
     * Adds 16 entries in a fixed order: seven with R.string.musculo_8 first (positions 0 to 6),
     * then nine with R.string.musculo_9 (positions 7 to 15). Each entry passes the same string
     * resource twice and four preference key names as plain strings. Only the key names are stored
     * here, not any reps, series or weight values.
     */
    private void loadExercises() {

        WordGym word7= new WordGym(StringConstants.resistanceBand07,R.string.bandas_07,R.string.musculo_8, ExerciseImages.resistanceBandImage07,R.string.bandas_07,"D4_M7_02_04_Notas_58", "D4_M7_02_04_Reps_58","D4_M7_02_04_Series_58", "D4_M7_02_04_Peso_58");
        exercises.add(word7);

        WordGym word8= new WordGym(StringConstants.resistanceBand08,R.string.bandas_08,R.string.musculo_8, ExerciseImages.resistanceBandImage08,R.string.bandas_08,"D4_M7_02_05_Notas_59", "D4_M7_02_05_Reps_59","D4_M7_02_05_Series_59", "D4_M7_02_05_Peso_59");
        exercises.add(word8);

        WordGym word11= new WordGym(StringConstants.resistanceBand12,R.string.bandas_12,R.string.musculo_8, ExerciseImages.resistanceBandImage12,R.string.bandas_12,"D4_M7_02_07_Notas_61", "D4_M7_02_07_Reps_61","D4_M7_02_07_Series_61", "D4_M7_02_07_Peso_61");
        exercises.add(word11);

        WordGym word12= new WordGym(StringConstants.resistanceBand13,R.string.bandas_13,R.string.musculo_8, ExerciseImages.resistanceBandImage13,R.string.bandas_13,"D4_M7_02_08_Notas_62", "D4_M7_02_08_Reps_62","D4_M7_02_08_Series_62", "D4_M7_02_08_Peso_62");
        exercises.add(word12);

        WordGym word13= new WordGym(StringConstants.resistanceBand14,R.string.bandas_14,R.string.musculo_8, ExerciseImages.resistanceBandImage14,R.string.bandas_14,"D4_M7_02_09_Notas_63", "D4_M7_02_09_Reps_63","D4_M7_02_09_Series_63", "D4_M7_02_09_Peso_63");
        exercises.add(word13);

        WordGym word21= new WordGym(StringConstants.resistanceBand28,R.string.bandas_28,R.string.musculo_8, ExerciseImages.resistanceBandImage28,R.string.bandas_28,"D4_M7_02_19_Notas_73", "D4_M7_02_19_Reps_73","D4_M7_02_19_Series_73", "D4_M7_02_19_Peso_73");
        exercises.add(word21);

        WordGym word22= new WordGym(StringConstants.resistanceBand31,R.string.bandas_31,R.string.musculo_8, ExerciseImages.resistanceBandImage31,R.string.bandas_31,"D4_M7_02_22_Notas_76", "D4_M7_02_22_Reps_76","D4_M7_02_22_Series_76", "D4_M7_02_22_Peso_76");
        exercises.add(word22);

        WordGym word4= new WordGym(StringConstants.resistanceBand02,R.string.bandas_02,R.string.musculo_9, ExerciseImages.resistanceBandImage02,R.string.bandas_02,"D4_M7_02_01_Notas_55", "D4_M7_02_01_Reps_55","D4_M7_02_01_Series_55", "D4_M7_02_01_Peso_55");
        exercises.add(word4);

        WordGym word5= new WordGym(StringConstants.resistanceBand03,R.string.bandas_03,R.string.musculo_9, ExerciseImages.resistanceBandImage03,R.string.bandas_03,"D4_M7_02_02_Notas_56", "D4_M7_02_02_Reps_56","D4_M7_02_02_Series_56", "D4_M7_02_02_Peso_56");
        exercises.add(word5);

        WordGym word6= new WordGym(StringConstants.resistanceBand04,R.string.bandas_04,R.string.musculo_9, ExerciseImages.resistanceBandImage04,R.string.bandas_04,"D4_M7_02_03_Notas_57", "D4_M7_02_03_Reps_57","D4_M7_02_03_Series_57", "D4_M7_02_03_Peso_57");
        exercises.add(word6);

        WordGym word14= new WordGym(StringConstants.resistanceBand16,R.string.bandas_16,R.string.musculo_9, ExerciseImages.resistanceBandImage16,R.string.bandas_16,"D4_M7_02_10_Notas_64", "D4_M7_02_10_Reps_64","D4_M7_02_10_Series_64", "D4_M7_02_10_Peso_64");
        exercises.add(word14);

        WordGym word17= new WordGym(StringConstants.resistanceBand20,R.string.bandas_20,R.string.musculo_9, ExerciseImages.resistanceBandImage20,R.string.bandas_20,"D4_M7_02_13_Notas_67", "D4_M7_02_13_Reps_67","D4_M7_02_13_Series_67", "D4_M7_02_13_Peso_67");
        exercises.add(word17);

        WordGym word18= new WordGym(StringConstants.resistanceBand21,R.string.bandas_21,R.string.musculo_9, ExerciseImages.resistanceBandImage21,R.string.bandas_21,"D4_M7_02_14_Notas_68","D4_M7_02_14_Reps_68","D4_M7_02_14_Series_68", "D4_M7_02_14_Peso_68");
        exercises.add(word18);

        WordGym word19= new WordGym(StringConstants.resistanceBand22,R.string.bandas_22,R.string.musculo_9, ExerciseImages.resistanceBandImage22,R.string.bandas_22,"D4_M7_02_15_Notas_69","D4_M7_02_15_Reps_69", "D4_M7_02_15_Series_69", "D4_M7_02_15_Peso_69");
        exercises.add(word19);

        WordGym word23= new WordGym(StringConstants.resistanceBand25,R.string.bandas_25,R.string.musculo_9, ExerciseImages.resistanceBandImage25,R.string.bandas_25,"D4_M7_02_16_Notas_70","D4_M7_02_16_Reps_70","D4_M7_02_16_Series_70", "D4_M7_02_16_Peso_70");
        exercises.add(word23);

        WordGym word24= new WordGym(StringConstants.resistanceBand26,R.string.bandas_26,R.string.musculo_9, ExerciseImages.resistanceBandImage26,R.string.bandas_26,"D4_M7_02_17_Notas_71","D4_M7_02_17_Reps_71", "D4_M7_02_17_Series_71","D4_M7_02_17_Peso_71");
        exercises.add(word24);

    }

    @Override
    public void onItemClick(View view, int position) {


        // position must fall in 0 to 15. For example, position 7 is word4, the first musculo_9
        // entry.
        WordGym p = exercises.get(position);

        Intent intent= new Intent(getContext(),WordActivity.class);

        int word = p.getTitleId();
        int pos = p.getMuscleId();
        String gif = p.getGif();
        int texto = p.getTextId();
        String notas = p.getNotesKey();
        String video = p.getVideo();
        String reps = p.getRepsKey();
        String series = p.getSeriesKey();
        String peso = p.getWeightKey();

        // Every value is written before startActivity. apply() updates the in-memory preferences
        // at once, so anything that later reads "spWords" in this process sees the new selection
        // even before the disk write finishes.
        SharedPreferences.Editor edit1=myPreferences.edit();
        edit1.putInt("word",word);
        // "pos" holds the muscle resource id returned by getMuscleId, not the list position that
        // was tapped.
        edit1.putInt("pos",pos);
        edit1.putString("gif", gif);
        edit1.putInt("texto",texto);
        edit1.putString("notas",notas);
        edit1.putString("video", video);
        edit1.putString("reps", reps);
        edit1.putString("series", series);
        edit1.putString("peso", peso);
        edit1.apply();
        
        // The activity starts first, and the ad logic below then runs on top of it.
        startActivity(intent);

        // Show the interstitial only to users without a purchase
        boolean isFree = isLifetimeUnlocked(SubsActivity.PREF_SUB_MONTHLY) ||
                         isPurchased(SubsActivity.PREF_SUB_YEARLY) ||
                         isPurchased(SubsActivity.PREF_SUB_LIFETIME) ||
                         isPurchased(SubsActivity.PREF_SUB_ACTIVE);

        // isFree is true when any of the four purchase flags is set. The ad is skipped in that
        // case, and also while interstitialAd is null.
        if(!isFree){
            // Example: with all four flags false and an ad loaded, the ad is shown and the field
            // is cleared. A second tap before the new load finishes finds null and shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared right after show so the same ad object is never shown twice.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Asks for one interstitial using the ad unit id from string resources. The result arrives
     * later through the callback, which overwrites the shared field. getContext() must be
     * non-null, so this call needs an attached fragment.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, so taps skip the ad. This method
                        // does not retry on its own.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces any previous value, so the most recently loaded ad is the one
                        // the next eligible tap shows.
                        interstitialAd = ad;
                    }
                }
        );
    }
}
