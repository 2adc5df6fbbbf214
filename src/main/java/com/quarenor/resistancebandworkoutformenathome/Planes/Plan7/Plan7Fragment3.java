/*
 * Shows seven day buttons and seven check boxes bound to the stored flags Plan7dia22 to Plan7dia28
 * in the Plan07 preferences file. Changing a box saves its flag, recounts all 28 PlanN flags, and
 * pushes the percent done and days left to static views on Plan7Act. It also stores both numbers
 * back to Plan07. Tapping a day button first shows a preloaded interstitial ad when no
 * subscription flag is set, then opens the dialog or workout mapped to that button. That mapping
 * depends on the 4Dias, 5Dias and 6Dias flags. The ad field is filled by an asynchronous load and
 * emptied by each showing.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import app.plans.plan1.Plan1OptionsDialog;
import plan1.Plan1Dialog;
import planone.PlanOneDialog;
import app.plan01.Plan01Dialog;
import app.plan1dialog.Plan1SelectDialog;
import app.ui.planes.Day07Workout;

/**
 * Acts as the single click listener for all seven day buttons; onClick tells them apart only by
 * view id, so the ids in each layout must match the cases there.
 */
public class Plan7Fragment3 extends Fragment implements View.OnClickListener
{
    /**
     * Reads the MyPrf2023_1 file, which holds the subscription flags and is separate from the
     * Plan07 file used for progress; getActivity() must be non-null, so this works only while the
     * fragment is attached.
     */
    private SharedPreferences getPrefs()
    {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is allowed only when all four flags read false, and a missing key counts as false, so
     * a fresh install with nothing stored always qualifies.
     */
    private void showAdIfNotSubscribed() {
        boolean isNotSubscribed = !isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPlanUnlocked(SubsActivity.PREF_SUB_ACTIVE);
        if (isNotSubscribed) {
            // When no ad has loaded yet, or the last load failed, nothing is shown and no new load
            // is started from here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading means a shown ad cannot be shown a second
                // time; the next ad appears in the field only once onAdLoaded runs.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The load is asynchronous, so interstitialAd stays null until a callback arrives and any tap
     * before then shows no ad.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // After a failure nothing in this class retries until onCreateView runs again,
                // because the reload in showAdIfNotSubscribed needs a loaded ad to reach it.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }
    /**
     * Filled from whichever layout onCreateView keeps; all seven button and check box ids must
     * exist in each of the three layouts, or the setOnClickListener and setChecked calls fail on
     * null.
     */
    LinearLayout dayButton1, dayButton2, dayButton3, dayButton4, dayButton5, dayButton6, dayButton7;
    CircleCheckBox dayCheckBox1, dayCheckBox2, dayCheckBox3, dayCheckBox4, dayCheckBox5, dayCheckBox6, dayCheckBox7;
    /**
     * Holds at most one loaded ad; null means none is ready to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * The Plan07 file, assigned in onCreateView; the sync methods and onClick read it, so they
     * need the view to have been created first.
     */
    SharedPreferences prefs;
    /**
     * One 0/1 counter per plan day, mirroring flags Plan7dia01 to Plan7dia28; this fragment writes
     * only flags 22 to 28, while the others are only read here.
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
     * Created in onCreateView and used only by the two sync methods to store the percent and
     * days-left numbers.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;
    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Layout w_a is inflated up front so a view exists even when none of the three flags is
        // set, which matches onClick, where a missing 4Dias key reads as true.
        int layoutId = R.layout.fragment_planes_w_a;
        View root = inflater.inflate(layoutId, container, false);

        // The initialization result is not awaited; the ad load below starts right away.
        MobileAds.initialize(requireActivity(), new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);

        // Pick the layout that matches the number of training days per week
        if(prefs.getBoolean("4Dias",false))
        {
            // The flags are tested in the order 4Dias, 5Dias, 6Dias and the first true one wins,
            // so with 4Dias and 5Dias both set the w_a layout is kept.
            layoutId = R.layout.fragment_planes_w_a;
            root = inflater.inflate(layoutId, container, false);
        }
        else if(prefs.getBoolean("5Dias",false))
        {
            layoutId = R.layout.fragment_planes_w_b;
            root = inflater.inflate(layoutId, container, false);
        }
        else if(prefs.getBoolean("6Dias",false))
        {
            layoutId = R.layout.fragment_planes_w_c;
            root = inflater.inflate(layoutId, container, false);
        }

        // Every layout must hold all seven buttons, even though some entries open the same workout
        // in onClick.
        dayButton1 = root.findViewById(R.id.Button01);
        dayButton1.setOnClickListener(this);
        dayButton2 = root.findViewById(R.id.Button02);
        dayButton2.setOnClickListener(this);
        dayButton3 = root.findViewById(R.id.Button03);
        dayButton3.setOnClickListener(this);
        dayButton4 = root.findViewById(R.id.Button04);
        dayButton4.setOnClickListener(this);
        dayButton5 = root.findViewById(R.id.Button05);
        dayButton5.setOnClickListener(this);
        dayButton6 = root.findViewById(R.id.Button06);
        dayButton6.setOnClickListener(this);
        dayButton7 = root.findViewById(R.id.Button07);
        dayButton7.setOnClickListener(this);

        // Box n stands for day 21+n, so box 1 reads and writes Plan7dia22 and box 7 reads and
        // writes Plan7dia28.
        dayCheckBox1 = root.findViewById(R.id.circle_check_box_01);
        dayCheckBox2 = root.findViewById(R.id.circle_check_box_02);
        dayCheckBox3 = root.findViewById(R.id.circle_check_box_03);
        dayCheckBox4 = root.findViewById(R.id.circle_check_box_04);
        dayCheckBox5 = root.findViewById(R.id.circle_check_box_05);
        dayCheckBox6 = root.findViewById(R.id.circle_check_box_06);
        dayCheckBox7 = root.findViewById(R.id.circle_check_box_07);

        // Restored before any listener is attached, so these calls cannot reach the listeners set
        // below and cannot rewrite flags or recount.
        dayCheckBox1.setChecked(prefs.getBoolean("Plan7dia22",false));
        dayCheckBox2.setChecked(prefs.getBoolean("Plan7dia23",false));
        dayCheckBox3.setChecked(prefs.getBoolean("Plan7dia24",false));
        dayCheckBox4.setChecked(prefs.getBoolean("Plan7dia25",false));
        dayCheckBox5.setChecked(prefs.getBoolean("Plan7dia26",false));
        dayCheckBox6.setChecked(prefs.getBoolean("Plan7dia27",false));
        dayCheckBox7.setChecked(prefs.getBoolean("Plan7dia28",false));

        // Each box gets its own editor, and every apply() commits only that editor's pending put;
        // progressEditor and daysEditor are kept in fields for the sync methods.
        final SharedPreferences.Editor day01Editor = prefs.edit();
        final SharedPreferences.Editor day02Editor = prefs.edit();
        final SharedPreferences.Editor day03Editor = prefs.edit();
        final SharedPreferences.Editor day04Editor = prefs.edit();
        final SharedPreferences.Editor day05Editor = prefs.edit();
        final SharedPreferences.Editor day06Editor = prefs.edit();
        final SharedPreferences.Editor day07Editor = prefs.edit();
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        dayCheckBox1.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         // The flag is saved before recounting because apply() updates the
                         // in-memory preferences at once, so the recount below already sees the
                         // new value.
                         day01Editor.putBoolean("Plan7dia22", b);
                         day01Editor.apply();

                         // Both branches end with the same counters and numbers, since each sync
                         // method rebuilds every counter from the stored flags.
                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox2.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         // Box 2 stands for day 23; it saves the flag first and then recounts, the
                         // same as box 1.
                         day02Editor.putBoolean("Plan7dia23", b);
                         day02Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox3.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         // Box 3 writes Plan7dia24 and follows the same save-then-recount order.
                         day03Editor.putBoolean("Plan7dia24", b);
                         day03Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox4.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         day04Editor.putBoolean("Plan7dia25", b);
                         day04Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox5.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         day05Editor.putBoolean("Plan7dia26", b);
                         day05Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox6.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         day06Editor.putBoolean("Plan7dia27", b);
                         day06Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        dayCheckBox7.setListener
                (new CircleCheckBox.OnCheckedChangeListener()
                 {
                     @Override
                     public void onCheckedChanged(boolean b)
                     {
                         // The last box covers day 28, the final day counted toward the total of
                         // 28.
                         day07Editor.putBoolean("Plan7dia28", b);
                         day07Editor.apply();

                         if (b == true)
                         {
                             syncCheckedDays();
                         }
                         else
                         {
                             syncUncheckedDays();
                         }
                     }
                 }
                );

        // Loads all 28 counters from the stored flags; progress on Plan7Act is not recomputed
        // here, only after a box changes.
        if(prefs.getBoolean("Plan7dia01",false))
        {
            day01Done = 1;
        }
        else
        {
            day01Done = 0;
        }

        if(prefs.getBoolean("Plan7dia02",false))
        {
            day02Done = 1;
        }
        else
        {
            day02Done = 0;
        }

        if(prefs.getBoolean("Plan7dia03",false))
        {
            day03Done = 1;
        }
        else
        {
            day03Done = 0;
        }

        if(prefs.getBoolean("Plan7dia04",false))
        {
            day04Done = 1;
        }
        else
        {
            day04Done = 0;
        }

        if(prefs.getBoolean("Plan7dia05",false))
        {
            day05Done = 1;
        }
        else
        {
            day05Done = 0;
        }

        if(prefs.getBoolean("Plan7dia06",false))
        {
            day06Done = 1;
        }
        else
        {
            day06Done = 0;
        }

        if(prefs.getBoolean("Plan7dia07",false))
        {
            day07Done = 1;
        }
        else
        {
            day07Done = 0;
        }

        if(prefs.getBoolean("Plan7dia08",false))
        {
            day08Done = 1;
        }
        else
        {
            day08Done = 0;
        }

        if(prefs.getBoolean("Plan7dia09",false))
        {
            day09Done = 1;
        }
        else
        {
            day09Done = 0;
        }

        if(prefs.getBoolean("Plan7dia10",false))
        {
            day10Done = 1;
        }
        else
        {
            day10Done = 0;
        }

        if(prefs.getBoolean("Plan7dia11",false))
        {
            day11Done = 1;
        }
        else
        {
            day11Done = 0;
        }

        if(prefs.getBoolean("Plan7dia12",false))
        {
            day12Done = 1;
        }
        else
        {
            day12Done = 0;
        }

        if(prefs.getBoolean("Plan7dia13",false))
        {
            day13Done = 1;
        }
        else
        {
            day13Done = 0;
        }

        if(prefs.getBoolean("Plan7dia14",false))
        {
            day14Done = 1;
        }
        else
        {
            day14Done = 0;
        }

        if(prefs.getBoolean("Plan7dia15",false))
        {
            day15Done = 1;
        }
        else
        {
            day15Done = 0;
        }

        if(prefs.getBoolean("Plan7dia16",false))
        {
            day16Done = 1;
        }
        else
        {
            day16Done = 0;
        }

        if(prefs.getBoolean("Plan7dia17",false))
        {
            day17Done = 1;
        }
        else
        {
            day17Done = 0;
        }

        if(prefs.getBoolean("Plan7dia18",false))
        {
            day18Done = 1;
        }
        else
        {
            day18Done = 0;
        }

        if(prefs.getBoolean("Plan7dia19",false))
        {
            day19Done = 1;
        }
        else
        {
            day19Done = 0;
        }

        if(prefs.getBoolean("Plan7dia20",false))
        {
            day20Done = 1;
        }
        else
        {
            day20Done = 0;
        }

        if(prefs.getBoolean("Plan7dia21",false))
        {
            day21Done = 1;
        }
        else
        {
            day21Done = 0;
        }

        // Days 22 to 28 come from the same flags the boxes above display.
        if(prefs.getBoolean("Plan7dia22",false))
        {
            day22Done = 1;
        }
        else
        {
            day22Done = 0;
        }

        if(prefs.getBoolean("Plan7dia23",false))
        {
            day23Done = 1;
        }
        else
        {
            day23Done = 0;
        }

        if(prefs.getBoolean("Plan7dia24",false))
        {
            day24Done = 1;
        }
        else
        {
            day24Done = 0;
        }

        if(prefs.getBoolean("Plan7dia25",false))
        {
            day25Done = 1;
        }
        else
        {
            day25Done = 0;
        }

        if(prefs.getBoolean("Plan7dia26",false))
        {
            day26Done = 1;
        }
        else
        {
            day26Done = 0;
        }

        if(prefs.getBoolean("Plan7dia27",false))
        {
            day27Done = 1;
        }
        else
        {
            day27Done = 0;
        }

        if(prefs.getBoolean("Plan7dia28",false))
        {
            day28Done = 1;
        }
        else
        {
            day28Done = 0;
        }

        // Returns the layout from the last inflation that ran, which is w_a when no flag is set.
        return root;
    }

    /**
     * A missing key reads as false, so the plan counts as locked until some code stores true under
     * that key.
     */
    public boolean isPlanUnlocked(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }
    /**
     * Does the same lookup as isPlanUnlocked on the same MyPrf2023_1 file.
     */
    public boolean isSubscriptionActive(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }
    /**
     * Sets every counter to 1, then clears each counter whose key is false, so a day checked on
     * another screen after this view was built is counted too.
     */
    public void syncUncheckedDays()
    {
        // Starts from all ones; each check below drops to 0 any day whose flag is false or
        // missing, so the result depends only on what is stored.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if(!prefs.getBoolean("Plan7dia01",false))
        {
            day01Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia02",false))
        {
            day02Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia03",false))
        {
            day03Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia04",false))
        {
            day04Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia05",false))
        {
            day05Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia06",false))
        {
            day06Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia07",false))
        {
            day07Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia08",false))
        {
            day08Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia09",false))
        {
            day09Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia10",false))
        {
            day10Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia11",false))
        {
            day11Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia12",false))
        {
            day12Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia13",false))
        {
            day13Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia14",false))
        {
            day14Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia15",false))
        {
            day15Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia16",false))
        {
            day16Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia17",false))
        {
            day17Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia18",false))
        {
            day18Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia19",false))
        {
            day19Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia20",false))
        {
            day20Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia21",false))
        {
            day21Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia22",false))
        {
            day22Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia23",false))
        {
            day23Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia24",false))
        {
            day24Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia25",false))
        {
            day25Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia26",false))
        {
            day26Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia27",false))
        {
            day27Done = 0;
        }
        if(!prefs.getBoolean("Plan7dia28",false))
        {
            day28Done = 0;
        }

        // The counters are copied to doubles so that the percent below uses floating-point
        // division instead of integer division.
        double day1 = day01Done;
        double day2 = day02Done;
        double day3 = day03Done;
        double day4 = day04Done;
        double day5 = day05Done;
        double day6 = day06Done;
        double day7 = day07Done;
        double day8 = day08Done;
        double day9 = day09Done;
        double day10 = day10Done;
        double day11 = day11Done;
        double day12 = day12Done;
        double day13 = day13Done;
        double day14 = day14Done;
        double day15 = day15Done;
        double day16 = day16Done;
        double day17 = day17Done;
        double day18 = day18Done;
        double day19 = day19Done;
        double day20 = day20Done;
        double day21 = day21Done;
        double day22 = day22Done;
        double day23 = day23Done;
        double day24 = day24Done;
        double day25 = day25Done;
        double day26 = day26Done;
        double day27 = day27Done;
        double day28 = day28Done;

        // The sum of 28 values, each 0 or 1, so it ranges from 0 to 28.
        double doneDays = day1 + day2 + day3 + day4 + day5 + day6 + day7 + day8 + day9 + day10 + day11 + day12 + day13 + day14 + day15 + day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28;
        // Example: 10 days done gives 1000/28 = 35.71; with 7 days done it is exactly 25, and with
        // 28 it is exactly 100.
        double percentFract = (doneDays * 100)/28;
        // With 10 days done this leaves 18, and with all 28 done it leaves 0.
        double left = 28 - doneDays;

        // These are static views on Plan7Act, which must already be set when a box changes or
        // these calls throw on null. The cast truncates, so 35.71 becomes 35 on the bar.
        Plan7Act.progressBar.setProgress((int) percentFract);
        // %.0f rounds instead of truncating, so for 35.71 the text shows 36 while the bar shows
        // 35.
        Plan7Act.percentText.setText(String.format("%.0f", percentFract));
        Plan7Act.daysLeftText.setText(String.format("%.0f", left));

        // The stored percent is the truncated int, so a saved 35 can sit beside a displayed 36.
        progressEditor.putInt("Plan7Percent",(int) percentFract);
        progressEditor.apply();
        // left is always a whole number here, so the cast to int loses nothing.
        daysEditor.putInt("Plan7Dias",(int) left);
        daysEditor.apply();
    }

    /**
     * Mirror of syncUncheckedDays. It clears every counter, then sets to 1 each counter whose key
     * is true, then recomputes and saves progress the same way.
     */
    public void syncCheckedDays()
    {
        // Starts from all zeros and raises each day whose flag is true, so for the same stored
        // flags this reaches the same counters as syncUncheckedDays.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if(prefs.getBoolean("Plan7dia01",false))
        {
            day01Done = 1;
        }
        if(prefs.getBoolean("Plan7dia02",false))
        {
            day02Done = 1;
        }
        if(prefs.getBoolean("Plan7dia03",false))
        {
            day03Done = 1;
        }
        if(prefs.getBoolean("Plan7dia04",false))
        {
            day04Done = 1;
        }
        if(prefs.getBoolean("Plan7dia05",false))
        {
            day05Done = 1;
        }
        if(prefs.getBoolean("Plan7dia06",false))
        {
            day06Done = 1;
        }
        if(prefs.getBoolean("Plan7dia07",false))
        {
            day07Done = 1;
        }
        if(prefs.getBoolean("Plan7dia08",false))
        {
            day08Done = 1;
        }
        if(prefs.getBoolean("Plan7dia09",false))
        {
            day09Done = 1;
        }
        if(prefs.getBoolean("Plan7dia10",false))
        {
            day10Done = 1;
        }
        if(prefs.getBoolean("Plan7dia11",false))
        {
            day11Done = 1;
        }
        if(prefs.getBoolean("Plan7dia12",false))
        {
            day12Done = 1;
        }
        if(prefs.getBoolean("Plan7dia13",false))
        {
            day13Done = 1;
        }
        if(prefs.getBoolean("Plan7dia14",false))
        {
            day14Done = 1;
        }
        if(prefs.getBoolean("Plan7dia15",false))
        {
            day15Done = 1;
        }
        if(prefs.getBoolean("Plan7dia16",false))
        {
            day16Done = 1;
        }
        if(prefs.getBoolean("Plan7dia17",false))
        {
            day17Done = 1;
        }
        if(prefs.getBoolean("Plan7dia18",false))
        {
            day18Done = 1;
        }
        if(prefs.getBoolean("Plan7dia19",false))
        {
            day19Done = 1;
        }
        if(prefs.getBoolean("Plan7dia20",false))
        {
            day20Done = 1;
        }
        if(prefs.getBoolean("Plan7dia21",false))
        {
            day21Done = 1;
        }
        if(prefs.getBoolean("Plan7dia22",false))
        {
            day22Done = 1;
        }
        if(prefs.getBoolean("Plan7dia23",false))
        {
            day23Done = 1;
        }
        if(prefs.getBoolean("Plan7dia24",false))
        {
            day24Done = 1;
        }
        if(prefs.getBoolean("Plan7dia25",false))
        {
            day25Done = 1;
        }
        if(prefs.getBoolean("Plan7dia26",false))
        {
            day26Done = 1;
        }
        if(prefs.getBoolean("Plan7dia27",false))
        {
            day27Done = 1;
        }
        if(prefs.getBoolean("Plan7dia28",false))
        {
            day28Done = 1;
        }

        // Same arithmetic as syncUncheckedDays; for example, 14 days done gives 1400/28 = 50
        // percent and 14 days left.
        double day1 = day01Done;
        double day2 = day02Done;
        double day3 = day03Done;
        double day4 = day04Done;
        double day5 = day05Done;
        double day6 = day06Done;
        double day7 = day07Done;
        double day8 = day08Done;
        double day9 = day09Done;
        double day10 = day10Done;
        double day11 = day11Done;
        double day12 = day12Done;
        double day13 = day13Done;
        double day14 = day14Done;
        double day15 = day15Done;
        double day16 = day16Done;
        double day17 = day17Done;
        double day18 = day18Done;
        double day19 = day19Done;
        double day20 = day20Done;
        double day21 = day21Done;
        double day22 = day22Done;
        double day23 = day23Done;
        double day24 = day24Done;
        double day25 = day25Done;
        double day26 = day26Done;
        double day27 = day27Done;
        double day28 = day28Done;

        double doneDays = day1 + day2 + day3 + day4 + day5 + day6 + day7 + day8 + day9 + day10 + day11 + day12 + day13 + day14 + day15 + day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28;
        // The percent is always between 0 and 100, because doneDays never exceeds 28.
        double percentFract = (doneDays * 100)/28;
        double left = 28 - doneDays;

        // Writes to the same static Plan7Act views, so they must be non-null here too.
        Plan7Act.progressBar.setProgress((int) percentFract);
        Plan7Act.percentText.setText(String.format("%.0f", percentFract));
        Plan7Act.daysLeftText.setText(String.format("%.0f", left));

        // The same keys as in syncUncheckedDays, so whichever sync ran last decides the stored
        // values.
        progressEditor.putInt("Plan7Percent",(int) percentFract);
        progressEditor.apply();
        daysEditor.putInt("Plan7Dias",(int) left);
        daysEditor.apply();
    }

    @Override
    public void onClick(View view)
    {
        // The ad check and show run before the dialog for the tapped button is created.
        showAdIfNotSubscribed();
        // The defaults differ from onCreateView: with no 4Dias key stored this reads true, so the
        // 4Dias mapping is used, matching the w_a layout that onCreateView keeps when no flag is
        // set.
        boolean[] flag4Days = {prefs.getBoolean("4Dias", true)};
        boolean[] flag5Days = {prefs.getBoolean("5Dias", false)};
        boolean[] flag6Days = {prefs.getBoolean("6Dias", false)};

        // This check stands apart from the 5Dias/6Dias if/else below, so it is tested whatever
        // those two flags hold; when 4Dias and 5Dias are both true, both switches run for the same
        // tap.
        if(flag4Days[0])
        {
            // In this mapping, buttons 5, 6 and 7 all open Day07Workout.
            switch (view.getId())
            {
                case R.id.Button01:
                    // The created object is not stored; the click relies on the constructor alone.
                    new Plan1OptionsDialog(requireActivity());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(requireActivity());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireActivity());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireActivity());
                    break;
                case R.id.Button05:
                    new Day07Workout(requireActivity());
                    break;
                case R.id.Button06:
                    new Day07Workout(requireActivity());
                    break;
                case R.id.Button07:
                    new Day07Workout(requireActivity());
                    break;
            }
        }

        // In the 5Dias mapping, button 5 opens Plan1SelectDialog and only buttons 6 and 7 open
        // Day07Workout.
        if(flag5Days[0])
        {
            switch (view.getId())
            {
                case R.id.Button01:
                    new Plan1OptionsDialog(requireActivity());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(requireActivity());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireActivity());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireActivity());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(requireActivity());
                    break;
                case R.id.Button06:
                    new Day07Workout(requireActivity());
                    break;
                case R.id.Button07:
                    new Day07Workout(requireActivity());
                    break;
            }
        }
        else if(flag6Days[0])
        {
            // This mapping is reached only when 5Dias is false; here only button 7 opens
            // Day07Workout.
            switch (view.getId())
            {
                case R.id.Button01:
                    new Plan1OptionsDialog(requireActivity());
                    break;
                case R.id.Button02:
                    new Plan1Dialog(requireActivity());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireActivity());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireActivity());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(requireActivity());
                    break;
                case R.id.Button06:
                    // Fully qualified because the imported Plan1Dialog comes from package plan1,
                    // and this is a different class in package app.plan1.
                    new app.plan1.Plan1Dialog(requireActivity());
                    break;
                case R.id.Button07:
                    new Day07Workout(requireActivity());
                    break;
            }
        }
    }
}
