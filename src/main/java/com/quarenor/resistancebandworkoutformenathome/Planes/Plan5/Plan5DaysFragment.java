/*
 * Shows one week of a 28-day plan as seven day buttons and seven check boxes, keeping progress in
 * the "Plan05" preferences file. onCreateView picks the layout from the 4Dias, 5Dias and 6Dias
 * flags, restores the boxes from keys Plan5dia08 to Plan5dia14, and starts loading an interstitial
 * ad. Toggling a box saves its key and then calls markDayFlags or clearDayFlags. Both rebuild 28
 * day flags from storage, push the percent and remaining days into static views on Plan5Act, and
 * save them as Plan5Percent and Plan5Dias. A tap on a day button may first show the loaded ad when
 * no subscription key is set, then opens the dialog or workout mapped to that button for the
 * current plan type.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import app.dialog.plan22.Plan2Dialog;
import app.welvovel.PlanDialog;
import app.ui.planes.Day07Workout;
import ui.planes.PlanChoiceDialog;
import app.dialog.plan4.PlanTypeDialog;
import app.planes.PlanesDialog;

/**
 * The fragment is the click listener for all seven day buttons, so onClick tells them apart by
 * view id rather than through a listener per button.
 */
public class Plan5DaysFragment extends Fragment implements View.OnClickListener {

    /**
     * Each of the three layouts chosen in onCreateView must contain Button01 to Button07, because
     * setOnClickListener is called directly on each lookup result.
     */
    LinearLayout dayButton1;
    LinearLayout dayButton2;
    LinearLayout dayButton3;
    LinearLayout dayButton4;
    LinearLayout dayButton5;
    LinearLayout dayButton6;
    LinearLayout dayButton7;
    /**
     * Check boxes for the shown week, bound in order to keys Plan5dia08 to Plan5dia14; the other
     * 21 day keys have no box in this fragment.
     */
    CircleCheckBox circleCheckBox1;
    CircleCheckBox circleCheckBox2;
    CircleCheckBox circleCheckBox3;
    CircleCheckBox circleCheckBox4;
    CircleCheckBox circleCheckBox5;
    CircleCheckBox circleCheckBox6;
    CircleCheckBox circleCheckBox7;


    /**
     * Most recently loaded ad, or null while none is ready. The load callback sets it
     * asynchronously, and it is cleared right after each show, so a loaded ad is shown at most
     * once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription state is kept in a different preferences file from plan progress; hasFlag and
     * hasPurchase both read from it.
     */
    private SharedPreferences getSavedPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * All four subscription keys must read false for an ad to appear; any one of them true skips
     * the ad. If no ad has finished loading yet, nothing is shown and the tap carries on.
     */
    private void showAdIfNotSubscribed() {
        if (!hasPurchase(SubsActivity.PREF_SUB_MONTHLY) && !hasPurchase(SubsActivity.PREF_SUB_YEARLY) && !hasPurchase(SubsActivity.PREF_SUB_LIFETIME) && !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the reload, so a second tap that comes before the next ad arrives
                // finds null and shows nothing.
                interstitialAd = null;
                // Requests a replacement at once, so one may be ready for a later tap.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load. The result arrives later in one of the callbacks below, and
     * they only update the interstitialAd field; a failed load leaves it null until the next show
     * triggers another request.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the request carries no extra targeting.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The ad was loaded successfully, and is now available to show.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * One 0-or-1 flag per plan day, 28 in all. markDayFlags and clearDayFlags sum them to get the
     * number of completed days.
     */
    int day01Flag = 0;
    int day02Flag = 0;
    int day03Flag = 0;
    int day04Flag = 0;
    int day05Flag = 0;
    int day06Flag = 0;
    int day07Flag = 0;
    int day08Flag = 0;
    int day09Flag = 0;
    int day10Flag = 0;
    int day11Flag = 0;
    int day12Flag = 0;
    int day13Flag = 0;
    int day14Flag = 0;
    int day15Flag = 0;
    int day16Flag = 0;
    int day17Flag = 0;
    int day18Flag = 0;
    int day19Flag = 0;
    int day20Flag = 0;
    int day21Flag = 0;
    int day22Flag = 0;
    int day23Flag = 0;
    int day24Flag = 0;
    int day25Flag = 0;
    int day26Flag = 0;
    int day27Flag = 0;
    int day28Flag = 0;

    /**
     * Plan05 preferences, assigned in onCreateView. markDayFlags, clearDayFlags and onClick read
     * it, so they must not run before the view has been created.
     */
    SharedPreferences prefs;

    /**
     * Created once in onCreateView and reused for every progress save; each apply() commits
     * whatever was put since the previous apply.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Default layout, replaced below when a plan type flag is set. If none of the three flags
        // is true, this fragment_planes_w_a view is kept.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion callback is empty, and the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);

        // The flags are tested in the order 4, 5, 6, so the first true one wins. For example,
        // 4Dias false with 5Dias and 6Dias both true gives fragment_planes_w_b. The 4Dias branch
        // inflates the same layout as the default.
        if (prefs.getBoolean("4Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Buttons
        dayButton1 = view.findViewById(R.id.Button01);
        // The fragment itself handles the click; onClick maps the id to a dialog.
        dayButton1.setOnClickListener(this);

        dayButton2 = view.findViewById(R.id.Button02);
        dayButton2.setOnClickListener(this);

        dayButton3 = view.findViewById(R.id.Button03);
        dayButton3.setOnClickListener(this);

        dayButton4 = view.findViewById(R.id.Button04);
        dayButton4.setOnClickListener(this);

        dayButton5 = view.findViewById(R.id.Button05);
        dayButton5.setOnClickListener(this);

        dayButton6 = view.findViewById(R.id.Button06);
        dayButton6.setOnClickListener(this);

        dayButton7 = view.findViewById(R.id.Button07);
        dayButton7.setOnClickListener(this);

        // Circle Check Boxes
        circleCheckBox1 = view.findViewById(R.id.circle_check_box_01);
        circleCheckBox2 = view.findViewById(R.id.circle_check_box_02);
        circleCheckBox3 = view.findViewById(R.id.circle_check_box_03);
        circleCheckBox4 = view.findViewById(R.id.circle_check_box_04);
        circleCheckBox5 = view.findViewById(R.id.circle_check_box_05);
        circleCheckBox6 = view.findViewById(R.id.circle_check_box_06);
        circleCheckBox7 = view.findViewById(R.id.circle_check_box_07);

        // Restored before any listener is attached below, so these setChecked calls cannot reach
        // the save or recount code.
        circleCheckBox1.setChecked(prefs.getBoolean("Plan5dia08", false));
        circleCheckBox2.setChecked(prefs.getBoolean("Plan5dia09", false));
        circleCheckBox3.setChecked(prefs.getBoolean("Plan5dia10", false));
        circleCheckBox4.setChecked(prefs.getBoolean("Plan5dia11", false));
        circleCheckBox5.setChecked(prefs.getBoolean("Plan5dia12", false));
        circleCheckBox6.setChecked(prefs.getBoolean("Plan5dia13", false));
        circleCheckBox7.setChecked(prefs.getBoolean("Plan5dia14", false));

        // Create the editors once in onCreateView
        final SharedPreferences.Editor editor08 = prefs.edit();
        // One editor per box key. Each is captured by its listener below, which needs the variable
        // to be final.
        final SharedPreferences.Editor editor09 = prefs.edit();
        final SharedPreferences.Editor editor10 = prefs.edit();
        final SharedPreferences.Editor editor11 = prefs.edit();
        final SharedPreferences.Editor editor12 = prefs.edit();
        final SharedPreferences.Editor editor13 = prefs.edit();
        final SharedPreferences.Editor editor14 = prefs.edit();

        // Editors for the saved progress values
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // The listener writes its key first and recounts second. apply() updates the in-memory
        // preferences at once, so the recount reads the new value even though the disk write
        // finishes later; swapping the two steps would count the old state.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor08.putBoolean("Plan5dia08", isChecked).apply();
                // Checking goes through markDayFlags and unchecking through clearDayFlags. Both
                // end with the same count, display update and save.
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern as the first box, for key Plan5dia09.
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor09.putBoolean("Plan5dia09", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern, for key Plan5dia10.
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor10.putBoolean("Plan5dia10", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern, for key Plan5dia11.
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor11.putBoolean("Plan5dia11", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern, for key Plan5dia12.
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor12.putBoolean("Plan5dia12", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern, for key Plan5dia13.
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor13.putBoolean("Plan5dia13", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Same pattern, for the last box and key Plan5dia14.
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Apply all pending changes asynchronously
                editor14.putBoolean("Plan5dia14", isChecked).apply();
                if (isChecked) {
                    markDayFlags();
                } else {
                    clearDayFlags();
                }
            }
        });

        // Load day completion flags
        if (prefs.getBoolean("Plan5dia01", false)) {
            // Keys for days 1 to 7 and 15 to 28 are never written by this fragment; it only reads
            // them here and in the recount methods.
            day01Flag = 1;
        } else {
            day01Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Flag = 1;
        } else {
            day02Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Flag = 1;
        } else {
            day03Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Flag = 1;
        } else {
            day04Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Flag = 1;
        } else {
            day05Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Flag = 1;
        } else {
            day06Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Flag = 1;
        } else {
            day07Flag = 0;
        }

        // Days 8 to 14 match the check boxes restored above.
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Flag = 1;
        } else {
            day08Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Flag = 1;
        } else {
            day09Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Flag = 1;
        } else {
            day10Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Flag = 1;
        } else {
            day11Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Flag = 1;
        } else {
            day12Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Flag = 1;
        } else {
            day13Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Flag = 1;
        } else {
            day14Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Flag = 1;
        } else {
            day15Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Flag = 1;
        } else {
            day16Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Flag = 1;
        } else {
            day17Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Flag = 1;
        } else {
            day18Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Flag = 1;
        } else {
            day19Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Flag = 1;
        } else {
            day20Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Flag = 1;
        } else {
            day21Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Flag = 1;
        } else {
            day22Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Flag = 1;
        } else {
            day23Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Flag = 1;
        } else {
            day24Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Flag = 1;
        } else {
            day25Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Flag = 1;
        } else {
            day26Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Flag = 1;
        } else {
            day27Flag = 0;
        }

        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Flag = 1;
        } else {
            day28Flag = 0;
        }

        // The returned view is whichever layout was inflated last, and the button and box fields
        // point into that view.
        return view;
    }

    /**
     * Returns false when the key was never saved.
     */
    public boolean hasFlag(String key) {
        SharedPreferences savedPrefs = getSavedPrefs();
        return savedPrefs.getBoolean(key, false);
    }
    /**
     * Reads the same file the same way as hasFlag; a missing key counts as not purchased.
     */
    public boolean hasPurchase(String key) {
        SharedPreferences savedPrefs = getSavedPrefs();
        return savedPrefs.getBoolean(key, false);
    }




    /**
     * Runs after a day is unchecked. It sets every flag to 1, then lowers to 0 each flag whose
     * saved key is false, so the count matches all 28 keys even if one changed elsewhere.
     */
    public void clearDayFlags() {
        // Starts with every day done, then drops each day whose key reads false. The result is the
        // same set of flags markDayFlags builds from the same stored keys.
        day01Flag = day02Flag = day03Flag = day04Flag = day05Flag = day06Flag = day07Flag = 1;
        day08Flag = day09Flag = day10Flag = day11Flag = day12Flag = day13Flag = day14Flag = 1;
        day15Flag = day16Flag = day17Flag = day18Flag = day19Flag = day20Flag = day21Flag = 1;
        day22Flag = day23Flag = day24Flag = day25Flag = day26Flag = day27Flag = day28Flag = 1;
        // Clear day 1-14
        if (!prefs.getBoolean("Plan5dia01", false)) {
            day01Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia02", false)) {
            day02Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia03", false)) {
            day03Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia04", false)) {
            day04Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia05", false)) {
            day05Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia06", false)) {
            day06Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia07", false)) {
            day07Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia08", false)) {
            day08Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia09", false)) {
            day09Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia10", false)) {
            day10Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia11", false)) {
            day11Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia12", false)) {
            day12Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia13", false)) {
            day13Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia14", false)) {
            day14Flag = 0;
        }

        // Clear day 15-28
        if (!prefs.getBoolean("Plan5dia15", false)) {
            day15Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia16", false)) {
            day16Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia17", false)) {
            day17Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia18", false)) {
            day18Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia19", false)) {
            day19Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia20", false)) {
            day20Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia21", false)) {
            day21Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia22", false)) {
            day22Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia23", false)) {
            day23Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia24", false)) {
            day24Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia25", false)) {
            day25Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia26", false)) {
            day26Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia27", false)) {
            day27Flag = 0;
        }
        if (!prefs.getBoolean("Plan5dia28", false)) {
            day28Flag = 0;
        }

        // Number of completed days, from 0 to 28. It is held as a double so the percentage below
        // keeps its fraction.
        double val1 = day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag;
        // Example: 10 completed days give 100 * 10 / 28 = 35.714..., so the progress bar gets
        // (int) 35 while the "%.0f" text rounds to 36.
        double val2 = 100 * val1 / 28;
        // Example: 28 - 10 = 18 days remaining.
        double val3 = 28 - val1;

        // Update progress bar and text
        Plan5Act.progressBar.setProgress((int) val2);
        // Plan5Act views are reached through static fields, so that activity must have assigned
        // them before any box in this fragment changes.
        Plan5Act.percentText.setText(String.format("%.0f", val2));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", val3));

        // Save progress and remaining days
        percentEditor.putInt("Plan5Percent", (int) val2);
        // Stored in the same Plan05 file as the truncated integer, for example 35 for 10 days, not
        // the rounded text value.
        percentEditor.apply();
        // Remaining days are stored as a whole number, for example 18.
        daysEditor.putInt("Plan5Dias", (int) val3);
        daysEditor.apply();
    }


    /**
     * Runs after a day is checked. It sets every flag to 0, then raises to 1 each flag whose saved
     * key is true.
     */
    public void markDayFlags() {
        // Resets every flag so no day keeps a stale 1 from an earlier count before the stored keys
        // are read.
        day01Flag = day02Flag = day03Flag = day04Flag = day05Flag = day06Flag = day07Flag = 0;
        day08Flag = day09Flag = day10Flag = day11Flag = day12Flag = day13Flag = day14Flag = 0;
        day15Flag = day16Flag = day17Flag = day18Flag = day19Flag = day20Flag = day21Flag = 0;
        day22Flag = day23Flag = day24Flag = day25Flag = day26Flag = day27Flag = day28Flag = 0;
        // Mark day 1-14
        if (prefs.getBoolean("Plan5dia01", false)) {
            day01Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            day02Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            day03Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            day04Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            day05Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            day06Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            day07Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            day08Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            day09Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            day10Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            day11Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            day12Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            day13Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            day14Flag = 1;
        }

        // Mark day 15-28
        if (prefs.getBoolean("Plan5dia15", false)) {
            day15Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            day16Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            day17Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            day18Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            day19Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            day20Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            day21Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia22", false)) {
            day22Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            day23Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            day24Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            day25Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            day26Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            day27Flag = 1;
        }
        if (prefs.getBoolean("Plan5dia28", false)) {
            day28Flag = 1;
        }

        // Same count as clearDayFlags. With only the seven boxes here checked and no other day
        // saved, 7 days give 100 * 7 / 28 = 25 percent.
        double val1 = day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag;
        double val2 = 100 * val1 / 28;
        // Continuing that example, 28 - 7 = 21 days remain.
        double val3 = 28 - val1;

        // Update progress bar and text
        Plan5Act.progressBar.setProgress((int) val2);
        // The percent text and progress bar can differ by one. For example, 1 day gives 3.57,
        // shown as "4" while the bar gets 3.
        Plan5Act.percentText.setText(String.format("%.0f", val2));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", val3));

        // Save progress and remaining days
        percentEditor.putInt("Plan5Percent", (int) val2);
        // Same keys and editors as clearDayFlags, so the later of the two calls decides the stored
        // values.
        percentEditor.apply();
        daysEditor.putInt("Plan5Dias", (int) val3);
        daysEditor.apply();
    }


    @Override
    public void onClick(View view) {

        // The ad check runs on every button tap, before any dialog. The dialog still opens whether
        // or not an ad is shown.
        showAdIfNotSubscribed();

        // Here 4Dias defaults to true, so with no saved plan type the 4-day mapping is used; this
        // matches the default layout from onCreateView.
        boolean state4Days = prefs.getBoolean("4Dias", true);
        boolean state5Days = prefs.getBoolean("5Dias", false);
        boolean state6Days = prefs.getBoolean("6Dias", false);

        // The 4-day block stands alone. The 5-day and 6-day blocks form a separate if and else-if
        // pair, in which 5Dias takes priority over 6Dias.
        if (state4Days) {
            switch (view.getId()) {

                case R.id.Button01:
                    // The new instance is not kept, so anything it does happens inside its
                    // constructor.
                    new PlanDialog(getContext());
                    break;

                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;

                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;

                case R.id.Button04:
                    // Fully qualified because a different PlanesDialog, from app.planes, is
                    // already imported under that simple name.
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;

                case R.id.Button05:
                    // In the 4-day mapping, the last three buttons all open Day07Workout.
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

        // Buttons one to four map to the same dialogs in all three plan types; only buttons five
        // and six change.
        if (state5Days) {
            switch (view.getId()) {

                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;

                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;

                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;

                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;

                case R.id.Button05:
                    // The 5-day mapping gives button five its own Plan2Dialog, while buttons six
                    // and seven still open Day07Workout.
                    new Plan2Dialog(getContext());
                    break;

                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else if (state6Days) {
            switch (view.getId()) {

                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;

                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;

                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;

                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;

                case R.id.Button05:
                    new Plan2Dialog(getContext());
                    break;

                case R.id.Button06:
                    // Only the 6-day mapping sends button six to PlanTypeDialog.
                    new PlanTypeDialog(getContext());
                    break;

                case R.id.Button07:
                    // Button seven opens Day07Workout in every plan type.
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
