/*
 * Shows the last seven entries of a 28-day workout plan as seven buttons, each with a check box
 * whose state is stored under the keys Plan8dia22 to Plan8dia28 in the Plan08 preferences.
 * onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags and restores the
 * boxes. It then wires each box to write its key and call markCheckedDays or clearUncheckedDays,
 * which recount all 28 keys and push the percent and days-left totals to static views of Plan8Act
 * and back into preferences. A click on any button first offers an interstitial ad, unless a
 * subscription or purchase flag is set in a second preferences file, then constructs whatever the
 * active weekly layout maps to that button. loadNextInterstitial keeps one loaded ad in a field
 * and asks for a new one after each ad is shown.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan8;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.welvovel.PlanDialog;
import app.planes.PlanesDialog;
import app.ui.planes.Day07Workout;
import ui.planes.PlanChoiceDialog;
import app.dialog.plan22.Plan2Dialog;
import app.dialog.plan4.PlanTypeDialog;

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

/**
 * The fragment is its own click listener, so all seven buttons share one onClick that tells them
 * apart by view id.
 */
public class Plan8Fragment4 extends Fragment implements View.OnClickListener {
    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown;
     * showInterstitialIfAllowed relies on this null to know whether an ad is ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreateView and reused by both recount methods to store Plan8Percent.
     */
    SharedPreferences.Editor percentEditor;
    SharedPreferences prefs;
    /**
     * One box per button, bound in the same order to the keys Plan8dia22 to Plan8dia28.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;
    /**
     * One counter per plan day, only ever 0 or 1, mirroring key Plan8diaNN; their sum is the
     * number of finished days behind the percent and days-left figures.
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
     * A second editor on the same file, used only for Plan8Dias; each editor keeps its own pending
     * put until its apply call.
     */
    SharedPreferences.Editor daysEditor = null;
    /**
     * Row views that act as buttons; each is matched in onClick by its id, Button01 to Button07.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout a is the one used when 4Dias is true or when no flag is stored at all.
        int layoutId = R.layout.fragment_planes_w_a;
        // This first inflation is kept only when none of the three flags is true; every other
        // branch inflates again and replaces it.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The completion listener is empty, so nothing waits for initialization and the ad request
        // below is issued at once.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starting the first load here gives an ad time to arrive before the first button click.
        loadNextInterstitial();
        // The day keys, the layout flags and the Plan8Percent and Plan8Dias totals all live in this
        // one file.
        prefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);
        // 4Dias true gives layout a, otherwise 5Dias gives b, then 6Dias gives c; for example
        // 4Dias false with both 5Dias and 6Dias true gives layout b.
        if (!prefs.getBoolean("4Dias", false)) {
            if (prefs.getBoolean("5Dias", false)) {
                layoutId = R.layout.fragment_planes_w_b;
                root = inflater.inflate(layoutId, container, false);
            } else if (prefs.getBoolean("6Dias", false)) {
                layoutId = R.layout.fragment_planes_w_c;
                root = inflater.inflate(layoutId, container, false);
            }
        } else {
            root = inflater.inflate(layoutId, container, false);
        }
        // Every layout must define Button01 to Button07 and circle_check_box_01 to
        // circle_check_box_07, since findViewById returns null for a missing id and the call right
        // after would then throw.
        button01 = root.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = root.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = root.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = root.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = root.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = root.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = root.findViewById(R.id.Button07);
        button07.setOnClickListener(this);
        circleCheckBox01 = root.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = root.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = root.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = root.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = root.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = root.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = root.findViewById(R.id.circle_check_box_07);
        // Boxes are restored before any listener is attached below, so these calls reach no
        // listener of this fragment and cause no write or recount.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan8dia22", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan8dia23", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan8dia24", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan8dia25", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan8dia26", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan8dia27", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan8dia28", false));
        // One editor per box, captured by that box's listener so each listener writes only its own
        // key.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();
        // Each listener has the same shape: store the new state under its day key, then recount
        // all 28 days.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor01.putBoolean("Plan8dia22", isChecked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the recount right after already reads the new value.
                editor01.apply();
                // Both recount methods end with each counter equal to its stored key, so either
                // branch gives the same totals; they differ only in the start value they reset
                // from.
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        // Same pattern for Plan8dia23 with editor02; key, editor and box must change together when
        // editing any of these blocks.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan8dia23", isChecked);
                editor02.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan8dia24", isChecked);
                editor03.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan8dia25", isChecked);
                editor04.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan8dia26", isChecked);
                editor05.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        // Plan8dia27 is driven by the sixth box, one key per box in order.
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan8dia27", isChecked);
                editor06.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan8dia28", isChecked);
                editor07.apply();
                if (isChecked) {
                    Plan8Fragment4.this.markCheckedDays();
                } else {
                    Plan8Fragment4.this.clearUncheckedDays();
                }
            }
        });
        // All 28 day keys are loaded here, not just the seven shown.
        if (prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        // These preloaded counters are not read before a box changes, because both recount methods
        // rebuild every counter from preferences before summing.
        if (prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        if (prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        // Days 22 to 28 use the same keys as the seven boxes; days 1 to 21 come from keys this
        // file reads but never writes.
        if (prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }
        // Returns the last inflated view, the one chosen by the flag checks above.
        return root;
    }

    /**
     * A preferences file separate from Plan08, holding the purchase and subscription flags; mode 0
     * equals Context.MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * A missing key reads as false, so a user with no stored flag counts as having no purchase.
     */
    public boolean hasPurchaseFlag(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Same lookup as hasPurchaseFlag; showInterstitialIfAllowed uses this one for the monthly,
     * yearly and lifetime flags and the other for PREF_SUB_ACTIVE.
     */
    public boolean hasSubscriptionFlag(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    // Shows the interstitial only when no subscription or purchase flag is set.
    private void showInterstitialIfAllowed() {
        // The null check also skips the ad while a load is still pending or after a load failed.
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE) && this.interstitialAd != null) {
            this.interstitialAd.show(getActivity());
            // Clearing the field right after show means the same ad is never shown twice; the next
            // ad is only available once the new load's callback stores it.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * The loaded ad arrives later through the callback rather than as a return value, using the
     * unit id from string resources.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Stores the new ad in the field, where showInterstitialIfAllowed checks for it.
                Plan8Fragment4.this.interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // Nothing here requests again, so after a failure the next request only starts
                // when an ad is shown or the view is created again.
                Plan8Fragment4.this.interstitialAd = null;
            }
        });
    }

    /**
     * Runs when a box is unchecked. It sets every counter to 1, then lowers each counter whose key
     * is now false, then recomputes and stores the plan-wide progress. It needs onCreateView to
     * have set prefs, percentEditor and daysEditor.
     */
    public void clearUncheckedDays() {
        // Start from all done, so only keys read as false below lower a counter; a missing key
        // counts as false.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if (!prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 0;
        }
        // Sum of the 28 counters, from 0 to 28; for example ten stored true keys give 10.0.
        double itemsDone = ((double) (((((((((((((((((((((((((((day01Done + day02Done) + day03Done) + day04Done) + day05Done) + day06Done) + day07Done) + day08Done) + day09Done) + day10Done) + day11Done) + day12Done) + day13Done) + day14Done) + day15Done) + day16Done) + day17Done) + day18Done) + day19Done) + day20Done) + day21Done) + day22Done) + day23Done) + day24Done) + day25Done) + day26Done) + day27Done) + day28Done));
        // The divisor is the constant 28, so zero done days gives 0.0; 7 done gives 25.0 and 10
        // done gives about 35.71.
        double percent = (100.0d * itemsDone) / 28.0d;
        // Days still to do; 10 done leaves 18.0.
        double daysLeft = 28.0d - itemsDone;
        // The bar gets the percent truncated by the int cast while the text rounds with %.0f, so
        // 10 done days show 35 on the bar and 36 in the text.
        Plan8Act.progressBar.setProgress((int) percent);
        Plan8Act.percentText.setText(String.format("%.0f", new Object[]{Double.valueOf(percent)}));
        Plan8Act.daysText.setText(String.format("%.0f", new Object[]{Double.valueOf(daysLeft)}));
        // The stored percent is the truncated value, 35 for 10 done days, the same as the bar.
        percentEditor.putInt("Plan8Percent", (int) percent);
        percentEditor.apply();
        // Plan8Dias holds days left, not days done; 10 done days store 18.
        daysEditor.putInt("Plan8Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * Runs when a box is checked. It sets every counter to 0, then raises each counter whose key
     * is now true, then recomputes and stores the plan-wide progress. It needs onCreateView to
     * have set prefs, percentEditor and daysEditor.
     */
    public void markCheckedDays() {
        // Start from none done, so only keys read as true below raise a counter; after this pass
        // every counter matches its key, as in clearUncheckedDays.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan8dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan8dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan8dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan8dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan8dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan8dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan8dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan8dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan8dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan8dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan8dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan8dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan8dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan8dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan8dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan8dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan8dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan8dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan8dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan8dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan8dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan8dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan8dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan8dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan8dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan8dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan8dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan8dia28", false)) {
            day28Done = 1;
        }
        // Same sum and figures as in clearUncheckedDays; with all 28 keys true the percent is 100
        // and the days left 0.
        double itemsDone = ((double) (((((((((((((((((((((((((((day01Done + day02Done) + day03Done) + day04Done) + day05Done) + day06Done) + day07Done) + day08Done) + day09Done) + day10Done) + day11Done) + day12Done) + day13Done) + day14Done) + day15Done) + day16Done) + day17Done) + day18Done) + day19Done) + day20Done) + day21Done) + day22Done) + day23Done) + day24Done) + day25Done) + day26Done) + day27Done) + day28Done));
        double percent = (100.0d * itemsDone) / 28.0d;
        double daysLeft = 28.0d - itemsDone;
        Plan8Act.progressBar.setProgress((int) percent);
        Plan8Act.percentText.setText(String.format("%.0f", new Object[]{Double.valueOf(percent)}));
        Plan8Act.daysText.setText(String.format("%.0f", new Object[]{Double.valueOf(daysLeft)}));
        // Writes the same keys as clearUncheckedDays, so the last recount to run decides the
        // stored totals.
        percentEditor.putInt("Plan8Percent", (int) percent);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) daysLeft);
        daysEditor.apply();
    }

    // Each weekly layout (4, 5 or 6 training days) maps its buttons to different day screens.
    @Override
    public void onClick(View v) {
        // The ad offer comes before the matching dialog on every click, whichever layout is
        // active.
        showInterstitialIfAllowed();
        // 4Dias defaults to true here but to false in onCreateView; with no flag stored both still
        // agree, since onCreateView then keeps layout a and this uses the 4-day mapping.
        boolean test4Days = prefs.getBoolean("4Dias", true);
        // The one-element arrays only wrap the value read just above; each test reads index 0.
        boolean[] testarPlano4 = new boolean[]{test4Days};
        boolean test5Days = prefs.getBoolean("5Dias", false);
        boolean[] testarPlano5 = new boolean[]{test5Days};
        boolean test6Days = prefs.getBoolean("6Dias", false);
        boolean[] testarPlano6 = new boolean[]{test6Days};
        // In the 4-day mapping buttons 5 to 7 all construct Day07Workout.
        if (testarPlano4[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case only constructs the class with the context and keeps no reference
                    // to it.
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    // Written with its full package because PlanesDialog from app.planes is
                    // already imported under the same simple name.
                    new app.ui.planes2.PlanesDialog(getContext());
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
        // The 5-day and 6-day tests are chained, so 5Dias wins when both are true, the same order
        // onCreateView uses to pick layouts b and c.
        if (testarPlano5[0]) {
            switch (v.getId()) {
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
                    // The 5-day mapping differs from the 4-day one only at button 5, which
                    // constructs Plan2Dialog.
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else if (testarPlano6[0]) {
            switch (v.getId()) {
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
                    // Only the 6-day mapping sends button 6 to PlanTypeDialog; button 7 constructs
                    // Day07Workout in all three mappings.
                    new PlanTypeDialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
