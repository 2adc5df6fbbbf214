/*
 * Shows week three of a 28-day plan as seven day buttons and seven check boxes, and stores each
 * box as a boolean in the "Plan01" preferences file. onCreateView picks one of three layouts from
 * the 4Dias, 5Dias and 6Dias flags, restores the boxes from keys Plan1dia15 to Plan1dia21, and
 * attaches the listeners. Each listener saves its flag first and then calls updateProgressMarking
 * or updateProgressClearing. Both methods recount all 28 saved day flags, then write the
 * percentage and the days left to static views on Plan1Act and back into the same file. Clicks go
 * through onClick, which may show an interstitial ad before it constructs the dialog picked by the
 * same day-count flags. Whether the ad is shown depends on four flags kept in a separate
 * "MyPrf2023_1" file.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1;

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
import app.dialog.plan1.Plan1Dialog;
import app.dialog2.PlanOptionsDialog;
import app.plan01dialog.Plan01Dialog;
import app.planone.PlanOneDialog;
import app.ui.planes.Day07Workout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The fragment is its own click listener for all seven buttons, so onClick must tell them apart by
 * view id.
 */
public class Week3Fragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned only in onCreateView. Position n maps to plan day 14+n, so checkBox01 stores
     * Plan1dia15 and checkBox07 stores Plan1dia21.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * One 0-or-1 counter per plan day, 1 to 28. Both update methods reset and rebuild all 28 from
     * the saved Plan1diaNN flags before summing them, so any value set here or in onCreateView is
     * replaced before it reaches the totals.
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
     * Handle to the "Plan01" file, set in onCreateView. onClick and both update methods read it,
     * so they depend on onCreateView having run first.
     */
    SharedPreferences prefs;
    /**
     * Holds at most one loaded interstitial. The load callback sets it later, and it is cleared
     * when shown or when a load fails, so null means no ad is ready.
     */
    private InterstitialAd exerciseDesc7;

    // Editor para salvar las variables
    SharedPreferences.Editor progressEditor = null;
    /**
     * Both editors are created from prefs in onCreateView and reused by every progress update;
     * they stay null until then.
     */
    SharedPreferences.Editor daysEditor = null;

    /**
     * Opens the "MyPrf2023_1" file that holds the subscription and pro flags, which is separate
     * from the "Plan01" file used for progress. getActivity() must be non-null, so this needs the
     * fragment to be attached.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the cached ad only when all four flags read false and an ad has loaded. The field is
     * nulled right after show so the same ad cannot be shown twice, and the next load refills it
     * for a later click. For example, with the yearly flag true nothing is shown and the cached ad
     * is kept.
     */
    private void showInterstitialIfNeeded() {
        boolean isSubSc = isSubFlagEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean isSubRg = isSubFlagEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean isSubSl = isSubFlagEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean isProStatus = isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);
        if (!isSubSc && !isSubRg && !isSubSl && !isProStatus && exerciseDesc7 != null) {
            exerciseDesc7.show(getActivity());
            exerciseDesc7 = null;
            loadNextInterstitial();
        }
    }

    /**
     * Requests one interstitial for the unit id stored in string resources. The result arrives
     * later through the callback, so the field keeps its old value until then. A failed load sets
     * the field to null. Loads start only from onCreateView or after a show, so after a failure no
     * ad appears until the view is created again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd idesc) {
                exerciseDesc7 = idesc;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                exerciseDesc7 = null;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first inflation of layout a is the view that is returned when none of the three
        // day-count flags is true.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // The completion callback does nothing, and the first ad load starts right after this call
        // without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override    public void onInitializationComplete(InitializationStatus initializationStatus) {
            }        });
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // The flags are tested in the order 4, 5, 6 and the first true one wins. For example, with
        // 5Dias and 6Dias both true, layout b is used.
        boolean day4Prf = prefs.getBoolean("4Dias", false);
        boolean day5Prf = prefs.getBoolean("5Dias", false);
        boolean day6Prf = prefs.getBoolean("6Dias", false);
        if (day4Prf) {
            // Re-inflates the same layout a as the default above, so 4Dias and no flag at all give
            // the same screen.
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (day5Prf) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (day6Prf) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Inicializar los botones
        button01 = rootView.findViewById(R.id.Button01);
        // All seven button ids must exist in each of the three layouts. If one is missing,
        // findViewById returns null and its setOnClickListener call below throws.
        button02 = rootView.findViewById(R.id.Button02);
        button03 = rootView.findViewById(R.id.Button03);
        button04 = rootView.findViewById(R.id.Button04);
        button05 = rootView.findViewById(R.id.Button05);
        button06 = rootView.findViewById(R.id.Button06);
        button07 = rootView.findViewById(R.id.Button07);

        // Poner los botones en scuchar
        button01.setOnClickListener(this);
        button02.setOnClickListener(this);
        button03.setOnClickListener(this);
        button04.setOnClickListener(this);
        button05.setOnClickListener(this);
        button06.setOnClickListener(this);
        button07.setOnClickListener(this);

        // Inicializar los ChekBox
        checkBox01 = rootView.findViewById(R.id.circle_check_box_01);
        checkBox02 = rootView.findViewById(R.id.circle_check_box_02);
        checkBox03 = rootView.findViewById(R.id.circle_check_box_03);
        checkBox04 = rootView.findViewById(R.id.circle_check_box_04);
        checkBox05 = rootView.findViewById(R.id.circle_check_box_05);
        checkBox06 = rootView.findViewById(R.id.circle_check_box_06);
        checkBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // Leer los valores guardados de Resultados
        checkBox01.setChecked(prefs.getBoolean("Plan1dia15", false));
        // The saved states are restored before any listener is attached further down, so restoring
        // the seven boxes cannot reach the save-and-recompute listeners.
        checkBox02.setChecked(prefs.getBoolean("Plan1dia16", false));
        checkBox03.setChecked(prefs.getBoolean("Plan1dia17", false));
        checkBox04.setChecked(prefs.getBoolean("Plan1dia18", false));
        checkBox05.setChecked(prefs.getBoolean("Plan1dia19", false));
        checkBox06.setChecked(prefs.getBoolean("Plan1dia20", false));
        checkBox07.setChecked(prefs.getBoolean("Plan1dia21", false));

        // Editor para guardar en el cache los valores propios
        SharedPreferences.Editor editor1 = prefs.edit();
        // Each box gets its own editor, captured by its own listener. A listener puts only its own
        // day key, so each apply commits just that day's flag.
        SharedPreferences.Editor editor2 = prefs.edit();
        SharedPreferences.Editor editor3 = prefs.edit();
        SharedPreferences.Editor editor4 = prefs.edit();
        SharedPreferences.Editor editor5 = prefs.edit();
        SharedPreferences.Editor editor6 = prefs.edit();
        SharedPreferences.Editor editor7 = prefs.edit();

        //propios de esta funcion
        progressEditor = prefs.edit();
        // The two progress editors must exist before any box can change. That holds because the
        // listeners are attached only after this point.
        daysEditor = prefs.edit();

        // Each listener puts and applies its day flag before it recomputes. apply updates the
        // in-memory preferences at once, so the recount reads the new value. Checking a box leads
        // to updateProgressMarking, and unchecking leads to updateProgressClearing.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor1.putBoolean("Plan1dia15", isChecked);
                editor1.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan1dia16", isChecked);
                editor2.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan1dia17", isChecked);
                editor3.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan1dia18", isChecked);
                editor4.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan1dia19", isChecked);
                editor5.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor6.putBoolean("Plan1dia20", isChecked);
                editor6.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor7.putBoolean("Plan1dia21", isChecked);
                editor7.apply();
                if (isChecked) {
                    updateProgressMarking();
                } else {
                    updateProgressClearing();
                }
            }
        });
        // leer los valores guardados checkBox
        boolean day01 = prefs.getBoolean("Plan1dia01", false);
        // These 28 reads fill the counters when the view is created. Both update methods reset
        // every counter before they read the flags again, so the totals on screen are never taken
        // from these values directly.
        if (day01) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }

        boolean day02 = prefs.getBoolean("Plan1dia02", false);
        if (day02) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }

        boolean day03 = prefs.getBoolean("Plan1dia03", false);
        if (day03) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }

        boolean day04 = prefs.getBoolean("Plan1dia04", false);
        if (day04) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }

        boolean day05 = prefs.getBoolean("Plan1dia05", false);
        if (day05) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }

        boolean day06 = prefs.getBoolean("Plan1dia06", false);
        if (day06) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }

        boolean day07 = prefs.getBoolean("Plan1dia07", false);
        if (day07) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        boolean day08 = prefs.getBoolean("Plan1dia08", false);
        if (day08) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }

        boolean day09 = prefs.getBoolean("Plan1dia09", false);
        if (day09) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }

        boolean day10 = prefs.getBoolean("Plan1dia10", false);
        if (day10) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }

        boolean day11 = prefs.getBoolean("Plan1dia11", false);
        if (day11) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }

        boolean day12 = prefs.getBoolean("Plan1dia12", false);
        if (day12) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }

        boolean day13 = prefs.getBoolean("Plan1dia13", false);
        if (day13) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }

        boolean day14 = prefs.getBoolean("Plan1dia14", false);
        if (day14) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }

        boolean day15 = prefs.getBoolean("Plan1dia15", false);
        if (day15) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }

        boolean day16 = prefs.getBoolean("Plan1dia16", false);
        if (day16) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }

        boolean day17 = prefs.getBoolean("Plan1dia17", false);
        if (day17) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }

        boolean day18 = prefs.getBoolean("Plan1dia18", false);
        if (day18) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }

        boolean day19 = prefs.getBoolean("Plan1dia19", false);
        if (day19) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }

        boolean day20 = prefs.getBoolean("Plan1dia20", false);
        if (day20) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }

        boolean day21 = prefs.getBoolean("Plan1dia21", false);
        if (day21) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }

        boolean day22 = prefs.getBoolean("Plan1dia22", false);
        if (day22) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }

        boolean day23 = prefs.getBoolean("Plan1dia23", false);
        if (day23) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }

        boolean day24 = prefs.getBoolean("Plan1dia24", false);
        if (day24) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }

        boolean day25 = prefs.getBoolean("Plan1dia25", false);
        if (day25) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }

        boolean day26 = prefs.getBoolean("Plan1dia26", false);
        if (day26) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }

        boolean day27 = prefs.getBoolean("Plan1dia27", false);
        if (day27) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }

        boolean day28 = prefs.getBoolean("Plan1dia28", false);
        if (day28) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }

        return rootView;
    }

        /**
         * Returns the boolean stored in "MyPrf2023_1" under the key passed as False, or false when
         * the key is missing.
         */
        public boolean isFlagEnabled(String False) {
        return getPlanPrefs().getBoolean(False, false);
    }

    /**
     * Reads the same file in the same way as isFlagEnabled. Only its name differs, and it is used
     * for the monthly, yearly and lifetime flags.
     */
    public boolean isSubFlagEnabled(String False) {
        return getPlanPrefs().getBoolean(False, false);
    }

    /**
     * Sets every counter to 1, then lowers to 0 every counter whose saved flag is now false. The
     * totals are then recomputed and saved.
     */
    public void updateProgressClearing() {
        // Every counter starts at 1 here and is lowered where its flag is false. The result
        // matches updateProgressMarking: if only days 1 to 7 are stored true, the sum is 7 on
        // either path.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // leer los valores guardados checkBox
        boolean day01 = prefs.getBoolean("Plan1dia01", false);
        if (!day01) {
            day01Done = 0;
        }

        boolean day02 = prefs.getBoolean("Plan1dia02", false);
        if (!day02) {
            day02Done = 0;
        }

        boolean day03 = prefs.getBoolean("Plan1dia03", false);
        if (!day03) {
            day03Done = 0;
        }

        boolean day04 = prefs.getBoolean("Plan1dia04", false);
        if (!day04) {
            day04Done = 0;
        }

        boolean day05 = prefs.getBoolean("Plan1dia05", false);
        if (!day05) {
            day05Done = 0;
        }

        boolean day06 = prefs.getBoolean("Plan1dia06", false);
        if (!day06) {
            day06Done = 0;
        }

        boolean day07 = prefs.getBoolean("Plan1dia07", false);
        if (!day07) {
            day07Done = 0;
        }
        boolean day08 = prefs.getBoolean("Plan1dia08", false);
        if (!day08) {
            day08Done = 0;
        }

        boolean day09 = prefs.getBoolean("Plan1dia09", false);
        if (!day09) {
            day09Done = 0;
        }

        boolean day10 = prefs.getBoolean("Plan1dia10", false);
        if (!day10) {
            day10Done = 0;
        }

        boolean day11 = prefs.getBoolean("Plan1dia11", false);
        if (!day11) {
            day11Done = 0;
        }

        boolean day12 = prefs.getBoolean("Plan1dia12", false);
        if (!day12) {
            day12Done = 0;
        }

        boolean day13 = prefs.getBoolean("Plan1dia13", false);
        if (!day13) {
            day13Done = 0;
        }

        boolean day14 = prefs.getBoolean("Plan1dia14", false);
        if (!day14) {
            day14Done = 0;
        }

        boolean day15 = prefs.getBoolean("Plan1dia15", false);
        if (!day15) {
            day15Done = 0;
        }

        boolean day16 = prefs.getBoolean("Plan1dia16", false);
        if (!day16) {
            day16Done = 0;
        }

        boolean day17 = prefs.getBoolean("Plan1dia17", false);
        if (!day17) {
            day17Done = 0;
        }

        boolean day18 = prefs.getBoolean("Plan1dia18", false);
        if (!day18) {
            day18Done = 0;
        }

        boolean day19 = prefs.getBoolean("Plan1dia19", false);
        if (!day19) {
            day19Done = 0;
        }

        boolean day20 = prefs.getBoolean("Plan1dia20", false);
        if (!day20) {
            day20Done = 0;
        }

        boolean day21 = prefs.getBoolean("Plan1dia21", false);
        if (!day21) {
            day21Done = 0;
        }

        boolean day22 = prefs.getBoolean("Plan1dia22", false);
        if (!day22) {
            day22Done = 0;
        }

        boolean day23 = prefs.getBoolean("Plan1dia23", false);
        if (!day23) {
            day23Done = 0;
        }

        boolean day24 = prefs.getBoolean("Plan1dia24", false);
        if (!day24) {
            day24Done = 0;
        }

        boolean day25 = prefs.getBoolean("Plan1dia25", false);
        if (!day25) {
            day25Done = 0;
        }

        boolean day26 = prefs.getBoolean("Plan1dia26", false);
        if (!day26) {
            day26Done = 0;
        }

        boolean day27 = prefs.getBoolean("Plan1dia27", false);
        if (!day27) {
            day27Done = 0;
        }

        boolean day28 = prefs.getBoolean("Plan1dia28", false);
        if (!day28) {
            day28Done = 0;
        }
        // The int sum is widened to double so the division below keeps its fraction. Its value
        // ranges from 0 to 28.
        double day = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // Share of the 28 days that are done. For example, 7 days gives 25.0 with 21 left. 10 days
        // gives 35.714…, which the int cast truncates to 35 for the bar and the saved value, while
        // the "%.0f" text rounds it to "36".
        double progress = (day * 100.0) / 28.0;
        double left = 28.0 - day;
        // Plan1Act's static progressBar, percentText and remainingDaysText must already hold live
        // views, because every box change writes to them directly.
        Plan1Act.progressBar.setProgress((int) progress);
        Plan1Act.percentText.setText(String.format("%.0f", progress));
        Plan1Act.remainingDaysText.setText(String.format("%.0f", left));
        // The percentage and days left are saved to "Plan01" under Plan1Percent and Plan1Dias,
        // both as truncated ints, through the shared editors from onCreateView.
        progressEditor.putInt("Plan1Percent", (int) progress);
        progressEditor.apply();
        //Save days left
        daysEditor.putInt("Plan1Dias", (int) left);
        daysEditor.apply();
    }

    /**
     * Sets every counter to 0, then raises to 1 every counter whose saved flag is true, then
     * recomputes and saves the same totals as the clearing path.
     */
    public void updateProgressMarking() {
        // Mirror of the clearing path: the counters start at 0 and rise to 1 for each true flag,
        // so the sum equals how many of the 28 Plan1diaNN keys are stored as true.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        // leer los valores guardados checkBox
        boolean day01 = prefs.getBoolean("Plan1dia01", false);
        if (day01) {
            day01Done = 1;
        }

        boolean day02 = prefs.getBoolean("Plan1dia02", false);
        if (day02) {
            day02Done = 1;
        }

        boolean day03 = prefs.getBoolean("Plan1dia03", false);
        if (day03) {
            day03Done = 1;
        }

        boolean day04 = prefs.getBoolean("Plan1dia04", false);
        if (day04) {
            day04Done = 1;
        }

        boolean day05 = prefs.getBoolean("Plan1dia05", false);
        if (day05) {
            day05Done = 1;
        }

        boolean day06 = prefs.getBoolean("Plan1dia06", false);
        if (day06) {
            day06Done = 1;
        }

        boolean day07 = prefs.getBoolean("Plan1dia07", false);
        if (day07) {
            day07Done = 1;
        }
        boolean day08 = prefs.getBoolean("Plan1dia08", false);
        if (day08) {
            day08Done = 1;
        }

        boolean day09 = prefs.getBoolean("Plan1dia09", false);
        if (day09) {
            day09Done = 1;
        }

        boolean day10 = prefs.getBoolean("Plan1dia10", false);
        if (day10) {
            day10Done = 1;
        }

        boolean day11 = prefs.getBoolean("Plan1dia11", false);
        if (day11) {
            day11Done = 1;
        }

        boolean day12 = prefs.getBoolean("Plan1dia12", false);
        if (day12) {
            day12Done = 1;
        }

        boolean day13 = prefs.getBoolean("Plan1dia13", false);
        if (day13) {
            day13Done = 1;
        }

        boolean day14 = prefs.getBoolean("Plan1dia14", false);
        if (day14) {
            day14Done = 1;
        }

        boolean day15 = prefs.getBoolean("Plan1dia15", false);
        if (day15) {
            day15Done = 1;
        }

        boolean day16 = prefs.getBoolean("Plan1dia16", false);
        if (day16) {
            day16Done = 1;
        }

        boolean day17 = prefs.getBoolean("Plan1dia17", false);
        if (day17) {
            day17Done = 1;
        }

        boolean day18 = prefs.getBoolean("Plan1dia18", false);
        if (day18) {
            day18Done = 1;
        }

        boolean day19 = prefs.getBoolean("Plan1dia19", false);
        if (day19) {
            day19Done = 1;
        }

        boolean day20 = prefs.getBoolean("Plan1dia20", false);
        if (day20) {
            day20Done = 1;
        }

        boolean day21 = prefs.getBoolean("Plan1dia21", false);
        if (day21) {
            day21Done = 1;
        }

        boolean day22 = prefs.getBoolean("Plan1dia22", false);
        if (day22) {
            day22Done = 1;
        }

        boolean day23 = prefs.getBoolean("Plan1dia23", false);
        if (day23) {
            day23Done = 1;
        }

        boolean day24 = prefs.getBoolean("Plan1dia24", false);
        if (day24) {
            day24Done = 1;
        }

        boolean day25 = prefs.getBoolean("Plan1dia25", false);
        if (day25) {
            day25Done = 1;
        }

        boolean day26 = prefs.getBoolean("Plan1dia26", false);
        if (day26) {
            day26Done = 1;
        }

        boolean day27 = prefs.getBoolean("Plan1dia27", false);
        if (day27) {
            day27Done = 1;
        }

        boolean day28 = prefs.getBoolean("Plan1dia28", false);
        if (day28) {
            day28Done = 1;
        }
        double day = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // Same totals, screen updates and saved keys as in updateProgressClearing. If the formula
        // or keys change in one method but not the other, checking and unchecking would produce
        // different results.
        double progress = (day * 100.0) / 28.0;
        double left = 28.0 - day;
        Plan1Act.progressBar.setProgress((int) progress);
        Plan1Act.percentText.setText(String.format("%.0f", progress));
        Plan1Act.remainingDaysText.setText(String.format("%.0f", left));
        progressEditor.putInt("Plan1Percent", (int) progress);
        progressEditor.apply();
        //Save days left
        daysEditor.putInt("Plan1Dias", (int) left);
        daysEditor.apply();
    }

    /**
     * Every click first gives showInterstitialIfNeeded a chance to show an ad. It then dispatches
     * by view id, using day-count flags read fresh from prefs on each click.
     */
    @Override
    public void onClick(View v) {
        // Mostrar el anuncio intersticial si se dan las condiciones
        showInterstitialIfNeeded();
        // Here 4Dias defaults to true, while onCreateView defaults it to false. So with no flags
        // saved, the fragment shows layout a and uses the 4-day table. Each flag sits in a
        // one-element array, and only index 0 is read.
        final boolean[] day4 = {prefs.getBoolean("4Dias", true)}, day5 = {prefs.getBoolean("5Dias", false)}, day6 = {prefs.getBoolean("6Dias", false)};
        // The 4-day check is a separate if and not part of the chain below. When 4Dias and 5Dias
        // are both true, both switches run for the same click. In this table, buttons 5 to 7 all
        // construct Day07Workout.
        if (day4[0]) {
            switch (v.getId()) {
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
        // 5Dias takes precedence over 6Dias through the else-if. This table differs from the 4-day
        // one only at Button05, which constructs PlanOneDialog.
        if (day5[0]) {
            switch (v.getId()) {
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
                    new Plan01Dialog(getContext());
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
        } else if (day6[0]) {
            // The 6-day table matches the 5-day one except at Button06, which gets its own dialog
            // class.
            switch (v.getId()) {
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
                    new Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    // Written fully qualified because the simple name Plan01Dialog already refers
                    // to the imported app.plan01dialog class used for Button04, and this one lives
                    // in package dialogs.plan01.
                    new dialogs.plan01.Plan01Dialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
