/*
 * Shows a single-column list of 41 fixed exercise entries. When one is tapped, it writes that
 * entry's fields to the "spWords" preferences file and opens WordActivity. onCreateView builds the
 * list, sets this fragment as the adapter's click listener and starts the first interstitial ad
 * load. The interstitialAd field is shared state: the load callbacks fill or clear it, and
 * showInterstitialIfNeeded uses it up after a tap and then requests the next ad. Whether an ad
 * shows depends on four boolean flags read from a separate preferences file, "MyPrf2023_1".
 */
package app.workout;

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
 * Acts as the click listener for its own list adapter, so onItemClick receives positions in the
 * same exercises list the adapter was built with.
 */
public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Holds at most one ready ad. It is null until a load succeeds, after a failed load, and right
     * after an ad is shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Filled by loadExercises, and its order decides which entry each adapter position maps to.
     */
    private List<WordGym> exercises;
    /**
     * Refers to the "spWords" file and is set only in onCreateView, so onItemClick relies on
     * onCreateView having run first.
     */
    private SharedPreferences prefs;

    /**
     * Looks the file up again on every call instead of keeping it, and needs the fragment to be
     * attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads the flag stored under productId in "MyPrf2023_1". A key that was never written reads
     * as false, so with no stored flags the user counts as not subscribed.
     */
    public boolean isSubscribed(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Same lookup as isSubscribed, with the same file and the same false default; the two differ
     * only in which key the caller passes.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    // Only users without a subscription or purchase see the interstitial.
    private void showInterstitialIfNeeded() {
        // All four flags must be false for an ad to show. If any one of the monthly, yearly,
        // lifetime or purchase flags is true, the ad is skipped and no next ad is loaded here
        // either.
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // A null field means the last load failed or has not finished yet. In that case
            // nothing is shown and this method requests no new load.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading stops a shown ad from being shown again on
                // the next tap. The reload result arrives later through the callback.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests one interstitial for the unit id in the string resource. The result arrives
     * asynchronously in the interstitialAd field, not as a return value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field is cleared, so showInterstitialIfNeeded skips ads
                        // until a later load succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces whatever ad was held before. Loads start both in onCreateView
                        // and after each shown ad, so the callback that completes last decides the
                        // field's value.
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Starts the ads SDK with a listener that does nothing. The load below is called right
        // away, without waiting for initialization to complete.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads the first ad while the view is created, so one may already be ready by the first
        // tap.
        loadNextInterstitial();


        // Must be set before any click can arrive, because onItemClick writes through this field.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Each view creation starts from a new empty list, so recreating the view does not add the
        // entries twice.
        exercises = new ArrayList<>();
        RecyclerView rv = view.findViewById(R.id.reciclador);
        // The adapter is given this list, which loadExercises fills after setAdapter but before
        // the view is returned.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        rv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the items out in a single column.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);
        loadExercises();
        return view;
    }

    /**
     * Appends 41 entries in a fixed order. Each entry gets a StringConstants value, three string
     * resources (all using musculo_12), an ExerciseImages value and four keys "D4_M3_Notas_N",
     * "D4_M3_Reps_N", "D4_M3_Series_N" and "D4_M3_Peso_N" that share one suffix N. The suffixes
     * run from 30 to 70 with no gaps, so the entry at position p uses suffix 30 + p. For example,
     * position 0 is exercise04 with suffix 30, and position 40 is exercise90 with suffix 70.
     */
    private void loadExercises() {
        WordGym word = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D4_M3_Notas_30", "D4_M3_Reps_30", "D4_M3_Series_30", "D4_M3_Peso_30");
        exercises.add(word);

        WordGym word2 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D4_M3_Notas_31", "D4_M3_Reps_31", "D4_M3_Series_31", "D4_M3_Peso_31");
        exercises.add(word2);

        WordGym word3 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D4_M3_Notas_32", "D4_M3_Reps_32", "D4_M3_Series_32", "D4_M3_Peso_32");
        exercises.add(word3);

        // The exercise constants jump from 06 to 08 here while the key suffix simply continues at
        // 33. Only the order of the add calls sets positions; the variable names play no part.
        WordGym word8 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D4_M3_Notas_33", "D4_M3_Reps_33", "D4_M3_Series_33", "D4_M3_Peso_33");
        exercises.add(word8);

        WordGym word9 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D4_M3_Notas_34", "D4_M3_Reps_34", "D4_M3_Series_34", "D4_M3_Peso_34");
        exercises.add(word9);

        WordGym word10 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D4_M3_Notas_35", "D4_M3_Reps_35", "D4_M3_Series_35", "D4_M3_Peso_35");
        exercises.add(word10);

        WordGym word12 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D4_M3_Notas_36", "D4_M3_Reps_36", "D4_M3_Series_36", "D4_M3_Peso_36");
        exercises.add(word12);

        WordGym word13 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D4_M3_Notas_37", "D4_M3_Reps_37", "D4_M3_Series_37", "D4_M3_Peso_37");
        exercises.add(word13);

        WordGym word14 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D4_M3_Notas_38", "D4_M3_Reps_38", "D4_M3_Series_38", "D4_M3_Peso_38");
        exercises.add(word14);

        WordGym word15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D4_M3_Notas_39", "D4_M3_Reps_39", "D4_M3_Series_39", "D4_M3_Peso_39");
        exercises.add(word15);

        WordGym word16 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D4_M3_Notas_40", "D4_M3_Reps_40", "D4_M3_Series_40", "D4_M3_Peso_40");
        exercises.add(word16);

        WordGym word17 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D4_M3_Notas_41", "D4_M3_Reps_41", "D4_M3_Series_41", "D4_M3_Peso_41");
        exercises.add(word17);

        WordGym word18 = new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33, "D4_M3_Notas_42", "D4_M3_Reps_42", "D4_M3_Series_42", "D4_M3_Peso_42");
        exercises.add(word18);

        WordGym word19 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D4_M3_Notas_43", "D4_M3_Reps_43", "D4_M3_Series_43", "D4_M3_Peso_43");
        exercises.add(word19);

        WordGym word20 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D4_M3_Notas_44", "D4_M3_Reps_44", "D4_M3_Series_44", "D4_M3_Peso_44");
        exercises.add(word20);

        WordGym word21 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D4_M3_Notas_45", "D4_M3_Reps_45", "D4_M3_Series_45", "D4_M3_Peso_45");
        exercises.add(word21);

        WordGym word22 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D4_M3_Notas_46", "D4_M3_Reps_46", "D4_M3_Series_46", "D4_M3_Peso_46");
        exercises.add(word22);

        WordGym word23 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D4_M3_Notas_47", "D4_M3_Reps_47", "D4_M3_Series_47", "D4_M3_Peso_47");
        exercises.add(word23);

        WordGym word24 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D4_M3_Notas_48", "D4_M3_Reps_48", "D4_M3_Series_48", "D4_M3_Peso_48");
        exercises.add(word24);

        WordGym word25 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D4_M3_Notas_49", "D4_M3_Reps_49", "D4_M3_Series_49", "D4_M3_Peso_49");
        exercises.add(word25);

        WordGym word26 = new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51, "D4_M3_Notas_50", "D4_M3_Reps_50", "D4_M3_Series_50", "D4_M3_Peso_50");
        exercises.add(word26);

        WordGym word27 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D4_M3_Notas_51", "D4_M3_Reps_51", "D4_M3_Series_51", "D4_M3_Peso_51");
        exercises.add(word27);

        // The constants jump from 53 to 62, but the suffix stays consecutive at 52, which keeps
        // position p matched to suffix 30 + p.
        WordGym word30 = new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62, "D4_M3_Notas_52", "D4_M3_Reps_52", "D4_M3_Series_52", "D4_M3_Peso_52");
        exercises.add(word30);

        WordGym word32 = new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65, "D4_M3_Notas_53", "D4_M3_Reps_53", "D4_M3_Series_53", "D4_M3_Peso_53");
        exercises.add(word32);

        WordGym word33 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D4_M3_Notas_54", "D4_M3_Reps_54", "D4_M3_Series_54", "D4_M3_Peso_54");
        exercises.add(word33);

        WordGym word34 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D4_M3_Notas_55", "D4_M3_Reps_55", "D4_M3_Series_55", "D4_M3_Peso_55");
        exercises.add(word34);

        WordGym word35 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D4_M3_Notas_56", "D4_M3_Reps_56", "D4_M3_Series_56", "D4_M3_Peso_56");
        exercises.add(word35);

        WordGym word36 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D4_M3_Notas_57", "D4_M3_Reps_57", "D4_M3_Series_57", "D4_M3_Peso_57");
        exercises.add(word36);

        WordGym word37 = new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70, "D4_M3_Notas_58", "D4_M3_Reps_58", "D4_M3_Series_58", "D4_M3_Peso_58");
        exercises.add(word37);

        WordGym word38 = new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71, "D4_M3_Notas_59", "D4_M3_Reps_59", "D4_M3_Series_59", "D4_M3_Peso_59");
        exercises.add(word38);

        WordGym word39 = new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72, "D4_M3_Notas_60", "D4_M3_Reps_60", "D4_M3_Series_60", "D4_M3_Peso_60");
        exercises.add(word39);

        WordGym word40 = new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74, "D4_M3_Notas_61", "D4_M3_Reps_61", "D4_M3_Series_61", "D4_M3_Peso_61");
        exercises.add(word40);

        WordGym word41 = new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76, "D4_M3_Notas_62", "D4_M3_Reps_62", "D4_M3_Series_62", "D4_M3_Peso_62");
        exercises.add(word41);

        WordGym word42 = new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77, "D4_M3_Notas_63", "D4_M3_Reps_63", "D4_M3_Series_63", "D4_M3_Peso_63");
        exercises.add(word42);

        WordGym word43 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D4_M3_Notas_64", "D4_M3_Reps_64", "D4_M3_Series_64", "D4_M3_Peso_64");
        exercises.add(word43);

        WordGym word44 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D4_M3_Notas_65", "D4_M3_Reps_65", "D4_M3_Series_65", "D4_M3_Peso_65");
        exercises.add(word44);

        WordGym word46 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D4_M3_Notas_66", "D4_M3_Reps_66", "D4_M3_Series_66", "D4_M3_Peso_66");
        exercises.add(word46);

        WordGym word47 = new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84, "D4_M3_Notas_67", "D4_M3_Reps_67", "D4_M3_Series_67", "D4_M3_Peso_67");
        exercises.add(word47);

        WordGym word48 = new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85, "D4_M3_Notas_68", "D4_M3_Reps_68", "D4_M3_Series_68", "D4_M3_Peso_68");
        exercises.add(word48);

        WordGym word49 = new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87, "D4_M3_Notas_69", "D4_M3_Reps_69", "D4_M3_Series_69", "D4_M3_Peso_69");
        exercises.add(word49);

        // This last entry sits at position 40 with suffix 70. By the same pattern, an entry
        // appended after it would be position 41 with suffix 71.
        WordGym word50 = new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90, "D4_M3_Notas_70", "D4_M3_Reps_70", "D4_M3_Series_70", "D4_M3_Peso_70");
        exercises.add(word50);


    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes this list directly, so valid values are
        // 0 to 40. For example, position 3 gives the exercise08 entry with key suffix 33.
        WordGym word = exercises.get(position);
        int wordId = word.getTitleId();
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String notas = word.getNotesKey();
        String video = word.getVideo();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();
        // The next screen receives the selection only through these "spWords" entries, because the
        // Intent carries no extras.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The "word" entry receives the title id and "pos" receives the muscle id, so whatever
        // reads them must use these key names, not the getter names.
        prefsEditor.putInt("word", wordId);
        prefsEditor.putInt("pos", pos);
        // The ids are stored as ints and gif, video and the four keys as strings. A reader must
        // use the matching getInt or getString, because reading a key with the other type throws
        // ClassCastException.
        prefsEditor.putString("gif", gif);
        prefsEditor.putInt("texto", texto);
        prefsEditor.putString("notas", notas);
        prefsEditor.putString("video", video);
        prefsEditor.putString("reps", reps);
        prefsEditor.putString("series", series);
        prefsEditor.putString("peso", peso);
        // apply writes to disk asynchronously but updates the in-memory values at once. The
        // activity started next therefore already sees them through the same preferences file in
        // this process.
        prefsEditor.apply();
        startActivity(new Intent(getContext(), WordActivity.class));
        // Called after startActivity on every tap, so the ad decision is made once for each
        // exercise opened.
        showInterstitialIfNeeded();
    }

}
