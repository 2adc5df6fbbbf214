/*
 * Shows one week of a 28-day plan as seven day buttons and seven check boxes, tracks which days
 * are done, and drives the plan's progress display. onCreateView picks a layout from the 4Dias,
 * 5Dias and 6Dias flags in the "Plan05" preferences, restores the boxes for days 15 to 21,
 * attaches the listeners and starts loading an interstitial ad. Each box change writes its day
 * flag and then runs one of the two sync methods. Both sync methods recount all 28 day flags,
 * write the percentage and remaining days into static views on Plan5Act, and store both totals.
 * Each button click first offers an interstitial, unless a purchase or subscription flag is set,
 * and then creates the dialog for that day under the matching plan-length mapping. onCreateView
 * must run before any listener, sync method or click, since it sets prefs and the two shared
 * editors.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.dialog.plan.PlanEquipDialog;
import app.planselect.PlanChoiceDialog;
import app.dialog.plan2.Plan2Dialog;
import app.ui.planes.Day07Workout;

public class Plan5Fragment  extends Fragment implements View.OnClickListener {
    
    /**
     * Preferences file "Plan05", assigned in onCreateView. It holds the plan-length flags, the day
     * flags Plan5dia01 to Plan5dia28 and the stored totals. onClick and both sync methods read it,
     * so they need onCreateView to have run first.
     */
    SharedPreferences prefs;


    /**
     * Holds the loaded interstitial, or null while none is ready. The load callback fills it
     * asynchronously and showInterstitialAd empties it after one show, so each loaded ad is shown
     * at most once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens the preferences file that holds the subscription and purchase flags, separate from
     * prefs. requireActivity throws when the fragment is not attached, so this is usable only
     * while attached.
     */
    private SharedPreferences getPlanPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the interstitial only when none of the three purchase flags and not the
     * active-subscription flag is set. If the ad has not finished loading, the click goes on with
     * no ad, and no new load is started because the pending load will still fill the field.
     */
    private void showInterstitialAd() {
       
        if (
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                        !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                        !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                        !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
                // Clearing the reference before the next load keeps a later click from showing the
                // same ad again. If the new load fails, the field stays null and the next load
                // comes only from the next onCreateView.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests a fresh interstitial for the ad unit id in the string resources. The callback runs
     * later, so interstitialAd is still null right after this returns, and showInterstitialAd
     * skips until the callback fills it.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getActivity(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );
    }


    /**
     * The seven day buttons all use this fragment as their click listener, and onClick tells them
     * apart by view id.
     */
    LinearLayout button1, button2, button3, button4, button5, button6, button7;

    /**
     * Check box n (1 to 7) mirrors the day flag Plan5dia(14+n), so this page covers days 15 to 21;
     * for example, checkBox3 reads and writes Plan5dia17.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;
    /**
     * Completion counters for all 28 days, each 0 or 1, so their sum is the number of finished
     * days. They are reloaded from the stored flags in onCreateView and in both sync methods
     * instead of being kept in step by hand.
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
     * Editors created once in onCreateView and reused by both sync methods for the totals
     * Plan5Percent and Plan5Dias. They stay null until the view exists.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;


    /**
     * Builds the page in order: layout, first ad load, buttons, check boxes, restored check marks,
     * listeners, then counters. The check marks are restored before the listeners are attached, so
     * restoring them neither writes flags nor runs a recount.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view;
        // The four-day layout is inflated first as the default, so it stays in use when none of
        // the three plan-length flags is stored.
        int viewId = R.layout.fragment_planes_w_a;
        view = inflater.inflate(viewId, container, false);

        // Initialize and load interstitial ad
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The load starts right after the initialize call, without waiting for the empty
        // completion callback above.
        loadNextInterstitial();

        prefs = requireActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);

        // The plan-length flags default to false here. When several are true, the chain below
        // gives four days priority over five, and five over six.
        boolean Plan4Dias = prefs.getBoolean("4Dias", false);
        boolean Plan5Dias = prefs.getBoolean("5Dias", false);
        boolean Plan6Dias = prefs.getBoolean("6Dias", false);

        // A set flag replaces the default view with a fresh inflate, and the earlier default view
        // is discarded.
        if (Plan4Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (Plan5Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (Plan6Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        //BUTTONS
        button1 = view.findViewById(R.id.Button01);
        // The ids Button01 to Button07 must exist in each of the three layouts; otherwise
        // findViewById returns null and setting the listener throws.
        button1.setOnClickListener(this);
        button2 = view.findViewById(R.id.Button02);
        button2.setOnClickListener(this);
        button3 = view.findViewById(R.id.Button03);
        button3.setOnClickListener(this);
        button4 = view.findViewById(R.id.Button04);
        button4.setOnClickListener(this);
        button5 = view.findViewById(R.id.Button05);
        button5.setOnClickListener(this);
        button6 = view.findViewById(R.id.Button06);
        button6.setOnClickListener(this);
        button7 = view.findViewById(R.id.Button07);
        button7.setOnClickListener(this);


        // The same rule holds for circle_check_box_01 to circle_check_box_07: each layout must
        // provide all seven.
        checkBox1 = view.findViewById(R.id.circle_check_box_01);
        checkBox2 = view.findViewById(R.id.circle_check_box_02);
        checkBox3 = view.findViewById(R.id.circle_check_box_03);
        checkBox4 = view.findViewById(R.id.circle_check_box_04);
        checkBox5 = view.findViewById(R.id.circle_check_box_05);
        checkBox6 = view.findViewById(R.id.circle_check_box_06);
        checkBox7 = view.findViewById(R.id.circle_check_box_07);


        // Restores days 15 to 21 from their stored flags, unchecked by default. No listener is
        // attached yet, so this restore triggers no write-back and no recount.
        checkBox1.setChecked(prefs.getBoolean("Plan5dia15", false));
        checkBox2.setChecked(prefs.getBoolean("Plan5dia16", false));
        checkBox3.setChecked(prefs.getBoolean("Plan5dia17", false));
        checkBox4.setChecked(prefs.getBoolean("Plan5dia18", false));
        checkBox5.setChecked(prefs.getBoolean("Plan5dia19", false));
        checkBox6.setChecked(prefs.getBoolean("Plan5dia20", false));
        checkBox7.setChecked(prefs.getBoolean("Plan5dia21", false));

        // Each check box gets its own editor, and each listener puts only its own key before
        // apply.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();
        // These editors are kept in fields because the sync methods, called later from the
        // listeners, need them after this method returns.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The flag is written and applied before the sync runs. apply updates the
                // in-memory preferences at once and writes to disk later, so the recount already
                // sees this change; reversing the order would leave the totals one day behind.
                editor01.putBoolean("Plan5dia15", isChecked);
                editor01.apply();
                // Each direction uses its own pass; both reload all 28 counters from the flags.
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        // Same pattern as checkBox1, for day 16. Both passes give the same totals for the same
        // stored flags, so the direction only picks which method runs.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan5dia16", isChecked);
                editor02.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan5dia17", isChecked);
                editor03.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan5dia18", isChecked);
                editor04.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan5dia19", isChecked);
                editor05.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan5dia20", isChecked);
                editor06.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });

        // Last box of the week, day 21. Days 1 to 14 and 22 to 28 have no box on this page, so
        // this page never changes them; they count only as their stored flags say.
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan5dia21", isChecked);
                editor07.apply();
                if (isChecked) {
                    syncDayFlagsSet();
                } else {
                    syncDayFlagsCleared();
                }
            }
        });


        // Counters start from the stored flags for all 28 days.
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }

        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }

        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }

        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }

        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }

        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }

        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }

        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }

        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }

        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }

        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }

        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }

        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }

        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }

        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }

        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }

        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }

        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }

        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }

        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }

        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }

        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }

        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }

        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }

        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }

        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }

        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }

        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }
        // Returns the view from the last inflate: either the layout chosen by a plan-length flag
        // or the default four-day one.
        return view;
    }

    /**
     * Reads a boolean flag with a default of false, so a missing key counts as not subscribed and
     * lets the ad show.
     */
    public boolean isSubscriptionFlagSet(String flagName) {
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(flagName, false);
    }

    /**
     * Reads the same file with the same default as isSubscriptionFlagSet; the two differ only in
     * which keys showInterstitialAd passes to them.
     */
    public boolean isPurchaseFlagSet(String flagName) {
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(flagName, false);
    }

    /**
     * Sets every counter to 1, then lowers each counter whose flag is now false, then recomputes,
     * shows and stores the totals.
     */
    public void syncDayFlagsCleared() {
        // Starting every counter at 1 and clearing each unset day leaves a counter at 1 exactly
        // when its flag is stored true, the same result syncDayFlagsSet reaches.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

        // Check each day's flag and set to 0 if not checked
        if (!prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 0;
        }

        // Calculate and update progress after unchecking
        double ct = day01Done + day02Done + day03Done + day04Done + day05Done +
                day06Done + day07Done + day08Done + day09Done + day10Done + day11Done +
                day12Done + day13Done + day14Done + day15Done + day16Done + day17Done +
                day18Done + day19Done + day20Done + day21Done + day22Done + day23Done +
                day24Done + day25Done + day26Done + day27Done + day28Done;

        // Worked example: with 7 flags set, ct is 7, so pct is 100 * 7 / 28 = 25.0 and dys is
        // 21.0. Because ct is a double, the division keeps fractions; 10 flags give about 35.71.
        double pct = 100 * ct / 28;
        // Remaining days count every unset flag among all 28, not only this page's seven. With all
        // 28 flags set, dys is 0.
        double dys = 28 - ct;

        // Update UI with new progress values
        Plan5Act.progressBar.setProgress((int) pct);
        // The text rounds while the bar and the stored value truncate. For 10 days, pct is about
        // 35.71, so the text shows "36" but setProgress and Plan5Percent get 35. Formatting uses
        // the default locale.
        Plan5Act.percentText.setText(String.format("%.0f", pct));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", dys));

        // Plan5Percent and Plan5Dias go into the same "Plan05" file as the day flags, as whole
        // numbers after the cast.
        percentEditor.putInt("Plan5Percent", (int) pct);
        percentEditor.apply();
        daysEditor.putInt("Plan5Dias", (int) dys);
        daysEditor.apply();
    }

    /**
     * Mirror of syncDayFlagsCleared: sets every counter to 0, then raises each counter whose flag
     * is now true, then stores the same totals.
     */
    public void syncDayFlagsSet() {
        // Zeroing first matters because the counters are fields that keep their old values.
        // Without it, a day whose flag turned false since the last recount would keep its old 1.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        // Set day flags only for days that are checked
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Done = 1;
        }

        double ct = day01Done + day02Done + day03Done + day04Done + day05Done +
                day06Done + day07Done + day08Done + day09Done + day10Done + day11Done +
                day12Done + day13Done + day14Done + day15Done + day16Done + day17Done +
                day18Done + day19Done + day20Done + day21Done + day22Done + day23Done +
                day24Done + day25Done + day26Done + day27Done + day28Done;

        // Same arithmetic as in syncDayFlagsCleared: 28 set flags give pct 100 and dys 0, and no
        // set flags give pct 0 and dys 28.
        double pct = 100 * ct / 28;
        double dys = 28 - ct;
        // Update UI with new progress values
        Plan5Act.progressBar.setProgress((int) pct);
        // Plan5Act's static views are written directly, so they must be non-null whenever a box on
        // this page is toggled.
        Plan5Act.percentText.setText(String.format("%.0f", pct));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", dys));

        // The two editors are reused on every call, and each apply stores only the one value put
        // just before it.
        percentEditor.putInt("Plan5Percent", (int) pct);
        percentEditor.apply();
        daysEditor.putInt("Plan5Dias", (int) dys);
        daysEditor.apply();
    }

    /**
     * Handles every day button: it offers an interstitial, rereads the plan-length flags, and
     * creates the dialog for the clicked id under each mapping whose flag is set.
     */
    @Override
    public void onClick(View v) {
        // The ad step runs on every click, whichever button was pressed and whether or not any
        // plan mapping matches.
        showInterstitialAd();

        // Unlike onCreateView, 4Dias defaults to true here. With no plan-length flag stored, the
        // four-day mapping handles the click, which matches the default layout.
        boolean Plan4Dias = prefs.getBoolean("4Dias", true);
        final boolean[] pln4 = new boolean[]{Plan4Dias};

        boolean Plan5Dias = prefs.getBoolean("5Dias", false);
        final boolean[] pln5 = new boolean[]{Plan5Dias};

        boolean Plan6Dias = prefs.getBoolean("6Dias", false);
        final boolean[] pln6 = new boolean[]{Plan6Dias};

       
            // Four-day mapping, in which Button05 to Button07 all create Day07Workout. This if is
            // not part of the chain below, so it is tested whatever the five-day and six-day flags
            // hold.
            if (pln4[0]) {
                switch (v.getId()) {
                    // Button01 to Button04 create the same four dialogs in all three mappings;
                    // only the later buttons differ by plan length.
                    case R.id.Button01:
                        Plan2Dialog dia1 = new Plan2Dialog(getActivity());
                        break;

                    case R.id.Button02:
                        dialog2.PlanDialog dia2 = new dialog2.PlanDialog(getActivity());
                        break;

                    case R.id.Button03:
                        app.plan.dialog.PlanDialog dia3 = new app.plan.dialog.PlanDialog(getActivity());
                        break;

                    case R.id.Button04:
                        PlanChoiceDialog dia4 = new PlanChoiceDialog(getActivity());
                        break;

                    case R.id.Button05:
                        Day07Workout dia5 = new Day07Workout(getActivity());
                        break;

                    case R.id.Button06:
                        Day07Workout dia6 = new Day07Workout(getActivity());
                        break;

                    case R.id.Button07:
                        Day07Workout dia7 = new Day07Workout(getActivity());
                        break;

                }
            }

        // The five-day and six-day mappings form one chain, so five days wins when both flags are
        // set. They share Button01 to Button05 and differ only at Button06.
        if (pln5[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    Plan2Dialog dia1 = new Plan2Dialog(getActivity());
                    break;

                case R.id.Button02:
                    dialog2.PlanDialog dia2 = new dialog2.PlanDialog(getActivity());
                    break;

                case R.id.Button03:
                    app.plan.dialog.PlanDialog dia3 = new app.plan.dialog.PlanDialog(getActivity());
                    break;

                case R.id.Button04:
                    PlanChoiceDialog dia4 = new PlanChoiceDialog(getActivity());
                    break;

                case R.id.Button05:
                    // In the five-day mapping Button05 creates PlanEquipDialog, where the four-day
                    // mapping uses Day07Workout.
                    PlanEquipDialog dia5 = new PlanEquipDialog(getActivity());
                    break;

                case R.id.Button06:
                    Day07Workout dia6 = new Day07Workout(getActivity());
                    break;

                case R.id.Button07:
                    Day07Workout dia7 = new Day07Workout(getActivity());
                    break;

            }

        } else if (pln6[0]) {
            // Six-day mapping: Button06 creates app.dialog8.PlanDialog, and only Button07 creates
            // Day07Workout.
            switch (v.getId()) {
                case R.id.Button01:
                    Plan2Dialog dia1 = new Plan2Dialog(getActivity());
                    break;

                case R.id.Button02:
                    dialog2.PlanDialog dia2 = new dialog2.PlanDialog(getActivity());
                    break;

                case R.id.Button03:
                    app.plan.dialog.PlanDialog dia3 = new app.plan.dialog.PlanDialog(getActivity());
                    break;

                case R.id.Button04:
                    PlanChoiceDialog dia4 = new PlanChoiceDialog(getActivity());
                    break;

                case R.id.Button05:
                    PlanEquipDialog dia5 = new PlanEquipDialog(getActivity());
                    break;

                case R.id.Button06:
                    app.dialog8.PlanDialog dia6 = new app.dialog8.PlanDialog(getActivity());
                    break;

                case R.id.Button07:
                    Day07Workout dia7 = new Day07Workout(getActivity());
                    break;

            }
        }
    }
}
