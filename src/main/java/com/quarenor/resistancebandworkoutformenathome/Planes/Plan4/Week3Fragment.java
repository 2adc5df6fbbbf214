/*
 * Shows the seven day buttons and check boxes for plan days 15 to 21. Each box's state is stored
 * as a boolean in the "Plan04" preferences, and after every change all 28 stored days are
 * recounted to refresh progress views held statically by Plan4Act and to save the percent and
 * days-left totals. onCreateView picks one of three layouts from the 4, 5 or 6-day flag, binds the
 * views and restores the boxes from storage. Only then does it attach listeners that call
 * markCheckedDays or clearUncheckedDays. A click on a day button may first show a preloaded
 * interstitial ad, unless a subscription flag is set in a second preferences file, and then builds
 * the dialog or workout class mapped to that button for the chosen plan length.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan4;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.dialog.EquipmentDialog;
import app.dialog2.PlanOptionsDialog;
import app.dialog.plan1.Plan1Dialog;
import app.ui.planes.Day07Workout;
import app.planone.PlanOneDialog;
import com.google.android.gms.ads.LoadAdError;

/**
 * The fragment is the click listener for all seven buttons; the fields below are filled in
 * onCreateView and read by the callbacks, so the other methods depend on the view having been
 * created first.
 */
public class Week3Fragment extends Fragment implements View.OnClickListener {

    /*

    Week 3 of plan 4: day check boxes, progress totals and the workout buttons

    */

    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * Holds at most one loaded interstitial; it is null until a load succeeds, after a failed
     * load, and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Boxes 01 to 07 stand for plan days 15 to 21: each reads and writes one key from Plan4dia15
     * through Plan4dia21.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;

    /**
     * One counter per plan day, 1 when that day's Plan4dia key is true and 0 otherwise; their sum
     * is the number of finished days out of 28.
     */
    int day01Done =0;
    int day02Done =0;
    int day03Done =0;
    int day04Done =0;
    int day05Done =0;
    int day06Done =0;
    int day07Done =0;
    int day08Done =0;
    int day09Done =0;
    int day10Done =0;
    int day11Done =0;
    int day12Done =0;
    int day13Done =0;
    int day14Done =0;
    int day15Done =0;
    int day16Done =0;
    int day17Done =0;
    int day18Done =0;
    int day19Done =0;
    int day20Done =0;
    int day21Done =0;
    int day22Done =0;
    int day23Done =0;
    int day24Done =0;
    int day25Done =0;
    int day26Done =0;
    int day27Done =0;
    int day28Done =0;

    /**
     * Editors for the Plan4Percent and Plan4Dias totals; they stay null until onCreateView creates
     * them, so the two recount methods must not run before that.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * The "Plan04" preferences, holding the plan-length flags and the per-day done keys; assigned
     * in onCreateView.
     */
    SharedPreferences prefs;

    /**
     * Reads the separate "MyPrf2023_1" file where subscription flags are looked up; it goes
     * through getActivity(), so the fragment must be attached.
     */
    private SharedPreferences planPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * If any one of the four flags is true, no ad is shown. Otherwise a loaded ad is shown once,
     * the field is cleared so the same ad can't be shown twice, and a new load starts. If no ad is
     * loaded yet, nothing happens and the click goes on.
     */
    private void showInterstitialIfNeeded()
    {
        if (hasSubFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPlanFlag(SubsActivity.PREF_SUB_ACTIVE))
        {
            return;
        }

        if (interstitialAd != null)
        {
            interstitialAd.show(getActivity());
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Starts an asynchronous load whose result arrives later through the callback, so
     * interstitialAd may still be null when the next click comes.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources; getContext() and getResources() need the
        // fragment attached, which holds during onCreateView and onClick.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No new load starts here; after a failure the next attempt comes only
                        // when onCreateView runs again, since showInterstitialIfNeeded loads only
                        // after it has shown an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Kept for the next click on any day button.
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout, kept when none of the three plan-length flags is true.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Initialization runs on every view creation; its completion callback does nothing, and
        // the ad load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load the interstitial shown when a workout button is clicked
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan04",Context.MODE_PRIVATE);

        // Flags are tested in the order 4, 5, 6 and the first true one wins; the view inflated
        // above is replaced, so the findViewById calls below search only the chosen layout.
        // Example: 4Dias false and 5Dias true gives fragment_planes_w_b.
        if(prefs.getBoolean("4Dias",false)){
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias",false)){
            rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias",false)){
            rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // _07, or these chained calls throw NullPointerException on the missing view.
        button01 = rootView.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = rootView.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = rootView.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = rootView.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = rootView.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = rootView.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = rootView.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox01 = rootView.findViewById(R.id.circle_check_box_01);
        checkBox02 = rootView.findViewById(R.id.circle_check_box_02);
        checkBox03 = rootView.findViewById(R.id.circle_check_box_03);
        checkBox04 = rootView.findViewById(R.id.circle_check_box_04);
        checkBox05 = rootView.findViewById(R.id.circle_check_box_05);
        checkBox06 = rootView.findViewById(R.id.circle_check_box_06);
        checkBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // Boxes are restored before any listener is attached, so setting them here does not run
        // the listeners below, which write storage and recount.
        checkBox01.setChecked(prefs.getBoolean("Plan4dia15", false));
        checkBox02.setChecked(prefs.getBoolean("Plan4dia16", false));
        checkBox03.setChecked(prefs.getBoolean("Plan4dia17", false));
        checkBox04.setChecked(prefs.getBoolean("Plan4dia18", false));
        checkBox05.setChecked(prefs.getBoolean("Plan4dia19", false));
        checkBox06.setChecked(prefs.getBoolean("Plan4dia20", false));
        checkBox07.setChecked(prefs.getBoolean("Plan4dia21", false));

        // One editor per box plus two for the totals. apply() writes to disk asynchronously, but
        // the in-memory preferences see the new value at once, and the recount methods rely on
        // that when they read the keys right after.
        final SharedPreferences.Editor editorDia15 = prefs.edit();
        final SharedPreferences.Editor editorDia16 = prefs.edit();
        final SharedPreferences.Editor editorDia17 = prefs.edit();
        final SharedPreferences.Editor editorDia18 = prefs.edit();
        final SharedPreferences.Editor editorDia19 = prefs.edit();
        final SharedPreferences.Editor editorDia20 = prefs.edit();
        final SharedPreferences.Editor editorDia21 = prefs.edit();
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The key is written and applied before the recount, so the recount already sees
                // this day's new value.
                editorDia15.putBoolean("Plan4dia15", checked);
                editorDia15.apply();
                // Both branches end with the same totals, since each recount method rebuilds all
                // 28 counters from storage; the branch only decides which start value the counters
                // are reset to.
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia16.putBoolean("Plan4dia16", checked);
                editorDia16.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia17.putBoolean("Plan4dia17", checked);
                editorDia17.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia18.putBoolean("Plan4dia18", checked);
                editorDia18.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia19.putBoolean("Plan4dia19", checked);
                editorDia19.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia20.putBoolean("Plan4dia20", checked);
                editorDia20.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        // Last box, plan day 21; days 1 to 14 and 22 to 28 have no box in this fragment and are
        // only read for the totals.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia21.putBoolean("Plan4dia21", checked);
                editorDia21.apply();
                if (checked) {
                    markCheckedDays();
                }else {
                    clearUncheckedDays();
                }
            }
        });

        // Loads all 28 counters, not just this week's, because the totals span the whole plan; no
        // totals are published here, only when a box changes.
        if(prefs.getBoolean("Plan4dia01",false)){
            day01Done = 1;
        }else{
            day01Done = 0;
        }

        if(prefs.getBoolean("Plan4dia02",false)){
            day02Done = 1;
        }else{
            day02Done = 0;
        }

        if(prefs.getBoolean("Plan4dia03",false)){
            day03Done = 1;
        }else{
            day03Done = 0;
        }

        if(prefs.getBoolean("Plan4dia04",false)){
            day04Done = 1;
        }else{
            day04Done = 0;
        }

        if(prefs.getBoolean("Plan4dia05",false)){
            day05Done = 1;
        }else{
            day05Done = 0;
        }

        if(prefs.getBoolean("Plan4dia06",false)){
            day06Done = 1;
        }else{
            day06Done = 0;
        }

        if(prefs.getBoolean("Plan4dia07",false)){
            day07Done = 1;
        }else{
            day07Done = 0;
        }

        if(prefs.getBoolean("Plan4dia08",false)){
            day08Done = 1;
        }else{
            day08Done = 0;
        }

        if(prefs.getBoolean("Plan4dia09",false)){
            day09Done = 1;
        }else{
            day09Done = 0;
        }

        if(prefs.getBoolean("Plan4dia10",false)){
            day10Done = 1;
        }else{
            day10Done = 0;
        }

        if(prefs.getBoolean("Plan4dia11",false)){
            day11Done = 1;
        }else{
            day11Done = 0;
        }

        if(prefs.getBoolean("Plan4dia12",false)){
            day12Done = 1;
        }else{
            day12Done = 0;
        }

        if(prefs.getBoolean("Plan4dia13",false)){
            day13Done = 1;
        }else{
            day13Done = 0;
        }

        if(prefs.getBoolean("Plan4dia14",false)){
            day14Done = 1;
        }else{
            day14Done = 0;
        }

        if(prefs.getBoolean("Plan4dia15",false)){
            day15Done = 1;
        }else{
            day15Done = 0;
        }

        if(prefs.getBoolean("Plan4dia16",false)){
            day16Done = 1;
        }else{
            day16Done = 0;
        }

        if(prefs.getBoolean("Plan4dia17",false)){
            day17Done = 1;
        }else{
            day17Done = 0;
        }

        if(prefs.getBoolean("Plan4dia18",false)){
            day18Done = 1;
        }else{
            day18Done = 0;
        }

        if(prefs.getBoolean("Plan4dia19",false)){
            day19Done = 1;
        }else{
            day19Done = 0;
        }

        if(prefs.getBoolean("Plan4dia20",false)){
            day20Done = 1;
        }else{
            day20Done = 0;
        }

        if(prefs.getBoolean("Plan4dia21",false)){
            day21Done = 1;
        }else{
            day21Done = 0;
        }

        if(prefs.getBoolean("Plan4dia22",false)){
            day22Done = 1;
        }else{
            day22Done = 0;
        }

        if(prefs.getBoolean("Plan4dia23",false)){
            day23Done = 1;
        }else{
            day23Done = 0;
        }

        if(prefs.getBoolean("Plan4dia24",false)){
            day24Done = 1;
        }else{
            day24Done = 0;
        }

        if(prefs.getBoolean("Plan4dia25",false)){
            day25Done = 1;
        }else{
            day25Done = 0;
        }

        if(prefs.getBoolean("Plan4dia26",false)){
            day26Done = 1;
        }else{
            day26Done = 0;
        }

        if(prefs.getBoolean("Plan4dia27",false)){
            day27Done = 1;
        }else{
            day27Done = 0;
        }

        if(prefs.getBoolean("Plan4dia28",false)){
            day28Done = 1;
        }else{
            day28Done = 0;
        }

        // Returns the layout chosen by the plan-length flags, not necessarily the first one
        // inflated.
        return rootView;
    }

    /**
     * hasPlanFlag and hasSubFlag read the same file in the same way; both return false when the
     * key is absent.
     */
    public boolean hasPlanFlag(String key)
    {
        return planPrefs().getBoolean(key, false);
    }

    public boolean hasSubFlag(String key)
    {
        return planPrefs().getBoolean(key, false);
    }

    /**
     * Sets every counter to 1, then lowers to 0 each counter whose key is false; it is called
     * when a box is unticked. It then recomputes and publishes the totals the same way
     * markCheckedDays does.
     */
    public void clearUncheckedDays() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // A missing key counts as not done: the default false makes the negated test true and the
        // counter drops to 0.
        if(!prefs.getBoolean("Plan4dia01",false)){
            day01Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia02",false)){
            day02Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia03",false)){
            day03Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia04",false)){
            day04Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia05",false)){
            day05Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia06",false)){
            day06Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia07",false)){
            day07Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia08",false)){
            day08Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia09",false)){
            day09Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia10",false)){
            day10Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia11",false)){
            day11Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia12",false)){
            day12Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia13",false)){
            day13Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia14",false)){
            day14Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia15",false)){
            day15Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia16",false)){
            day16Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia17",false)){
            day17Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia18",false)){
            day18Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia19",false)){
            day19Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia20",false)){
            day20Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia21",false)){
            day21Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia22",false)){
            day22Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia23",false)){
            day23Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia24",false)){
            day24Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia25",false)){
            day25Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia26",false)){
            day26Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia27",false)){
            day27Done = 0;
        }

        if(!prefs.getBoolean("Plan4dia28",false)){
            day28Done = 0;
        }

        // The counters are summed as ints and then widened to double, so the percent below uses
        // floating-point division.
        double daysDone = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // Example: 5 days done gives 500 / 28 = 17.857...; 0 days gives 0 and all 28 give 100.
        double lastPercent = 100 * daysDone / 28;
        // Holds the count of days left, 28 minus days done; with 5 done it is 23.
        double leftPercent = 28 - daysDone;

        // The bar gets the truncated value and the text gets the rounded one, so 17.857 shows as
        // 17 on the bar and as "18" in the text. These are static views of Plan4Act, which must be
        // set whenever a box can change.
        Plan4Act.progressBar.setProgress((int) lastPercent);
        Plan4Act.percentText.setText(String.format("%.0f", lastPercent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", leftPercent));
        // The stored percent is truncated like the bar (17 in the example), not rounded like the
        // text.
        progressEditor.putInt("Plan4Percent", (int) lastPercent); // Storing integer
        progressEditor.apply();
        // Plan4Dias stores the days left as an int; the value is 28 minus a whole count, so the
        // cast loses nothing.
        daysEditor.putInt("Plan4Dias", (int) leftPercent); // Storing integer
        daysEditor.apply();
    }

    /**
     * Sets every counter to 0, then raises to 1 each counter whose key is true; it is called when
     * a box is ticked.
     */
    public void markCheckedDays(){
        // Reset to 0 first, so a day whose key became false since the last recount drops out of
        // the sum.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;

        if(prefs.getBoolean("Plan4dia01",false)){
            day01Done = 1;
        }

        if(prefs.getBoolean("Plan4dia02",false)){
            day02Done = 1;
        }

        if(prefs.getBoolean("Plan4dia03",false)){
            day03Done = 1;
        }

        if(prefs.getBoolean("Plan4dia04",false)){
            day04Done = 1;
        }

        if(prefs.getBoolean("Plan4dia05",false)){
            day05Done = 1;
        }

        if(prefs.getBoolean("Plan4dia06",false)){
            day06Done = 1;
        }

        if(prefs.getBoolean("Plan4dia07",false)){
            day07Done = 1;
        }

        if(prefs.getBoolean("Plan4dia08",false)){
            day08Done = 1;
        }

        if(prefs.getBoolean("Plan4dia09",false)){
            day09Done = 1;
        }

        if(prefs.getBoolean("Plan4dia10",false)){
            day10Done = 1;
        }

        if(prefs.getBoolean("Plan4dia11",false)){
            day11Done = 1;
        }

        if(prefs.getBoolean("Plan4dia12",false)){
            day12Done = 1;
        }

        if(prefs.getBoolean("Plan4dia13",false)){
            day13Done = 1;
        }

        if(prefs.getBoolean("Plan4dia14",false)){
            day14Done = 1;
        }

        if(prefs.getBoolean("Plan4dia15",false)){
            day15Done = 1;
        }

        if(prefs.getBoolean("Plan4dia16",false)){
            day16Done = 1;
        }

        if(prefs.getBoolean("Plan4dia17",false)){
            day17Done = 1;
        }

        if(prefs.getBoolean("Plan4dia18",false)){
            day18Done = 1;
        }

        if(prefs.getBoolean("Plan4dia19",false)){
            day19Done = 1;
        }

        if(prefs.getBoolean("Plan4dia20",false)){
            day20Done = 1;
        }

        if(prefs.getBoolean("Plan4dia21",false)){
            day21Done = 1;
        }

        if(prefs.getBoolean("Plan4dia22",false)){
            day22Done = 1;
        }

        if(prefs.getBoolean("Plan4dia23",false)){
            day23Done = 1;
        }

        if(prefs.getBoolean("Plan4dia24",false)){
            day24Done = 1;
        }

        if(prefs.getBoolean("Plan4dia25",false)){
            day25Done = 1;
        }

        if(prefs.getBoolean("Plan4dia26",false)){
            day26Done = 1;
        }

        if(prefs.getBoolean("Plan4dia27",false)){
            day27Done = 1;
        }

        if(prefs.getBoolean("Plan4dia28",false)){
            day28Done = 1;
        }

        // Same arithmetic and same outputs as in clearUncheckedDays; any change to the totals must
        // be made in both methods.
        double daysDone = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        double lastPercent = 100 * daysDone / 28;
        double leftPercent = 28 - daysDone;

        Plan4Act.progressBar.setProgress((int) lastPercent);
        Plan4Act.percentText.setText(String.format("%.0f", lastPercent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", leftPercent));
        progressEditor.putInt("Plan4Percent", (int) lastPercent); // Storing integer
        progressEditor.apply();
        daysEditor.putInt("Plan4Dias", (int) leftPercent); // Storing integer
        daysEditor.apply();
    }

    @Override
    public void onClick(View view) {

        // The ad step runs first on every click, before the button's class is built.
        showInterstitialIfNeeded();

        // 4Dias defaults to true here but to false in onCreateView; with no flags stored, the w_a
        // layout is shown and the 4-day mapping below is used.
        final boolean[] isPlan_4Days = {prefs.getBoolean("4Dias", true)};
        final boolean[] isPlan_5Days = {prefs.getBoolean("5Dias", false)};
        final boolean[] isPlan_6Days = {prefs.getBoolean("6Dias", false)};

        // The 4-day test stands alone, while 5 and 6 days form one if/else chain; in 4-day mode
        // Button05 to Button07 all build Day07Workout. An id with no matching case does nothing.
        if (isPlan_4Days[0]) {
            switch (view.getId()) {

                case R.id.Button01:
                    // Each case builds the mapped class with the fragment's context and keeps no
                    // reference to the instance.
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    // Named with its package; a different class with the same simple name, in
                    // dialogs.plan01, serves Button06 in 6-day mode.
                    new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }

        // 5-day mode differs from 4-day mode only at Button05, which builds PlanOneDialog instead
        // of Day07Workout.
        if (isPlan_5Days[0]) {

            switch (view.getId()) {

                case R.id.Button01:
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }

        else if (isPlan_6Days[0]) {

            switch (view.getId()) {

                case R.id.Button01:
                    new Plan1Dialog(getContext());

                    break;
                case R.id.Button02:
                    new EquipmentDialog(getContext());

                    break;
                case R.id.Button03:
                    new PlanOptionsDialog(getContext());

                    break;
                case R.id.Button04:
                    new app.plan01dialog.Plan01Dialog(getContext());

                    break;
                case R.id.Button05:
                    new PlanOneDialog(getContext());

                    break;
                case R.id.Button06:
                    new dialogs.plan01.Plan01Dialog(getContext());

                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());

                    break;
            }
        }
    }
}
