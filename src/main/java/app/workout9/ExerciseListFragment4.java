/*
 * Shows a single-column list of 32 exercise entries. When one is tapped, it hands that entry's
 * values to a detail screen through shared preferences and may show a full-screen ad. onCreateView
 * wires a RecyclerView to an adapter over the exercises list, fills that list with loadExercises
 * and starts loading the first interstitial. onItemClick copies the chosen entry's values into the
 * "spWords" preferences, starts WordActivity, then calls showInterstitialAd. That method reads
 * subscription flags from a second file, "MyPrf2023_1", and shows an ad only when no flag is true
 * and an ad has finished loading; after showing it drops the used ad and requests the next.
 */
package app.workout9;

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
 * Receives taps from the adapter through WordListAdapter.OnItemClickListener; onCreateView
 * registers this instance with setOnItemClickListener(this).
 */
public class ExerciseListFragment4 extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Handle to the "spWords" preferences, assigned in onCreateView; onItemClick relies on it
     * having been set there and writes the selected exercise's values into it on every tap.
     */
    private SharedPreferences prefs;
    /**
     * Backing list for the adapter; a tapped position is read back as exercises.get(position), so
     * the order set by loadExercises is both the on-screen order and the index used on click.
     */
    private List<WordGym> exercises;
    /**
     * Most recently loaded interstitial, or null while none is ready; set only by the load
     * callback, and cleared after a failed load or right after being shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the file that holds subscription flags, which is not the "spWords" file in the prefs
     * field; getActivity() must be non-null, so this works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * If any subscription flag is true the method ends without touching the ad. If no ad is loaded
     * yet, or the last load failed, nothing is shown and no new load is started here.
     */
    private void showInterstitialAd() {
        // Each check reads a boolean that defaults to false, so a key never written counts as not
        // subscribed; for example, with none of the four keys stored, all checks are false and
        // control reaches the ad branch.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            // Un usuario con suscripción activa no ve anuncios
        } else if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            // An interstitial object is single-use in the Mobile Ads SDK, so the reference is
            // cleared right after show and a fresh one is requested below.
            interstitialAd = null;
            // The new load completes asynchronously; until its onAdLoaded fires, later clicks find
            // a null field and show nothing.
            loadNextInterstitial();
        }
    }

    /**
     * Requests one interstitial for the ad unit ID held in a string resource; the result arrives
     * later on the callback, the only place that sets the field from a load.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // getContext() and getResources() need an attached fragment, which holds at both call
        // sites, onCreateView and the click path.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Leaves no ad ready; nothing retries here, and onCreateView and
                // showInterstitialAd are the only callers of loadNextInterstitial.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Replaces any earlier reference; showInterstitialAd consumes it on the next click
                // from a user with no subscription flag.
                interstitialAd = ad;
            }
        });
    }

    /**
     * Inflates the layout, starts ad setup and the first ad load, prepares the RecyclerView, then
     * fills the exercise list before returning the root view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // The completion listener does nothing, and loadNextInterstitial is called right after
        // without waiting for this callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        loadNextInterstitial();

        // Kept in a field because onItemClick writes the selected exercise into this file on every
        // tap.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Asigno el valor del campo private List<WordGym> exercises
        exercises = new ArrayList<>();
        RecyclerView recView = rootView.findViewById(R.id.reciclador);
        // The adapter receives this list object while it is still empty; loadExercises adds to the
        // same object before onCreateView returns, and no adapter change notification is sent
        // anywhere here.
        WordListAdapter adaptador = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that changes in adapter content do not change its own size, so it can
        // skip some layout passes.
        recView.setHasFixedSize(true);
        adaptador.setOnItemClickListener(this);
        recView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the items out as a single column, one exercise per row.
        recView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recView.setAdapter(adaptador);
        loadExercises();
        return rootView;
    }

    /**
     * Maps the tapped position to its WordGym, copies nine of its values into "spWords", then
     * opens WordActivity and possibly an ad. With the list built here, valid positions run from 0
     * to 31; any other value would make exercises.get throw.
     */
    @Override
    public void onItemClick(View view, int position) {
        WordGym exercise = exercises.get(position);
        int idWord = exercise.getTitleId();
        // position1 holds getMuscleId(), not the tapped index, and is stored under the key "pos".
        int position1 = exercise.getMuscleId();
        String urlGif = exercise.getGif();
        int texto = exercise.getTextId();
        String nota = exercise.getNotesKey();
        String video = exercise.getVideo();
        String repsKey = exercise.getRepsKey();
        String seriesKey = exercise.getSeriesKey();
        String peso= exercise.getWeightKey();

        // The keys are fixed strings, so each tap overwrites the previous tap's values and only
        // the latest selection is kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", idWord);
        editor.putInt("pos", position1);
        editor.putString("gif", urlGif);
        editor.putInt("texto", texto);
        editor.putString("notas", nota);
        editor.putString("video", video);
        editor.putString("reps", repsKey);
        editor.putString("series", seriesKey);
        editor.putString("peso", peso);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // all nine values are set before startActivity runs.
        editor.apply();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
        // Runs after startActivity. For a user with no subscription flag, each tap that finds a
        // loaded ad shows it, because a new ad is requested after every show.
        showInterstitialAd();
    }

    /**
     * Appends entries in a fixed order, which becomes the on-screen order and the click index.
     * Each entry gets a StringConstants value, a title resource, the muscle-group resource, an
     * ExerciseImages image, a description resource and four key strings. Nothing here clears the
     * list, so a second call would add duplicates; onCreateView creates a new list before each
     * call.
     */
    private void loadExercises(){
        WordGym m_z04 = new WordGym(
                StringConstants.z04,
                R.string.z04,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage04,
                R.string.Desc_z04,
                "D3_M4_04_01_Notas_55",
                "D3_M4_04_01_Reps_55",
                "D3_M4_04_01_Series_55",
                "D3_M4_04_01_Peso_55"
        );
        // Every entry is built the same way and appended right after it is constructed; its four
        // key strings appear in no other entry, so the notes, reps, series and weight keys of two
        // exercises never collide.
        exercises.add(m_z04);

        WordGym m_z05 = new WordGym(
                StringConstants.z05,
                R.string.z05,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage05,
                R.string.Desc_z05,
                "D3_M4_04_02_Notas_56",
                "D3_M4_04_02_Reps_56",
                "D3_M4_04_02_Series_56",
                "D3_M4_04_02_Peso_56"
        );
        exercises.add(m_z05);

        WordGym m_z06 = new WordGym(
                StringConstants.z06,
                R.string.z06,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage06,
                R.string.Desc_z06,
                "D3_M4_04_03_Notas_57",
                "D3_M4_04_03_Reps_57",
                "D3_M4_04_03_Series_57",
                "D3_M4_04_03_Peso_57"
        );
        exercises.add(m_z06);

        WordGym m_z08 = new WordGym(
                StringConstants.z08,
                R.string.z08,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage08,
                R.string.Desc_z08,
                "D3_M4_04_04_Notas_58",
                "D3_M4_04_04_Reps_58",
                "D3_M4_04_04_Series_58",
                "D3_M4_04_04_Peso_58"
        );
        exercises.add(m_z08);

        WordGym m_z09 = new WordGym(
                StringConstants.z09,
                R.string.z09,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage09,
                R.string.Desc_z09,
                "D3_M4_04_05_Notas_59",
                "D3_M4_04_05_Reps_59",
                "D3_M4_04_05_Series_59",
                "D3_M4_04_05_Peso_59"
        );
        exercises.add(m_z09);

        WordGym m_z10 = new WordGym(
                StringConstants.z10,
                R.string.z10,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage10,
                R.string.Desc_z10,
                "D3_M4_04_06_Notas_60",
                "D3_M4_04_06_Reps_60",
                "D3_M4_04_06_Series_60",
                "D3_M4_04_06_Peso_60"
        );
        exercises.add(m_z10);

        WordGym m_z12 = new WordGym(
                StringConstants.z12,
                R.string.z12,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage12,
                R.string.Desc_z12,
                "D3_M4_04_07_Notas_61",
                "D3_M4_04_07_Reps_61",
                "D3_M4_04_07_Series_61",
                "D3_M4_04_07_Peso_61"
        );
        exercises.add(m_z12);

        WordGym m_z13 = new WordGym(
                StringConstants.z13,
                R.string.z13,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage13,
                R.string.Desc_z13,
                "D3_M4_04_08_Notas_62",
                "D3_M4_04_08_Reps_62",
                "D3_M4_04_08_Series_62",
                "D3_M4_04_08_Peso_62"
        );
        exercises.add(m_z13);

        WordGym m_z14 = new WordGym(
                StringConstants.z14,
                R.string.z14,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage14,
                R.string.Desc_z14,
                "D3_M4_04_09_Notas_63",
                "D3_M4_04_09_Reps_63",
                "D3_M4_04_09_Series_63",
                "D3_M4_04_09_Peso_63"
        );
        exercises.add(m_z14);

        WordGym m_z16 = new WordGym(
                StringConstants.z16,
                R.string.z16,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage16,
                R.string.Desc_z16,
                "D3_M4_04_10_Notas_64",
                "D3_M4_04_10_Reps_64",
                "D3_M4_04_10_Series_64",
                "D3_M4_04_10_Peso_64"
        );
        exercises.add(m_z16);

        // Same pattern as above; R.string.musculo_5 is the muscle-group argument for all 32
        // entries in this list.
        WordGym m_z20 = new WordGym(
                StringConstants.z20,
                R.string.z20,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage20,
                R.string.Desc_z20,
                "D3_M4_04_11_Notas_65",
                "D3_M4_04_11_Reps_65",
                "D3_M4_04_11_Series_65",
                "D3_M4_04_11_Peso_65"
        );
        exercises.add(m_z20);

        WordGym m_z24 = new WordGym(
                StringConstants.z24,
                R.string.z24,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage24,
                R.string.Desc_z24,
                "D3_M4_04_12_Notas_66",
                "D3_M4_04_12_Reps_66",
                "D3_M4_04_12_Series_66",
                "D3_M4_04_12_Peso_66"
        );
        exercises.add(m_z24);

        WordGym m_z25 = new WordGym(
                StringConstants.z25,
                R.string.z25,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage25,
                R.string.Desc_z25,
                "D3_M4_04_13_Notas_67",
                "D3_M4_04_13_Reps_67",
                "D3_M4_04_13_Series_67",
                "D3_M4_04_13_Peso_67"
        );
        exercises.add(m_z25);

        WordGym m_z26 = new WordGym(
                StringConstants.z26,
                R.string.z26,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage26,
                R.string.Desc_z26,
                "D3_M4_04_14_Notas_68",
                "D3_M4_04_14_Reps_68",
                "D3_M4_04_14_Series_68",
                "D3_M4_04_14_Peso_68"
        );
        exercises.add(m_z26);

        WordGym m_z27 = new WordGym(
                StringConstants.z27,
                R.string.z27,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage27,
                R.string.Desc_z27,
                "D3_M4_04_15_Notas_69",
                "D3_M4_04_15_Reps_69",
                "D3_M4_04_15_Series_69",
                "D3_M4_04_15_Peso_69"
        );
        exercises.add(m_z27);

        WordGym m_z29 = new WordGym(
                StringConstants.z29,
                R.string.z29,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage29,
                R.string.Desc_z29,
                "D3_M4_04_16_Notas_70",
                "D3_M4_04_16_Reps_70",
                "D3_M4_04_16_Series_70",
                "D3_M4_04_16_Peso_70"
        );
        exercises.add(m_z29);

        WordGym m_z30 = new WordGym(
                StringConstants.z30,
                R.string.z30,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage30,
                R.string.Desc_z30,
                "D3_M4_04_17_Notas_71",
                "D3_M4_04_17_Reps_71",
                "D3_M4_04_17_Series_71",
                "D3_M4_04_17_Peso_71"
        );
        exercises.add(m_z30);

        WordGym m_z31 = new WordGym(
                StringConstants.z31,
                R.string.z31,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage31,
                R.string.Desc_z31,
                "D3_M4_04_18_Notas_72",
                "D3_M4_04_18_Reps_72",
                "D3_M4_04_18_Series_72",
                "D3_M4_04_18_Peso_72"
        );
        exercises.add(m_z31);

        WordGym m_z35 = new WordGym(
                StringConstants.z35,
                R.string.z35,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage35,
                R.string.Desc_z35,
                "D3_M4_04_19_Notas_73",
                "D3_M4_04_19_Reps_73",
                "D3_M4_04_19_Series_73",
                "D3_M4_04_19_Peso_73"
        );
        exercises.add(m_z35);

        WordGym m_z36 = new WordGym(
                StringConstants.z36,
                R.string.z36,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage36,
                R.string.Desc_z36,
                "D3_M4_04_20_Notas_74",
                "D3_M4_04_20_Reps_74",
                "D3_M4_04_20_Series_74",
                "D3_M4_04_20_Peso_74"
        );
        exercises.add(m_z36);

        WordGym m_z39 = new WordGym(
                StringConstants.z39,
                R.string.z39,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage39,
                R.string.Desc_z39,
                "D3_M4_04_21_Notas_75",
                "D3_M4_04_21_Reps_75",
                "D3_M4_04_21_Series_75",
                "D3_M4_04_21_Peso_75"
        );
        exercises.add(m_z39);

        WordGym m_z45 = new WordGym(
                StringConstants.z45,
                R.string.z45,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage45,
                R.string.Desc_z45,
                "D3_M4_04_22_Notas_76",
                "D3_M4_04_22_Reps_76",
                "D3_M4_04_22_Series_76",
                "D3_M4_04_22_Peso_76"
        );
        exercises.add(m_z45);

        WordGym m_z46 = new WordGym(
                StringConstants.z46,
                R.string.z46,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage46,
                R.string.Desc_z46,
                "D3_M4_04_23_Notas_77",
                "D3_M4_04_23_Reps_77",
                "D3_M4_04_23_Series_77",
                "D3_M4_04_23_Peso_77"
        );
        exercises.add(m_z46);

        WordGym m_z47 = new WordGym(
                StringConstants.z47,
                R.string.z47,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage47,
                R.string.Desc_z47,
                "D3_M4_04_24_Notas_78",
                "D3_M4_04_24_Reps_78",
                "D3_M4_04_24_Series_78",
                "D3_M4_04_24_Peso_78"
        );
        exercises.add(m_z47);

        // In the key strings, the two-digit field after "04_" counts entries from 01 to 32 in add
        // order, and the trailing number runs alongside it, from 55 for the first entry to 86 for
        // the last.
        WordGym m_z58 = new WordGym(
                StringConstants.z58,
                R.string.z58,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage58,
                R.string.Desc_z58,
                "D3_M4_04_25_Notas_79",
                "D3_M4_04_25_Reps_79",
                "D3_M4_04_25_Series_79",
                "D3_M4_04_25_Peso_79"
        );
        exercises.add(m_z58);

        WordGym m_z66 = new WordGym(
                StringConstants.z66,
                R.string.z66,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage66,
                R.string.Desc_z66,
                "D3_M4_04_26_Notas_80",
                "D3_M4_04_26_Reps_80",
                "D3_M4_04_26_Series_80",
                "D3_M4_04_26_Peso_80"
        );
        exercises.add(m_z66);

        WordGym m_z67 = new WordGym(
                StringConstants.z67,
                R.string.z67,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage67,
                R.string.Desc_z67,
                "D3_M4_04_27_Notas_81",
                "D3_M4_04_27_Reps_81",
                "D3_M4_04_27_Series_81",
                "D3_M4_04_27_Peso_81"
        );
        exercises.add(m_z67);

        WordGym m_z68 = new WordGym(
                StringConstants.z68,
                R.string.z68,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage68,
                R.string.Desc_z68,
                "D3_M4_04_28_Notas_82",
                "D3_M4_04_28_Reps_82",
                "D3_M4_04_28_Series_82",
                "D3_M4_04_28_Peso_82"
        );
        exercises.add(m_z68);

        WordGym m_z69 = new WordGym(
                StringConstants.z69,
                R.string.z69,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage69,
                R.string.Desc_z69,
                "D3_M4_04_29_Notas_83",
                "D3_M4_04_29_Reps_83",
                "D3_M4_04_29_Series_83",
                "D3_M4_04_29_Peso_83"
        );
        exercises.add(m_z69);

        WordGym m_z78 = new WordGym(
                StringConstants.z78,
                R.string.z78,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage78,
                R.string.Desc_z78,
                "D3_M4_04_30_Notas_84",
                "D3_M4_04_30_Reps_84",
                "D3_M4_04_30_Series_84",
                "D3_M4_04_30_Peso_84"
        );
        exercises.add(m_z78);

        WordGym m_z81 = new WordGym(
                StringConstants.z81,
                R.string.z81,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage81,
                R.string.Desc_z81,
                "D3_M4_04_31_Notas_85",
                "D3_M4_04_31_Reps_85",
                "D3_M4_04_31_Series_85",
                "D3_M4_04_31_Peso_85"
        );
        exercises.add(m_z81);

        WordGym m_z82 = new WordGym(
                StringConstants.z82,
                R.string.z82,
                //////////////////////////////// muscle group
                R.string.musculo_5,
                ExerciseImages.exerciseImage82,
                R.string.Desc_z82,
                "D3_M4_04_32_Notas_86",
                "D3_M4_04_32_Reps_86",
                "D3_M4_04_32_Series_86",
                "D3_M4_04_32_Peso_86"
        );
        // The last entry lands at index 31, so the list holds 32 items and positions 0 to 31 are
        // valid in onItemClick.
        exercises.add(m_z82);
    }

    /**
     * Reads a boolean from the subscription file and returns false when the key is missing; it
     * works the same as isFlagSet, and within this class it is used only for the
     * SubsActivity.PREF_SUB_ACTIVE key.
     */
    public boolean isUnlocked(String unlocked) {
        return getPrefs().getBoolean(unlocked, false);
    }

    /**
     * Used by showInterstitialAd for the monthly, yearly and lifetime keys; each call opens the
     * preferences again through getPrefs, and a missing key gives false.
     */
    public boolean isFlagSet(String flagName) {
        // This local prefs shadows the field of the same name, so it reads the subscription file,
        // not "spWords".
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }
}
