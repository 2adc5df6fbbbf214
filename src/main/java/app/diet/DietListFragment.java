/*
 * Shows a single-column list of fourteen fixed seven-day diet plans. When a plan is tapped, every
 * field of that plan is copied into the private preferences file "DIETAS", and then
 * DetailDietasActivities is started with an intent that carries no extras. onCreateView builds the
 * RecyclerView and DietAdapter over dietList, starts the Mobile Ads SDK, requests an interstitial
 * and then fills dietList. onItemClick commits the preferences, starts the detail screen, and
 * shows a loaded interstitial only when four boolean flags in a second preferences file are all
 * false. The interstitialAd field is the state shared between that click path and the asynchronous
 * ad-load callbacks.
 */
package app.diet;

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

import adapters.DietAdapter;
import models.DietItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Dietas.DetailDietasActivities;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the DietAdapter.ItemClickListener of its own adapter, so row taps arrive in
 * onItemClick carrying the row's adapter position. It works with two separate preference files:
 * the prefs field ("DIETAS") receives the selected plan, while getPrefs opens the file holding the
 * flags that gate the ad. Both files are opened through getActivity(), so the code that reaches
 * them needs the fragment to be attached to an activity.
 */
public class DietListFragment extends Fragment implements DietAdapter.ItemClickListener {

    /**
     * Opens the flag file by name on every call. The platform caches SharedPreferences objects per
     * file name, so repeated calls during one ad check reuse the same object instead of reading
     * the file again. Because this file is different from "DIETAS", the plan writes in onItemClick
     * never change these flags.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Package-private. A new adapter is built on each onCreateView with dietList and this fragment
     * as click listener, so a recreated view gets a fresh adapter.
     */
    DietAdapter adapter;
    /**
     * Assigned in onCreateView to the "DIETAS" file and written only by onItemClick. isFlagSet and
     * isFlagEnabled each declare a local of the same name, so neither of them reads this field.
     */
    private SharedPreferences prefs;
    /**
     * Holds the rows in display order. onItemClick uses an adapter position directly as an index
     * into this list, so the order of the add calls in loadDietItems must match the order in which
     * the rows appear. A new empty list is made on every onCreateView, so a recreated view does
     * not accumulate plans twice.
     */
    private List<DietItem> dietList;
    /**
     * Holds at most one loaded interstitial that has not yet been shown. Null means a load is
     * still pending, a load failed, or the last ad was just shown. Only onAdLoaded sets it to a
     * non-null value, and onItemClick clears it right after show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Runs its steps in a fixed order: inflate the layout, open the plan file, create the empty
     * list and the adapter, configure the RecyclerView, start the ads SDK, request an ad, and fill
     * the list last. savedInstanceState is not read, so the plan list is rebuilt from code every
     * time the view is created.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself. Passing true here would give the view a parent before the framework tries to
        // attach it.
        View view = inflater.inflate(R.layout.fragment_recicler_ad, container, false);

        // Inicializar SharedPreferences

        prefs = getActivity().getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

        // Starts empty. The adapter is handed this list in the lines below, and loadDietItems adds
        // the fourteen plans at the end of this method, before the view is returned.
        dietList = new ArrayList<>();

        // recicladort must be the RecyclerView id inside fragment_recicler_ad. If the id is
        // absent, findViewById returns null and the setter calls below throw NullPointerException.
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        // getContext() is used for the adapter and the layout manager, while getActivity() is used
        // for the preference files.
        adapter = new DietAdapter(getContext(), dietList);
        // Tells the RecyclerView that changes to its items do not change its own size, which lets
        // it skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        // Connects the adapter's click events to onItemClick, which receives the tapped row's
        // position and uses it as an index into dietList.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the rows out as one full-width column, the same as a
        // vertical list. Raising the span count is the single change needed to place several plans
        // side by side.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached while dietList is still empty. The rows are added further down
        // in this same method, before the view is returned.
        recyclerView.setAdapter(adapter);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The initialization callback is empty, so nothing waits for the SDK to finish
            // starting. The interstitial request below is issued immediately, without waiting for
            // this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests the first interstitial before any click can happen, so an ad may already be
        // loaded by the time of the first tap. The result arrives later, through the callbacks in
        // loadNextInterstitial.
        loadNextInterstitial();
        // This is the only place where rows are added to dietList. It runs once per created view.
        loadDietItems();
        return view;
    }


    /**
     * Appends fourteen DietItem objects in display order. Each constructor call takes 109
     * arguments, in this order: a drawable, a title string resource, a calories label, a duration
     * label, then 49 string resource ids grouped seven per day for days 1 to 7 (c1 to c7 within a
     * day), then seven day-summary key strings, then 49 note key strings grouped the same way.
     * Java binds these arguments by position only, so one missing or extra argument shifts every
     * following value into a different parameter.
     */
    private void loadDietItems() {
        // Position 0. The drawable numbers follow list position, diet_1 here up to diet_14 at
        // position 13, even where the variable and title numbers do not. For example, dietItem13
        // sits at position 4 and uses diet_5.
        DietItem dietItem = new DietItem(R.drawable.diet_1, R.string.Dieta1,
                "1400 kcal", "7 Days",
                R.string.Dieta1_dia1_c1, R.string.Dieta1_dia1_c2, R.string.Dieta1_dia1_c3,R.string.Dieta1_dia1_c4, R.string.Dieta1_dia1_c5, R.string.Dieta1_dia1_c6,R.string.Dieta1_dia1_c7,
                R.string.Dieta1_dia2_c1,R.string.Dieta1_dia2_c2, R.string.Dieta1_dia2_c3,R.string.Dieta1_dia2_c4,R.string.Dieta1_dia2_c5, R.string.Dieta1_dia2_c6,R.string.Dieta1_dia2_c7,
                R.string.Dieta1_dia3_c1,R.string.Dieta1_dia3_c2, R.string.Dieta1_dia3_c3,R.string.Dieta1_dia3_c4,R.string.Dieta1_dia3_c5, R.string.Dieta1_dia3_c6,R.string.Dieta1_dia3_c7,
                R.string.Dieta1_dia4_c1,R.string.Dieta1_dia4_c2, R.string.Dieta1_dia4_c3,R.string.Dieta1_dia4_c4,R.string.Dieta1_dia4_c5, R.string.Dieta1_dia4_c6,R.string.Dieta1_dia4_c7,
                R.string.Dieta1_dia5_c1,R.string.Dieta1_dia5_c2, R.string.Dieta1_dia5_c3,R.string.Dieta1_dia5_c4, R.string.Dieta1_dia5_c5,R.string.Dieta1_dia5_c6,R.string.Dieta1_dia5_c7,
                R.string.Dieta1_dia6_c1,R.string.Dieta1_dia6_c2, R.string.Dieta1_dia6_c3,R.string.Dieta1_dia6_c4, R.string.Dieta1_dia6_c5,R.string.Dieta1_dia6_c6,R.string.Dieta1_dia6_c7,
                R.string.Dieta1_dia7_c1, R.string.Dieta1_dia7_c2, R.string.Dieta1_dia7_c3,R.string.Dieta1_dia7_c4,R.string.Dieta1_dia7_c5, R.string.Dieta1_dia7_c6,R.string.Dieta1_dia7_c7,
                "Dieta1Dia1", "Dieta1Dia2", "Dieta1Dia3", "Dieta1Dia4", "Dieta1Dia5", "Dieta1Dia6", "Dieta1Dia7",
                "Dieta1Dia1C1","Dieta1Dia1C2","Dieta1Dia1C3","Dieta1Dia1C4","Dieta1Dia1C5","Dieta1Dia1C6","Dieta1Dia1C7",
                "Dieta1Dia2C1", "Dieta1Dia2C2", "Dieta1Dia2C3", "Dieta1Dia2C4", "Dieta1Dia2C5", "Dieta1Dia2C6", "Dieta1Dia2C7",
                "Dieta1Dia3C1", "Dieta1Dia3C2", "Dieta1Dia3C3", "Dieta1Dia3C4", "Dieta1Dia3C5", "Dieta1Dia3C6", "Dieta1Dia3C7",
                "Dieta1Dia4C1", "Dieta1Dia4C2", "Dieta1Dia4C3", "Dieta1Dia4C4", "Dieta1Dia4C5", "Dieta1Dia4C6", "Dieta1Dia4C7",
                "Dieta1Dia5C1", "Dieta1Dia5C2", "Dieta1Dia5C3", "Dieta1Dia5C4", "Dieta1Dia5C5", "Dieta1Dia5C6", "Dieta1Dia5C7",
                "Dieta1Dia6C1", "Dieta1Dia6C2", "Dieta1Dia6C3", "Dieta1Dia6C4", "Dieta1Dia6C5", "Dieta1Dia6C6", "Dieta1Dia6C7",
                "Dieta1Dia7C1", "Dieta1Dia7C2", "Dieta1Dia7C3", "Dieta1Dia7C4", "Dieta1Dia7C5", "Dieta1Dia7C6", "Dieta1Dia7C7");

        // add appends to the end, so this plan is index 0, the row a tap at position 0 selects.
        dietList.add(dietItem);
        // Position 1, labeled "1600 kcal". The non-ketogenic plans are added in rising order of
        // this label, from "1400 kcal" up to "4000 kcal", with the two ketogenic plans placed
        // between "2000 kcal" and "2200 kcal".
        DietItem dietItem2 = new DietItem(R.drawable.diet_2, R.string.Dieta2,
                "1600 kcal", "7 Days",
                R.string.Dieta2_dia1_c1, R.string.Dieta2_dia1_c2, R.string.Dieta2_dia1_c3,R.string.Dieta2_dia1_c4, R.string.Dieta2_dia1_c5, R.string.Dieta2_dia1_c6,R.string.Dieta2_dia1_c7,
                R.string.Dieta2_dia2_c1,R.string.Dieta2_dia2_c2, R.string.Dieta2_dia2_c3,R.string.Dieta2_dia2_c4,R.string.Dieta2_dia2_c5, R.string.Dieta2_dia2_c6,R.string.Dieta2_dia2_c7,
                R.string.Dieta2_dia3_c1,R.string.Dieta2_dia3_c2, R.string.Dieta2_dia3_c3,R.string.Dieta2_dia3_c4,R.string.Dieta2_dia3_c5, R.string.Dieta2_dia3_c6,R.string.Dieta2_dia3_c7,
                R.string.Dieta2_dia4_c1,R.string.Dieta2_dia4_c2, R.string.Dieta2_dia4_c3,R.string.Dieta2_dia4_c4,R.string.Dieta2_dia4_c5, R.string.Dieta2_dia4_c6,R.string.Dieta2_dia4_c7,
                R.string.Dieta2_dia5_c1,R.string.Dieta2_dia5_c2, R.string.Dieta2_dia5_c3,R.string.Dieta2_dia5_c4, R.string.Dieta2_dia5_c5,R.string.Dieta2_dia5_c6,R.string.Dieta2_dia5_c7,
                R.string.Dieta2_dia6_c1,R.string.Dieta2_dia6_c2, R.string.Dieta2_dia6_c3,R.string.Dieta2_dia6_c4, R.string.Dieta2_dia6_c5,R.string.Dieta2_dia6_c6,R.string.Dieta2_dia6_c7,
                R.string.Dieta2_dia7_c1, R.string.Dieta2_dia7_c2, R.string.Dieta2_dia7_c3,R.string.Dieta2_dia7_c4,R.string.Dieta2_dia7_c5, R.string.Dieta2_dia7_c6,R.string.Dieta2_dia7_c7,
                "Dieta2Dia1","Dieta2Dia2","Dieta2Dia3","Dieta2Dia4","Dieta2Dia5","Dieta2Dia6","Dieta2Dia7",
                "Dieta2Dia1C1","Dieta2Dia1C2","Dieta2Dia1C3","Dieta2Dia1C4","Dieta2Dia1C5","Dieta2Dia1C6","Dieta2Dia1C7",
                "Dieta2Dia2C1", "Dieta2Dia2C2", "Dieta2Dia2C3", "Dieta2Dia2C4", "Dieta2Dia2C5", "Dieta2Dia2C6", "Dieta2Dia2C7",
                "Dieta2Dia3C1", "Dieta2Dia3C2", "Dieta2Dia3C3", "Dieta2Dia3C4", "Dieta2Dia3C5", "Dieta2Dia3C6", "Dieta2Dia3C7",
                "Dieta2Dia4C1", "Dieta2Dia4C2", "Dieta2Dia4C3", "Dieta2Dia4C4", "Dieta2Dia4C5", "Dieta2Dia4C6", "Dieta2Dia4C7",
                "Dieta2Dia5C1", "Dieta2Dia5C2", "Dieta2Dia5C3", "Dieta2Dia5C4", "Dieta2Dia5C5", "Dieta2Dia5C6", "Dieta2Dia5C7",
                "Dieta2Dia6C1", "Dieta2Dia6C2", "Dieta2Dia6C3", "Dieta2Dia6C4", "Dieta2Dia6C5", "Dieta2Dia6C6", "Dieta2Dia6C7",
                "Dieta2Dia7C1", "Dieta2Dia7C2", "Dieta2Dia7C3", "Dieta2Dia7C4", "Dieta2Dia7C5", "Dieta2Dia7C6", "Dieta2Dia7C7"

        );
        // Every plan passes "7 Days" as its duration label, which onItemClick later stores under
        // "tiempo".
        dietList.add(dietItem2);
        // Position 2, labeled "1800 kcal". It follows the same 7 by 7 layout of meal resources and
        // note keys as the plans above.
        DietItem dietItem3 = new DietItem(R.drawable.diet_3, R.string.Dieta3,
                "1800 kcal", "7 Days",
                R.string.Dieta3_dia1_c1, R.string.Dieta3_dia1_c2, R.string.Dieta3_dia1_c3,R.string.Dieta3_dia1_c4, R.string.Dieta3_dia1_c5, R.string.Dieta3_dia1_c6,R.string.Dieta3_dia1_c7,
                R.string.Dieta3_dia2_c1,R.string.Dieta3_dia2_c2, R.string.Dieta3_dia2_c3,R.string.Dieta3_dia2_c4,R.string.Dieta3_dia2_c5, R.string.Dieta3_dia2_c6,R.string.Dieta3_dia2_c7,
                R.string.Dieta3_dia3_c1,R.string.Dieta3_dia3_c2, R.string.Dieta3_dia3_c3,R.string.Dieta3_dia3_c4,R.string.Dieta3_dia3_c5, R.string.Dieta3_dia3_c6,R.string.Dieta3_dia3_c7,
                R.string.Dieta3_dia4_c1,R.string.Dieta3_dia4_c2, R.string.Dieta3_dia4_c3,R.string.Dieta3_dia4_c4,R.string.Dieta3_dia4_c5, R.string.Dieta3_dia4_c6,R.string.Dieta3_dia4_c7,
                R.string.Dieta3_dia5_c1,R.string.Dieta3_dia5_c2, R.string.Dieta3_dia5_c3,R.string.Dieta3_dia5_c4, R.string.Dieta3_dia5_c5,R.string.Dieta3_dia5_c6,R.string.Dieta3_dia5_c7,
                R.string.Dieta3_dia6_c1,R.string.Dieta3_dia6_c2, R.string.Dieta3_dia6_c3,R.string.Dieta3_dia6_c4, R.string.Dieta3_dia6_c5,R.string.Dieta3_dia6_c6,R.string.Dieta3_dia6_c7,
                R.string.Dieta3_dia7_c1, R.string.Dieta3_dia7_c2, R.string.Dieta3_dia7_c3,R.string.Dieta3_dia7_c4,R.string.Dieta3_dia7_c5, R.string.Dieta3_dia7_c6,R.string.Dieta3_dia7_c7,
                "Dieta3Dia1","Dieta3Dia2","Dieta3Dia3","Dieta3Dia4","Dieta3Dia5","Dieta3Dia6","Dieta3Dia7",
                "Dieta3Dia1C1","Dieta3Dia1C2","Dieta3Dia1C3","Dieta3Dia1C4","Dieta3Dia1C5","Dieta3Dia1C6","Dieta3Dia1C7",
                "Dieta3Dia2C1", "Dieta3Dia2C2", "Dieta3Dia2C3", "Dieta3Dia2C4", "Dieta3Dia2C5", "Dieta3Dia2C6", "Dieta3Dia2C7",
                "Dieta3Dia3C1", "Dieta3Dia3C2", "Dieta3Dia3C3", "Dieta3Dia3C4", "Dieta3Dia3C5", "Dieta3Dia3C6", "Dieta3Dia3C7",
                "Dieta3Dia4C1", "Dieta3Dia4C2", "Dieta3Dia4C3", "Dieta3Dia4C4", "Dieta3Dia4C5", "Dieta3Dia4C6", "Dieta3Dia4C7",
                "Dieta3Dia5C1", "Dieta3Dia5C2", "Dieta3Dia5C3", "Dieta3Dia5C4", "Dieta3Dia5C5", "Dieta3Dia5C6", "Dieta3Dia5C7",
                "Dieta3Dia6C1", "Dieta3Dia6C2", "Dieta3Dia6C3", "Dieta3Dia6C4", "Dieta3Dia6C5", "Dieta3Dia6C6", "Dieta3Dia6C7",
                "Dieta3Dia7C1", "Dieta3Dia7C2", "Dieta3Dia7C3", "Dieta3Dia7C4", "Dieta3Dia7C5", "Dieta3Dia7C6", "Dieta3Dia7C7"

        );
        // Index 2 after this add. Up to here the variable number minus one still equals the list
        // index.
        dietList.add(dietItem3);
        // Position 3, the last plan added before the two ketogenic entries.
        DietItem dietItem4 = new DietItem(R.drawable.diet_4, R.string.Dieta4,
                "2000 kcal", "7 Days",
                R.string.Dieta4_dia1_c1, R.string.Dieta4_dia1_c2, R.string.Dieta4_dia1_c3,R.string.Dieta4_dia1_c4, R.string.Dieta4_dia1_c5, R.string.Dieta4_dia1_c6,R.string.Dieta4_dia1_c7,
                R.string.Dieta4_dia2_c1,R.string.Dieta4_dia2_c2, R.string.Dieta4_dia2_c3,R.string.Dieta4_dia2_c4,R.string.Dieta4_dia2_c5, R.string.Dieta4_dia2_c6,R.string.Dieta4_dia2_c7,
                R.string.Dieta4_dia3_c1,R.string.Dieta4_dia3_c2, R.string.Dieta4_dia3_c3,R.string.Dieta4_dia3_c4,R.string.Dieta4_dia3_c5, R.string.Dieta4_dia3_c6,R.string.Dieta4_dia3_c7,
                R.string.Dieta4_dia4_c1,R.string.Dieta4_dia4_c2, R.string.Dieta4_dia4_c3,R.string.Dieta4_dia4_c4,R.string.Dieta4_dia4_c5, R.string.Dieta4_dia4_c6,R.string.Dieta4_dia4_c7,
                R.string.Dieta4_dia5_c1,R.string.Dieta4_dia5_c2, R.string.Dieta4_dia5_c3,R.string.Dieta4_dia5_c4, R.string.Dieta4_dia5_c5,R.string.Dieta4_dia5_c6,R.string.Dieta4_dia5_c7,
                R.string.Dieta4_dia6_c1,R.string.Dieta4_dia6_c2, R.string.Dieta4_dia6_c3,R.string.Dieta4_dia6_c4, R.string.Dieta4_dia6_c5,R.string.Dieta4_dia6_c6,R.string.Dieta4_dia6_c7,
                R.string.Dieta4_dia7_c1, R.string.Dieta4_dia7_c2, R.string.Dieta4_dia7_c3,R.string.Dieta4_dia7_c4,R.string.Dieta4_dia7_c5, R.string.Dieta4_dia7_c6,R.string.Dieta4_dia7_c7,
                "Dieta4Dia1","Dieta4Dia2","Dieta4Dia3","Dieta4Dia4","Dieta4Dia5","Dieta4Dia6","Dieta4Dia7",
                "Dieta4Dia1C1","Dieta4Dia1C2","Dieta4Dia1C3","Dieta4Dia1C4","Dieta4Dia1C5","Dieta4Dia1C6","Dieta4Dia1C7",
                "Dieta4Dia2C1", "Dieta4Dia2C2", "Dieta4Dia2C3", "Dieta4Dia2C4", "Dieta4Dia2C5", "Dieta4Dia2C6", "Dieta4Dia2C7",
                "Dieta4Dia3C1", "Dieta4Dia3C2", "Dieta4Dia3C3", "Dieta4Dia3C4", "Dieta4Dia3C5", "Dieta4Dia3C6", "Dieta4Dia3C7",
                "Dieta4Dia4C1", "Dieta4Dia4C2", "Dieta4Dia4C3", "Dieta4Dia4C4", "Dieta4Dia4C5", "Dieta4Dia4C6", "Dieta4Dia4C7",
                "Dieta4Dia5C1", "Dieta4Dia5C2", "Dieta4Dia5C3", "Dieta4Dia5C4", "Dieta4Dia5C5", "Dieta4Dia5C6", "Dieta4Dia5C7",
                "Dieta4Dia6C1", "Dieta4Dia6C2", "Dieta4Dia6C3", "Dieta4Dia6C4", "Dieta4Dia6C5", "Dieta4Dia6C6", "Dieta4Dia6C7",
                "Dieta4Dia7C1", "Dieta4Dia7C2", "Dieta4Dia7C3", "Dieta4Dia7C4", "Dieta4Dia7C5", "Dieta4Dia7C6", "Dieta4Dia7C7"

        );
        // After this add dietList has four entries, at indices 0 to 3.
        dietList.add(dietItem4);

        // Position 4. The two ketogenic plans differ from the others in three ways. Their title is
        // R.string.cetogenica instead of a numbered Dieta title. Their calories slot holds the
        // text "Ketogenic" instead of a kcal figure. Only c1 to c3 of each day are real meal
        // strings, while slots 4 to 7 of every day all pass R.string.espacio. Their note key
        // strings still run C1 to C7 for every day, so onItemClick stores all 49 note keys for
        // these plans too.
        DietItem dietItem13 = new DietItem(R.drawable.diet_5, R.string.cetogenica,
                "Ketogenic", "7 Days",
                R.string.Dieta13_dia1_c1, R.string.Dieta13_dia1_c2, R.string.Dieta13_dia1_c3,R.string.espacio, R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia2_c1,R.string.Dieta13_dia2_c2, R.string.Dieta13_dia2_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia3_c1,R.string.Dieta13_dia3_c2, R.string.Dieta13_dia3_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia4_c1,R.string.Dieta13_dia4_c2, R.string.Dieta13_dia4_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia5_c1,R.string.Dieta13_dia5_c2, R.string.Dieta13_dia5_c3,R.string.espacio, R.string.espacio,R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia6_c1,R.string.Dieta13_dia6_c2, R.string.Dieta13_dia6_c3,R.string.espacio, R.string.espacio,R.string.espacio,R.string.espacio,
                R.string.Dieta13_dia7_c1, R.string.Dieta13_dia7_c2, R.string.Dieta13_dia7_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                "Dieta13Dia1","Dieta13Dia2","Dieta13Dia3","Dieta13Dia4","Dieta13Dia5","Dieta13Dia6","Dieta13Dia7",
                "Dieta13Dia1C1","Dieta13Dia1C2","Dieta13Dia1C3","Dieta13Dia1C4","Dieta13Dia1C5","Dieta13Dia1C6","Dieta13Dia1C7",
                "Dieta13Dia2C1", "Dieta13Dia2C2", "Dieta13Dia2C3", "Dieta13Dia2C4", "Dieta13Dia2C5", "Dieta13Dia2C6", "Dieta13Dia2C7",
                "Dieta13Dia3C1", "Dieta13Dia3C2", "Dieta13Dia3C3", "Dieta13Dia3C4", "Dieta13Dia3C5", "Dieta13Dia3C6", "Dieta13Dia3C7",
                "Dieta13Dia4C1", "Dieta13Dia4C2", "Dieta13Dia4C3", "Dieta13Dia4C4", "Dieta13Dia4C5", "Dieta13Dia4C6", "Dieta13Dia4C7",
                "Dieta13Dia5C1", "Dieta13Dia5C2", "Dieta13Dia5C3", "Dieta13Dia5C4", "Dieta13Dia5C5", "Dieta13Dia5C6", "Dieta13Dia5C7",
                "Dieta13Dia6C1", "Dieta13Dia6C2", "Dieta13Dia6C3", "Dieta13Dia6C4", "Dieta13Dia6C5", "Dieta13Dia6C6", "Dieta13Dia6C7",
                "Dieta13Dia7C1", "Dieta13Dia7C2", "Dieta13Dia7C3", "Dieta13Dia7C4", "Dieta13Dia7C5", "Dieta13Dia7C6", "Dieta13Dia7C7"

        );
        // Index 4. The variable name dietItem13 no longer matches the list index from here on.
        dietList.add(dietItem13);
        // Position 5. It passes the same title resource and calories label as the entry above.
        // Among the fields passed here, only the drawable (diet_6 versus diet_5) and the Dieta14
        // resource and key names differ.
        DietItem dietItem14 = new DietItem(R.drawable.diet_6, R.string.cetogenica,
                "Ketogenic", "7 Days",
                R.string.Dieta14_dia1_c1, R.string.Dieta14_dia1_c2, R.string.Dieta14_dia1_c3,R.string.espacio, R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia2_c1,R.string.Dieta14_dia2_c2, R.string.Dieta14_dia2_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia3_c1,R.string.Dieta14_dia3_c2, R.string.Dieta14_dia3_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia4_c1,R.string.Dieta14_dia4_c2, R.string.Dieta14_dia4_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia5_c1,R.string.Dieta14_dia5_c2, R.string.Dieta14_dia5_c3,R.string.espacio, R.string.espacio,R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia6_c1,R.string.Dieta14_dia6_c2, R.string.Dieta14_dia6_c3,R.string.espacio, R.string.espacio,R.string.espacio,R.string.espacio,
                R.string.Dieta14_dia7_c1, R.string.Dieta14_dia7_c2, R.string.Dieta14_dia7_c3,R.string.espacio,R.string.espacio, R.string.espacio,R.string.espacio,
                "Dieta14Dia1","Dieta14Dia2","Dieta14Dia3","Dieta14Dia4","Dieta14Dia5","Dieta14Dia6","Dieta14Dia7",
                "Dieta14Dia1C1","Dieta14Dia1C2","Dieta14Dia1C3","Dieta14Dia1C4","Dieta14Dia1C5","Dieta14Dia1C6","Dieta14Dia1C7",
                "Dieta14Dia2C1", "Dieta14Dia2C2", "Dieta14Dia2C3", "Dieta14Dia2C4", "Dieta14Dia2C5", "Dieta14Dia2C6", "Dieta14Dia2C7",
                "Dieta14Dia3C1", "Dieta14Dia3C2", "Dieta14Dia3C3", "Dieta14Dia3C4", "Dieta14Dia3C5", "Dieta14Dia3C6", "Dieta14Dia3C7",
                "Dieta14Dia4C1", "Dieta14Dia4C2", "Dieta14Dia4C3", "Dieta14Dia4C4", "Dieta14Dia4C5", "Dieta14Dia4C6", "Dieta14Dia4C7",
                "Dieta14Dia5C1", "Dieta14Dia5C2", "Dieta14Dia5C3", "Dieta14Dia5C4", "Dieta14Dia5C5", "Dieta14Dia5C6", "Dieta14Dia5C7",
                "Dieta14Dia6C1", "Dieta14Dia6C2", "Dieta14Dia6C3", "Dieta14Dia6C4", "Dieta14Dia6C5", "Dieta14Dia6C6", "Dieta14Dia6C7",
                "Dieta14Dia7C1", "Dieta14Dia7C2", "Dieta14Dia7C3", "Dieta14Dia7C4", "Dieta14Dia7C5", "Dieta14Dia7C6", "Dieta14Dia7C7"

        );
        // Index 5. The next add moves the kcal sequence back up to "2200 kcal".
        dietList.add(dietItem14);
        // Position 6, not 5. Worked example: a tap at position 6 makes onItemClick read this item
        // and store R.string.Dieta5 under "titulo" and "2200 kcal" under "calorias".
        DietItem dietItem5 = new DietItem(R.drawable.diet_7, R.string.Dieta5,
                "2200 kcal", "7 Days",
                R.string.Dieta5_dia1_c1, R.string.Dieta5_dia1_c2, R.string.Dieta5_dia1_c3,R.string.Dieta5_dia1_c4, R.string.Dieta5_dia1_c5, R.string.Dieta5_dia1_c6,R.string.Dieta5_dia1_c7,
                R.string.Dieta5_dia2_c1,R.string.Dieta5_dia2_c2, R.string.Dieta5_dia2_c3,R.string.Dieta5_dia2_c4,R.string.Dieta5_dia2_c5, R.string.Dieta5_dia2_c6,R.string.Dieta5_dia2_c7,
                R.string.Dieta5_dia3_c1,R.string.Dieta5_dia3_c2, R.string.Dieta5_dia3_c3,R.string.Dieta5_dia3_c4,R.string.Dieta5_dia3_c5, R.string.Dieta5_dia3_c6,R.string.Dieta5_dia3_c7,
                R.string.Dieta5_dia4_c1,R.string.Dieta5_dia4_c2, R.string.Dieta5_dia4_c3,R.string.Dieta5_dia4_c4,R.string.Dieta5_dia4_c5, R.string.Dieta5_dia4_c6,R.string.Dieta5_dia4_c7,
                R.string.Dieta5_dia5_c1,R.string.Dieta5_dia5_c2, R.string.Dieta5_dia5_c3,R.string.Dieta5_dia5_c4, R.string.Dieta5_dia5_c5,R.string.Dieta5_dia5_c6,R.string.Dieta5_dia5_c7,
                R.string.Dieta5_dia6_c1,R.string.Dieta5_dia6_c2, R.string.Dieta5_dia6_c3,R.string.Dieta5_dia6_c4, R.string.Dieta5_dia6_c5,R.string.Dieta5_dia6_c6,R.string.Dieta5_dia6_c7,
                R.string.Dieta5_dia7_c1, R.string.Dieta5_dia7_c2, R.string.Dieta5_dia7_c3,R.string.Dieta5_dia7_c4,R.string.Dieta5_dia7_c5, R.string.Dieta5_dia7_c6,R.string.Dieta5_dia7_c7,
                "Dieta5Dia1","Dieta5Dia2","Dieta5Dia3","Dieta5Dia4","Dieta5Dia5","Dieta5Dia6","Dieta5Dia7",
                "Dieta5Dia1C1","Dieta5Dia1C2","Dieta5Dia1C3","Dieta5Dia1C4","Dieta5Dia1C5","Dieta5Dia1C6","Dieta5Dia1C7",
                "Dieta5Dia2C1", "Dieta5Dia2C2", "Dieta5Dia2C3", "Dieta5Dia2C4", "Dieta5Dia2C5", "Dieta5Dia2C6", "Dieta5Dia2C7",
                "Dieta5Dia3C1", "Dieta5Dia3C2", "Dieta5Dia3C3", "Dieta5Dia3C4", "Dieta5Dia3C5", "Dieta5Dia3C6", "Dieta5Dia3C7",
                "Dieta5Dia4C1", "Dieta5Dia4C2", "Dieta5Dia4C3", "Dieta5Dia4C4", "Dieta5Dia4C5", "Dieta5Dia4C6", "Dieta5Dia4C7",
                "Dieta5Dia5C1", "Dieta5Dia5C2", "Dieta5Dia5C3", "Dieta5Dia5C4", "Dieta5Dia5C5", "Dieta5Dia5C6", "Dieta5Dia5C7",
                "Dieta5Dia6C1", "Dieta5Dia6C2", "Dieta5Dia6C3", "Dieta5Dia6C4", "Dieta5Dia6C5", "Dieta5Dia6C6", "Dieta5Dia6C7",
                "Dieta5Dia7C1", "Dieta5Dia7C2", "Dieta5Dia7C3", "Dieta5Dia7C4", "Dieta5Dia7C5", "Dieta5Dia7C6", "Dieta5Dia7C7"

        );
        // Index 6. dietItemN sits at index N+1 for N from 5 to 12, because of the two ketogenic
        // entries inserted earlier.
        dietList.add(dietItem5);
        // Position 7, labeled "2400 kcal", drawable diet_8.
        DietItem dietItem6 = new DietItem(R.drawable.diet_8, R.string.Dieta6,
                "2400 kcal", "7 Days",
                R.string.Dieta6_dia1_c1, R.string.Dieta6_dia1_c2, R.string.Dieta6_dia1_c3,R.string.Dieta6_dia1_c4, R.string.Dieta6_dia1_c5, R.string.Dieta6_dia1_c6,R.string.Dieta6_dia1_c7,
                R.string.Dieta6_dia2_c1,R.string.Dieta6_dia2_c2, R.string.Dieta6_dia2_c3,R.string.Dieta6_dia2_c4,R.string.Dieta6_dia2_c5, R.string.Dieta6_dia2_c6,R.string.Dieta6_dia2_c7,
                R.string.Dieta6_dia3_c1,R.string.Dieta6_dia3_c2, R.string.Dieta6_dia3_c3,R.string.Dieta6_dia3_c4,R.string.Dieta6_dia3_c5, R.string.Dieta6_dia3_c6,R.string.Dieta6_dia3_c7,
                R.string.Dieta6_dia4_c1,R.string.Dieta6_dia4_c2, R.string.Dieta6_dia4_c3,R.string.Dieta6_dia4_c4,R.string.Dieta6_dia4_c5, R.string.Dieta6_dia4_c6,R.string.Dieta6_dia4_c7,
                R.string.Dieta6_dia5_c1,R.string.Dieta6_dia5_c2, R.string.Dieta6_dia5_c3,R.string.Dieta6_dia5_c4, R.string.Dieta6_dia5_c5,R.string.Dieta6_dia5_c6,R.string.Dieta6_dia5_c7,
                R.string.Dieta6_dia6_c1,R.string.Dieta6_dia6_c2, R.string.Dieta6_dia6_c3,R.string.Dieta6_dia6_c4, R.string.Dieta6_dia6_c5,R.string.Dieta6_dia6_c6,R.string.Dieta6_dia6_c7,
                R.string.Dieta6_dia7_c1, R.string.Dieta6_dia7_c2, R.string.Dieta6_dia7_c3,R.string.Dieta6_dia7_c4,R.string.Dieta6_dia7_c5, R.string.Dieta6_dia7_c6,R.string.Dieta6_dia7_c7,
                "Dieta6Dia1","Dieta6Dia2","Dieta6Dia3","Dieta6Dia4","Dieta6Dia5","Dieta6Dia6","Dieta6Dia7",
                "Dieta6Dia1C1","Dieta6Dia1C2","Dieta6Dia1C3","Dieta6Dia1C4","Dieta6Dia1C5","Dieta6Dia1C6","Dieta6Dia1C7",
                "Dieta6Dia2C1", "Dieta6Dia2C2", "Dieta6Dia2C3", "Dieta6Dia2C4", "Dieta6Dia2C5", "Dieta6Dia2C6", "Dieta6Dia2C7",
                "Dieta6Dia3C1", "Dieta6Dia3C2", "Dieta6Dia3C3", "Dieta6Dia3C4", "Dieta6Dia3C5", "Dieta6Dia3C6", "Dieta6Dia3C7",
                "Dieta6Dia4C1", "Dieta6Dia4C2", "Dieta6Dia4C3", "Dieta6Dia4C4", "Dieta6Dia4C5", "Dieta6Dia4C6", "Dieta6Dia4C7",
                "Dieta6Dia5C1", "Dieta6Dia5C2", "Dieta6Dia5C3", "Dieta6Dia5C4", "Dieta6Dia5C5", "Dieta6Dia5C6", "Dieta6Dia5C7",
                "Dieta6Dia6C1", "Dieta6Dia6C2", "Dieta6Dia6C3", "Dieta6Dia6C4", "Dieta6Dia6C5", "Dieta6Dia6C6", "Dieta6Dia6C7",
                "Dieta6Dia7C1", "Dieta6Dia7C2", "Dieta6Dia7C3", "Dieta6Dia7C4", "Dieta6Dia7C5", "Dieta6Dia7C6", "Dieta6Dia7C7"

        );
        // Index 7.
        dietList.add(dietItem6);
        // Position 8, labeled "2500 kcal". The step from the previous plan is 100 rather than 200.
        // This affects display only, since the label is stored as a String and is never parsed in
        // this class.
        DietItem dietItem7 = new DietItem(R.drawable.diet_9, R.string.Dieta7,
                "2500 kcal", "7 Days",
                R.string.Dieta7_dia1_c1, R.string.Dieta7_dia1_c2, R.string.Dieta7_dia1_c3,R.string.Dieta7_dia1_c4, R.string.Dieta7_dia1_c5, R.string.Dieta7_dia1_c6,R.string.Dieta7_dia1_c7,
                R.string.Dieta7_dia2_c1,R.string.Dieta7_dia2_c2, R.string.Dieta7_dia2_c3,R.string.Dieta7_dia2_c4,R.string.Dieta7_dia2_c5, R.string.Dieta7_dia2_c6,R.string.Dieta7_dia2_c7,
                R.string.Dieta7_dia3_c1,R.string.Dieta7_dia3_c2, R.string.Dieta7_dia3_c3,R.string.Dieta7_dia3_c4,R.string.Dieta7_dia3_c5, R.string.Dieta7_dia3_c6,R.string.Dieta7_dia3_c7,
                R.string.Dieta7_dia4_c1,R.string.Dieta7_dia4_c2, R.string.Dieta7_dia4_c3,R.string.Dieta7_dia4_c4,R.string.Dieta7_dia4_c5, R.string.Dieta7_dia4_c6,R.string.Dieta7_dia4_c7,
                R.string.Dieta7_dia5_c1,R.string.Dieta7_dia5_c2, R.string.Dieta7_dia5_c3,R.string.Dieta7_dia5_c4, R.string.Dieta7_dia5_c5,R.string.Dieta7_dia5_c6,R.string.Dieta7_dia5_c7,
                R.string.Dieta7_dia6_c1,R.string.Dieta7_dia6_c2, R.string.Dieta7_dia6_c3,R.string.Dieta7_dia6_c4, R.string.Dieta7_dia6_c5,R.string.Dieta7_dia6_c6,R.string.Dieta7_dia6_c7,
                R.string.Dieta7_dia7_c1, R.string.Dieta7_dia7_c2, R.string.Dieta7_dia7_c3,R.string.Dieta7_dia7_c4,R.string.Dieta7_dia7_c5, R.string.Dieta7_dia7_c6,R.string.Dieta7_dia7_c7,
                "Dieta7Dia1","Dieta7Dia2","Dieta7Dia3","Dieta7Dia4","Dieta7Dia5","Dieta7Dia6","Dieta7Dia7",
                "Dieta7Dia1C1","Dieta7Dia1C2","Dieta7Dia1C3","Dieta7Dia1C4","Dieta7Dia1C5","Dieta7Dia1C6","Dieta7Dia1C7",
                "Dieta7Dia2C1", "Dieta7Dia2C2", "Dieta7Dia2C3", "Dieta7Dia2C4", "Dieta7Dia2C5", "Dieta7Dia2C6", "Dieta7Dia2C7",
                "Dieta7Dia3C1", "Dieta7Dia3C2", "Dieta7Dia3C3", "Dieta7Dia3C4", "Dieta7Dia3C5", "Dieta7Dia3C6", "Dieta7Dia3C7",
                "Dieta7Dia4C1", "Dieta7Dia4C2", "Dieta7Dia4C3", "Dieta7Dia4C4", "Dieta7Dia4C5", "Dieta7Dia4C6", "Dieta7Dia4C7",
                "Dieta7Dia5C1", "Dieta7Dia5C2", "Dieta7Dia5C3", "Dieta7Dia5C4", "Dieta7Dia5C5", "Dieta7Dia5C6", "Dieta7Dia5C7",
                "Dieta7Dia6C1", "Dieta7Dia6C2", "Dieta7Dia6C3", "Dieta7Dia6C4", "Dieta7Dia6C5", "Dieta7Dia6C6", "Dieta7Dia6C7",
                "Dieta7Dia7C1", "Dieta7Dia7C2", "Dieta7Dia7C3", "Dieta7Dia7C4", "Dieta7Dia7C5", "Dieta7Dia7C6", "Dieta7Dia7C7"

        );
        dietList.add(dietItem7);
        // Position 9, labeled "2800 kcal", drawable diet_10.
        DietItem dietItem8 = new DietItem(R.drawable.diet_10, R.string.Dieta8,
                "2800 kcal", "7 Days",
                R.string.Dieta8_dia1_c1, R.string.Dieta8_dia1_c2, R.string.Dieta8_dia1_c3,R.string.Dieta8_dia1_c4, R.string.Dieta8_dia1_c5, R.string.Dieta8_dia1_c6,R.string.Dieta8_dia1_c7,
                R.string.Dieta8_dia2_c1,R.string.Dieta8_dia2_c2, R.string.Dieta8_dia2_c3,R.string.Dieta8_dia2_c4,R.string.Dieta8_dia2_c5, R.string.Dieta8_dia2_c6,R.string.Dieta8_dia2_c7,
                R.string.Dieta8_dia3_c1,R.string.Dieta8_dia3_c2, R.string.Dieta8_dia3_c3,R.string.Dieta8_dia3_c4,R.string.Dieta8_dia3_c5, R.string.Dieta8_dia3_c6,R.string.Dieta8_dia3_c7,
                R.string.Dieta8_dia4_c1,R.string.Dieta8_dia4_c2, R.string.Dieta8_dia4_c3,R.string.Dieta8_dia4_c4,R.string.Dieta8_dia4_c5, R.string.Dieta8_dia4_c6,R.string.Dieta8_dia4_c7,
                R.string.Dieta8_dia5_c1,R.string.Dieta8_dia5_c2, R.string.Dieta8_dia5_c3,R.string.Dieta8_dia5_c4, R.string.Dieta8_dia5_c5,R.string.Dieta8_dia5_c6,R.string.Dieta8_dia5_c7,
                R.string.Dieta8_dia6_c1,R.string.Dieta8_dia6_c2, R.string.Dieta8_dia6_c3,R.string.Dieta8_dia6_c4, R.string.Dieta8_dia6_c5,R.string.Dieta8_dia6_c6,R.string.Dieta8_dia6_c7,
                R.string.Dieta8_dia7_c1, R.string.Dieta8_dia7_c2, R.string.Dieta8_dia7_c3,R.string.Dieta8_dia7_c4,R.string.Dieta8_dia7_c5, R.string.Dieta8_dia7_c6,R.string.Dieta8_dia7_c7,
                "Dieta8Dia1","Dieta8Dia2","Dieta8Dia3","Dieta8Dia4","Dieta8Dia5","Dieta8Dia6","Dieta8Dia7",
                "Dieta8Dia1C1","Dieta8Dia1C2","Dieta8Dia1C3","Dieta8Dia1C4","Dieta8Dia1C5","Dieta8Dia1C6","Dieta8Dia1C7",
                "Dieta8Dia2C1", "Dieta8Dia2C2", "Dieta8Dia2C3", "Dieta8Dia2C4", "Dieta8Dia2C5", "Dieta8Dia2C6", "Dieta8Dia2C7",
                "Dieta8Dia3C1", "Dieta8Dia3C2", "Dieta8Dia3C3", "Dieta8Dia3C4", "Dieta8Dia3C5", "Dieta8Dia3C6", "Dieta8Dia3C7",
                "Dieta8Dia4C1", "Dieta8Dia4C2", "Dieta8Dia4C3", "Dieta8Dia4C4", "Dieta8Dia4C5", "Dieta8Dia4C6", "Dieta8Dia4C7",
                "Dieta8Dia5C1", "Dieta8Dia5C2", "Dieta8Dia5C3", "Dieta8Dia5C4", "Dieta8Dia5C5", "Dieta8Dia5C6", "Dieta8Dia5C7",
                "Dieta8Dia6C1", "Dieta8Dia6C2", "Dieta8Dia6C3", "Dieta8Dia6C4", "Dieta8Dia6C5", "Dieta8Dia6C6", "Dieta8Dia6C7",
                "Dieta8Dia7C1", "Dieta8Dia7C2", "Dieta8Dia7C3", "Dieta8Dia7C4", "Dieta8Dia7C5", "Dieta8Dia7C6", "Dieta8Dia7C7"

        );
        dietList.add(dietItem8);
        // Position 10, labeled "3000 kcal", drawable diet_11.
        DietItem dietItem9 = new DietItem(R.drawable.diet_11, R.string.Dieta9,
                "3000 kcal", "7 Days",
                R.string.Dieta9_dia1_c1, R.string.Dieta9_dia1_c2, R.string.Dieta9_dia1_c3,R.string.Dieta9_dia1_c4, R.string.Dieta9_dia1_c5, R.string.Dieta9_dia1_c6,R.string.Dieta9_dia1_c7,
                R.string.Dieta9_dia2_c1,R.string.Dieta9_dia2_c2, R.string.Dieta9_dia2_c3,R.string.Dieta9_dia2_c4,R.string.Dieta9_dia2_c5, R.string.Dieta9_dia2_c6,R.string.Dieta9_dia2_c7,
                R.string.Dieta9_dia3_c1,R.string.Dieta9_dia3_c2, R.string.Dieta9_dia3_c3,R.string.Dieta9_dia3_c4,R.string.Dieta9_dia3_c5, R.string.Dieta9_dia3_c6,R.string.Dieta9_dia3_c7,
                R.string.Dieta9_dia4_c1,R.string.Dieta9_dia4_c2, R.string.Dieta9_dia4_c3,R.string.Dieta9_dia4_c4,R.string.Dieta9_dia4_c5, R.string.Dieta9_dia4_c6,R.string.Dieta9_dia4_c7,
                R.string.Dieta9_dia5_c1,R.string.Dieta9_dia5_c2, R.string.Dieta9_dia5_c3,R.string.Dieta9_dia5_c4, R.string.Dieta9_dia5_c5,R.string.Dieta9_dia5_c6,R.string.Dieta9_dia5_c7,
                R.string.Dieta9_dia6_c1,R.string.Dieta9_dia6_c2, R.string.Dieta9_dia6_c3,R.string.Dieta9_dia6_c4, R.string.Dieta9_dia6_c5,R.string.Dieta9_dia6_c6,R.string.Dieta9_dia6_c7,
                R.string.Dieta9_dia7_c1, R.string.Dieta9_dia7_c2, R.string.Dieta9_dia7_c3,R.string.Dieta9_dia7_c4,R.string.Dieta9_dia7_c5, R.string.Dieta9_dia7_c6,R.string.Dieta9_dia7_c7,
                "Dieta9Dia1","Dieta9Dia2","Dieta9Dia3","Dieta9Dia4","Dieta9Dia5","Dieta9Dia6","Dieta9Dia7",
                "Dieta9Dia1C1","Dieta9Dia1C2","Dieta9Dia1C3","Dieta9Dia1C4","Dieta9Dia1C5","Dieta9Dia1C6","Dieta9Dia1C7",
                "Dieta9Dia2C1", "Dieta9Dia2C2", "Dieta9Dia2C3", "Dieta9Dia2C4", "Dieta9Dia2C5", "Dieta9Dia2C6", "Dieta9Dia2C7",
                "Dieta9Dia3C1", "Dieta9Dia3C2", "Dieta9Dia3C3", "Dieta9Dia3C4", "Dieta9Dia3C5", "Dieta9Dia3C6", "Dieta9Dia3C7",
                "Dieta9Dia4C1", "Dieta9Dia4C2", "Dieta9Dia4C3", "Dieta9Dia4C4", "Dieta9Dia4C5", "Dieta9Dia4C6", "Dieta9Dia4C7",
                "Dieta9Dia5C1", "Dieta9Dia5C2", "Dieta9Dia5C3", "Dieta9Dia5C4", "Dieta9Dia5C5", "Dieta9Dia5C6", "Dieta9Dia5C7",
                "Dieta9Dia6C1", "Dieta9Dia6C2", "Dieta9Dia6C3", "Dieta9Dia6C4", "Dieta9Dia6C5", "Dieta9Dia6C6", "Dieta9Dia6C7",
                "Dieta9Dia7C1", "Dieta9Dia7C2", "Dieta9Dia7C3", "Dieta9Dia7C4", "Dieta9Dia7C5", "Dieta9Dia7C6", "Dieta9Dia7C7"

        );
        dietList.add(dietItem9);
        // Position 11, labeled "3200 kcal", drawable diet_12.
        DietItem dietItem10 = new DietItem(R.drawable.diet_12, R.string.Dieta10,
                "3200 kcal", "7 Days",
                R.string.Dieta10_dia1_c1, R.string.Dieta10_dia1_c2, R.string.Dieta10_dia1_c3,R.string.Dieta10_dia1_c4, R.string.Dieta10_dia1_c5, R.string.Dieta10_dia1_c6,R.string.Dieta10_dia1_c7,
                R.string.Dieta10_dia2_c1,R.string.Dieta10_dia2_c2, R.string.Dieta10_dia2_c3,R.string.Dieta10_dia2_c4,R.string.Dieta10_dia2_c5, R.string.Dieta10_dia2_c6,R.string.Dieta10_dia2_c7,
                R.string.Dieta10_dia3_c1,R.string.Dieta10_dia3_c2, R.string.Dieta10_dia3_c3,R.string.Dieta10_dia3_c4,R.string.Dieta10_dia3_c5, R.string.Dieta10_dia3_c6,R.string.Dieta10_dia3_c7,
                R.string.Dieta10_dia4_c1,R.string.Dieta10_dia4_c2, R.string.Dieta10_dia4_c3,R.string.Dieta10_dia4_c4,R.string.Dieta10_dia4_c5, R.string.Dieta10_dia4_c6,R.string.Dieta10_dia4_c7,
                R.string.Dieta10_dia5_c1,R.string.Dieta10_dia5_c2, R.string.Dieta10_dia5_c3,R.string.Dieta10_dia5_c4, R.string.Dieta10_dia5_c5,R.string.Dieta10_dia5_c6,R.string.Dieta10_dia5_c7,
                R.string.Dieta10_dia6_c1,R.string.Dieta10_dia6_c2, R.string.Dieta10_dia6_c3,R.string.Dieta10_dia6_c4, R.string.Dieta10_dia6_c5,R.string.Dieta10_dia6_c6,R.string.Dieta10_dia6_c7,
                R.string.Dieta10_dia7_c1, R.string.Dieta10_dia7_c2, R.string.Dieta10_dia7_c3,R.string.Dieta10_dia7_c4,R.string.Dieta10_dia7_c5, R.string.Dieta10_dia7_c6,R.string.Dieta10_dia7_c7,
                "Dieta10Dia1","Dieta10Dia2","Dieta10Dia3","Dieta10Dia4","Dieta10Dia5","Dieta10Dia6","Dieta10Dia7",
                "Dieta10Dia1C1","Dieta10Dia1C2","Dieta10Dia1C3","Dieta10Dia1C4","Dieta10Dia1C5","Dieta10Dia1C6","Dieta10Dia1C7",
                "Dieta10Dia2C1", "Dieta10Dia2C2", "Dieta10Dia2C3", "Dieta10Dia2C4", "Dieta10Dia2C5", "Dieta10Dia2C6", "Dieta10Dia2C7",
                "Dieta10Dia3C1", "Dieta10Dia3C2", "Dieta10Dia3C3", "Dieta10Dia3C4", "Dieta10Dia3C5", "Dieta10Dia3C6", "Dieta10Dia3C7",
                "Dieta10Dia4C1", "Dieta10Dia4C2", "Dieta10Dia4C3", "Dieta10Dia4C4", "Dieta10Dia4C5", "Dieta10Dia4C6", "Dieta10Dia4C7",
                "Dieta10Dia5C1", "Dieta10Dia5C2", "Dieta10Dia5C3", "Dieta10Dia5C4", "Dieta10Dia5C5", "Dieta10Dia5C6", "Dieta10Dia5C7",
                "Dieta10Dia6C1", "Dieta10Dia6C2", "Dieta10Dia6C3", "Dieta10Dia6C4", "Dieta10Dia6C5", "Dieta10Dia6C6", "Dieta10Dia6C7",
                "Dieta10Dia7C1", "Dieta10Dia7C2", "Dieta10Dia7C3", "Dieta10Dia7C4", "Dieta10Dia7C5", "Dieta10Dia7C6", "Dieta10Dia7C7"

        );
        dietList.add(dietItem10);
        // Position 12, labeled "3500 kcal", drawable diet_13.
        DietItem dietItem11 = new DietItem(R.drawable.diet_13, R.string.Dieta11,
                "3500 kcal", "7 Days",
                R.string.Dieta11_dia1_c1, R.string.Dieta11_dia1_c2, R.string.Dieta11_dia1_c3,R.string.Dieta11_dia1_c4, R.string.Dieta11_dia1_c5, R.string.Dieta11_dia1_c6,R.string.Dieta11_dia1_c7,
                R.string.Dieta11_dia2_c1,R.string.Dieta11_dia2_c2, R.string.Dieta11_dia2_c3,R.string.Dieta11_dia2_c4,R.string.Dieta11_dia2_c5, R.string.Dieta11_dia2_c6,R.string.Dieta11_dia2_c7,
                R.string.Dieta11_dia3_c1,R.string.Dieta11_dia3_c2, R.string.Dieta11_dia3_c3,R.string.Dieta11_dia3_c4,R.string.Dieta11_dia3_c5, R.string.Dieta11_dia3_c6,R.string.Dieta11_dia3_c7,
                R.string.Dieta11_dia4_c1,R.string.Dieta11_dia4_c2, R.string.Dieta11_dia4_c3,R.string.Dieta11_dia4_c4,R.string.Dieta11_dia4_c5, R.string.Dieta11_dia4_c6,R.string.Dieta11_dia4_c7,
                R.string.Dieta11_dia5_c1,R.string.Dieta11_dia5_c2, R.string.Dieta11_dia5_c3,R.string.Dieta11_dia5_c4, R.string.Dieta11_dia5_c5,R.string.Dieta11_dia5_c6,R.string.Dieta11_dia5_c7,
                R.string.Dieta11_dia6_c1,R.string.Dieta11_dia6_c2, R.string.Dieta11_dia6_c3,R.string.Dieta11_dia6_c4, R.string.Dieta11_dia6_c5,R.string.Dieta11_dia6_c6,R.string.Dieta11_dia6_c7,
                R.string.Dieta11_dia7_c1, R.string.Dieta11_dia7_c2, R.string.Dieta11_dia7_c3,R.string.Dieta11_dia7_c4,R.string.Dieta11_dia7_c5, R.string.Dieta11_dia7_c6,R.string.Dieta11_dia7_c7,
                "Dieta11Dia1","Dieta11Dia2","Dieta11Dia3","Dieta11Dia4","Dieta11Dia5","Dieta11Dia6","Dieta11Dia7",
                "Dieta11Dia1C1","Dieta11Dia1C2","Dieta11Dia1C3","Dieta11Dia1C4","Dieta11Dia1C5","Dieta11Dia1C6","Dieta11Dia1C7",
                "Dieta11Dia2C1", "Dieta11Dia2C2", "Dieta11Dia2C3", "Dieta11Dia2C4", "Dieta11Dia2C5", "Dieta11Dia2C6", "Dieta11Dia2C7",
                "Dieta11Dia3C1", "Dieta11Dia3C2", "Dieta11Dia3C3", "Dieta11Dia3C4", "Dieta11Dia3C5", "Dieta11Dia3C6", "Dieta11Dia3C7",
                "Dieta11Dia4C1", "Dieta11Dia4C2", "Dieta11Dia4C3", "Dieta11Dia4C4", "Dieta11Dia4C5", "Dieta11Dia4C6", "Dieta11Dia4C7",
                "Dieta11Dia5C1", "Dieta11Dia5C2", "Dieta11Dia5C3", "Dieta11Dia5C4", "Dieta11Dia5C5", "Dieta11Dia5C6", "Dieta11Dia5C7",
                "Dieta11Dia6C1", "Dieta11Dia6C2", "Dieta11Dia6C3", "Dieta11Dia6C4", "Dieta11Dia6C5", "Dieta11Dia6C6", "Dieta11Dia6C7",
                "Dieta11Dia7C1", "Dieta11Dia7C2", "Dieta11Dia7C3", "Dieta11Dia7C4", "Dieta11Dia7C5", "Dieta11Dia7C6", "Dieta11Dia7C7"

        );
        dietList.add(dietItem11);
        // Position 13, the last index. After the add below, dietList.size() is 14, so valid click
        // positions run from 0 to 13.
        DietItem dietItem12 = new DietItem(R.drawable.diet_14, R.string.Dieta12,
                "4000 kcal", "7 Days",
                R.string.Dieta12_dia1_c1, R.string.Dieta12_dia1_c2, R.string.Dieta12_dia1_c3,R.string.Dieta12_dia1_c4, R.string.Dieta12_dia1_c5, R.string.Dieta12_dia1_c6,R.string.Dieta12_dia1_c7,
                R.string.Dieta12_dia2_c1,R.string.Dieta12_dia2_c2, R.string.Dieta12_dia2_c3,R.string.Dieta12_dia2_c4,R.string.Dieta12_dia2_c5, R.string.Dieta12_dia2_c6,R.string.Dieta12_dia2_c7,
                R.string.Dieta12_dia3_c1,R.string.Dieta12_dia3_c2, R.string.Dieta12_dia3_c3,R.string.Dieta12_dia3_c4,R.string.Dieta12_dia3_c5, R.string.Dieta12_dia3_c6,R.string.Dieta12_dia3_c7,
                R.string.Dieta12_dia4_c1,R.string.Dieta12_dia4_c2, R.string.Dieta12_dia4_c3,R.string.Dieta12_dia4_c4,R.string.Dieta12_dia4_c5, R.string.Dieta12_dia4_c6,R.string.Dieta12_dia4_c7,
                R.string.Dieta12_dia5_c1,R.string.Dieta12_dia5_c2, R.string.Dieta12_dia5_c3,R.string.Dieta12_dia5_c4, R.string.Dieta12_dia5_c5,R.string.Dieta12_dia5_c6,R.string.Dieta12_dia5_c7,
                R.string.Dieta12_dia6_c1,R.string.Dieta12_dia6_c2, R.string.Dieta12_dia6_c3,R.string.Dieta12_dia6_c4, R.string.Dieta12_dia6_c5,R.string.Dieta12_dia6_c6,R.string.Dieta12_dia6_c7,
                R.string.Dieta12_dia7_c1, R.string.Dieta12_dia7_c2, R.string.Dieta12_dia7_c3,R.string.Dieta12_dia7_c4,R.string.Dieta12_dia7_c5, R.string.Dieta12_dia7_c6,R.string.Dieta12_dia7_c7,
                "Dieta12Dia1","Dieta12Dia2","Dieta12Dia3","Dieta12Dia4","Dieta12Dia5","Dieta12Dia6","Dieta12Dia7",
                "Dieta12Dia1C1","Dieta12Dia1C2","Dieta12Dia1C3","Dieta12Dia1C4","Dieta12Dia1C5","Dieta12Dia1C6","Dieta12Dia1C7",
                "Dieta12Dia2C1", "Dieta12Dia2C2", "Dieta12Dia2C3", "Dieta12Dia2C4", "Dieta12Dia2C5", "Dieta12Dia2C6", "Dieta12Dia2C7",
                "Dieta12Dia3C1", "Dieta12Dia3C2", "Dieta12Dia3C3", "Dieta12Dia3C4", "Dieta12Dia3C5", "Dieta12Dia3C6", "Dieta12Dia3C7",
                "Dieta12Dia4C1", "Dieta12Dia4C2", "Dieta12Dia4C3", "Dieta12Dia4C4", "Dieta12Dia4C5", "Dieta12Dia4C6", "Dieta12Dia4C7",
                "Dieta12Dia5C1", "Dieta12Dia5C2", "Dieta12Dia5C3", "Dieta12Dia5C4", "Dieta12Dia5C5", "Dieta12Dia5C6", "Dieta12Dia5C7",
                "Dieta12Dia6C1", "Dieta12Dia6C2", "Dieta12Dia6C3", "Dieta12Dia6C4", "Dieta12Dia6C5", "Dieta12Dia6C6", "Dieta12Dia6C7",
                "Dieta12Dia7C1", "Dieta12Dia7C2", "Dieta12Dia7C3", "Dieta12Dia7C4", "Dieta12Dia7C5", "Dieta12Dia7C6", "Dieta12Dia7C7"

        );
        // This is the final append. No other code in this class adds to or removes from dietList.
        dietList.add(dietItem12);
    }
    /**
     * Runs on each row tap. It copies the tapped plan field by field into the "DIETAS"
     * preferences, commits, starts DetailDietasActivities, and may then show an interstitial.
     * Every key below is rewritten on each tap. After a successful commit, all of these keys hold
     * the most recently tapped plan and none keeps a value from an earlier tap.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position must be between 0 and 13. A position outside dietList's range makes get throw
        // IndexOutOfBoundsException before anything is written or started.
        DietItem clickedItem = dietList.get(position);

        // Obtenemos todos los datos necesarios para la clickedItem
        int image = clickedItem.getImage();
        // The title and image are int resource ids and are stored with putInt. The calories and
        // duration labels are plain Strings and are stored with putString.
        int titulo = clickedItem.getTitle();
        String calorias = clickedItem.getCalories();
        String tiempo = clickedItem.getTime();
        // Meal getters are named getMeal{A}Day{B}, and each value is later stored under
        // "dia{A}_{B}". The locals are read and written in different orders, but each local is
        // paired with the getter of the same two numbers, so the order has no effect on what ends
        // up in the file.
        int dia1_1 = clickedItem.getMeal1Day1();
        int dia1_2 = clickedItem.getMeal1Day2();
        int dia1_3 = clickedItem.getMeal1Day3();
        int dia2_1 = clickedItem.getMeal2Day1();
        int dia2_2 = clickedItem.getMeal2Day2();
        int dia2_3 = clickedItem.getMeal2Day3();
        int dia3_1 = clickedItem.getMeal3Day1();
        int dia3_2 = clickedItem.getMeal3Day2();
        int dia3_3 = clickedItem.getMeal3Day3();
        int dia4_1 = clickedItem.getMeal4Day1();
        int dia4_2 = clickedItem.getMeal4Day2();
        int dia4_3 = clickedItem.getMeal4Day3();
        int dia5_1 = clickedItem.getMeal5Day1();
        int dia5_2 = clickedItem.getMeal5Day2();
        int dia5_3 = clickedItem.getMeal5Day3();
        int dia6_1 = clickedItem.getMeal6Day1();
        int dia6_2 = clickedItem.getMeal6Day2();
        int dia6_3 = clickedItem.getMeal6Day3();
        int dia7_1 = clickedItem.getMeal7Day1();
        int dia7_2 = clickedItem.getMeal7Day2();
        int dia7_3 = clickedItem.getMeal7Day3();
        // Slots 4 to 6 are read in a separate block here. For the ketogenic plans, these are among
        // the slots that were built from R.string.espacio.
        int dia1_4 = clickedItem.getMeal1Day4();
        int dia1_5 = clickedItem.getMeal1Day5();
        int dia1_6 = clickedItem.getMeal1Day6();
        int dia2_4 = clickedItem.getMeal2Day4();
        int dia2_5 = clickedItem.getMeal2Day5();
        int dia2_6 = clickedItem.getMeal2Day6();
        int dia3_4 = clickedItem.getMeal3Day4();
        int dia3_5 = clickedItem.getMeal3Day5();
        int dia3_6 = clickedItem.getMeal3Day6();
        int dia4_4 = clickedItem.getMeal4Day4();
        int dia4_5 = clickedItem.getMeal4Day5();
        int dia4_6 = clickedItem.getMeal4Day6();
        int dia5_4 = clickedItem.getMeal5Day4();
        int dia5_5 = clickedItem.getMeal5Day5();
        int dia5_6 = clickedItem.getMeal5Day6();
        int dia6_4 = clickedItem.getMeal6Day4();
        int dia6_5 = clickedItem.getMeal6Day5();
        int dia6_6 = clickedItem.getMeal6Day6();
        int dia7_4 = clickedItem.getMeal7Day4();
        int dia7_5 = clickedItem.getMeal7Day5();
        int dia7_6 = clickedItem.getMeal7Day6();
        int dia1_7 = clickedItem.getMeal1Day7();
        // The seven day summaries are Strings, not resource ids. They are stored under the bare
        // keys "dia1" to "dia7", which cannot clash with the "dia{A}_{B}" meal keys because those
        // always contain an underscore.
        String day1Summary = clickedItem.getDay1Summary();
        int dia2_7 = clickedItem.getMeal2Day7();
        String day2Summary = clickedItem.getDay2Summary();
        int dia3_7 = clickedItem.getMeal3Day7();
        String day3Summary = clickedItem.getDay3Summary();
        int dia4_7 = clickedItem.getMeal4Day7();
        String day4Summary = clickedItem.getDay4Summary();
        int dia5_7 = clickedItem.getMeal5Day7();
        String day5Summary = clickedItem.getDay5Summary();
        int dia6_7 = clickedItem.getMeal6Day7();
        String day6Summary = clickedItem.getDay6Summary();
        int dia7_7 = clickedItem.getMeal7Day7();
        String day7Summary = clickedItem.getDay7Summary();
        // Note getters are named getMeal{A}Note{B}, and each value lands under "Cdia{A}_{B}".
        // These are Strings, unlike the int meal ids above, so they go through putString.
        String Cdia1_1 = clickedItem.getMeal1Note1();
        String Cdia1_2 = clickedItem.getMeal1Note2();
        String Cdia1_3 = clickedItem.getMeal1Note3();
        String Cdia2_1 = clickedItem.getMeal2Note1();
        String Cdia2_2 = clickedItem.getMeal2Note2();
        String Cdia2_3 = clickedItem.getMeal2Note3();
        String Cdia3_1 = clickedItem.getMeal3Note1();
        String Cdia3_2 = clickedItem.getMeal3Note2();
        String Cdia3_3 = clickedItem.getMeal3Note3();
        String Cdia1_4 = clickedItem.getMeal1Note4();
        String Cdia1_5 = clickedItem.getMeal1Note5();
        String Cdia1_6 = clickedItem.getMeal1Note6();
        String Cdia2_4 = clickedItem.getMeal2Note4();
        String Cdia2_5 = clickedItem.getMeal2Note5();
        String Cdia2_6 = clickedItem.getMeal2Note6();
        String Cdia3_4 = clickedItem.getMeal3Note4();
        String Cdia3_5 = clickedItem.getMeal3Note5();
        String Cdia3_6 = clickedItem.getMeal3Note6();
        String Cdia1_7 = clickedItem.getMeal1Note7();
        String Cdia2_7 = clickedItem.getMeal2Note7();
        String Cdia3_7 = clickedItem.getMeal3Note7();
        String Cdia4_1 = clickedItem.getMeal4Note1();
        String Cdia5_1 = clickedItem.getMeal5Note1();
        String Cdia6_1 = clickedItem.getMeal6Note1();
        String Cdia4_2 = clickedItem.getMeal4Note2();
        String Cdia5_2 = clickedItem.getMeal5Note2();
        String Cdia6_2 = clickedItem.getMeal6Note2();
        String Cdia4_3 = clickedItem.getMeal4Note3();
        String Cdia5_3 = clickedItem.getMeal5Note3();
        String Cdia6_3 = clickedItem.getMeal6Note3();
        String Cdia4_4 = clickedItem.getMeal4Note4();
        String Cdia5_4 = clickedItem.getMeal5Note4();
        String Cdia6_4 = clickedItem.getMeal6Note4();
        String Cdia4_5 = clickedItem.getMeal4Note5();
        String Cdia5_5 = clickedItem.getMeal5Note5();
        String Cdia6_5 = clickedItem.getMeal6Note5();
        String Cdia4_6 = clickedItem.getMeal4Note6();
        String Cdia5_6 = clickedItem.getMeal5Note6();
        String Cdia6_6 = clickedItem.getMeal6Note6();
        String Cdia4_7 = clickedItem.getMeal4Note7();
        String Cdia5_7 = clickedItem.getMeal5Note7();
        String Cdia6_7 = clickedItem.getMeal6Note7();
        String Cdia7_1 = clickedItem.getMeal7Note1();
        String Cdia7_2 = clickedItem.getMeal7Note2();
        String Cdia7_3 = clickedItem.getMeal7Note3();
        String Cdia7_4 = clickedItem.getMeal7Note4();
        String Cdia7_5 = clickedItem.getMeal7Note5();
        String Cdia7_6 = clickedItem.getMeal7Note6();
        String Cdia7_7 = clickedItem.getMeal7Note7();
        // Guardar en preferencias todos los datos de clicked item
        SharedPreferences.Editor editor = prefs.edit();
        // Worked example: for position 0 this stores R.drawable.diet_1 under "image" and
        // R.string.Dieta1 under "titulo".
        editor.putInt("image", image);
        editor.putInt("titulo", titulo);
        editor.putString("tiempo", tiempo);
        editor.putString("calorias", calorias);
        // Worked example: clickedItem.getMeal2Day5() is held in dia2_5 and stored under "dia2_5".
        // A reader must use the same key text and getInt, because reading an int key with
        // getString throws ClassCastException.
        editor.putInt("dia1_1", dia1_1);
        editor.putInt("dia2_1", dia2_1);
        editor.putInt("dia3_1", dia3_1);
        editor.putInt("dia1_2", dia1_2);
        editor.putInt("dia2_2", dia2_2);
        editor.putInt("dia3_2", dia3_2);
        editor.putInt("dia1_3", dia1_3);
        editor.putInt("dia2_3", dia2_3);
        editor.putInt("dia3_3", dia3_3);
        editor.putInt("dia1_4", dia1_4);
        editor.putInt("dia2_4", dia2_4);
        editor.putInt("dia3_4", dia3_4);
        editor.putInt("dia1_5", dia1_5);
        editor.putInt("dia2_5", dia2_5);
        editor.putInt("dia3_5", dia3_5);
        editor.putInt("dia1_6", dia1_6);
        editor.putInt("dia2_6", dia2_6);
        editor.putInt("dia3_6", dia3_6);
        editor.putInt("dia1_7", dia1_7);
        editor.putInt("dia2_7", dia2_7);
        editor.putInt("dia3_7", dia3_7);
        editor.putInt("dia4_1", dia4_1);
        editor.putInt("dia5_1", dia5_1);
        editor.putInt("dia6_1", dia6_1);
        editor.putInt("dia4_2", dia4_2);
        editor.putInt("dia5_2", dia5_2);
        editor.putInt("dia6_2", dia6_2);
        editor.putInt("dia4_3", dia4_3);
        editor.putInt("dia5_3", dia5_3);
        editor.putInt("dia6_3", dia6_3);
        editor.putInt("dia4_4", dia4_4);
        editor.putInt("dia5_4", dia5_4);
        editor.putInt("dia6_4", dia6_4);
        editor.putInt("dia4_5", dia4_5);
        editor.putInt("dia5_5", dia5_5);
        editor.putInt("dia6_5", dia6_5);
        editor.putInt("dia4_6", dia4_6);
        editor.putInt("dia5_6", dia5_6);
        editor.putInt("dia6_6", dia6_6);
        editor.putInt("dia4_7", dia4_7);
        editor.putInt("dia5_7", dia5_7);
        editor.putInt("dia6_7", dia6_7);
        editor.putInt("dia7_1", dia7_1);
        // Day-7 meal ids and the day summaries are interleaved here. Each put uses its own key, so
        // the interleaving changes nothing in the stored result.
        editor.putString("dia1", day1Summary);
        editor.putInt("dia7_2", dia7_2);
        editor.putString("dia2", day2Summary);
        editor.putInt("dia7_3", dia7_3);
        editor.putString("dia3", day3Summary);
        editor.putInt("dia7_4", dia7_4);
        editor.putString("dia4", day4Summary);
        editor.putInt("dia7_5", dia7_5);
        editor.putString("dia5", day5Summary);
        editor.putInt("dia7_6", dia7_6);
        editor.putString("dia6", day6Summary);
        editor.putInt("dia7_7", dia7_7);
        editor.putString("dia7", day7Summary);
        // Note strings go to the "C"-prefixed keys. Passing null to putString removes the key
        // instead of storing a value, so a null note would leave that key absent.
        editor.putString("Cdia1_1", Cdia1_1);
        editor.putString("Cdia2_1", Cdia2_1);
        editor.putString("Cdia3_1", Cdia3_1);
        editor.putString("Cdia1_2", Cdia1_2);
        editor.putString("Cdia2_2", Cdia2_2);
        editor.putString("Cdia3_2", Cdia3_2);
        editor.putString("Cdia1_3", Cdia1_3);
        editor.putString("Cdia2_3", Cdia2_3);
        editor.putString("Cdia3_3", Cdia3_3);
        editor.putString("Cdia1_4", Cdia1_4);
        editor.putString("Cdia2_4", Cdia2_4);
        editor.putString("Cdia3_4", Cdia3_4);
        editor.putString("Cdia1_5", Cdia1_5);
        editor.putString("Cdia2_5", Cdia2_5);
        editor.putString("Cdia3_5", Cdia3_5);
        editor.putString("Cdia1_6", Cdia1_6);
        editor.putString("Cdia2_6", Cdia2_6);
        editor.putString("Cdia3_6", Cdia3_6);
        editor.putString("Cdia1_7", Cdia1_7);
        editor.putString("Cdia2_7", Cdia2_7);
        editor.putString("Cdia3_7", Cdia3_7);
        editor.putString("Cdia4_1", Cdia4_1);
        editor.putString("Cdia5_1", Cdia5_1);
        editor.putString("Cdia6_1", Cdia6_1);
        editor.putString("Cdia4_2", Cdia4_2);
        editor.putString("Cdia5_2", Cdia5_2);
        editor.putString("Cdia6_2", Cdia6_2);
        editor.putString("Cdia4_3", Cdia4_3);
        editor.putString("Cdia5_3", Cdia5_3);
        editor.putString("Cdia6_3", Cdia6_3);
        editor.putString("Cdia4_4", Cdia4_4);
        editor.putString("Cdia5_4", Cdia5_4);
        editor.putString("Cdia6_4", Cdia6_4);
        editor.putString("Cdia4_5", Cdia4_5);
        editor.putString("Cdia5_5", Cdia5_5);
        editor.putString("Cdia6_5", Cdia6_5);
        editor.putString("Cdia4_6", Cdia4_6);
        editor.putString("Cdia5_6", Cdia5_6);
        editor.putString("Cdia6_6", Cdia6_6);
        editor.putString("Cdia4_7", Cdia4_7);
        editor.putString("Cdia5_7", Cdia5_7);
        editor.putString("Cdia6_7", Cdia6_7);
        editor.putString("Cdia7_1", Cdia7_1);
        editor.putString("Cdia7_2", Cdia7_2);
        editor.putString("Cdia7_3", Cdia7_3);
        editor.putString("Cdia7_4", Cdia7_4);
        editor.putString("Cdia7_5", Cdia7_5);
        editor.putString("Cdia7_6", Cdia7_6);
        editor.putString("Cdia7_7", Cdia7_7);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded. Because it completes before startActivity below, every value is already in
        // the file when the detail activity is launched.
        editor.commit();

        // The intent carries no extras. The tapped plan reaches the next screen only through the
        // "DIETAS" file written above.
        Intent intent = new Intent(getContext(), DetailDietasActivities.class);
        startActivity(intent);

        // Show the interstitial only to users without any of the subscription flags set
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Only an ad that has finished loading can be shown. If the load is still pending or
            // has failed, the tap opens the detail screen with no ad, and no new request is
            // started on this path.
            if (interstitialAd != null) {
                // show is called after startActivity has been issued. It takes the hosting
                // Activity, which getActivity() supplies.
                interstitialAd.show(getActivity());
                // Cleared right after show so the same ad object cannot be shown again on a later
                // tap. Until the next load finishes, taps open the detail screen without an ad.
                interstitialAd = null;
                // Requests a replacement at once, so a fresh ad may be ready by the next tap.
                // After onCreateView, this is the only place in the class where a load is started.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load of one interstitial for the ad unit id held in the
     * interstitial_ad_unit_id string resource. The method returns immediately, and the result is
     * delivered later to the callback below.
     */
    private void loadNextInterstitial() {
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // getContext() and getResources() need the fragment to be attached. Within this class the
        // method is called only from onCreateView and from a tap on the visible list.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Stores the ready ad for onItemClick. If an earlier unshown ad is still
                        // held, for example after the view was recreated and a new load started,
                        // this replaces it.
                        interstitialAd = ad;
                        // The interstitialAd reference will be null until an ad is loaded.
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad. No retry is made here, so no interstitial is
                        // shown until a later call to loadNextInterstitial succeeds.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Reads one boolean from the getPrefs file. onItemClick uses it only for
     * SubsActivity.PREF_SUB_ACTIVE, and a true value there blocks the ad on its own.
     */
    public boolean isFlagSet(String flag) {
        // This local shadows the prefs field, so the flag is read from the getPrefs file and not
        // from "DIETAS".
        SharedPreferences prefs = getPrefs();
        // getBoolean throws ClassCastException if the key was stored with a different type, such
        // as a String.
        return prefs.getBoolean(flag, false); // false es el valor por defecto si no se ha guardado previamente
    }

    /**
     * Same body as isFlagSet: same file, same default of false. The ad check in onItemClick uses
     * both, passing three SubsActivity.checkBox keys here and SubsActivity.PREF_SUB_ACTIVE there. Any one
     * of the four being true suppresses the ad.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        // A missing file or key yields false. A fresh install with no flags written therefore
        // counts as none of the four flags being set, and the ad can be shown.
        return prefs.getBoolean(flag, false);  // Si el valor no existe, devolvemos 'false'
    }

}
