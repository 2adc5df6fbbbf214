/*
 * Shows seven workout-day buttons, each with a check box bound to one of the keys Plan7dia08
 * through Plan7dia14 in the Plan07 preferences, and keeps a plan-wide progress figure in step with
 * them. onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags, restores
 * each box and wires a listener for it. Each listener stores the new state, then recounts all 28
 * day keys into a percentage and a days-left count. Those totals go to the views reached through
 * Plan7Act and back into the same preferences. A button click may first show an interstitial ad to
 * users with no purchase flag, then constructs the dialog chosen by button id and day-count flag.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan7;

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

import app.ui.planes.Day07Workout;
import app.plan01.Plan01Dialog;
import plan1.Plan1Dialog;
import app.plan1dialog.Plan1SelectDialog;
import app.plans.plan1.Plan1OptionsDialog;
import planone.PlanOneDialog;
import com.google.android.gms.ads.LoadAdError;

/**
 * Acts as the click listener for all seven day buttons. The fields below are filled in
 * onCreateView, so the update methods and onClick depend on that having run first.
 */
public class Plan7Fragment2 extends Fragment implements View.OnClickListener{
    /**
     * Tappable day rows, found by the ids Button01 to Button07. Whichever layout is inflated must
     * contain all seven ids, because a null from findViewById would make setOnClickListener throw.
     */
    LinearLayout dayButton1;
    LinearLayout dayButton2;
    LinearLayout dayButton3;
    LinearLayout dayButton4;
    LinearLayout dayButton5;
    LinearLayout dayButton6;
    LinearLayout dayButton7;
    /**
     * Box n shows and stores the key Plan7dia for day n + 7, so dayCheck1 maps to Plan7dia08 and
     * dayCheck7 to Plan7dia14.
     */
    CircleCheckBox dayCheck1;
    CircleCheckBox dayCheck2;
    CircleCheckBox dayCheck3;
    CircleCheckBox dayCheck4;
    CircleCheckBox dayCheck5;
    CircleCheckBox dayCheck6;
    CircleCheckBox dayCheck7;
    /**
     * One 0-or-1 counter per plan day, 28 in all, summed by the update methods. Each update method
     * overwrites all of them from the preferences before summing, so values from an earlier pass
     * never carry over.
     */
    int day01Done = 0;
    int day02Done = 0;
    int day03Done = 0;
    int day04Done = 0;
    int day05Done = 0;
    int day06Done = 0;
    int day07Done = 0;
    int day08Done = 0;
    int day09Done = 0;
    int day10Done = 0;
    int day11Done = 0;
    int day12Done = 0;
    int day13Done = 0;
    int day14Done = 0;
    int day15Done = 0;
    int day16Done = 0;
    int day17Done = 0;
    int day18Done = 0;
    int day19Done = 0;
    int day20Done = 0;
    int day21Done = 0;
    int day22Done = 0;
    int day23Done = 0;
    int day24Done = 0;
    int day25Done = 0;
    int day26Done = 0;
    int day27Done = 0;
    int day28Done = 0;
    /**
     * The Plan07 file, assigned in onCreateView. It holds the day flags, the day-count flags and
     * the stored progress totals.
     */
    SharedPreferences prefs;
    /**
     * Editor for Plan7Percent. It is created in onCreateView, so calling either update method
     * before the view exists would throw a NullPointerException.
     */
    SharedPreferences.Editor percentEditor = null;
    /**
     * Editor for Plan7Dias, the stored count of plan days not yet marked done.
     */
    SharedPreferences.Editor diasEditor = null;
    /**
     * The next ad to show, or null while a load is pending or after it failed. showAdIfNeeded
     * consumes it, and loadNextInterstitial refills it asynchronously.
     */
    private InterstitialAd interstitialAd;

    /**
     * Purchase and subscription flags live in a separate file, MyPrf2023_1, not in Plan07.
     * getActivity() must be non-null here, so this works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the interstitial only to users without a purchase or subscription
    private void showAdIfNeeded() {
        // Any one of the four flags set to true counts as subscribed. A flag that was never
        // written reads as false.
        boolean isSubscribed = hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE);
        // If no ad has finished loading yet, nothing is shown and no new load starts here, because
        // the earlier load is still pending.
        if (!isSubscribed && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Interstitial objects from this SDK are shown once, so the reference is dropped right
            // after show and a fresh ad is requested.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Starts an asynchronous load for the ad unit named by the interstitial_ad_unit_id string
     * resource. The result arrives later through the callback, the only place interstitialAd gets
     * a non-null value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failed load, the next click simply skips the ad. No retry is
                        // scheduled here.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The loaded ad is only stored for the next click. Nothing shows it when
                        // the load finishes.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Builds the view, starts ad loading, restores the seven boxes and seeds the 28 counters.
     * Every listener and editor the rest of the class relies on is created here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first inflation of layout a is the view kept when none of the three day-count flags
        // is true.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The completion listener is empty. The interstitial load just below starts without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadNextInterstitial();
        // prefs must be assigned before any listener can fire, because both update methods and
        // onClick read it.
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);
        SharedPreferences prefs4Dias = prefs;
        int layoutResId;
        // The flags are tested in the order 4Dias, 5Dias, 6Dias, and the first true one wins. For
        // example, if 5Dias and 6Dias are both true, layout b is used. With 4Dias true, the same
        // layout a is inflated again, replacing the first view.
        if (prefs4Dias.getBoolean("4Dias", false)) {
            layoutResId = R.layout.fragment_planes_w_a;
            rootView = inflater.inflate(layoutResId, container, false);
        } else if (prefs4Dias.getBoolean("5Dias", false)) {
            layoutResId = R.layout.fragment_planes_w_b;
            rootView = inflater.inflate(layoutResId, container, false);
        } else if (prefs4Dias.getBoolean("6Dias", false)) {
            layoutResId = R.layout.fragment_planes_w_c;
            rootView = inflater.inflate(layoutResId, container, false);
        }
        // All clicks go to onClick, which tells the seven buttons apart by id.
        dayButton1 = rootView.findViewById(R.id.Button01);
        dayButton1.setOnClickListener(this);
        dayButton2 = rootView.findViewById(R.id.Button02);
        dayButton2.setOnClickListener(this);
        dayButton3 = rootView.findViewById(R.id.Button03);
        dayButton3.setOnClickListener(this);
        dayButton4 = rootView.findViewById(R.id.Button04);
        dayButton4.setOnClickListener(this);
        dayButton5 = rootView.findViewById(R.id.Button05);
        dayButton5.setOnClickListener(this);
        dayButton6 = rootView.findViewById(R.id.Button06);
        dayButton6.setOnClickListener(this);
        dayButton7 = rootView.findViewById(R.id.Button07);
        dayButton7.setOnClickListener(this);
        dayCheck1 = rootView.findViewById(R.id.circle_check_box_01);
        dayCheck2 = rootView.findViewById(R.id.circle_check_box_02);
        dayCheck3 = rootView.findViewById(R.id.circle_check_box_03);
        dayCheck4 = rootView.findViewById(R.id.circle_check_box_04);
        dayCheck5 = rootView.findViewById(R.id.circle_check_box_05);
        dayCheck6 = rootView.findViewById(R.id.circle_check_box_06);
        dayCheck7 = rootView.findViewById(R.id.circle_check_box_07);
        // Stored states are applied before any listener is attached, so restoring them cannot
        // reach the listeners below. An absent key shows an unchecked box.
        dayCheck1.setChecked(prefs.getBoolean("Plan7dia08", false));
        dayCheck2.setChecked(prefs.getBoolean("Plan7dia09", false));
        dayCheck3.setChecked(prefs.getBoolean("Plan7dia10", false));
        dayCheck4.setChecked(prefs.getBoolean("Plan7dia11", false));
        dayCheck5.setChecked(prefs.getBoolean("Plan7dia12", false));
        dayCheck6.setChecked(prefs.getBoolean("Plan7dia13", false));
        dayCheck7.setChecked(prefs.getBoolean("Plan7dia14", false));
        // One editor per box, kept as effectively final locals because the anonymous listeners
        // below capture them. All seven edit the same Plan07 file.
        SharedPreferences.Editor editor1 = prefs.edit();
        SharedPreferences.Editor editor2 = prefs.edit();
        SharedPreferences.Editor editor3 = prefs.edit();
        SharedPreferences.Editor editor4 = prefs.edit();
        SharedPreferences.Editor editor5 = prefs.edit();
        SharedPreferences.Editor editor6 = prefs.edit();
        SharedPreferences.Editor editor7 = prefs.edit();
        // The two totals editors are kept in fields so both update methods reuse them.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();
        dayCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor1.putBoolean("Plan7dia08", isChecked);
                // apply updates the in-memory preferences at once, so the getBoolean calls in the
                // update method already see this change, even though the disk write is
                // asynchronous.
                editor1.apply();
                // Either branch recounts all 28 keys from the preferences, so the totals always
                // match the stored flags. For example, checking box 3 stores Plan7dia10 as true,
                // and that day then counts.
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        // Boxes 2 to 7 repeat the first listener's steps, each with its own editor and key,
        // Plan7dia09 through Plan7dia14.
        dayCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan7dia09", isChecked);
                editor2.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        dayCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan7dia10", isChecked);
                editor3.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        dayCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan7dia11", isChecked);
                editor4.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        dayCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan7dia12", isChecked);
                editor5.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        dayCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor6.putBoolean("Plan7dia13", isChecked);
                editor6.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        dayCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor7.putBoolean("Plan7dia14", isChecked);
                editor7.apply();
                if (isChecked) {
                    updateProgressSetting();
                } else {
                    updateProgressClearing();
                }
            }
        });
        // Seeds the counters for all 28 days from the stored flags. Both update methods reset and
        // re-read every counter before summing, so a box change never relies on these seeded
        // values.
        if (prefs.getBoolean("Plan7dia01", false)){
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        if (prefs.getBoolean("Plan7dia02", false)){
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan7dia03", false)){
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan7dia04", false)){
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan7dia05", false)){
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (prefs.getBoolean("Plan7dia06", false)){
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan7dia07", false)){
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (prefs.getBoolean("Plan7dia08", false)){
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan7dia09", false)){
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan7dia10", false)){
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan7dia11", false)){
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan7dia12", false)){
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan7dia13", false)){
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan7dia14", false)){
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        if (prefs.getBoolean("Plan7dia15", false)){
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan7dia16", false)){
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan7dia17", false)){
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan7dia18", false)){
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan7dia19", false)){
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan7dia20", false)){
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan7dia21", false)){
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        if (prefs.getBoolean("Plan7dia22", false)){
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan7dia23", false)){
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan7dia24", false)){
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan7dia25", false)){
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan7dia26", false)){
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan7dia27", false)){
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan7dia28", false)){
            day28Done = 1;
        } else {
            day28Done = 0;
        }
        // Returns the view inflated last, the one the buttons and boxes above were found in.
        return rootView;
    }

    /**
     * Reads a boolean from MyPrf2023_1 with false as the default, exactly as hasPurchaseFlag does.
     */
    public boolean hasSubscriptionFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean hasPurchaseFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Mirror of updateProgressSetting. It sets every counter to 1, then lowers to 0 the counters of
     * days whose key is false or absent, then recomputes the same totals over all 28 days of the
     * plan, not just the seven on this page.
     */
    public void updateProgressClearing() {
        // Reaches the same counts as updateProgressSetting from the opposite start. A day ends at
        // 1 only when its key is stored as true, so an absent key counts as not done.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // Only keys 08 to 14 are written by this fragment's boxes. The other days are read exactly
        // as they are stored.
        if (!prefs.getBoolean("Plan7dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia28", false)) {
            day28Done = 0;
        }

        // completedDays is a double, so the division below is done in floating point. It ranges
        // from 0 to 28.
        double completedDays = day01Done + day02Done + day03Done + day04Done +
                day05Done + day06Done + day07Done + day08Done + day09Done + day10Done +
                day11Done + day12Done + day13Done + day14Done + day15Done + day16Done +
                day17Done + day18Done + day19Done + day20Done + day21Done + day22Done +
                day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // Worked example: 10 days marked done gives 100 * 10 / 28 = 35.71..., and remainingDays =
        // 18.
        double completionPercentage = 100 * completedDays / 28.0;
        double remainingDays = 28 - completedDays;
        // The cast truncates, so the bar shows 35 for 35.71, while the text below, formatted with
        // %.0f, rounds to 36.
        Plan7Act.progressBar.setProgress((int) completionPercentage);
        // String.format without a locale uses the default locale. With no decimals, the output is
        // a whole number such as 36 or 100.
        Plan7Act.percentText.setText(String.format("%.0f", completionPercentage));
        Plan7Act.daysLeftText.setText(String.format("%.0f", remainingDays));
        // The stored percent is the truncated value matching the bar, so 10 done days stores 35
        // here and 18 in Plan7Dias.
        percentEditor.putInt("Plan7Percent", (int) completionPercentage);
        percentEditor.apply();
        diasEditor.putInt("Plan7Dias", (int) remainingDays);
        diasEditor.apply();
    }

    /**
     * Sets every counter to 0, then raises to 1 each counter whose key is true, when a box is
     * checked. A day unchecked since the last refresh is no longer counted.
     */
    public void updateProgressSetting() {
        // The sum equals the number of days stored as done. For example, three true keys give 3,
        // and 100 * 3 / 28 = 10.71, shown as 10 on the bar and 11 in the text.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan7dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan7dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan7dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan7dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan7dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan7dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan7dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan7dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan7dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan7dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan7dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan7dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan7dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan7dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan7dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan7dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan7dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan7dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan7dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan7dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan7dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan7dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan7dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan7dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan7dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan7dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan7dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan7dia28", false)) {
            day28Done = 1;
        }

        double completedDays = day01Done + day02Done + day03Done + day04Done
                + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done
                + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done
                + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // Same arithmetic as updateProgressClearing: 28 done days give 100 and 0 days left, and
        // none gives 0 and 28.
        double completionPercentage = 100 * completedDays / 28.0;
        double remainingDays = 28 - completedDays;
        // The three views are reached through Plan7Act rather than this fragment, so they must be
        // non-null when a box changes.
        Plan7Act.progressBar.setProgress((int) completionPercentage);
        Plan7Act.percentText.setText(String.format("%.0f", completionPercentage));
        Plan7Act.daysLeftText.setText(String.format("%.0f", remainingDays));
        percentEditor.putInt("Plan7Percent", (int) completionPercentage);
        percentEditor.apply();
        diasEditor.putInt("Plan7Dias", (int) remainingDays);
        diasEditor.apply();
    }

    @Override
    public void onClick(View v) {
        // The ad check runs before any dialog is built, on every click of any day button.
        showAdIfNeeded();
        // Here an absent 4Dias key counts as true, while onCreateView reads it with false as the
        // default. So with no day-count flag stored, layout a is shown and the four-day mapping
        // answers clicks.
        boolean[] sharedPreferences4Dias = new boolean[] {
                prefs.getBoolean("4Dias", true)
        };
        boolean[] sharedPreferences5Dias = new boolean[] {
                prefs.getBoolean("5Dias", false)
        };
        boolean[] sharedPreferences6Dias = new boolean[] {
                prefs.getBoolean("6Dias", false)
        };
        // Four-day mapping: buttons 1 to 4 each construct a different dialog with the fragment's
        // context, and buttons 5, 6 and 7 all construct Day07Workout.
        if (sharedPreferences4Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan1OptionsDialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(getContext());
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

        // This test is not chained to the 4Dias test above, so it is evaluated on every click.
        // 5Dias is tested before 6Dias, so when both are true the five-day mapping is used. It
        // differs from the four-day mapping only at button 5.
        if (sharedPreferences5Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan1OptionsDialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
        else if (sharedPreferences6Dias[0]) {
            // Six-day mapping: buttons 5 and 6 open Plan1SelectDialog and app.plan1.Plan1Dialog, leaving
            // only button 7 on Day07Workout.
            switch (v.getId()) {
                // Buttons 1 to 4 construct the same dialogs as in the other two mappings.
                case R.id.Button01:
                    new Plan1OptionsDialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(getContext());
                    break;
                case R.id.Button06:
                    // Fully qualified because plan1.Plan1Dialog, imported above, has the same
                    // simple name. Buttons 2 and 6 therefore construct different classes.
                    new app.plan1.Plan1Dialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
