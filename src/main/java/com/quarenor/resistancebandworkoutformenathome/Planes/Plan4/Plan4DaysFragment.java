/*
 * Shows one week of a 28-day workout plan as seven tappable rows, each with a circular checkbox,
 * and keeps each day's done state in the "Plan04" preferences file. The layout variant and the
 * dialog each row opens both depend on which of the "4Dias", "5Dias" or "6Dias" flags is stored.
 * Toggling a checkbox saves its key, then recounts all 28 day keys into a percentage and a
 * days-left count. Those values are pushed into static views on Plan4Act and saved back to the
 * same file. An interstitial ad is loaded when the view is created, shown on a row tap only for
 * users with no subscription flag, and reloaded after each showing.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan4;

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

import app.dialog.EquipmentDialog;
import app.dialog2.PlanOptionsDialog;
import app.dialog.plan1.Plan1Dialog;
import app.ui.planes.Day07Workout;
import app.planone.PlanOneDialog;

public class Plan4DaysFragment extends Fragment implements View.OnClickListener {

    /**
     * The seven day rows. Ids Button01 to Button07 must exist in whichever layout is inflated,
     * because each lookup result is used at once without a null check.
     */
    LinearLayout button01,button02,button03;
    LinearLayout button04,button05,button06;
    LinearLayout button07;

    /**
     * One flag per plan day, 0 for not done and 1 for done, mirroring key "Plan4diaNN" with the
     * same number. Both progress methods rebuild every flag from preferences, so the sum of all 28
     * is the count of completed days.
     */
    int dayFlag01 =0;
    int dayFlag02 =0;
    int dayFlag03 =0;

    int dayFlag04 =0;
    int dayFlag05 =0;
    int dayFlag06 =0;
    int dayFlag07 =0;

    int dayFlag08 =0;
    int dayFlag09 =0;
    int dayFlag10 =0;

    int dayFlag11 =0;
    int dayFlag12 =0;
    int dayFlag13 =0;
    int dayFlag14 =0;

    int dayFlag15 =0;
    int dayFlag16 =0;
    int dayFlag17 =0;

    int dayFlag18 =0;
    int dayFlag19 =0;
    int dayFlag20 =0;
    int dayFlag21 =0;

    int dayFlag22 =0;
    int dayFlag23 =0;
    int dayFlag24 =0;

    int dayFlag25 =0;
    int dayFlag26 =0;
    int dayFlag27 =0;
    int dayFlag28 =0;

    /**
     * Checkboxes for days 1 to 7 only. They are bound to keys Plan4dia01 to Plan4dia07, so this
     * fragment never writes the keys for days 8 to 28.
     */
    CircleCheckBox checkBox01,checkBox02,checkBox03;
    CircleCheckBox checkBox04,checkBox05,checkBox06,checkBox07;

    /**
     * The "Plan04" preferences file, assigned in onCreateView. The progress methods and onClick
     * read it without a null check, so they depend on onCreateView having run first.
     */
    SharedPreferences prefs;

    /**
     * Two editors used only for saving "Plan4Percent" and "Plan4Dias". They stay null until
     * onCreateView assigns them, so a progress update before that point would fail.
     */
    SharedPreferences.Editor proEditor1 = null;
    SharedPreferences.Editor proEditor2 = null;

    // AdMob
    private InterstitialAd interstitialAd;


    /**
     * Builds the view, starts ad loading, restores the seven checkboxes from preferences and wires
     * each one to save and recount. It also fills every dayFlag field from preferences, but it
     * leaves the progress views alone; those change only when a checkbox is toggled.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Default layout. It is the one returned when none of the three day-count flags is stored
        // as true.
        View v=inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        //AdMob Request for Interstitial Ad
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first ad load straight after initialize, without waiting for its completion
        // callback. If the load fails, interstitialAd stays null and onClick shows nothing.
        loadNextInterstitial();

        // Private to the app. Every "Plan4dia" key, both day-count flags and both progress values
        // live in this one file.
        prefs = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);

        // Here all three flags default to false and are checked in the order 4, 5, 6, so the first
        // true one picks the layout. If none is true, the default from above is kept.
        boolean days4 = prefs.getBoolean("4Dias", false);
        boolean days5 = prefs.getBoolean("5Dias", false);
        boolean days6 = prefs.getBoolean("6Dias", false);

        if(days4) {
            v=inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }
        else if(days5) {
            v=inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }
        else if(days6) {
            v=inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each row sends its taps to onClick below, which tells rows apart by view id.
        button01 =v.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02=v.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03=v.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04=v.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05=v.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06=v.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07=v.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox01 = v.findViewById(R.id.circle_check_box_01);
        checkBox02 = v.findViewById(R.id.circle_check_box_02);
        checkBox03 = v.findViewById(R.id.circle_check_box_03);
        checkBox04 = v.findViewById(R.id.circle_check_box_04);
        checkBox05 = v.findViewById(R.id.circle_check_box_05);
        checkBox06 = v.findViewById(R.id.circle_check_box_06);
        checkBox07 = v.findViewById(R.id.circle_check_box_07);

        // A missing key reads as false, so a day that was never toggled shows as unchecked.
        boolean day01 = prefs.getBoolean("Plan4dia01", false);
        boolean day02 = prefs.getBoolean("Plan4dia02", false);
        boolean day03 = prefs.getBoolean("Plan4dia03", false);
        boolean day04 = prefs.getBoolean("Plan4dia04", false);
        boolean day05 = prefs.getBoolean("Plan4dia05", false);
        boolean day06 = prefs.getBoolean("Plan4dia06", false);
        boolean day07 = prefs.getBoolean("Plan4dia07", false);


        // Done before any listener is attached, so restoring these states runs none of the save or
        // recount handlers below.
        checkBox01.setChecked(day01);
        checkBox02.setChecked(day02);
        checkBox03.setChecked(day03);
        checkBox04.setChecked(day04);
        checkBox05.setChecked(day05);
        checkBox06.setChecked(day06);
        checkBox07.setChecked(day07);

        // One editor per checkbox. Each apply() saves only the change made through that editor.
        final SharedPreferences.Editor DayEditor01 = prefs.edit();
        final SharedPreferences.Editor DayEditor02 = prefs.edit();
        final SharedPreferences.Editor DayEditor03 = prefs.edit();
        final SharedPreferences.Editor DayEditor04 = prefs.edit();
        final SharedPreferences.Editor DayEditor05 = prefs.edit();
        final SharedPreferences.Editor DayEditor06 = prefs.edit();
        final SharedPreferences.Editor DayEditor07 = prefs.edit();

        // Created here so the progress methods can save through them. This is why those methods
        // need onCreateView to have run.
        proEditor1 = prefs.edit();
        proEditor2 = prefs.edit();

        // Saves first, then recounts. apply() updates the in-memory preferences at once, so the
        // recount's getBoolean calls already see the new value; calling the recount first would
        // count the old state.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor01.putBoolean("Plan4dia01", isChecked);
                DayEditor01.apply();

                // Both branches rebuild the full count from preferences, so either one gives the
                // same numbers for the same stored state.
                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        // Same pattern as day 1. The key suffix must match the checkbox number, or a tap would
        // save or restore the wrong day.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor02.putBoolean("Plan4dia02", isChecked);
                DayEditor02.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor03.putBoolean("Plan4dia03", isChecked);
                DayEditor03.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor04.putBoolean("Plan4dia04", isChecked);
                DayEditor04.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }

            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor05.putBoolean("Plan4dia05", isChecked);
                DayEditor05.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor06.putBoolean("Plan4dia06", isChecked);
                DayEditor06.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DayEditor07.putBoolean("Plan4dia07", isChecked);
                DayEditor07.apply();

                if(isChecked){
                    updateProgressSetting();
                }
                else {
                    updateProgressClearing();
                }
            }
        });

        //Update Progress...
        // ***************** WEEK 01  ******************
        if(prefs.getBoolean("Plan4dia01", false))
        {
            // Fills each flag from its stored key. Nothing is summed or shown here, so the
            // progress views keep whatever value they had until a checkbox changes.
            dayFlag01 = 1;
        }
        else{
            dayFlag01 = 0;
        }
        if(prefs.getBoolean("Plan4dia02", false))
        {
            dayFlag02 = 1;
        }
        else{
            dayFlag02 = 0;
        }
        if(prefs.getBoolean("Plan4dia03", false))
        {
            dayFlag03 = 1;
        }
        else{
            dayFlag03 = 0;
        }
        if(prefs.getBoolean("Plan4dia04", false))
        {
            dayFlag04 = 1;
        }
        else{
            dayFlag04 = 0;
        }
        if(prefs.getBoolean("Plan4dia05", false))
        {
            dayFlag05 = 1;
        }
        else{
            dayFlag05 = 0;
        }
        if(prefs.getBoolean("Plan4dia06", false))
        {
            dayFlag06 = 1;
        }
        else{
            dayFlag06 = 0;
        }
        if(prefs.getBoolean("Plan4dia07", false))
        {
            dayFlag07 = 1;
        }
        else{
            dayFlag07 = 0;
        }
        // ***************** WEEK 02  ******************
        if(prefs.getBoolean("Plan4dia08", false))
        {
            // Days 8 to 28 have no checkbox in this fragment. Their keys count only if the file
            // already holds them; otherwise they read as false and stay 0.
            dayFlag08 = 1;
        }
        else{
            dayFlag08 = 0;
        }
        if(prefs.getBoolean("Plan4dia09", false))
        {
            dayFlag09 = 1;
        }
        else{
            dayFlag09 = 0;
        }
        if(prefs.getBoolean("Plan4dia10", false))
        {
            dayFlag10 = 1;
        }
        else{
            dayFlag10 = 0;
        }
        if(prefs.getBoolean("Plan4dia11", false))
        {
            dayFlag11 = 1;
        }
        else{
            dayFlag11= 0;
        }
        if(prefs.getBoolean("Plan4dia12", false))
        {
            dayFlag12 = 1;
        }
        else{
            dayFlag12= 0;
        }
        if(prefs.getBoolean("Plan4dia13", false))
        {
            dayFlag13 = 1;
        }
        else{
            dayFlag13= 0;
        }
        if(prefs.getBoolean("Plan4dia14", false))
        {
            dayFlag14 = 1;
        }
        else{
            dayFlag14= 0;
        }
        // ***************** WEEK 03  ******************
        if(prefs.getBoolean("Plan4dia15", false))
        {
            dayFlag15 = 1;
        }
        else{
            dayFlag15 = 0;
        }
        if(prefs.getBoolean("Plan4dia16", false))
        {
            dayFlag16 = 1;
        }
        else{
            dayFlag16 = 0;
        }
        if(prefs.getBoolean("Plan4dia17", false))
        {
            dayFlag17 = 1;
        }
        else{
            dayFlag17 = 0;
        }
        if(prefs.getBoolean("Plan4dia18", false))
        {
            dayFlag18 = 1;
        }
        else{
            dayFlag18 = 0;
        }
        if(prefs.getBoolean("Plan4dia19", false))
        {
            dayFlag19 = 1;
        }
        else{
            dayFlag19 = 0;
        }
        if(prefs.getBoolean("Plan4dia20", false))
        {
            dayFlag20 = 1;
        }
        else{
            dayFlag20= 0;
        }
        if(prefs.getBoolean("Plan4dia21", false))
        {
            dayFlag21 = 1;
        }
        else{
            dayFlag21= 0;
        }
        // ***************** WEEK 04  ******************
        if(prefs.getBoolean("Plan4dia22", false))
        {
            dayFlag22 = 1;
        }
        else{
            dayFlag22 = 0;
        }
        if(prefs.getBoolean("Plan4dia23", false))
        {
            dayFlag23 = 1;
        }
        else{
            dayFlag23 = 0;
        }
        if(prefs.getBoolean("Plan4dia24", false))
        {
            dayFlag24 = 1;
        }
        else{
            dayFlag24 = 0;
        }
        if(prefs.getBoolean("Plan4dia25", false))
        {
            dayFlag25 = 1;
        }
        else{
            dayFlag25= 0;
        }
        if(prefs.getBoolean("Plan4dia26", false))
        {
            dayFlag26 = 1;
        }
        else{
            dayFlag26= 0;
        }
        if(prefs.getBoolean("Plan4dia27", false))
        {
            dayFlag27 = 1;
        }
        else{
            dayFlag27= 0;
        }
        if(prefs.getBoolean("Plan4dia28", false))
        {
            dayFlag28 = 1;
        }
        else{
            dayFlag28= 0;
        }

        // Returns whichever layout was inflated last, so the row and checkbox lookups above must
        // use this same v.
        return v;
    }

    // Read SharedPreferences
    public boolean readFlag(String flag) {
        // Reads a boolean from the "MyPrf2023_1" file. A missing key gives false, which onClick
        // treats as having no subscription.
        boolean Flag;
        SharedPreferences prefs2 = getActivity().getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE );
        Flag = prefs2.getBoolean(flag, false);
        return Flag;
    }

    // Read Subscriptions Flag
    public boolean readSubFlag(String subFlag) {
        // Reads the same "MyPrf2023_1" file as readFlag, with the same false default. The two
        // differ only in name.
        boolean subFlagPrf;
        SharedPreferences prefsSub = getActivity().getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE );
        subFlagPrf = prefsSub.getBoolean(subFlag, false);
        return subFlagPrf;
    }

    // ******************************************************************
    //                    Progress Bar functions
    // ******************************************************************
    //Clearing the checkboxes
    public void updateProgressClearing(){
        // Starts every day as done, then clears each day whose key is false or missing. The end
        // state is the same as in updateProgressSetting: a flag is 1 exactly when its key is true.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;

        if(prefs.getBoolean("Plan4dia01", false) == false)
        {
            dayFlag01 = 0;
        }
        if(prefs.getBoolean("Plan4dia02", false) == false)
        {
            dayFlag02 = 0;
        }
        if(prefs.getBoolean("Plan4dia03", false) == false)
        {
            dayFlag03 = 0;
        }
        if(prefs.getBoolean("Plan4dia04", false) == false)
        {
            dayFlag04 = 0;
        }
        if(prefs.getBoolean("Plan4dia05", false) == false)
        {
            dayFlag05 = 0;
        }
        if(prefs.getBoolean("Plan4dia06", false) == false)
        {
            dayFlag06 = 0;
        }
        if(prefs.getBoolean("Plan4dia07", false) == false)
        {
            dayFlag07 = 0;
        }
        // Week 02
        if(prefs.getBoolean("Plan4dia08", false) == false)
        {
            dayFlag08 = 0;
        }
        if(prefs.getBoolean("Plan4dia09", false) == false)
        {
            dayFlag09 = 0;
        }
        if(prefs.getBoolean("Plan4dia10", false) == false)
        {
            dayFlag10 = 0;
        }
        if(prefs.getBoolean("Plan4dia11", false) == false)
        {
            dayFlag11 = 0;
        }
        if(prefs.getBoolean("Plan4dia12", false) == false)
        {
            dayFlag12= 0;
        }
        if(prefs.getBoolean("Plan4dia13", false) == false)
        {
            dayFlag13= 0;
        }
        if(prefs.getBoolean("Plan4dia14", false) == false)
        {
            dayFlag14 = 0;
        }
        // Week 03
        if(prefs.getBoolean("Plan4dia15", false) == false)
        {
            dayFlag15 = 0;
        }
        if(prefs.getBoolean("Plan4dia16", false) == false)
        {
            dayFlag16 = 0;
        }
        if(prefs.getBoolean("Plan4dia17", false) == false)
        {
            dayFlag17 = 0;
        }
        if(prefs.getBoolean("Plan4dia18", false) == false)
        {
            dayFlag18 = 0;
        }
        if(prefs.getBoolean("Plan4dia19", false) == false)
        {
            dayFlag19 = 0;
        }
        if(prefs.getBoolean("Plan4dia20", false) == false)
        {
            dayFlag20= 0;
        }
        if(prefs.getBoolean("Plan4dia21", false) == false)
        {
            dayFlag21= 0;
        }
        // Week 04
        if(prefs.getBoolean("Plan4dia22", false) == false)
        {
            dayFlag22 = 0;
        }
        if(prefs.getBoolean("Plan4dia23", false) == false)
        {
            dayFlag23 = 0;
        }
        if(prefs.getBoolean("Plan4dia24", false) == false)
        {
            dayFlag24 = 0;
        }
        if(prefs.getBoolean("Plan4dia25", false) == false)
        {
            dayFlag25= 0;
        }
        if(prefs.getBoolean("Plan4dia26", false) == false)
        {
            dayFlag26= 0;
        }
        if(prefs.getBoolean("Plan4dia27", false) == false)
        {
            dayFlag27= 0;
        }
        if(prefs.getBoolean("Plan4dia28", false) == false)
        {
            dayFlag28= 0;
        }

        // Count of completed days, from 0 to 28, because each flag is 0 or 1.
        int daySum = dayFlag01 +dayFlag02 +dayFlag03 +dayFlag04 +dayFlag05 +dayFlag06 +
                dayFlag07 +dayFlag08 +dayFlag09 +dayFlag10 +dayFlag11 +dayFlag12 +
                dayFlag13 +dayFlag14 +dayFlag15 +dayFlag16 +dayFlag17 +
                dayFlag18 +dayFlag19 +dayFlag20 +dayFlag21 +dayFlag22 +
                dayFlag23 +dayFlag24 +dayFlag25 +dayFlag26 +dayFlag27 + dayFlag28;

        // Multiplies before dividing so small counts keep their precision. For example, 3 done
        // days give 300 / 28 = 10.714..., and all 28 give 100.0.
        double percentD = (double)(100 * daySum) / 28;

        // Days left in the 28-day plan. For example, 3 done days leave 25.
        double pendingD = 28 - daySum;

        // Truncates, so 10.714 becomes 10 for the bar and the saved value, while the text below
        // rounds the same number to "11".
        int percentI = (int)percentD;

        // Assign values to Circular Progress Text Views
        Plan4Act.progressBar.setProgress(percentI);
        // "%.0f" rounds to a whole number with no decimal part. The days-left value is always
        // whole, so its text is exact.
        Plan4Act.percentText.setText(String.format("%.0f",percentD));
        Plan4Act.daysLeftText.setText(String.format("%.0f",pendingD));

        // Storing days to SharedPreferences
        proEditor1.putInt("Plan4Percent", percentI);
        // Saves the truncated percent so other screens can read progress without recounting.
        proEditor1.apply();

        proEditor2.putInt("Plan4Dias", (int)pendingD);
        proEditor2.apply();

    }


    //Checking the checkboxes
    public void updateProgressSetting(){
        // Starts every day as not done, then sets each day whose key is true. A missing key stays
        // 0.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        if(prefs.getBoolean("Plan4dia01", false))
        {
            dayFlag01 = 1;
        }
        if(prefs.getBoolean("Plan4dia02", false))
        {
            dayFlag02 = 1;
        }
        if(prefs.getBoolean("Plan4dia03", false))
        {
            dayFlag03 = 1;
        }
        if(prefs.getBoolean("Plan4dia04", false))
        {
            dayFlag04 = 1;
        }
        if(prefs.getBoolean("Plan4dia05", false))
        {
            dayFlag05 = 1;
        }
        if(prefs.getBoolean("Plan4dia06", false))
        {
            dayFlag06 = 1;
        }
        if(prefs.getBoolean("Plan4dia07", false))
        {
            dayFlag07 = 1;
        }
        // Week 02
        if(prefs.getBoolean("Plan4dia08", false))
        {
            dayFlag08 = 1;
        }
        if(prefs.getBoolean("Plan4dia09", false))
        {
            dayFlag09 = 1;
        }
        if(prefs.getBoolean("Plan4dia10", false))
        {
            dayFlag10 = 1;
        }
        if(prefs.getBoolean("Plan4dia11", false))
        {
            dayFlag11 = 1;
        }
        if(prefs.getBoolean("Plan4dia12", false))
        {
            dayFlag12= 1;
        }
        if(prefs.getBoolean("Plan4dia13", false))
        {
            dayFlag13= 1;
        }
        if(prefs.getBoolean("Plan4dia14", false))
        {
            dayFlag14 = 1;
        }
        // Week 03
        if(prefs.getBoolean("Plan4dia15", false))
        {
            dayFlag15 = 1;
        }
        if(prefs.getBoolean("Plan4dia16", false))
        {
            dayFlag16 = 1;
        }
        if(prefs.getBoolean("Plan4dia17", false))
        {
            dayFlag17 = 1;
        }
        if(prefs.getBoolean("Plan4dia18", false))
        {
            dayFlag18 = 1;
        }
        if(prefs.getBoolean("Plan4dia19", false))
        {
            dayFlag19 = 1;
        }
        if(prefs.getBoolean("Plan4dia20", false))
        {
            dayFlag20= 1;
        }
        if(prefs.getBoolean("Plan4dia21", false))
        {
            dayFlag21= 1;
        }
        // Week 04
        if(prefs.getBoolean("Plan4dia22", false))
        {
            dayFlag22 = 1;
        }
        if(prefs.getBoolean("Plan4dia23", false))
        {
            dayFlag23 = 1;
        }
        if(prefs.getBoolean("Plan4dia24", false))
        {
            dayFlag24 = 1;
        }
        if(prefs.getBoolean("Plan4dia25", false))
        {
            dayFlag25= 1;
        }
        if(prefs.getBoolean("Plan4dia26", false)) {
            dayFlag26= 1;
        }
        if(prefs.getBoolean("Plan4dia27", false))
        {
            dayFlag27= 1;
        }
        if(prefs.getBoolean("Plan4dia28", false))
        {
            dayFlag28= 1;
        }

        // Same sum as in updateProgressClearing, since both methods leave each flag equal to its
        // stored key.
        int daySum = dayFlag01 +dayFlag02 +dayFlag03 +dayFlag04 +dayFlag05 +dayFlag06 +
                dayFlag07 +dayFlag08 +dayFlag09 +dayFlag10 +dayFlag11 +dayFlag12 +
                dayFlag13 +dayFlag14 +dayFlag15 +dayFlag16 +dayFlag17 +
                dayFlag18 +dayFlag19 +dayFlag20 +dayFlag21 +dayFlag22 +
                dayFlag23 +dayFlag24 +dayFlag25 +dayFlag26 +dayFlag27 +dayFlag28;

        // Worked example: days 1 to 7 all done gives 700 / 28 = 25.0, the bar at 25, the text
        // "25", and 21 days left.
        double percentD = (double)(100 * daySum) / 28;

        double pendingD = 28 - daySum;

        int percentI = (int)percentD;

        // Assign values to Circular Progress Text Views
        Plan4Act.progressBar.setProgress(percentI);
        // These views are static fields on Plan4Act, so this update depends on that activity
        // having set them before any checkbox is toggled.
        Plan4Act.percentText.setText(String.format("%.0f",percentD));
        Plan4Act.daysLeftText.setText(String.format("%.0f",pendingD));

        proEditor1.putInt("Plan4Percent", percentI);
        // The percent and days-left values are saved through separate editors, and each apply()
        // saves only its own value.
        proEditor1.apply();

        proEditor2.putInt("Plan4Dias", (int)pendingD);
        proEditor2.apply();

    }

    /**
     * Handles a tap on any of the seven rows. It first may show an ad, then creates the dialog
     * object chosen by the tapped id and the stored day-count flags.
     */
    @Override
    public void onClick(View v) {

        // Inter.Ad.
        if(!readSubFlag(SubsActivity.PREF_SUB_MONTHLY) && !readSubFlag(SubsActivity.PREF_SUB_YEARLY) && !readSubFlag(SubsActivity.PREF_SUB_LIFETIME) && !readFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Runs only when all four subscription flags read false. Even then, nothing is shown
            // unless an ad has finished loading.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clears the field so the same ad is not shown twice. The next load then fills it
                // again through its callback.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

        // Unlike onCreateView, "4Dias" defaults to true here, so when no flag is stored the 4-day
        // mapping is used, which matches the default layout.
        boolean days4 = prefs.getBoolean("4Dias",true);
        boolean days5 = prefs.getBoolean("5Dias",false);
        boolean days6 = prefs.getBoolean("6Dias",false);

        // The 4-day switch is checked on its own. The 5-day and 6-day blocks below form a separate
        // if/else, so the 4-day block does not stop them from running.
        if(days4) {
            switch (v.getId()) {
                case R.id.Button01:
                    // The instance is not kept. Whatever the dialog does happens through its
                    // constructor with this context.
                    Plan1Dialog pl = new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    EquipmentDialog pl1 = new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    PlanOptionsDialog pl2 = new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog pl3 = new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    Day07Workout pl4 = new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    Day07Workout pl5 = new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout p60 = new Day07Workout(getContext());
                    break;
            }
        }

        // Checked whether or not the 4-day block ran. The 6-day block runs only when this flag is
        // false.
        if(days5) {
            switch(v.getId()){
                case R.id.Button01:
                    Plan1Dialog pl = new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    EquipmentDialog pl1 = new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    PlanOptionsDialog pl2 = new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog pl3 = new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    PlanOneDialog pl32 = new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    Day07Workout pl60 = new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout p70 = new Day07Workout(getContext());
                    break;
            }
        }
        else if(days6)
            switch(v.getId()){
                // Rows 1 to 4 map to the same four classes in every day-count mode. Only rows 5 to
                // 7 change between modes.
                case R.id.Button01:
                    Plan1Dialog pl = new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    EquipmentDialog pl1 = new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    PlanOptionsDialog pl2 = new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog pl3 = new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    PlanOneDialog pl32 = new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    // Fully qualified to tell this class apart from app.plan01dialog.Plan01Dialog,
                    // which has the same simple name and is used for row 4.
                    dialogs.plan01.Plan01Dialog p60 = new dialogs.plan01.Plan01Dialog(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout pl372 = new Day07Workout(getContext());
                    break;
            }
    }

    /**
     * Requests one interstitial using the ad unit id from string resources. getContext() and
     * getResources() need the fragment to be attached when this is called.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial_Add1) {
                        // Stores the loaded ad for the next qualifying tap. Until this callback
                        // runs, interstitialAd stays null and taps show no ad.
                        interstitialAd = interstitial_Add1;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load leaves no ad. Only onClick starts another load, and only
                        // after an ad has been shown, so after a failure no new load starts until
                        // the view is created again.
                        interstitialAd = null;
                    }
                });
    }
}
