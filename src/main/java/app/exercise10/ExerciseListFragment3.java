/*
 * Shows a single-column list of 41 fixed exercise entries and, when one is tapped, passes its data
 * to WordActivity through shared preferences. onCreateView builds the view, starts loading an
 * interstitial ad, creates the list and adapter, and then fills the list with loadExercises.
 * onItemClick writes the tapped entry's fields into the "spWords" store, starts WordActivity and
 * then calls showAdIfAllowed. That method reads subscription flags from a second store,
 * "MyPrf2023_1", and shows the loaded ad only when no flag is true. The interstitialAd field is
 * shared by the load callbacks and the show step.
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
import androidx.annotation.Nullable;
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

public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Holds the most recently loaded ad, or null before any load succeeds, after a failed load, or
     * right after the ad has been shown; showAdIfAllowed checks for null, so a tap before a load
     * finishes shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created anew in onCreateView; its indexes are the adapter positions that onItemClick
     * receives, so its order is the on-screen order.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" store, assigned in onCreateView; onItemClick writes through it, so it must run
     * after the view has been created.
     */
    private SharedPreferences prefs;
    /**
     * Reads the store that holds the subscription flags, which is separate from the "spWords"
     * store in prefs. It calls getActivity(), so it is only usable while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The interstitial is only shown when none of the subscription flags is set
    private void showAdIfAllowed() {
        // All four checks must pass: the three plan flags through isFlagSet and the active key
        // through isKeyTrue. Both read "MyPrf2023_1" with a default of false, so a key that was
        // never written counts as not subscribed. For example, if only the yearly flag is true,
        // the second check fails and no ad is shown.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isKeyTrue(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            // Runs from onItemClick right after startActivity, so the ad is requested against the
            // activity that launched WordActivity.
            interstitialAd.show(getActivity());
            // Clearing the field once the ad is shown means a later tap cannot show the same ad
            // again; that tap shows nothing until the next load succeeds.
            interstitialAd = null;
            // Starts the next load at once so an ad can be ready for a later tap.
            loadNextInterstitial();
        }
    }

    /**
     * Loads asynchronously and returns before the result is known; the ad arrives later through
     * the callback. The ad unit id comes from a string resource, and getContext() and
     * getResources() require the fragment to be attached when this is called.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Replaces any earlier ad, so at most one loaded ad is held.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure no retry is made here; the next load starts only after an ad
                        // is shown.
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Appends 41 entries in a fixed order, all with the same muscle resource R.string.musculo_12.
     * Each entry gets four key strings that share one numeric suffix, running from 30 for the
     * first entry to 70 for the last, so no two entries share a key. A new entry added at the end
     * would take suffix 71 to keep this pattern. Calling the method twice on the same list would
     * add every entry again.
     */
    private void loadExercises(){
        WordGym ej1 = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D1_M3_Notas_30", "D1_M3_Reps_30", "D1_M3_Series_30",
                "D1_M3_Peso_30");
        exercises.add(ej1);
        WordGym ej2 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D1_M3_Notas_31", "D1_M3_Reps_31", "D1_M3_Series_31",
                "D1_M3_Peso_31");
        exercises.add(ej2);
        WordGym ej3 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D1_M3_Notas_32", "D1_M3_Reps_32", "D1_M3_Series_32",
                "D1_M3_Peso_32");
        exercises.add(ej3);
        WordGym ej4 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D1_M3_Notas_33", "D1_M3_Reps_33", "D1_M3_Series_33",
                "D1_M3_Peso_33");
        exercises.add(ej4);
        WordGym ej5 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D1_M3_Notas_34", "D1_M3_Reps_34", "D1_M3_Series_34",
                "D1_M3_Peso_34");
        exercises.add(ej5);
        WordGym ej6 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D1_M3_Notas_35", "D1_M3_Reps_35", "D1_M3_Series_35",
                "D1_M3_Peso_35");
        exercises.add(ej6);
        WordGym ej7 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D1_M3_Notas_36", "D1_M3_Reps_36", "D1_M3_Series_36",
                "D1_M3_Peso_36");
        exercises.add(ej7);
        WordGym ej8 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D1_M3_Notas_37", "D1_M3_Reps_37", "D1_M3_Series_37",
                "D1_M3_Peso_37");
        exercises.add(ej8);
        WordGym ej9 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D1_M3_Notas_38", "D1_M3_Reps_38", "D1_M3_Series_38",
                "D1_M3_Peso_38");
        exercises.add(ej9);
        WordGym ej10= new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D1_M3_Notas_39", "D1_M3_Reps_39", "D1_M3_Series_39",
                "D1_M3_Peso_39");
        exercises.add(ej10);
        WordGym ej11= new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D1_M3_Notas_40", "D1_M3_Reps_40", "D1_M3_Series_40",
                "D1_M3_Peso_40");
        exercises.add(ej11);
        WordGym ej12= new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D1_M3_Notas_41", "D1_M3_Reps_41", "D1_M3_Series_41",
                "D1_M3_Peso_41");
        exercises.add(ej12);
        WordGym ej13= new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33, "D1_M3_Notas_42", "D1_M3_Reps_42", "D1_M3_Series_42",
                "D1_M3_Peso_42");
        exercises.add(ej13);
        WordGym ej14= new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D1_M3_Notas_43", "D1_M3_Reps_43", "D1_M3_Series_43",
                "D1_M3_Peso_43");
        exercises.add(ej14);
        WordGym ej15= new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D1_M3_Notas_44", "D1_M3_Reps_44", "D1_M3_Series_44",
                "D1_M3_Peso_44");
        exercises.add(ej15);
        WordGym ej16= new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D1_M3_Notas_45", "D1_M3_Reps_45", "D1_M3_Series_45",
                "D1_M3_Peso_45");
        exercises.add(ej16);
        WordGym ej17= new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D1_M3_Notas_46", "D1_M3_Reps_46", "D1_M3_Series_46",
                "D1_M3_Peso_46");
        exercises.add(ej17);
        WordGym ej18= new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D1_M3_Notas_47", "D1_M3_Reps_47", "D1_M3_Series_47",
                "D1_M3_Peso_47");
        exercises.add(ej18);
        WordGym ej19= new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D1_M3_Notas_48", "D1_M3_Reps_48", "D1_M3_Series_48",
                "D1_M3_Peso_48");
        exercises.add(ej19);
        WordGym ej20= new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D1_M3_Notas_49", "D1_M3_Reps_49", "D1_M3_Series_49",
                "D1_M3_Peso_49");
        exercises.add(ej20);
        WordGym ej21= new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51, "D1_M3_Notas_50", "D1_M3_Reps_50", "D1_M3_Series_50",
                "D1_M3_Peso_50");
        exercises.add(ej21);
        WordGym ej22= new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D1_M3_Notas_51", "D1_M3_Reps_51", "D1_M3_Series_51",
                "D1_M3_Peso_51");
        exercises.add(ej22);
        WordGym ej23= new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62, "D1_M3_Notas_52", "D1_M3_Reps_52", "D1_M3_Series_52",
                "D1_M3_Peso_52");
        exercises.add(ej23);
        WordGym ej24= new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65, "D1_M3_Notas_53", "D1_M3_Reps_53", "D1_M3_Series_53",
                "D1_M3_Peso_53");
        exercises.add(ej24);
        WordGym ej25= new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D1_M3_Notas_54", "D1_M3_Reps_54", "D1_M3_Series_54",
                "D1_M3_Peso_54");
        exercises.add(ej25);
        WordGym ej26= new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D1_M3_Notas_55", "D1_M3_Reps_55", "D1_M3_Series_55",
                "D1_M3_Peso_55");
        exercises.add(ej26);
        WordGym ej27= new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D1_M3_Notas_56", "D1_M3_Reps_56", "D1_M3_Series_56",
                "D1_M3_Peso_56");
        exercises.add(ej27);
        WordGym ej28= new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D1_M3_Notas_57", "D1_M3_Reps_57", "D1_M3_Series_57",
                "D1_M3_Peso_57");
        exercises.add(ej28);
        WordGym ej29= new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70, "D1_M3_Notas_58", "D1_M3_Reps_58", "D1_M3_Series_58",
                "D1_M3_Peso_58");
        exercises.add(ej29);
        WordGym ej30= new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71, "D1_M3_Notas_59", "D1_M3_Reps_59", "D1_M3_Series_59",
                "D1_M3_Peso_59");
        exercises.add(ej30);
        WordGym ej31= new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72, "D1_M3_Notas_60", "D1_M3_Reps_60", "D1_M3_Series_60",
                "D1_M3_Peso_60");
        exercises.add(ej31);
        WordGym ej32= new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74, "D1_M3_Notas_61", "D1_M3_Reps_61", "D1_M3_Series_61",
                "D1_M3_Peso_61");
        exercises.add(ej32);
        WordGym ej33= new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76, "D1_M3_Notas_62", "D1_M3_Reps_62", "D1_M3_Series_62",
                "D1_M3_Peso_62");
        exercises.add(ej33);
        WordGym ej34= new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77, "D1_M3_Notas_63", "D1_M3_Reps_63", "D1_M3_Series_63",
                "D1_M3_Peso_63");
        exercises.add(ej34);
        WordGym ej35= new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D1_M3_Notas_64", "D1_M3_Reps_64", "D1_M3_Series_64",
                "D1_M3_Peso_64");
        exercises.add(ej35);
        WordGym ej36= new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D1_M3_Notas_65", "D1_M3_Reps_65", "D1_M3_Series_65",
                "D1_M3_Peso_65");
        exercises.add(ej36);
        WordGym ej37= new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D1_M3_Notas_66", "D1_M3_Reps_66", "D1_M3_Series_66",
                "D1_M3_Peso_66");
        exercises.add(ej37);
        WordGym ej38= new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84, "D1_M3_Notas_67", "D1_M3_Reps_67", "D1_M3_Series_67",
                "D1_M3_Peso_67");
        exercises.add(ej38);
        WordGym ej39= new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85, "D1_M3_Notas_68", "D1_M3_Reps_68", "D1_M3_Series_68",
                "D1_M3_Peso_68");
        exercises.add(ej39);
        WordGym ej40= new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87, "D1_M3_Notas_69", "D1_M3_Reps_69", "D1_M3_Series_69",
                "D1_M3_Peso_69");
        exercises.add(ej40);
        WordGym ej41= new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90, "D1_M3_Notas_70", "D1_M3_Reps_70", "D1_M3_Series_70",
                "D1_M3_Peso_70");
        exercises.add(ej41);
    }

    /**
     * Order matters here: the ad load starts first, the prefs and list are set before the adapter
     * and click listener are attached, and the list is filled last, after setAdapter but before
     * the view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista;
        vista = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion callback is empty, and loadNextInterstitial runs right away without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();

        // The store that onItemClick fills with the tapped entry's fields.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation, so recreating the view does not leave duplicates
        // from an earlier loadExercises call.
        exercises = new ArrayList<>();

        RecyclerView myrecyclerview = vista.findViewById(R.id.reciclador);

        // The adapter receives the list while it is still empty.
        WordListAdapter ExerciseAdapter1 = new WordListAdapter(getContext(), exercises);

        // Tells the RecyclerView that adapter content changes do not change its size, so it can
        // skip some layout passes.
        myrecyclerview.setHasFixedSize(true);

        // Routes item taps to this fragment's onItemClick.
        ExerciseAdapter1.setOnItemClickListener(this);

        myrecyclerview.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives one entry per row.
        GridLayoutManager GridLayoutManagerWrapper = new GridLayoutManager(getContext(),1);

        myrecyclerview.setLayoutManager(GridLayoutManagerWrapper);

        myrecyclerview.setAdapter(ExerciseAdapter1);

        // The list is filled after it is handed to the adapter, and no notify call follows.
        loadExercises();

        return vista;
    }

    /**
     * Looks up the tapped entry by adapter position, copies its nine fields into "spWords" under
     * fixed keys, opens WordActivity, and then may show an ad.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position must lie between 0 and 40, the range loadExercises fills; any other value makes
        // get throw.
        WordGym word = exercises.get(position);
        int wordId = word.getTitleId();
        // The value stored under "pos" is the entry's muscle id, not the list position.
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();
        // Each tap overwrites all nine keys, so the store only ever holds the last tapped entry.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("word", wordId);
        edit.putInt("pos",pos);
        edit.putString("gif",gif);
        edit.putInt("texto", texto);
        edit.putString("notas", notas);
        edit.putString("video", video);
        edit.putString("reps", reps);
        edit.putString("series", series);
        edit.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are already visible when WordActivity starts below.
        edit.apply();
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
        // Runs after startActivity, so the ad request follows the navigation rather than delaying
        // it.
        showAdIfAllowed();
    }

    /**
     * Returns the boolean under s in "MyPrf2023_1", or false when the key is missing;
     * showAdIfAllowed uses it for the active key.
     */
    public boolean isKeyTrue(String s){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(s, false);
    }

    /**
     * Same lookup as isKeyTrue, with the same store and the same false default; showAdIfAllowed
     * uses it for the three plan flags.
     */
    public boolean isFlagSet(String s){
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(s, false);
    }
}
