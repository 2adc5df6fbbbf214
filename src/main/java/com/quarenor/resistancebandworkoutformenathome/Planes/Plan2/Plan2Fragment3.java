/*
 * Shows seven day rows of a 28-day plan kept in the "Plan02" preferences, with check boxes that
 * mirror the keys Plan2dia15 through Plan2dia21 and buttons that open a per-day dialog chosen by
 * the stored 4Dias, 5Dias or 6Dias schedule flag. onCreateView must run first: it picks the
 * layout, binds the views, sets prefs and the two progress editors, fills the day counters and
 * starts loading an interstitial ad. Toggling a box stores its key and then calls one of two
 * recount methods. Each recount rebuilds all 28 counters from the stored keys, writes the percent
 * and the remaining days into static views on Plan2Act, and saves them as Plan2Percent and
 * Plan2Dias. Each tap on a day button first offers the interstitial, unless a subscription flag in
 * "MyPrf2023_1" is set, and then constructs the dialog for that day.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2;

import app.ui.planes.Day07Workout;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.LoadAdError;

/**
 * The fragment is itself the click listener, so one onClick serves all seven day buttons and tells
 * them apart by view id.
 */
public class Plan2Fragment3 extends Fragment implements View.OnClickListener {

    /**
     * Day rows are looked up by id in whichever layout onCreateView inflated, and each one gets
     * this fragment as its click listener.
     */
    LinearLayout planButton01, planButton02, planButton03, planButton04;
    LinearLayout planButton05, planButton06, planButton07;
    /**
     * Box 01 maps to key Plan2dia15 and box 07 to Plan2dia21, an offset of 14 between box number
     * and plan day.
     */
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04,
            dayCheckBox05, dayCheckBox06, dayCheckBox07;

    /**
     * Assigned to the "Plan02" store in onCreateView. Every read of day keys and schedule flags
     * goes through it, so the recount methods and onClick depend on onCreateView having run.
     */
    SharedPreferences prefs;

    /**
     * Holds a loaded ad that is ready to show. It is null when none has loaded yet, when the last
     * load failed, or right after an ad was shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * One counter per plan day, each 0 or 1 after any assignment in this class. The recount
     * methods add them up, so their sum ranges from 0 to 28.
     */
    int day01Done = 0, day02Done = 0, day03Done = 0, day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0,
            day08Done = 0, day09Done = 0, day10Done = 0, day11Done = 0, day12Done = 0, day13Done = 0,
            day14Done = 0, day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0,
            day20Done = 0, day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0, day25Done = 0,
            day26Done = 0, day27Done = 0, day28Done = 0;

    /**
     * Both editors are created on "Plan02" in onCreateView and reused by every recount. A recount
     * that ran before onCreateView would dereference null here.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    // Obtiene el objeto SharedPreferences "MyPrf2023_1"
    private SharedPreferences getProgressPrefs() {
        // Needs the fragment to be attached, because getActivity supplies the context that opens
        // the store.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored flag from "MyPrf2023_1", or false when the key is absent; isPrefChecked
     * below reads the same store in the same way.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences prefs = getProgressPrefs();
        return prefs.getBoolean(prefName, false);
    }
    // El anuncio solo se muestra si ninguna de las claves de suscripción está activa
    private void showInterstitialAd() {
        // Keys that were never stored read as false, so when none of the four subscription keys
        // exists the ad is offered.
        if (!isPrefChecked(SubsActivity.PREF_SUB_MONTHLY) && !isPrefChecked(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefChecked(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // When no ad has loaded, nothing is shown and no new load starts here. The next load
            // then comes only from onCreateView.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before the reload so the same ad object is not shown twice;
                // onAdLoaded fills it again once the next ad arrives.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load with the ad unit id from resources. The result arrives later in
     * one of the two callbacks, so interstitialAd stays null until onAdLoaded runs. It needs an
     * attached fragment for getContext and getResources.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError interstitialAd) {
                        // The failure parameter has the same name as the field, so the field has
                        // to be reached through Plan2Fragment3.this.
                        Plan2Fragment3.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Without the qualified this, the line would assign the parameter to
                        // itself and the field would stay null.
                        Plan2Fragment3.this.interstitialAd = interstitialAd;
                    }
                });
    }

    /**
     * Reads a boolean from "MyPrf2023_1" with false as the default, the same lookup that
     * isPrefEnabled performs.
     */
    public boolean isPrefChecked(String key) {
        SharedPreferences prefs = getProgressPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Builds the view and all the state the other methods rely on: the ad load, prefs, the two
     * editors and the 28 day counters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout a is inflated up front and is kept as the fallback when none of the three
        // schedule flags is true.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Initialization starts without waiting for its empty callback, and the ad load below runs
        // straight after it.
        MobileAds.initialize(getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        loadNextInterstitial();

        prefs  = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean boolDias4 = prefs.getBoolean("4Dias", false);
        boolean boolDias5 = prefs.getBoolean("5Dias", false);
        boolean boolDias6 = prefs.getBoolean("6Dias", false);

        // Flags are tested in the order 4, 5, 6, so when several are true the first one wins. For
        // example, 5Dias and 6Dias both true gives layout b.
        if (boolDias4) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (boolDias5) {
            root = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (boolDias6) {
            root = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // All three layouts must contain Button01 to Button07 and the seven circle boxes, because
        // these lookups are used without null checks.
        planButton01 = root.findViewById(R.id.Button01);
        planButton02 = root.findViewById(R.id.Button02);
        planButton03 = root.findViewById(R.id.Button03);
        planButton04 = root.findViewById(R.id.Button04);
        planButton05 = root.findViewById(R.id.Button05);
        planButton06 = root.findViewById(R.id.Button06);
        planButton07 = root.findViewById(R.id.Button07);
        planButton01.setOnClickListener(this);
        planButton02.setOnClickListener(this);
        planButton03.setOnClickListener(this);
        planButton04.setOnClickListener(this);
        planButton05.setOnClickListener(this);
        planButton06.setOnClickListener(this);
        planButton07.setOnClickListener(this);

        // The casts assume each circle_check_box id refers to a CircleCheckBox in every one of the
        // three layouts.
        dayCheckBox01 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = (CircleCheckBox) root.findViewById(R.id.circle_check_box_07);

        // Saved state is restored before any listener is attached, so these setChecked calls
        // cannot start a recount.
        dayCheckBox01.setChecked(prefs.getBoolean("Plan2dia15",false));
        dayCheckBox02.setChecked(prefs.getBoolean("Plan2dia16",false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan2dia17",false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan2dia18",false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan2dia19",false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan2dia20",false));
        dayCheckBox07.setChecked(prefs.getBoolean("Plan2dia21",false));

        // One editor per box, each captured by that box's listener, so every listener writes only
        // its own key.
        SharedPreferences.Editor edit15 = prefs.edit();
        SharedPreferences.Editor edit16 = prefs.edit();
        SharedPreferences.Editor edit17 = prefs.edit();
        SharedPreferences.Editor edit18 = prefs.edit();
        SharedPreferences.Editor edit19 = prefs.edit();
        SharedPreferences.Editor edit20 = prefs.edit();
        SharedPreferences.Editor edit21 = prefs.edit();

        // Created once per view and shared by both recount methods for the percent and
        // remaining-days values.
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit15.putBoolean("Plan2dia15", checked);
                // apply updates the in-memory store at once and writes to disk in the background,
                // so the recount just below already reads the new value of this key.
                edit15.apply();
                // Both recounts reload all 28 counters from "Plan02", so one toggle never undoes
                // days that other screens stored there.
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        // Same pattern as the first box, for key Plan2dia16.
        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit16.putBoolean("Plan2dia16", checked);
                edit16.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit17.putBoolean("Plan2dia17", checked);
                edit17.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit18.putBoolean("Plan2dia18", checked);
                edit18.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit19.putBoolean("Plan2dia19", checked);
                edit19.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit20.putBoolean("Plan2dia20", checked);
                edit20.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        // The last box writes Plan2dia21, which closes the range 15 to 21 handled by this screen.
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit21.putBoolean("Plan2dia21", checked);
                edit21.apply();
                if (checked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });


        // Inicializamos las variables con el estado del chechbox
        if (prefs.getBoolean("Plan2dia01", false)) {
            // Keys for all 28 days are read, not only 15 to 21, because the counters and the
            // percentage cover the whole plan.
            day01Done = 1;
        } else {
            day01Done = 0;
        }

        if (prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }

        if (prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }

        if (prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }

        if (prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }

        if (prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }

        if (prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }

        if (prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }

        if (prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }

        if (prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }

        if (prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }

        if (prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }

        if (prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }

        if (prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }

        if (prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }

        if (prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }

        if (prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }

        if (prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }

        if (prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }

        if (prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }

        if (prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }

        if (prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }

        if (prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }

        if (prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }

        if (prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }

        if (prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }

        if (prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }

        // Within this class these values are read only by the recount sums, and each recount
        // resets all 28 counters before reading the keys again.
        if (prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }

        // Returns the layout the schedule chose; the first inflation is dropped whenever a flag
        // selected another layout.
        return root;
    }

    /**
     * This is called after a box is unchecked. It sets every counter to 1, lowers the counter of
     * every day whose key is now false, then recounts and stores the progress.
     */
    public void unmarkUncheckedDays() {
        // Starting from 1 and clearing each false key gives the same counters as markCheckedDays,
        // which starts from 0 and sets each true key. Either way a counter ends as 1 exactly when
        // its key is true.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if (!prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 0;
        }

        // Sum of the 0/1 counters, which is the number of days stored as done, from 0 to 28.
        double totalDays = (double) (day01Done + day02Done + day03Done + day04Done + day05Done
                + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done
                + day16Done + day17Done + day18Done + day19Done + day20Done
                + day21Done + day22Done + day23Done + day24Done + day25Done
                + day26Done + day27Done + day28Done);

        // Worked example: 10 days done gives progress 1000/28 = 35.71 and custom 28 - 10 = 18. The
        // float literals are widened to double, so the division is not integer division.
        double progress = 100.0f * totalDays / 28.0f;
        double custom = 28.0f - totalDays;

        // The cast truncates, so 35.71 puts the bar at 35, while %.0f on the next line rounds the
        // text to 36. These static Plan2Act views must already exist when a box is toggled.
        Plan2Act.progressBar.setProgress((int) progress);
        // %.0f uses the default locale and no decimals; the remaining-days value is always a whole
        // number, so its text is exact.
        Plan2Act.percentText.setText(String.format("%.0f", progress));
        Plan2Act.daysText.setText(String.format("%.0f", custom));

        // The stored percent matches the truncated bar value rather than the rounded text, and
        // Plan2Dias stores the same remaining count the days text shows.
        progressEditor.putInt("Plan2Percent", (int) progress);
        progressEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) custom);
        daysEditor.apply();
    }

    /**
     * This is called after a box is checked. It sets every counter to 0, raises the counter of
     * every day whose key is now true, then recounts and stores the progress.
     */
    public void markCheckedDays() {
        // Resetting first makes sure that a day cleared elsewhere since the last count does not
        // stay at 1.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        }

        // Counts the days whose key is true, from 0 to 28; the result is the same as in
        // unmarkUncheckedDays for the same stored keys.
        double totalDays = (double) (day01Done + day02Done + day03Done + day04Done + day05Done
                + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done
                + day16Done + day17Done + day18Done + day19Done + day20Done
                + day21Done + day22Done + day23Done + day24Done + day25Done
                + day26Done + day27Done + day28Done);

        // Same formula as the unmark path. For example, 7 days done gives exactly 25 percent and
        // 21 remaining, where truncation and rounding agree.
        double progress = 100.0f * totalDays / 28.0f;
        double custom = 28.0f - totalDays;

        Plan2Act.progressBar.setProgress((int) progress);
        Plan2Act.percentText.setText(String.format("%.0f", progress));
        Plan2Act.daysText.setText(String.format("%.0f", custom));

        // Both editors point at "Plan02", so these two puts land in the same store as the day
        // keys.
        progressEditor.putInt("Plan2Percent", (int) progress);
        progressEditor.apply();
        daysEditor.putInt("Plan2Dias", (int) custom);
        daysEditor.apply();
    }

    @Override
    public void onClick(View v) {

        // The ad is offered before any dialog is built, on every tap of any day button, as long as
        // no subscription flag is set and an ad has loaded.
        showInterstitialAd();

        // Here 4Dias defaults to true, while onCreateView defaults it to false. With no schedule
        // flags stored, the screen shows layout a and taps use the 4-day mapping that goes with
        // it.
        boolean[] boolDias4 = {prefs.getBoolean("4Dias", true)};
        boolean[] boolDias5 = {prefs.getBoolean("5Dias", false)};
        boolean[] boolDias6 = {prefs.getBoolean("6Dias", false)};

        // The 4-day block is a separate if, outside the else-if chain below. When 4Dias is true
        // and 5Dias or 6Dias is also true, a single tap constructs two dialogs.
        if (boolDias4[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new app.dialog.plan2.Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.planselect.PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    // In the 4-day mapping, buttons 05 to 07 all construct Day07Workout; only
                    // buttons 01 to 04 get their own dialogs.
                    new app.ui.planes.Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    new app.ui.planes.Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new app.ui.planes.Day07Workout(getContext());
                    break;
            }
        }

        // 5Dias is tested before 6Dias, so with both true the 5-day mapping applies, the same
        // order onCreateView uses to pick the layout.
        if (boolDias5[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new app.dialog.plan2.Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.planselect.PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    // In the 5-day mapping, button 05 gets PlanEquipDialog, and buttons 06 and 07
                    // construct Day07Workout.
                    new app.dialog.plan.PlanEquipDialog(getContext());
                    break;
                case R.id.Button06:
                    new app.ui.planes.Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new app.ui.planes.Day07Workout(getContext());
                    break;
            }
        }else if(boolDias6[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new app.dialog.plan2.Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.planselect.PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    new app.dialog.plan.PlanEquipDialog(getContext());
                    break;
                case R.id.Button06:
                    // In the 6-day mapping, buttons 01 to 06 each get their own dialog and only
                    // button 07 constructs Day07Workout.
                    new app.dialog8.PlanDialog(getContext());
                    break;
                case R.id.Button07:
                    new app.ui.planes.Day07Workout(getContext());
                    break;
            }
        }
    }

}
