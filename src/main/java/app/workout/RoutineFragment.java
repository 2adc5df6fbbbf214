/*
 * Shows a one-column list of 42 fixed exercise entries. When one is tapped, it saves that entry's
 * values to the "spWords" preferences file, opens WordActivity and may show an interstitial ad.
 * onCreateView starts the first ad load, opens that preferences file, attaches the adapter and
 * then fills the list through loadExercises. onItemClick finds the tapped entry by its list
 * position. The interstitialAd field is set or cleared by the load callbacks and used up by
 * showAdIfNeeded, which depends on four boolean flags read from a second preferences file.
 */
package app.workout;

import android.app.Activity;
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
 * Implements WordListAdapter.OnItemClickListener so the adapter, registered with
 * setOnItemClickListener(this) in onCreateView, calls back into onItemClick with the tapped
 * position.
 */
public class RoutineFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    /**
     * Holds the entries in the order loadExercises appends them, so an adapter position maps
     * directly to an index here; it is created in onCreateView, so it is null before the view is
     * built.
     */
    private List<WordGym> exercises;
    /**
     * Points to the "spWords" file that onItemClick writes the selected entry into; it is assigned
     * in onCreateView, and onItemClick needs it to be set before the first tap.
     */
    private SharedPreferences prefs;
    /**
     * Holds at most one loaded ad: null until a load succeeds, null again after a failed load, and
     * cleared as soon as the ad is shown so the same instance is never shown twice.
     */
    private InterstitialAd interstitialAd;


    /**
     * Reads the flags file "MyPrf2023_1", a different file from the "spWords" one in prefs. It
     * calls getActivity() each time, so it only works while the fragment is attached to an
     * activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }


    // shows the interstitial only when none of the purchase flags is set
    private void showAdIfNeeded() {
        // The ad is skipped if any one of the four flags is true, and a flag that was never
        // written counts as false; so on a fresh install with no flags stored, the ad path is
        // taken.
        if (!isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has finished loading yet, or the last load failed, nothing is shown and no
            // new load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before requesting the next ad means a later tap shows nothing
                // until onAdLoaded delivers a fresh instance.
                interstitialAd = null;
                // Requests the replacement right away, so the next qualifying tap has an ad ready
                // if the load finishes in time.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load. The result reaches the interstitialAd field only through the
     * callbacks below, so the field does not change when this method returns.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses getContext() and getResources(), so the fragment must be attached when this is
        // called; it runs from onCreateView and from showAdIfNeeded.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field is reset to null, so showAdIfNeeded treats this the
                        // same as "not loaded yet" and shows nothing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the loaded ad. A later success replaces any ad still held in the
                        // field.
                        interstitialAd = ad;
                    }
                });
    }


    /**
     * Appends 42 entries to exercises, and that order sets the position each one gets in the list
     * and in onItemClick. Each entry gets four key strings whose numeric suffix equals its own
     * number plus 14. For example, exercise1 gets the "_15" keys and exercise42 gets the "_56"
     * keys. An added entry should continue at "_57" so that no two entries carry identical key
     * strings.
     */
    private void loadExercises() {
        // All 42 entries share this one string resource, so they all pass the same value in the
        // third constructor argument.
        int idText = R.string.musculo_6;

        // Position 0 in the list; its keys end in "_15".
        WordGym exercise1 = new WordGym(StringConstants.exercise01,
                R.string.z01,
                idText,
                ExerciseImages.exerciseImage01,
                R.string.Desc_z01,
                "D4_M6_Notas_15",
                "D4_M6_Reps_15",
                "D4_M6_Series_15",
                "D4_M6_Peso_15"
        );
        // Added first, so a tap at position 0 reaches this entry.
        exercises.add(exercise1);

        WordGym exercise2 = new WordGym(StringConstants.exercise07,
                R.string.z07,
                idText,
                ExerciseImages.exerciseImage07,
                R.string.Desc_z07,
                "D4_M6_Notas_16",
                "D4_M6_Reps_16",
                "D4_M6_Series_16",
                "D4_M6_Peso_16"
        );
        exercises.add(exercise2);

        WordGym exercise3 = new WordGym(StringConstants.exercise15,
                R.string.z15,
                idText,
                ExerciseImages.exerciseImage15,
                R.string.Desc_z15,
                "D4_M6_Notas_17",
                "D4_M6_Reps_17",
                "D4_M6_Series_17",
                "D4_M6_Peso_17"
        );
        exercises.add(exercise3);

        WordGym exercise4 = new WordGym(StringConstants.exercise19,
                R.string.z19,
                idText,
                ExerciseImages.exerciseImage19,
                R.string.Desc_z19,
                "D4_M6_Notas_18",
                "D4_M6_Reps_18",
                "D4_M6_Series_18",
                "D4_M6_Peso_18"
        );
        exercises.add(exercise4);

        WordGym exercise5 = new WordGym(StringConstants.exercise22,
                R.string.z22,
                idText,
                ExerciseImages.exerciseImage22,
                R.string.Desc_z22,
                "D4_M6_Notas_19",
                "D4_M6_Reps_19",
                "D4_M6_Series_19",
                "D4_M6_Peso_19"
        );
        exercises.add(exercise5);

        WordGym exercise6 = new WordGym(StringConstants.exercise32,
                R.string.z32,
                idText,
                ExerciseImages.exerciseImage32,
                R.string.Desc_z32,
                "D4_M6_Notas_20",
                "D4_M6_Reps_20",
                "D4_M6_Series_20",
                "D4_M6_Peso_20"
        );
        exercises.add(exercise6);

        // Position 6; its keys end in "_21".
        WordGym exercise7 = new WordGym(StringConstants.exercise34,
                R.string.z34,
                idText,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34,
                "D4_M6_Notas_21",
                "D4_M6_Reps_21",
                "D4_M6_Series_21",
                "D4_M6_Peso_21"
        );
        exercises.add(exercise7);

        WordGym exercise8 = new WordGym(StringConstants.exercise41,
                R.string.z41,
                idText,
                ExerciseImages.exerciseImage41,
                R.string.Desc_z41,
                "D4_M6_Notas_22",
                "D4_M6_Reps_22",
                "D4_M6_Series_22",
                "D4_M6_Peso_22"
        );
        exercises.add(exercise8);

        WordGym exercise9 = new WordGym(StringConstants.exercise42,
                R.string.z42,
                idText,
                ExerciseImages.exerciseImage42,
                R.string.Desc_z42,
                "D4_M6_Notas_23",
                "D4_M6_Reps_23",
                "D4_M6_Series_23",
                "D4_M6_Peso_23"
        );
        exercises.add(exercise9);

        WordGym exercise10 = new WordGym(StringConstants.exercise43,
                R.string.z43,
                idText,
                ExerciseImages.exerciseImage43,
                R.string.Desc_z43,
                "D4_M6_Notas_24",
                "D4_M6_Reps_24",
                "D4_M6_Series_24",
                "D4_M6_Peso_24"
        );
        exercises.add(exercise10);

        WordGym exercise11 = new WordGym(StringConstants.exercise44,
                R.string.z44,
                idText,
                ExerciseImages.exerciseImage44,
                R.string.Desc_z44,
                "D4_M6_Notas_25",
                "D4_M6_Reps_25",
                "D4_M6_Series_25",
                "D4_M6_Peso_25"
        );
        exercises.add(exercise11);

        // Position 11; its keys end in "_26". The resource numbers skip values, so the z number
        // does not match the position.
        WordGym exercise12 = new WordGym(StringConstants.exercise48,
                R.string.z48,
                idText,
                ExerciseImages.exerciseImage48,
                R.string.Desc_z48,
                "D4_M6_Notas_26",
                "D4_M6_Reps_26",
                "D4_M6_Series_26",
                "D4_M6_Peso_26"
        );
        exercises.add(exercise12);

        WordGym exercise13 = new WordGym(StringConstants.exercise49,
                R.string.z49,
                idText,
                ExerciseImages.exerciseImage49,
                R.string.Desc_z49,
                "D4_M6_Notas_27",
                "D4_M6_Reps_27",
                "D4_M6_Series_27",
                "D4_M6_Peso_27"
        );
        exercises.add(exercise13);

        WordGym exercise14 = new WordGym(StringConstants.exercise52,
                R.string.z52,
                idText,
                ExerciseImages.exerciseImage52,
                R.string.Desc_z52,
                "D4_M6_Notas_28",
                "D4_M6_Reps_28",
                "D4_M6_Series_28",
                "D4_M6_Peso_28"
        );
        exercises.add(exercise14);

        WordGym exercise15 = new WordGym(StringConstants.exercise53,
                R.string.z53,
                idText,
                ExerciseImages.exerciseImage53,
                R.string.Desc_z53,
                "D4_M6_Notas_29",
                "D4_M6_Reps_29",
                "D4_M6_Series_29",
                "D4_M6_Peso_29"
        );
        exercises.add(exercise15);

        WordGym exercise16 = new WordGym(StringConstants.exercise54,
                R.string.z54,
                idText,
                ExerciseImages.exerciseImage54,
                R.string.Desc_z54,
                "D4_M6_Notas_30",
                "D4_M6_Reps_30",
                "D4_M6_Series_30",
                "D4_M6_Peso_30"
        );
        exercises.add(exercise16);

        WordGym exercise17 = new WordGym(StringConstants.exercise56,
                R.string.z56,
                idText,
                ExerciseImages.exerciseImage56,
                R.string.Desc_z56,
                "D4_M6_Notas_31",
                "D4_M6_Reps_31",
                "D4_M6_Series_31",
                "D4_M6_Peso_31"
        );
        exercises.add(exercise17);

        WordGym exercise18 = new WordGym(StringConstants.exercise57,
                R.string.z57,
                idText,
                ExerciseImages.exerciseImage57,
                R.string.Desc_z57,
                "D4_M6_Notas_32",
                "D4_M6_Reps_32",
                "D4_M6_Series_32",
                "D4_M6_Peso_32"
        );
        exercises.add(exercise18);

        WordGym exercise19 = new WordGym(StringConstants.exercise59,
                R.string.z59,
                idText,
                ExerciseImages.exerciseImage59,
                R.string.Desc_z59,
                "D4_M6_Notas_33",
                "D4_M6_Reps_33",
                "D4_M6_Series_33",
                "D4_M6_Peso_33"
        );
        exercises.add(exercise19);

        // Position 19; its keys end in "_34".
        WordGym exercise20 = new WordGym(StringConstants.exercise60,
                R.string.z60,
                idText,
                ExerciseImages.exerciseImage60,
                R.string.Desc_z60,
                "D4_M6_Notas_34",
                "D4_M6_Reps_34",
                "D4_M6_Series_34",
                "D4_M6_Peso_34"
        );
        exercises.add(exercise20);

        WordGym exercise21 = new WordGym(StringConstants.exercise61,
                R.string.z61,
                idText,
                ExerciseImages.exerciseImage61,
                R.string.Desc_z61,
                "D4_M6_Notas_35",
                "D4_M6_Reps_35",
                "D4_M6_Series_35",
                "D4_M6_Peso_35"
        );
        exercises.add(exercise21);

        WordGym exercise22 = new WordGym(StringConstants.exercise63,
                R.string.z63,
                idText,
                ExerciseImages.exerciseImage63,
                R.string.Desc_z63,
                "D4_M6_Notas_36",
                "D4_M6_Reps_36",
                "D4_M6_Series_36",
                "D4_M6_Peso_36"
        );
        exercises.add(exercise22);

        WordGym exercise23 = new WordGym(StringConstants.exercise64,
                R.string.z64,
                idText,
                ExerciseImages.exerciseImage64,
                R.string.Desc_z64,
                "D4_M6_Notas_37",
                "D4_M6_Reps_37",
                "D4_M6_Series_37",
                "D4_M6_Peso_37"
        );
        exercises.add(exercise23);

        WordGym exercise24 = new WordGym(StringConstants.exercise73,
                R.string.z73,
                idText,
                ExerciseImages.exerciseImage73,
                R.string.Desc_z73,
                "D4_M6_Notas_38",
                "D4_M6_Reps_38",
                "D4_M6_Series_38",
                "D4_M6_Peso_38"
        );
        exercises.add(exercise24);

        WordGym exercise25 = new WordGym(StringConstants.exercise75,
                R.string.z75,
                idText,
                ExerciseImages.exerciseImage75,
                R.string.Desc_z75,
                "D4_M6_Notas_39",
                "D4_M6_Reps_39",
                "D4_M6_Series_39",
                "D4_M6_Peso_39"
        );
        exercises.add(exercise25);

        WordGym exercise26 = new WordGym(StringConstants.exercise79,
                R.string.z79,
                idText,
                ExerciseImages.exerciseImage79,
                R.string.Desc_z79,
                "D4_M6_Notas_40",
                "D4_M6_Reps_40",
                "D4_M6_Series_40",
                "D4_M6_Peso_40"
        );
        exercises.add(exercise26);

        WordGym exercise27 = new WordGym(StringConstants.exercise83,
                R.string.z83,
                idText,
                ExerciseImages.exerciseImage83,
                R.string.Desc_z83,
                "D4_M6_Notas_41",
                "D4_M6_Reps_41",
                "D4_M6_Series_41",
                "D4_M6_Peso_41"
        );
        exercises.add(exercise27);

        WordGym exercise28 = new WordGym(StringConstants.exercise92,
                R.string.z92,
                idText,
                ExerciseImages.exerciseImage92,
                R.string.Desc_z92,
                "D4_M6_Notas_42",
                "D4_M6_Reps_42",
                "D4_M6_Series_42",
                "D4_M6_Peso_42"
        );
        exercises.add(exercise28);

        WordGym exercise29 = new WordGym(StringConstants.exercise93,
                R.string.z93,
                idText,
                ExerciseImages.exerciseImage93,
                R.string.Desc_z93,
                "D4_M6_Notas_43",
                "D4_M6_Reps_43",
                "D4_M6_Series_43",
                "D4_M6_Peso_43"
        );
        exercises.add(exercise29);

        // Position 29; its keys end in "_44".
        WordGym exercise30 = new WordGym(StringConstants.exercise94,
                R.string.z94,
                idText,
                ExerciseImages.exerciseImage94,
                R.string.Desc_z94,
                "D4_M6_Notas_44",
                "D4_M6_Reps_44",
                "D4_M6_Series_44",
                "D4_M6_Peso_44"
        );
        exercises.add(exercise30);

        WordGym exercise31 = new WordGym(StringConstants.exercise95,
                R.string.z95,
                idText,
                ExerciseImages.exerciseImage95,
                R.string.Desc_z95,
                "D4_M6_Notas_45",
                "D4_M6_Reps_45",
                "D4_M6_Series_45",
                "D4_M6_Peso_45"
        );
        exercises.add(exercise31);

        WordGym exercise32 = new WordGym(StringConstants.exercise96,
                R.string.z96,
                idText,
                ExerciseImages.exerciseImage96,
                R.string.Desc_z96,
                "D4_M6_Notas_46",
                "D4_M6_Reps_46",
                "D4_M6_Series_46",
                "D4_M6_Peso_46"
        );
        exercises.add(exercise32);

        WordGym exercise33 = new WordGym(StringConstants.exercise97,
                R.string.z97,
                idText,
                ExerciseImages.exerciseImage97,
                R.string.Desc_z97,
                "D4_M6_Notas_47",
                "D4_M6_Reps_47",
                "D4_M6_Series_47",
                "D4_M6_Peso_47"
        );
        exercises.add(exercise33);

        WordGym exercise34 = new WordGym(StringConstants.exercise98,
                R.string.z98,
                idText,
                ExerciseImages.exerciseImage98,
                R.string.Desc_z98,
                "D4_M6_Notas_48",
                "D4_M6_Reps_48",
                "D4_M6_Series_48",
                "D4_M6_Peso_48"
        );
        exercises.add(exercise34);

        WordGym exercise35 = new WordGym(StringConstants.exercise99,
                R.string.z99,
                idText,
                ExerciseImages.exerciseImage99,
                R.string.Desc_z99,
                "D4_M6_Notas_49",
                "D4_M6_Reps_49",
                "D4_M6_Series_49",
                "D4_M6_Peso_49"
        );
        exercises.add(exercise35);

        // Position 35 uses resource and image number 100, while its keys end in "_50". Here the
        // key suffix is its number (36) plus 14.
        WordGym exercise36 = new WordGym(StringConstants.exercise100,
                R.string.z100,
                idText,
                ExerciseImages.exerciseImage100,
                R.string.Desc_z100,
                "D4_M6_Notas_50",
                "D4_M6_Reps_50",
                "D4_M6_Series_50",
                "D4_M6_Peso_50"
        );
        exercises.add(exercise36);

        WordGym exercise37 = new WordGym(StringConstants.exercise101,
                R.string.z101,
                idText,
                ExerciseImages.exerciseImage101,
                R.string.Desc_z101,
                "D4_M6_Notas_51",
                "D4_M6_Reps_51",
                "D4_M6_Series_51",
                "D4_M6_Peso_51"
        );
        exercises.add(exercise37);

        WordGym exercise38 = new WordGym(StringConstants.exercise102,
                R.string.z102,
                idText,
                ExerciseImages.exerciseImage102,
                R.string.Desc_z102,
                "D4_M6_Notas_52",
                "D4_M6_Reps_52",
                "D4_M6_Series_52",
                "D4_M6_Peso_52"
        );
        exercises.add(exercise38);

        WordGym exercise39 = new WordGym(StringConstants.exercise103,
                R.string.z103,
                idText,
                ExerciseImages.exerciseImage103,
                R.string.Desc_z103,
                "D4_M6_Notas_53",
                "D4_M6_Reps_53",
                "D4_M6_Series_53",
                "D4_M6_Peso_53"
        );
        exercises.add(exercise39);

        WordGym exercise40 = new WordGym(StringConstants.exercise104,
                R.string.z104,
                idText,
                ExerciseImages.exerciseImage104,
                R.string.Desc_z104,
                "D4_M6_Notas_54",
                "D4_M6_Reps_54",
                "D4_M6_Series_54",
                "D4_M6_Peso_54"
        );
        exercises.add(exercise40);

        WordGym exercise41 = new WordGym(StringConstants.exercise105,
                R.string.z105,
                idText,
                ExerciseImages.exerciseImage105,
                R.string.Desc_z105,
                "D4_M6_Notas_55",
                "D4_M6_Reps_55",
                "D4_M6_Series_55",
                "D4_M6_Peso_55"
        );
        exercises.add(exercise41);

        // Position 41 is the last entry, and its keys end in "_56", the highest suffix used here.
        WordGym exercise42 = new WordGym(StringConstants.exercise106,
                R.string.z106,
                idText,
                ExerciseImages.exerciseImage106,
                R.string.Desc_z106,
                "D4_M6_Notas_56",
                "D4_M6_Reps_56",
                "D4_M6_Series_56",
                "D4_M6_Peso_56"
        );
        // After this append the list holds 42 entries, so valid click positions run from 0 to 41.
        exercises.add(exercise42);


    }
    /**
     * Builds the view and sets up state in a fixed order: ad initialization, the first ad request,
     * the prefs file, the empty list, the adapter and layout, and finally the entries.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view without adding it to the
        // container, because the fragment framework adds it.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // Starts the Mobile Ads SDK with a listener that does nothing when initialization
        // completes. The code does not wait for it before requesting an ad.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests the first ad while the view is being built, so one can be ready by the time the
        // first entry is tapped.
        loadNextInterstitial();
        // Opens the file that onItemClick writes the selected entry into; it is separate from the
        // flags file read through getPrefs.
        prefs = getActivity().getSharedPreferences("spWords", Activity.MODE_PRIVATE);
        // Builds a new empty list each time the view is created, which drops any entries from an
        // earlier view of this fragment.
        exercises = new ArrayList<>();
        RecyclerView exercisesRecyclerView = view.findViewById(R.id.reciclador);

        // adapter for the exercises recycler view
        WordListAdapter adapterEX = new WordListAdapter(getContext(), exercises);
        // setHasFixedSize(true) tells the RecyclerView that content changes do not change its own
        // size, so it can skip some layout passes when items change.
        exercisesRecyclerView.setHasFixedSize(true);
        // Registers this fragment so that taps on an item arrive in onItemClick with the adapter
        // position.
        adapterEX.setOnItemClickListener(this);
        exercisesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with a span count of 1 lays out one item per row, like a vertical
        // list.
        exercisesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        exercisesRecyclerView.setAdapter(adapterEX);
        // Fills the list after the adapter has been constructed with the same list reference.
        loadExercises();

        return view;
    }
    /**
     * Handles a tap by copying the tapped entry's values into the "spWords" file, starting
     * WordActivity with an Intent that carries no extras, and then possibly showing an ad.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and is used directly as an index. A position outside 0
        // to 41 would throw IndexOutOfBoundsException.
        WordGym exercise = exercises.get(position);
        // Each of the nine getter results below is stored under its own fixed preference name, so
        // any reader must use the same names: "word", "pos", "gif", "texto", "notas", "video",
        // "reps", "series" and "peso".
        int wordId = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        // These values are the entry's key strings, such as the "_15" set for the first entry, and
        // not stored contents.
        String notas = exercise.getNotesKey();
        String video = exercise.getVideo();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Each tap overwrites the same nine names, so the file only ever holds the most recently
        // tapped entry.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so values read from the same preferences object in this process already see them when
        // WordActivity starts.
        editor.apply();

        // The activity is started before the ad check, so showAdIfNeeded runs right after the
        // activity request is made.
        startActivity(new Intent(getContext(), WordActivity.class));
        // Runs after the selection has been saved, so showing an ad does not affect which values
        // are stored.
        showAdIfNeeded();
    }

    // get boolean shared preference
    public boolean isSubscriptionFlagSet(String key) {
        // Returns false when the key has never been written in the flags file, or when that file
        // does not exist yet.
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Reads from the same flags file with the same false default as isSubscriptionFlagSet, so the
     * two give the same result for a given key.
     */
    public boolean isPrefFlagSet(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);

    }
}
