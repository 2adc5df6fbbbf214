/*
 * Tracks days 15 to 21 of a 28-day plan kept in the Plan08 preferences, using seven day buttons
 * and seven round checkboxes. onCreateView picks one of three layouts from the 4Dias, 5Dias and
 * 6Dias flags, restores each checkbox from its Plan8diaNN key, and attaches listeners that write
 * the new state and then rerun a recount over all 28 keys. Both recount methods turn the number of
 * done days into a percent and a days-left figure, push them into static views on Plan8Act, and
 * save them as Plan8Percent and Plan8Dias. A button tap may first show an interstitial ad, skipped
 * when a purchase flag in a separate preferences file is set, and then builds the dialog picked by
 * the same day-count flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan8;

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

import app.dialog.plan2.Plan2Dialog;
import app.planselect.PlanChoiceDialog;
import app.dialog.plan.PlanEquipDialog;
import app.ui.planes.Day07Workout;
import com.google.android.gms.ads.LoadAdError;

/**
 * Acts as the click listener for all seven day buttons, so onClick tells them apart by view id.
 */
public class Plan8Fragment3 extends Fragment implements View.OnClickListener  {

    /**
     * Tappable rows, one per day shown; onCreateView wires each one to this fragment's onClick.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * checkBox n shows and writes the key Plan8dia(14+n): checkBox1 uses Plan8dia15 and checkBox7
     * uses Plan8dia21.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;

    /**
     * One 0-or-1 flag per plan day, kept as an int so the recounts can add them directly;
     * day15Done to day21Done follow the checkboxes here, and the rest are only read from stored
     * keys.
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
     * The Plan08 file that holds the day keys, the day-count flags and the saved totals; it is set
     * in onCreateView, so the recount methods and onClick need that to have run first.
     */
    SharedPreferences prefs;
    /**
     * Separate editors for the saved percent and days left, created in onCreateView; each recount
     * puts one value into each editor and applies it.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;


    /**
     * Reads the purchase flags from MyPrf2023_1, a file apart from Plan08; getActivity() must be
     * non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Holds the next ad to show; it is null until a load succeeds, after a failed load, and right
     * after a show.
     */
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout, kept when none of the three day-count flags is set.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion callback is empty, so the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first ad load so that an ad may be ready by the first tap.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);

        boolean var4d = prefs.getBoolean("4Dias", false);
        boolean var5d = prefs.getBoolean("5Dias", false);
        boolean var6d = prefs.getBoolean("6Dias", false);

        //detectar num dias y cargar el layout de acuerdo a si 4, 5 o 6 dias
        if(var4d){
            // The checks run in the order 4, 5, 6, so if several flags are true the one with the
            // fewest days wins and replaces the view inflated above.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        }else if(var5d){
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }else if(var6d){
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Every layout must hold Button01 to Button07 and circle_check_box_01 to 07, because each
        // lookup is used at once with no null check.
        button01 = view.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = view.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = view.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = view.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = view.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = view.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = view.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox1 = view.findViewById(R.id.circle_check_box_01);
        checkBox2 = view.findViewById(R.id.circle_check_box_02);
        checkBox3 = view.findViewById(R.id.circle_check_box_03);
        checkBox4 = view.findViewById(R.id.circle_check_box_04);
        checkBox5 = view.findViewById(R.id.circle_check_box_05);
        checkBox6 = view.findViewById(R.id.circle_check_box_06);
        checkBox7 = view.findViewById(R.id.circle_check_box_07);

        // check state from  SharedPreferences
        checkBox1.setChecked(prefs.getBoolean("Plan8dia15", false));
        // These states are restored before any listener is attached below, so restoring them
        // writes nothing back and starts no recount.
        checkBox2.setChecked(prefs.getBoolean("Plan8dia16", false));
        checkBox3.setChecked(prefs.getBoolean("Plan8dia17", false));
        checkBox4.setChecked(prefs.getBoolean("Plan8dia18", false));
        checkBox5.setChecked(prefs.getBoolean("Plan8dia19", false));
        checkBox6.setChecked(prefs.getBoolean("Plan8dia20", false));
        checkBox7.setChecked(prefs.getBoolean("Plan8dia21", false));
        // One editor per checkbox, captured as final by its own listener below; each listener only
        // ever puts its own key.
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();
        final SharedPreferences.Editor editor7 = prefs.edit();
        // put new state to SharedPreferences
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();



        // After writing its key, each listener recounts from storage instead of stepping a
        // counter, so the totals stay right even if a listener fires with the state it already
        // had.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the recount right after already reads the new value.
                editor1.putBoolean("Plan8dia15", isChecked);
                editor1.apply();
                // Both recounts reload all 28 flags, so a key changed elsewhere after
                // onCreateView is picked up either way.
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Same flow as checkBox1 with key Plan8dia16; checkBox3 to checkBox7 go on with
                // Plan8dia17 to Plan8dia21.
                editor2.putBoolean("Plan8dia16", isChecked);
                editor2.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan8dia17", isChecked);
                editor3.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan8dia18", isChecked);
                editor4.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan8dia19", isChecked);
                editor5.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor6.putBoolean("Plan8dia20", isChecked);
                editor6.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor7.putBoolean("Plan8dia21", isChecked);
                editor7.apply();
                if (isChecked) {
                    markCheckedDaysAndUpdate();
                } else {
                    clearUncheckedDaysAndUpdate();
                }
            }
        });

        // Loads every day's flag at creation, including days outside this fragment; the recount
        // methods reset and reload all of them, so these values only matter until the first
        // checkbox change.
        if( prefs.getBoolean("Plan8dia01", false)){day01Done = 1;}else{day01Done = 0;}
        if( prefs.getBoolean("Plan8dia02", false)){day02Done = 1;}else{day02Done = 0;}
        if( prefs.getBoolean("Plan8dia03", false)){day03Done = 1;}else{day03Done = 0;}
        if( prefs.getBoolean("Plan8dia04", false)){day04Done = 1;}else{day04Done = 0;}
        if( prefs.getBoolean("Plan8dia05", false)){day05Done = 1;}else{day05Done = 0;}
        if( prefs.getBoolean("Plan8dia06", false)){day06Done = 1;}else{day06Done = 0;}
        if( prefs.getBoolean("Plan8dia07", false)){day07Done = 1;}else{day07Done = 0;}
        if( prefs.getBoolean("Plan8dia08", false)){day08Done = 1;}else{day08Done = 0;}
        if( prefs.getBoolean("Plan8dia09", false)){day09Done = 1;}else{day09Done = 0;}
        if( prefs.getBoolean("Plan8dia10", false)){day10Done = 1;}else{day10Done = 0;}
        if( prefs.getBoolean("Plan8dia11", false)){day11Done = 1;}else{day11Done = 0;}
        if( prefs.getBoolean("Plan8dia12", false)){day12Done = 1;}else{day12Done = 0;}
        if( prefs.getBoolean("Plan8dia13", false)){day13Done = 1;}else{day13Done = 0;}
        if( prefs.getBoolean("Plan8dia14", false)){day14Done = 1;}else{day14Done = 0;}
        if( prefs.getBoolean("Plan8dia15", false)){day15Done = 1;}else{day15Done = 0;}
        if( prefs.getBoolean("Plan8dia16", false)){day16Done = 1;}else{day16Done = 0;}
        if( prefs.getBoolean("Plan8dia17", false)){day17Done = 1;}else{day17Done = 0;}
        if( prefs.getBoolean("Plan8dia18", false)){day18Done = 1;}else{day18Done = 0;}
        if( prefs.getBoolean("Plan8dia19", false)){day19Done = 1;}else{day19Done = 0;}
        if( prefs.getBoolean("Plan8dia20", false)){day20Done = 1;}else{day20Done = 0;}
        if( prefs.getBoolean("Plan8dia21", false)){day21Done = 1;}else{day21Done = 0;}
        if( prefs.getBoolean("Plan8dia22", false)){day22Done = 1;}else{day22Done = 0;}
        if( prefs.getBoolean("Plan8dia23", false)){day23Done = 1;}else{day23Done = 0;}
        if( prefs.getBoolean("Plan8dia24", false)){day24Done = 1;}else{day24Done = 0;}
        if( prefs.getBoolean("Plan8dia25", false)){day25Done = 1;}else{day25Done = 0;}
        if( prefs.getBoolean("Plan8dia26", false)){day26Done = 1;}else{day26Done = 0;}
        if( prefs.getBoolean("Plan8dia27", false)){day27Done = 1;}else{day27Done = 0;}
        if( prefs.getBoolean("Plan8dia28", false)){day28Done = 1;}else{day28Done = 0;}

        return view;
    }



    /**
     * Both lookups read the same file with a default of false, so a key that was never written
     * counts as not purchased.
     */
    public boolean isSubscriptionFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }
    public boolean isPurchaseFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    private void showInterstitialIfNeeded() {
        // Any one of the four flags being true is enough to skip the ad.
        boolean hasPurchase = isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        if (!hasPurchase) {
            // If the load has not finished or has failed, the tap goes on without an ad and no new
            // load is started here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared before the next load so the shown ad is never shown twice; the field is
                // filled again only when the new load reaches onAdLoaded.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // Uses getContext() and getResources(), so it can only run while the fragment is attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    // load failed
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure only another onCreateView starts a new load, because
                        // showInterstitialIfNeeded loads again only after a successful show.
                        interstitialAd = null;
                    }

                    // ad loaded
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback may arrive after the user has already tapped; until it
                        // does, taps show no ad.
                        interstitialAd = ad;
                    }
                });
    }



    /**
     * Recount after an uncheck: sets every flag, clears the flag of every day whose key is now
     * false, then refreshes the views and saves percent and days left.
     */
    public  void clearUncheckedDaysAndUpdate(){
        // Starting from all ones and zeroing each false key gives the same flags as
        // markCheckedDaysAndUpdate, which starts from zeros; a day with no stored key counts as
        // not done in both.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if(!prefs.getBoolean("Plan8dia01",false)){day01Done = 0;} //si un "Getboolean" devuelve false poner a cero su variable X porque ya no está marcada
        if(!prefs.getBoolean("Plan8dia02",false)){day02Done = 0;}
        if(!prefs.getBoolean("Plan8dia03",false)){day03Done = 0;}
        if(!prefs.getBoolean("Plan8dia04",false)){day04Done = 0;}
        if(!prefs.getBoolean("Plan8dia05",false)){day05Done = 0;}
        if(!prefs.getBoolean("Plan8dia06",false)){day06Done = 0;}
        if(!prefs.getBoolean("Plan8dia07",false)){day07Done = 0;}
        if(!prefs.getBoolean("Plan8dia08",false)){day08Done = 0;}
        if(!prefs.getBoolean("Plan8dia09",false)){day09Done = 0;}
        if(!prefs.getBoolean("Plan8dia10",false)){day10Done = 0;}
        if(!prefs.getBoolean("Plan8dia11",false)){day11Done = 0;}
        if(!prefs.getBoolean("Plan8dia12",false)){day12Done = 0;}
        if(!prefs.getBoolean("Plan8dia13",false)){day13Done = 0;}
        if(!prefs.getBoolean("Plan8dia14",false)){day14Done = 0;}
        if(!prefs.getBoolean("Plan8dia15",false)){day15Done = 0;}
        if(!prefs.getBoolean("Plan8dia16",false)){day16Done = 0;}
        if(!prefs.getBoolean("Plan8dia17",false)){day17Done = 0;}
        if(!prefs.getBoolean("Plan8dia18",false)){day18Done = 0;}
        if(!prefs.getBoolean("Plan8dia19",false)){day19Done = 0;}
        if(!prefs.getBoolean("Plan8dia20",false)){day20Done = 0;}
        if(!prefs.getBoolean("Plan8dia21",false)){day21Done = 0;}
        if(!prefs.getBoolean("Plan8dia22",false)){day22Done = 0;}
        if(!prefs.getBoolean("Plan8dia23",false)){day23Done = 0;}
        if(!prefs.getBoolean("Plan8dia24",false)){day24Done = 0;}
        if(!prefs.getBoolean("Plan8dia25",false)){day25Done = 0;}
        if(!prefs.getBoolean("Plan8dia26",false)){day26Done = 0;}
        if(!prefs.getBoolean("Plan8dia27",false)){day27Done = 0;}
        if(!prefs.getBoolean("Plan8dia28",false)){day28Done = 0;}

        // Worked example: with 5 keys true the sum is 5, percent is 500/28 = 17.857 and days left
        // is 23; the cast to double comes before the multiply, so the division keeps its fraction.
        double percent = (double) (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done)*100/28;
        double dias = (double) (28-(day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done));

        // The progress bar and the saved Plan8Percent take the truncated value 17, while the text,
        // formatted with %.0f, rounds to 18; the Plan8Act views are read as static fields and must
        // be non-null whenever a checkbox changes.
        Plan8Act.progressBar.setProgress((int) percent );
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysText.setText(String.format("%.0f", dias));
        // Two puts go through two editors and two apply calls on the same file; each apply writes
        // only what its own editor was given.
        progressEditor.putInt("Plan8Percent",(int) percent);
        progressEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) dias);
        daysEditor.apply();

    }

    /**
     * Recount after a check: clears every flag, sets the flag of every day whose key is now true,
     * then refreshes the views and saves percent and days left.
     */
    public  void markCheckedDaysAndUpdate(){
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if(prefs.getBoolean("Plan8dia01",false)){day01Done = 1;} //si un "Getboolean" devuelve true poner a Uno  su variable X porque ya  está marcada
        if(prefs.getBoolean("Plan8dia02",false)){day02Done = 1;}
        if(prefs.getBoolean("Plan8dia03",false)){day03Done = 1;}
        if(prefs.getBoolean("Plan8dia04",false)){day04Done = 1;}
        if(prefs.getBoolean("Plan8dia05",false)){day05Done = 1;}
        if(prefs.getBoolean("Plan8dia06",false)){day06Done = 1;}
        if(prefs.getBoolean("Plan8dia07",false)){day07Done = 1;}
        if(prefs.getBoolean("Plan8dia08",false)){day08Done = 1;}
        if(prefs.getBoolean("Plan8dia09",false)){day09Done = 1;}
        if(prefs.getBoolean("Plan8dia10",false)){day10Done = 1;}
        if(prefs.getBoolean("Plan8dia11",false)){day11Done = 1;}
        if(prefs.getBoolean("Plan8dia12",false)){day12Done = 1;}
        if(prefs.getBoolean("Plan8dia13",false)){day13Done = 1;}
        if(prefs.getBoolean("Plan8dia14",false)){day14Done = 1;}
        if(prefs.getBoolean("Plan8dia15",false)){day15Done = 1;}
        if(prefs.getBoolean("Plan8dia16",false)){day16Done = 1;}
        if(prefs.getBoolean("Plan8dia17",false)){day17Done = 1;}
        if(prefs.getBoolean("Plan8dia18",false)){day18Done = 1;}
        if(prefs.getBoolean("Plan8dia19",false)){day19Done = 1;}
        if(prefs.getBoolean("Plan8dia20",false)){day20Done = 1;}
        if(prefs.getBoolean("Plan8dia21",false)){day21Done = 1;}
        if(prefs.getBoolean("Plan8dia22",false)){day22Done = 1;}
        if(prefs.getBoolean("Plan8dia23",false)){day23Done = 1;}
        if(prefs.getBoolean("Plan8dia24",false)){day24Done = 1;}
        if(prefs.getBoolean("Plan8dia25",false)){day25Done = 1;}
        if(prefs.getBoolean("Plan8dia26",false)){day26Done = 1;}
        if(prefs.getBoolean("Plan8dia27",false)){day27Done = 1;}
        if(prefs.getBoolean("Plan8dia28",false)){day28Done = 1;}

        // Same arithmetic as the uncheck path: all 28 days done gives 2800/28 = 100 percent and 0
        // days left, and none done gives 0 percent and 28 days.
        double percent = (double) (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done)*100/28;
        double dias = (double) (28-(day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done));

        // Same split between truncating and rounding as in clearUncheckedDaysAndUpdate, so the bar
        // and the saved percent can sit one below the number shown.
        Plan8Act.progressBar.setProgress((int) percent );
        Plan8Act.percentText.setText(String.format("%.0f", percent));
        Plan8Act.daysText.setText(String.format("%.0f", dias));
        progressEditor.putInt("Plan8Percent",(int) percent);
        progressEditor.apply();
        daysEditor.putInt("Plan8Dias", (int) dias);
        daysEditor.apply();

    }



    // opens the dialog of the tapped day according to the days per week of the plan
    @Override
    public void onClick(View v) {
        // The ad check runs before any dialog is built, on every tap of any day button.
        showInterstitialIfNeeded();
        // 4Dias defaults to true here, unlike in onCreateView, so with no day-count flag stored
        // the 4-day mapping runs, which matches the default fragment_planes_w_a layout; each
        // one-element array is read once below.
        final boolean[] var4d = {prefs.getBoolean("4Dias", true)};
        final boolean[] var5d = {prefs.getBoolean("5Dias", false)};
        final boolean[] var6d = {prefs.getBoolean("6Dias", false)};

        // This block stands apart from the 5- and 6-day if/else below: that chain is still tested
        // after it, and between 5Dias and 6Dias only the first true one is used.
        if (var4d[0]){
            // In the 4-day plan Buttons 05 to 07 all open Day07Workout; the 5-day plan gives
            // Button05 PlanEquipDialog, and the 6-day plan also gives Button06 app.dialog8.PlanDialog.
            switch (v.getId()) {
                // Buttons 01 to 04 build the same dialogs in all three mappings.
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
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
        // 5-day mapping: only Button05 differs from the 4-day one.
        if (var5d[0]){
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanEquipDialog(getContext());

                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }else if(var6d[0]){
            // Reached only when 5Dias is false.
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanEquipDialog(getContext());

                    break;
                case R.id.Button06:
                    // Fully qualified because several dialog classes used here share the
                    // PlanDialog name.
                    new app.dialog8.PlanDialog(getContext());

                    break;
                case R.id.Button07:
                    // Button07 builds Day07Workout in every mapping.
                    new Day07Workout(getContext());
                    break;
            }
        }

    }

}
