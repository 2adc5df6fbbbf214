/*
 * Shows one week of a 28-day plan kept in the "Plan08" preferences file: seven checkboxes bound to
 * keys Plan8dia08 through Plan8dia14, and seven day buttons whose layout and dialogs depend on
 * which of the 4Dias, 5Dias and 6Dias flags is set. onCreateView inflates the layout, wires
 * buttons and boxes, and caches all 28 day keys as 0/1 flags. A checkbox change writes its key,
 * then one of the two recount methods reloads the flags, pushes percent and remaining days to
 * static views on Plan8Act, and saves them as Plan8Percent and Plan8Dias. A day click may first
 * show an interstitial ad and start loading the next one, unless a subscription or purchase flag
 * is set in a separate preferences file.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan8;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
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

import app.dialog.plan22.Plan2Dialog;
import app.dialog.plan4.PlanTypeDialog;
import app.welvovel.PlanDialog;
import app.planes.PlanesDialog;
import app.ui.planes.Day07Workout;
import ui.planes.PlanChoiceDialog;

public class Plan8Fragment2 extends Fragment implements View.OnClickListener{

    /**
     * Handle to the "Plan08" file; it is assigned in onCreateView, so the recount methods and
     * onClick rely on that having run first.
     */
    SharedPreferences prefs;

    /**
     * Bound in order to the keys Plan8dia08 through Plan8dia14, so checkBox01 holds Plan8dia08 and
     * checkBox07 holds Plan8dia14.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;

    /**
     * One flag per stored day key, dayFlag01 for Plan8dia01 up to dayFlag28 for Plan8dia28; the
     * flags are summed to get days done, so each must hold only 0 or 1.
     */
    int dayFlag01 = 0;
    int dayFlag02 = 0;
    int dayFlag03 = 0;
    int dayFlag04 = 0;
    int dayFlag05 = 0;
    int dayFlag06 = 0;
    int dayFlag07 = 0;
    int dayFlag08 = 0;
    int dayFlag09 = 0;
    int dayFlag10 = 0;
    int dayFlag11 = 0;
    int dayFlag12 = 0;
    int dayFlag13 = 0;
    int dayFlag14 = 0;
    int dayFlag15 = 0;
    int dayFlag16 = 0;
    int dayFlag17 = 0;
    int dayFlag18 = 0;
    int dayFlag19 = 0;
    int dayFlag20 = 0;
    int dayFlag21 = 0;
    int dayFlag22 = 0;
    int dayFlag23 = 0;
    int dayFlag24 = 0;
    int dayFlag25 = 0;
    int dayFlag26 = 0;
    int dayFlag27 = 0;
    int dayFlag28 = 0;

    /**
     * Editors for the two totals, created in onCreateView; the recount methods put to them with no
     * null check, so they depend on that order.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Day rows in the inflated layout; all seven share this fragment as click listener and are
     * told apart by view id in onClick.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;

    /**
     * Holds at most one loaded ad; it is null while a load is pending, after a load failed, or
     * right after the ad was shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription state lives in the "MyPrf2023_1" file, apart from the plan's "Plan08" file;
     * getActivity() must be non-null, so this works only while the fragment is attached.
     */
    private SharedPreferences getSettingsPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads the same boolean store as isSubscriptionFlagSet; the two methods differ only in name.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(key, false); // false is the default value if the key is not found
    }
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(key, false); // false is the default value if the key is not found
    }

    /**
     * The stored plan length picks the layout, so every layout must contain the ids Button01 to
     * Button07 and circle_check_box_01 to circle_check_box_07, or findViewById returns null and
     * the setup calls below throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        // Four-day layout, kept when no plan length is stored
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The empty callback means nothing waits for initialization; the ad load below starts
        // right away.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });

        // Starts the first asynchronous ad load; until its callback runs, interstitialAd stays
        // null and clicks show no ad.
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);

        boolean fourDays = prefs.getBoolean("4Dias", false);
        boolean fiveDays = prefs.getBoolean("5Dias", false);

        // The first true flag in the order 4Dias, 5Dias, 6Dias wins; with none set, the view
        // inflated above is kept.
        if (fourDays) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (fiveDays) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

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

        checkBox01 = view.findViewById(R.id.circle_check_box_01);
        checkBox02 = view.findViewById(R.id.circle_check_box_02);
        checkBox03 = view.findViewById(R.id.circle_check_box_03);
        checkBox04 = view.findViewById(R.id.circle_check_box_04);
        checkBox05 = view.findViewById(R.id.circle_check_box_05);
        checkBox06 = view.findViewById(R.id.circle_check_box_06);
        checkBox07 = view.findViewById(R.id.circle_check_box_07);

        // State is restored before setListener is called below, so none of this fragment's
        // listeners sees these initial values and no write or recount happens here.
        checkBox01.setChecked(prefs.getBoolean("Plan8dia08", false));
        checkBox02.setChecked(prefs.getBoolean("Plan8dia09", false));
        checkBox03.setChecked(prefs.getBoolean("Plan8dia10", false));
        checkBox04.setChecked(prefs.getBoolean("Plan8dia11", false));
        checkBox05.setChecked(prefs.getBoolean("Plan8dia12", false));
        checkBox06.setChecked(prefs.getBoolean("Plan8dia13", false));
        checkBox07.setChecked(prefs.getBoolean("Plan8dia14", false));

        // Each box gets its own editor; apply updates the in-memory map at once, so the recount
        // that follows reads the new value even though the disk write is asynchronous.
        final SharedPreferences.Editor checkBox01Editor = prefs.edit();
        final SharedPreferences.Editor checkBox02Editor = prefs.edit();
        final SharedPreferences.Editor checkBox03Editor = prefs.edit();
        final SharedPreferences.Editor checkBox04Editor = prefs.edit();
        final SharedPreferences.Editor checkBox05Editor = prefs.edit();
        final SharedPreferences.Editor checkBox06Editor = prefs.edit();
        final SharedPreferences.Editor checkBox07Editor = prefs.edit();

        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                // z is the new checked state; ticking box 1, for example, stores Plan8dia08 = true
                // and then markSetDayFlags recounts.
                checkBox01Editor.putBoolean("Plan8dia08", z);
                checkBox01Editor.apply();
                // Each case calls its own recount; both reload all 28 flags from the keys.
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }

            }
        });
        // Same pattern as checkBox01, writing Plan8dia09.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox02Editor.putBoolean("Plan8dia09", z);
                checkBox02Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });
        // Same pattern, writing Plan8dia10.
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox03Editor.putBoolean("Plan8dia10", z);
                checkBox03Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });
        // Same pattern, writing Plan8dia11.
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox04Editor.putBoolean("Plan8dia11", z);
                checkBox04Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });
        // Same pattern, writing Plan8dia12.
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox05Editor.putBoolean("Plan8dia12", z);
                checkBox05Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });
        // Same pattern, writing Plan8dia13.
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox06Editor.putBoolean("Plan8dia13", z);
                checkBox06Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });
        // Same pattern, writing Plan8dia14.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z)
            {
                checkBox07Editor.putBoolean("Plan8dia14", z);
                checkBox07Editor.apply();
                if (z) {
                    markSetDayFlags();
                } else {
                    resetUnsetDayFlags();
                }
            }
        });

        // Seeds all 28 flags, including days shown on other pages, so the fields match storage
        // from the start; each recount reloads them anyway.
        if(prefs.getBoolean("Plan8dia01", false)) dayFlag01=1; else dayFlag01=0;
        if(prefs.getBoolean("Plan8dia02", false)) dayFlag02=1; else dayFlag02=0;
        if(prefs.getBoolean("Plan8dia03", false)) dayFlag03=1; else dayFlag03=0;
        if(prefs.getBoolean("Plan8dia04", false)) dayFlag04=1; else dayFlag04=0;
        if(prefs.getBoolean("Plan8dia05", false)) dayFlag05=1; else dayFlag05=0;
        if(prefs.getBoolean("Plan8dia06", false)) dayFlag06=1; else dayFlag06=0;
        if(prefs.getBoolean("Plan8dia07", false)) dayFlag07=1; else dayFlag07=0;
        if(prefs.getBoolean("Plan8dia08", false)) dayFlag08=1; else dayFlag08=0;
        if(prefs.getBoolean("Plan8dia09", false)) dayFlag09=1; else dayFlag09=0;
        if(prefs.getBoolean("Plan8dia10", false)) dayFlag10=1; else dayFlag10=0;
        if(prefs.getBoolean("Plan8dia11", false)) dayFlag11=1; else dayFlag11=0;
        if(prefs.getBoolean("Plan8dia12", false)) dayFlag12=1; else dayFlag12=0;
        if(prefs.getBoolean("Plan8dia13", false)) dayFlag13=1; else dayFlag13=0;
        if(prefs.getBoolean("Plan8dia14", false)) dayFlag14=1; else dayFlag14=0;
        if(prefs.getBoolean("Plan8dia15", false)) dayFlag15=1; else dayFlag15=0;
        if(prefs.getBoolean("Plan8dia16", false)) dayFlag16=1; else dayFlag16=0;
        if(prefs.getBoolean("Plan8dia17", false)) dayFlag17=1; else dayFlag17=0;
        if(prefs.getBoolean("Plan8dia18", false)) dayFlag18=1; else dayFlag18=0;
        if(prefs.getBoolean("Plan8dia19", false)) dayFlag19=1; else dayFlag19=0;
        if(prefs.getBoolean("Plan8dia20", false)) dayFlag20=1; else dayFlag20=0;
        if(prefs.getBoolean("Plan8dia21", false)) dayFlag21=1; else dayFlag21=0;
        if(prefs.getBoolean("Plan8dia22", false)) dayFlag22=1; else dayFlag22=0;
        if(prefs.getBoolean("Plan8dia23", false)) dayFlag23=1; else dayFlag23=0;
        if(prefs.getBoolean("Plan8dia24", false)) dayFlag24=1; else dayFlag24=0;
        if(prefs.getBoolean("Plan8dia25", false)) dayFlag25=1; else dayFlag25=0;
        if(prefs.getBoolean("Plan8dia26", false)) dayFlag26=1; else dayFlag26=0;
        if(prefs.getBoolean("Plan8dia27", false)) dayFlag27=1; else dayFlag27=0;
        if(prefs.getBoolean("Plan8dia28", false)) dayFlag28=1; else dayFlag28=0;

        return view;
    }

    /**
     * Recounts progress after a box is cleared. It sets every flag to 1, then lowers each flag
     * whose key is now false, so a day ticked on another page since the last load is counted.
     */
    public void resetUnsetDayFlags(){
        double percent,days;
        // Chained assignment sets one row of seven flags to 1; the four rows cover flags 01 to 28.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;

        // Keys 01 to 07 and 15 to 28 are not shown on this page but still count toward the total.
        if(!prefs.getBoolean("Plan8dia01", false)) dayFlag01=0;
        if(!prefs.getBoolean("Plan8dia02", false)) dayFlag02=0;
        if(!prefs.getBoolean("Plan8dia03", false)) dayFlag03=0;
        if(!prefs.getBoolean("Plan8dia04", false)) dayFlag04=0;
        if(!prefs.getBoolean("Plan8dia05", false)) dayFlag05=0;
        if(!prefs.getBoolean("Plan8dia06", false)) dayFlag06=0;
        if(!prefs.getBoolean("Plan8dia07", false)) dayFlag07=0;

        if(!prefs.getBoolean("Plan8dia08", false)) dayFlag08=0;
        if(!prefs.getBoolean("Plan8dia09", false)) dayFlag09=0;
        if(!prefs.getBoolean("Plan8dia10", false)) dayFlag10=0;
        if(!prefs.getBoolean("Plan8dia11", false)) dayFlag11=0;
        if(!prefs.getBoolean("Plan8dia12", false)) dayFlag12=0;
        if(!prefs.getBoolean("Plan8dia13", false)) dayFlag13=0;
        if(!prefs.getBoolean("Plan8dia14", false)) dayFlag14=0;

        if(!prefs.getBoolean("Plan8dia15", false)) dayFlag15=0;
        if(!prefs.getBoolean("Plan8dia16", false)) dayFlag16=0;
        if(!prefs.getBoolean("Plan8dia17", false)) dayFlag17=0;
        if(!prefs.getBoolean("Plan8dia18", false)) dayFlag18=0;
        if(!prefs.getBoolean("Plan8dia19", false)) dayFlag19=0;
        if(!prefs.getBoolean("Plan8dia20", false)) dayFlag20=0;
        if(!prefs.getBoolean("Plan8dia21", false)) dayFlag21=0;

        if(!prefs.getBoolean("Plan8dia22", false)) dayFlag22=0;
        if(!prefs.getBoolean("Plan8dia23", false)) dayFlag23=0;
        if(!prefs.getBoolean("Plan8dia24", false)) dayFlag24=0;
        if(!prefs.getBoolean("Plan8dia25", false)) dayFlag25=0;
        if(!prefs.getBoolean("Plan8dia26", false)) dayFlag26=0;
        if(!prefs.getBoolean("Plan8dia27", false)) dayFlag27=0;
        if(!prefs.getBoolean("Plan8dia28", false)) dayFlag28=0;

        // The divisor is fixed at 28 whatever plan length is stored. Example: 10 days done gives
        // percent 1000/28 = 35.71 and days 18.
        double totalDaysToDo = 28.0;
        double totalDaysDone = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 + dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 + dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;
        percent = (totalDaysDone*100)/totalDaysToDo;
        days = totalDaysToDo - totalDaysDone;

        // The cast truncates, so for 10 days the bar and the stored percent are 35 while the text
        // below, formatted with %.0f, rounds to 36.
        int pfin = (int)percent;
        int dfin = (int)days;

        // Writes to static views on Plan8Act, so that activity must have set them before any box
        // changes.
        Plan8Act.progressBar.setProgress(pfin);
        Plan8Act.percentText.setText(String.format("%.0f",percent));
        Plan8Act.daysText.setText(String.format("%.0f",days));

        // Totals are saved as Plan8Percent and Plan8Dias; with all 28 days done they are 100 and
        // 0.
        percentEditor.putInt("Plan8Percent", pfin);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", dfin);
        daysEditor.apply();
    }

    /**
     * Recounts progress after a box is ticked. It sets every flag to 0, then raises each flag
     * whose key is now true, so a day cleared on another page since the last load is not counted.
     */
    public void markSetDayFlags(){
        double percent,days;
        // Starting every flag at 0 means only keys currently true add to the sum; with all keys
        // false the result is 0 percent and 28 days.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        if(prefs.getBoolean("Plan8dia01", false)) dayFlag01=1;
        if(prefs.getBoolean("Plan8dia02", false)) dayFlag02=1;
        if(prefs.getBoolean("Plan8dia03", false)) dayFlag03=1;
        if(prefs.getBoolean("Plan8dia04", false)) dayFlag04=1;
        if(prefs.getBoolean("Plan8dia05", false)) dayFlag05=1;
        if(prefs.getBoolean("Plan8dia06", false)) dayFlag06=1;
        if(prefs.getBoolean("Plan8dia07", false)) dayFlag07=1;

        if(prefs.getBoolean("Plan8dia08", false)) dayFlag08=1;
        if(prefs.getBoolean("Plan8dia09", false)) dayFlag09=1;
        if(prefs.getBoolean("Plan8dia10", false)) dayFlag10=1;
        if(prefs.getBoolean("Plan8dia11", false)) dayFlag11=1;
        if(prefs.getBoolean("Plan8dia12", false)) dayFlag12=1;
        if(prefs.getBoolean("Plan8dia13", false)) dayFlag13=1;
        if(prefs.getBoolean("Plan8dia14", false)) dayFlag14=1;

        if(prefs.getBoolean("Plan8dia15", false)) dayFlag15=1;
        if(prefs.getBoolean("Plan8dia16", false)) dayFlag16=1;
        if(prefs.getBoolean("Plan8dia17", false)) dayFlag17=1;
        if(prefs.getBoolean("Plan8dia18", false)) dayFlag18=1;
        if(prefs.getBoolean("Plan8dia19", false)) dayFlag19=1;
        if(prefs.getBoolean("Plan8dia20", false)) dayFlag20=1;
        if(prefs.getBoolean("Plan8dia21", false)) dayFlag21=1;

        if(prefs.getBoolean("Plan8dia22", false)) dayFlag22=1;
        if(prefs.getBoolean("Plan8dia23", false)) dayFlag23=1;
        if(prefs.getBoolean("Plan8dia24", false)) dayFlag24=1;
        if(prefs.getBoolean("Plan8dia25", false)) dayFlag25=1;
        if(prefs.getBoolean("Plan8dia26", false)) dayFlag26=1;
        if(prefs.getBoolean("Plan8dia27", false)) dayFlag27=1;
        if(prefs.getBoolean("Plan8dia28", false)) dayFlag28=1;

        // Same formula as resetUnsetDayFlags; 7 days done gives 25 percent and 21 days, with no
        // gap between bar and text since 700/28 is exact.
        double totalDaysToDo = 28.0;
        double totalDaysDone = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 + dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 + dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;
        percent = (totalDaysDone*100)/totalDaysToDo;
        days = totalDaysToDo - totalDaysDone;

        int pfin = (int)percent;
        int dfin = (int)days;

        // Same static views and keys as the other recount, so a change to one method must be made
        // in both.
        Plan8Act.progressBar.setProgress(pfin);
        Plan8Act.percentText.setText(String.format("%.0f",percent));
        Plan8Act.daysText.setText(String.format("%.0f",days));

        percentEditor.putInt("Plan8Percent", pfin);
        percentEditor.apply();
        daysEditor.putInt("Plan8Dias", dfin);
        daysEditor.apply();
    }

    /**
     * Picks the dialog for the clicked day from the stored plan length; each dialog is opened by
     * constructing it with getContext().
     */
    @Override
    public void onClick(View v) {
        // The ad check runs on every click, before any dialog, whichever button was hit.
        showAdIfNotSubscribed();

        // Here 4Dias defaults to true, unlike in onCreateView, so with no plan length stored the
        // four-day table is used, matching the four-day layout kept there.
        boolean[] _4dias = {prefs.getBoolean("4Dias", true)};
        boolean[] _5dias = {prefs.getBoolean("5Dias", false)};
        boolean[] _6dias = {prefs.getBoolean("6Dias", false)};

        // In the four-day table, Button05 to Button07 all open Day07Workout.
        if (_4dias[0]) {
            int id = v.getId();
            if (id == R.id.Button01) {
                new PlanDialog(getContext());
            } else if (id == R.id.Button02) {
                new PlanChoiceDialog(getContext());
            } else if (id == R.id.Button03) {
                new PlanesDialog(getContext());
            } else if (id == R.id.Button04) {
                new app.ui.planes2.PlanesDialog(getContext());
            } else if (id == R.id.Button05) {
                new Day07Workout(getContext());
            } else if (id == R.id.Button06) {
                new Day07Workout(getContext());
            } else if (id == R.id.Button07) {
                new Day07Workout(getContext());
            }
        }
        // This is a separate if rather than an else, so when 4Dias and 5Dias are both true, one
        // click constructs a dialog from each table.
        if (_5dias[0]) {
            int id = v.getId();
            if (id == R.id.Button01) {
                new PlanDialog(getContext());
            } else if (id == R.id.Button02) {
                new PlanChoiceDialog(getContext());
            } else if (id == R.id.Button03) {
                new PlanesDialog(getContext());
            } else if (id == R.id.Button04) {
                new app.ui.planes2.PlanesDialog(getContext());
            } else if (id == R.id.Button05) {
                // The five-day table differs from the four-day one only on Button05, which opens
                // Plan2Dialog.
                new Plan2Dialog(getContext());
            } else if (id == R.id.Button06) {
                new Day07Workout(getContext());
            } else if (id == R.id.Button07) {
                new Day07Workout(getContext());
            }
        } else if (_6dias[0]) {
            // The six-day table is reached only when 5Dias is false; it also differs on Button06,
            // which opens PlanTypeDialog, leaving Day07Workout only on Button07.
            int id = v.getId();
            if (id == R.id.Button01) {
                new PlanDialog(getContext());
            } else if (id == R.id.Button02) {
                new PlanChoiceDialog(getContext());
            } else if (id == R.id.Button03) {
                new PlanesDialog(getContext());
            } else if (id == R.id.Button04) {
                new app.ui.planes2.PlanesDialog(getContext());
            } else if (id == R.id.Button05) {
                new Plan2Dialog(getContext());
            } else if (id == R.id.Button06) {
                new PlanTypeDialog(getContext());
            } else if (id == R.id.Button07) {
                new Day07Workout(getContext());
            }
        }
    }
    /**
     * An ad is shown only when none of the monthly, yearly or lifetime flags is set, the
     * active-purchase flag is false, and an ad has finished loading.
     */
    private void showAdIfNotSubscribed() {
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
            if (!isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                    // Clearing the field before reloading keeps one ad from being shown twice;
                    // later clicks show nothing until the new load completes.
                    interstitialAd = null;
                    loadNextInterstitial();
                }
            }
        }
    }

    /**
     * Requests one interstitial for the unit id in string resources; the result arrives later
     * through the callback, which replaces the field.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        // No retry is made here; with the field null, showAdIfNotSubscribed skips
                        // both showing and reloading, so a new load waits for the next
                        // onCreateView.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad)
                    {
                        // Any earlier ad still in the field is dropped in favour of the newly
                        // loaded one.
                        interstitialAd = ad;
                    }
                });
    }
}
