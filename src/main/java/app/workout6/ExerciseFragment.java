/*
 * Shows a one-column list of workout exercises and, when one is tapped, passes its data to
 * WordActivity through shared preferences. onCreateView starts the ads SDK, begins loading an
 * interstitial ad, builds 32 WordGym entries and attaches them to a RecyclerView with this
 * fragment as click listener. onItemClick writes the tapped entry's fields to the "spWords"
 * preferences file, opens WordActivity and then may show the loaded interstitial. Two preference
 * files are used: "MyPrf2023_1" holds the subscription flags that decide whether an ad is shown,
 * and "spWords" holds the last selection. The mInterstitialAd field is shared between the
 * asynchronous load callback and the show step.
 */
package app.workout6;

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

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps for the list it builds; the position passed to onItemClick indexes exerciseList, so
 * the list's order is the on-screen order.
 */
public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener{



    /**
     * Filled once per onCreateView and read by onItemClick; its order must match the adapter's
     * rows.
     */
    private List<WordGym> exerciseList;
    /**
     * Points at the "spWords" file; it is set in onCreateView, so onItemClick depends on the view
     * having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Null until a load succeeds, and null again after an ad is shown or a load fails;
     * showAdIfNotSubscribed checks it before use.
     */
    private InterstitialAd mInterstitialAd;



    /**
     * Opens the file that holds the subscription flags; getActivity() is null when the fragment is
     * detached, so calls need an attached fragment.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Does the same lookup as isSubscriptionFlagSet, with the same false default for a missing
     * key.
     */
    public boolean isPreferenceTrue(String key) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(key, false);
    }

    /**
     * Called after each item tap, so an ad can appear on every tap once a new one has loaded.
     */
    private void showAdIfNotSubscribed() {
        // An ad is shown only when all four flags are false; for example monthly false, yearly
        // false, lifetime false and active true skips the ad entirely.
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPreferenceTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Verificar si mInterstitialAd no es nulo y mostrar el anuncio
            if (mInterstitialAd != null) {
                // Shows over the host activity, so the fragment must still be attached at this
                // point.
                mInterstitialAd.show(getActivity());
                // An interstitial object is shown once, so the reference is cleared to keep the
                // same ad from being shown again.
                mInterstitialAd = null;
                // Starts loading a replacement right away so a later tap has an ad ready; until it
                // arrives, taps show nothing.
                loadNextInterstitial();
            }
        }

    }

    /**
     * Loading is asynchronous: this method returns at once, and mInterstitialAd is set only when
     * the callback fires later.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, so switching units needs no code change
        // here.
        String InsterticialAd = getResources().getString(R.string.interstitial_ad_unit_id);
        // Uses getContext(), which is null when detached; the callbacks below are the only writers
        // of mInterstitialAd besides the clear after showing.
        InterstitialAd.load(getContext(), InsterticialAd, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;


                    }

                    // After a failure the field stays null and no retry is made here; the next
                    // load only starts on the next onCreateView or after an ad is shown.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        mInterstitialAd = null;



                    }
                });
    }



    /**
     * Builds the view, starts ad setup and fills the list; everything the click handler needs,
     * including prefs, is set up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);



        //MOBILE ADS AND ADS
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The completion callback does nothing, and loadNextInterstitial below runs
            // immediately rather than waiting for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });




        // Begins the first ad load, so an ad can be ready by the first tap.
        loadNextInterstitial();



        // Opened here rather than at tap time; onItemClick writes the selected exercise into this
        // file.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A fresh list on each view creation, so recreating the view does not duplicate entries.
        exerciseList = new ArrayList<>();
        // The id must exist in fragment_ejercicio_mirutina, or findViewById returns null and the
        // calls below fail.
        RecyclerView myrecyclerview = view.findViewById(R.id.reciclador);
        WordListAdapter myAdapter = new WordListAdapter(getContext(), exerciseList);
        // Declares that content changes do not alter the RecyclerView's own size, letting it skip
        // some layout passes.
        myrecyclerview.setHasFixedSize(true);




        // Routes row taps to onItemClick in this fragment.
        myAdapter.setOnItemClickListener(this);



        myrecyclerview.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager linearVertical =
                new GridLayoutManager(getContext(), 1);
        myrecyclerview.setLayoutManager(linearVertical);

        // The adapter is attached before the entries below are added; all the adds still happen
        // inside this method, before the view is returned.
        myrecyclerview.setAdapter(myAdapter);

        // Each entry pairs resource ids with four preference key strings shaped
        // D6_M4_04_NN_Field_MM, where NN runs 01 to 32 and MM runs 55 to 86 down the list; this
        // first entry is 01 and 55, and z82 at the end is 32 and 86.
        WordGym z04 = new WordGym(StringConstants.exercise04, R.string.z04,
                R.string.musculo_5, ExerciseImages.exerciseImage04,
                R.string.Desc_z04, "D6_M4_04_01_Notas_55",
                "D6_M4_04_01_Reps_55", "D6_M4_04_01_Series_55", "D6_M4_04_01_Peso_55");

        // The add order fixes each entry's list position; inserting one in the middle shifts every
        // later pos by one.
        exerciseList.add(z04);

        // All entries share R.string.musculo_5 as their muscle resource; only the exercise, its
        // image, description and keys change.
        WordGym z05 = new WordGym(StringConstants.exercise05, R.string.z05,
                R.string.musculo_5, ExerciseImages.exerciseImage05,
                R.string.Desc_z05, "D6_M4_04_02_Notas_56",
                "D6_M4_04_02_Reps_56", "D6_M4_04_02_Series_56", "D6_M4_04_02_Peso_56");

        exerciseList.add(z05);

        WordGym z06 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06,
                R.string.Desc_z06, "D6_M4_04_03_Notas_57", "D6_M4_04_03_Reps_57", "D6_M4_04_03_Series_57", "D6_M4_04_03_Peso_57");
        exerciseList.add(z06);

        WordGym z08 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08,
                R.string.Desc_z08, "D6_M4_04_04_Notas_58", "D6_M4_04_04_Reps_58", "D6_M4_04_04_Series_58", "D6_M4_04_04_Peso_58");
        exerciseList.add(z08);

        WordGym z09 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09,
                R.string.Desc_z09, "D6_M4_04_05_Notas_59", "D6_M4_04_05_Reps_59", "D6_M4_04_05_Series_59", "D6_M4_04_05_Peso_59");
        exerciseList.add(z09);

        WordGym z10 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10,
                R.string.Desc_z10, "D6_M4_04_06_Notas_60", "D6_M4_04_06_Reps_60", "D6_M4_04_06_Series_60", "D6_M4_04_06_Peso_60");
        exerciseList.add(z10);

        WordGym z12 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12,
                R.string.Desc_z12, "D6_M4_04_07_Notas_61", "D6_M4_04_07_Reps_61", "D6_M4_04_07_Series_61", "D6_M4_04_07_Peso_61");
        exerciseList.add(z12);

        WordGym z13 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13,
                R.string.Desc_z13, "D6_M4_04_08_Notas_62", "D6_M4_04_08_Reps_62", "D6_M4_04_08_Series_62", "D6_M4_04_08_Peso_62");
        exerciseList.add(z13);

        WordGym z14 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14,
                R.string.Desc_z14, "D6_M4_04_09_Notas_63", "D6_M4_04_09_Reps_63", "D6_M4_04_09_Series_63", "D6_M4_04_09_Peso_63");
        exerciseList.add(z14);

        WordGym z16 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16,
                R.string.Desc_z16, "D6_M4_04_10_Notas_64", "D6_M4_04_10_Reps_64", "D6_M4_04_10_Series_64", "D6_M4_04_10_Peso_64");
        exerciseList.add(z16);

        WordGym z20 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20,
                R.string.Desc_z20, "D6_M4_04_11_Notas_65", "D6_M4_04_11_Reps_65", "D6_M4_04_11_Series_65", "D6_M4_04_11_Peso_65");
        exerciseList.add(z20);

        WordGym z24 = new WordGym(StringConstants.exercise24, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24,
                R.string.Desc_z24, "D6_M4_04_12_Notas_66", "D6_M4_04_12_Reps_66", "D6_M4_04_12_Series_66", "D6_M4_04_12_Peso_66");
        exerciseList.add(z24);

        WordGym z25 = new WordGym(StringConstants.exercise25, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25,
                R.string.Desc_z25, "D6_M4_04_13_Notas_67", "D6_M4_04_13_Reps_67", "D6_M4_04_13_Series_67", "D6_M4_04_13_Peso_67");
        exerciseList.add(z25);

        WordGym z26 = new WordGym(StringConstants.exercise26, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26,
                R.string.Desc_z26, "D6_M4_04_14_Notas_68", "D6_M4_04_14_Reps_68", "D6_M4_04_14_Series_68", "D6_M4_04_14_Peso_68");
        exerciseList.add(z26);

        WordGym z27 = new WordGym(StringConstants.exercise27, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27,
                R.string.Desc_z27, "D6_M4_04_15_Notas_69", "D6_M4_04_15_Reps_69", "D6_M4_04_15_Series_69", "D6_M4_04_15_Peso_69");
        exerciseList.add(z27);

        WordGym z29 = new WordGym(StringConstants.exercise29, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29,
                R.string.Desc_z29, "D6_M4_04_16_Notas_70", "D6_M4_04_16_Reps_70", "D6_M4_04_16_Series_70", "D6_M4_04_16_Peso_70");
        exerciseList.add(z29);

        WordGym z30 = new WordGym(StringConstants.exercise30, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30,
                R.string.Desc_z30, "D6_M4_04_17_Notas_71", "D6_M4_04_17_Reps_71", "D6_M4_04_17_Series_71", "D6_M4_04_17_Peso_71");
        exerciseList.add(z30);

        WordGym z31 = new WordGym(StringConstants.exercise31, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31,
                R.string.Desc_z31, "D6_M4_04_18_Notas_72", "D6_M4_04_18_Reps_72", "D6_M4_04_18_Series_72", "D6_M4_04_18_Peso_72");
        exerciseList.add(z31);

        WordGym z35 = new WordGym(StringConstants.exercise35, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35,
                R.string.Desc_z35, "D6_M4_04_19_Notas_73", "D6_M4_04_19_Reps_73", "D6_M4_04_19_Series_73", "D6_M4_04_19_Peso_73");
        exerciseList.add(z35);

        WordGym z36 = new WordGym(StringConstants.exercise36, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36,
                R.string.Desc_z36, "D6_M4_04_20_Notas_74", "D6_M4_04_20_Reps_74", "D6_M4_04_20_Series_74", "D6_M4_04_20_Peso_74");
        exerciseList.add(z36);

        WordGym z39 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39,
                R.string.Desc_z39, "D6_M4_04_21_Notas_75", "D6_M4_04_21_Reps_75", "D6_M4_04_21_Series_75", "D6_M4_04_21_Peso_75");
        exerciseList.add(z39);

        WordGym z45 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45,
                R.string.Desc_z45, "D6_M4_04_22_Notas_76", "D6_M4_04_22_Reps_76", "D6_M4_04_22_Series_76", "D6_M4_04_22_Peso_76");
        exerciseList.add(z45);

        WordGym z46 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46,
                R.string.Desc_z46, "D6_M4_04_23_Notas_77", "D6_M4_04_23_Reps_77", "D6_M4_04_23_Series_77", "D6_M4_04_23_Peso_77");
        exerciseList.add(z46);

        WordGym z47 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47,
                R.string.Desc_z47, "D6_M4_04_24_Notas_78", "D6_M4_04_24_Reps_78", "D6_M4_04_24_Series_78", "D6_M4_04_24_Peso_78");
        exerciseList.add(z47);

        WordGym z58 = new WordGym(StringConstants.exercise58, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58,
                R.string.Desc_z58, "D6_M4_04_25_Notas_79", "D6_M4_04_25_Reps_79", "D6_M4_04_25_Series_79", "D6_M4_04_25_Peso_79");
        exerciseList.add(z58);

        WordGym z66 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66,
                R.string.Desc_z66, "D6_M4_04_26_Notas_80", "D6_M4_04_26_Reps_80", "D6_M4_04_26_Series_80", "D6_M4_04_26_Peso_80");
        exerciseList.add(z66);

        WordGym z67 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67,
                R.string.Desc_z67, "D6_M4_04_27_Notas_81", "D6_M4_04_27_Reps_81", "D6_M4_04_27_Series_81", "D6_M4_04_27_Peso_81");
        exerciseList.add(z67);

        WordGym z68 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68,
                R.string.Desc_z68, "D6_M4_04_28_Notas_82", "D6_M4_04_28_Reps_82", "D6_M4_04_28_Series_82", "D6_M4_04_28_Peso_82");
        exerciseList.add(z68);

        WordGym z69 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69,
                R.string.Desc_z69, "D6_M4_04_29_Notas_83", "D6_M4_04_29_Reps_83", "D6_M4_04_29_Series_83", "D6_M4_04_29_Peso_83");
        exerciseList.add(z69);

        WordGym z78 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78,
                R.string.Desc_z78, "D6_M4_04_30_Notas_84", "D6_M4_04_30_Reps_84", "D6_M4_04_30_Series_84", "D6_M4_04_30_Peso_84");
        exerciseList.add(z78);

        WordGym z81 = new WordGym(StringConstants.exercise81, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81,
                R.string.Desc_z81, "D6_M4_04_31_Notas_85", "D6_M4_04_31_Reps_85", "D6_M4_04_31_Series_85", "D6_M4_04_31_Peso_85");
        exerciseList.add(z81);

        WordGym z82 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82,
                R.string.Desc_z82, "D6_M4_04_32_Notas_86", "D6_M4_04_32_Reps_86", "D6_M4_04_32_Series_86", "D6_M4_04_32_Peso_86");
        // Last of the 32 entries, ending the key series at 32 and 86.
        exerciseList.add(z82);





        // Returned with the list fully populated and the click listener in place.
        return view;


    }

    /**
     * pos comes from the adapter and indexes exerciseList directly; a position outside 0 to 31
     * would throw IndexOutOfBoundsException from get.
     */
    @Override
    public void onItemClick(View view, int pos) {
        // Reads the entry from the fragment's own list, so the data matches the row only while
        // both share the same order.
        WordGym wordGym = exerciseList.get(pos);
        int wordId = wordGym.getTitleId();
        int pos2 = wordGym.getMuscleId();
        String gif = wordGym.getGif();
        int texto = wordGym.getTextId();
        String notas = wordGym.getNotesKey();
        // The video value is stored as a string under "video" like the other string fields.
        String video = wordGym.getVideo();
        String reps = wordGym.getRepsKey();
        String series = wordGym.getSeriesKey();
        String peso = wordGym.getWeightKey();

        // The key "pos" gets the item's getMuscleId() value, not the tapped list position.
        // Whatever reads "spWords" gets only these keys, so renaming any of them changes what it
        // sees.
        SharedPreferences.Editor pref = prefs.edit();
        pref.putInt("word", wordId);
        pref.putInt("pos", pos2);
        pref.putString("gif", gif);
        pref.putInt("texto", texto);
        pref.putString("notas", notas);
        pref.putString("video", video);
        pref.putString("reps", reps);
        pref.putString("series", series);
        pref.putString("peso", peso);

        // apply updates the in-memory values at once and writes to disk in the background, so the
        // activity started next sees the new selection.
        pref.apply();
        // Started before the ad check, so the ad, when shown, appears over the newly opened
        // screen.
        startActivity(new Intent(getContext(), WordActivity.class));

        // Runs on every tap; with no loaded ad or any active subscription flag it does nothing.
        showAdIfNotSubscribed();

    }


}
