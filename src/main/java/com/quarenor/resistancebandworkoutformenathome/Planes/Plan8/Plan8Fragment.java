/*
 * Shows one week of a workout plan as seven tappable rows and seven check circles. It stores which
 * days are done in the "Plan08" preferences file, and it shows interstitial ads to users who have
 * no stored subscription flag. onCreateView picks one of three layouts from the 4Dias, 5Dias and
 * 6Dias flags, restores the check states and then attaches listeners. Each check change writes its
 * day key and calls one of two recompute methods. Those methods rebuild 28 day flags from the
 * stored keys, compute the percent done and the days left, push both into Plan8Act's static views
 * and store them as Plan8Percent and Plan8Dias. onClick shows a pending ad, then opens a dialog
 * chosen by the layout flag and by which row was tapped.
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

import dialog2.PlanDialog;
import app.dialog.plan2.Plan2Dialog;
import app.dialog.plan.PlanEquipDialog;
import app.planselect.PlanChoiceDialog;
import app.ui.planes.Day07Workout;

public class Plan8Fragment extends Fragment implements View.OnClickListener {

    /**
     * The "Plan08" preferences file, assigned in onCreateView. It holds the day keys, the layout
     * flags and the stored percent and days-left values, so every method that reads it needs
     * onCreateView to have run first.
     */
    SharedPreferences prefs;
    /**
     * Circle n mirrors key "Plan8diaNN" for n from 01 to 07. These seven are the only day keys
     * this class ever writes.
     */
    CircleCheckBox checkBox01,checkBox02,checkBox03,checkBox04,checkBox05,checkBox06,checkBox07;
    /**
     * All seven rows share this fragment as their click listener, and onClick tells them apart
     * only by view id.
     */
    LinearLayout button01,button02,button03,button04,button05,button06,button07;
    /**
     * One 0 or 1 flag per day key from 01 to 28, so their sum is the number of days done. Keys 08
     * to 28 have no control in this class; they are read as stored, and as false when absent.
     */
    int dayDone01=0,dayDone02=0,dayDone03=0,dayDone04=0,dayDone05=0,dayDone06=0,dayDone07=0,
    dayDone08=0,dayDone09=0,dayDone10=0,dayDone11=0,dayDone12=0,dayDone13=0,dayDone14=0,
    dayDone15=0,dayDone16=0,dayDone17=0,dayDone18=0,dayDone19=0,dayDone20=0,dayDone21=0,
    dayDone22=0,dayDone23=0,dayDone24=0,dayDone25=0,dayDone26=0,dayDone27=0,dayDone28=0;
    /**
     * Both are editors on the same "Plan08" file, created in onCreateView. The recompute methods
     * use them only for Plan8Percent and Plan8Dias.
     */
    SharedPreferences.Editor percentEditor = null, diasEditor = null;
    /**
     * The most recently loaded ad, or null while none is ready. The load callback sets it, and it
     * is cleared as soon as it is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription flags live in a separate file, "MyPrf2023_1", not in "Plan08". getActivity()
     * returns null while the fragment is detached, so these lookups work only while it is
     * attached.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An ad is shown only when all four flags read false, which includes the case where none was
     * ever stored. If no ad has finished loading yet, the tap goes on without one.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionKeySet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionKeySet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionKeySet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPurchaseKeySet(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(getActivity()); // Show the ad
                // Clearing the field before reloading means the same ad object is never shown
                // twice. A second tap before the new load completes finds null and shows nothing.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: this call returns at once and the callback fills the field
        // later. On failure nothing retries, and the only other caller needs a loaded ad, so after
        // a failed load no ad appears until onCreateView runs again.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Layout A stays in use only when none of the three flags is true. When the 4-day flag is
        // set, the same layout is inflated a second time below.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false); // default as A with 4 days

        // The completion listener is empty, and the first ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();


        prefs = getActivity().getSharedPreferences("Plan08", Context.MODE_PRIVATE);

        // If several flags are true, the checks below give the 4-day flag priority over 5, and 5
        // over 6.
        boolean selected4 = prefs.getBoolean("4Dias", false);
        boolean selected5 = prefs.getBoolean("5Dias", false);
        boolean selected6 = prefs.getBoolean("6Dias", false);

        // Determine which XML to inflate
        if (selected4) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (selected5) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (selected6) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // 07. A missing id returns null, and the next call on it throws.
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

        // The saved state is restored before any listener is attached further down. Restoring
        // therefore cannot write keys or touch Plan8Act's views.
        checkBox01.setChecked(prefs.getBoolean("Plan8dia01", false));
        checkBox02.setChecked(prefs.getBoolean("Plan8dia02", false));
        checkBox03.setChecked(prefs.getBoolean("Plan8dia03", false));
        checkBox04.setChecked(prefs.getBoolean("Plan8dia04", false));
        checkBox05.setChecked(prefs.getBoolean("Plan8dia05", false));
        checkBox06.setChecked(prefs.getBoolean("Plan8dia06", false));
        checkBox07.setChecked(prefs.getBoolean("Plan8dia07", false));

        // There is one editor per circle, and each apply commits only what was put into that
        // editor. They are locals because the anonymous listeners capture them, which the language
        // allows only for effectively final variables.
        SharedPreferences.Editor edit = prefs.edit();
        SharedPreferences.Editor edit02 = prefs.edit();
        SharedPreferences.Editor edit03 = prefs.edit();
        SharedPreferences.Editor edit04 = prefs.edit();
        SharedPreferences.Editor edit05 = prefs.edit();
        SharedPreferences.Editor edit06 = prefs.edit();
        SharedPreferences.Editor edit07 = prefs.edit();

        // These two editors are fields rather than locals because the recompute methods, not the
        // listeners, use them.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();


        // All seven listeners follow the same steps: put the key, apply, then recompute. apply
        // updates the in-memory preferences before it returns, so the recompute that follows
        // already reads the new value. Recomputing before the put would count the old state.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit.putBoolean("Plan8dia01", isChecked);
                edit.apply();
                // Both branches end with the same flags, because each method sets every flag from
                // its key; they differ only in the starting value.
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit02.putBoolean("Plan8dia02", isChecked);
                edit02.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit03.putBoolean("Plan8dia03", isChecked);
                edit03.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit04.putBoolean("Plan8dia04", isChecked);
                edit04.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit05.putBoolean("Plan8dia05", isChecked);
                edit05.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit06.putBoolean("Plan8dia06", isChecked);
                edit06.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                edit07.putBoolean("Plan8dia07", isChecked);
                edit07.apply();
                if(isChecked){
                    setDayFlagsAndUpdate();
                }else{
                    clearDayFlagsAndUpdate();
                }
            }
        });


        // A snapshot of all 28 keys taken at creation. Nothing in this method displays it, and
        // whichever recompute method runs on the next check change overwrites every flag.
        if (prefs.getBoolean("Plan8dia01", false)){
            dayDone01=1;
        }else { dayDone01=0;}
        if (prefs.getBoolean("Plan8dia02", false)){
            dayDone02=1;
        }else { dayDone02=0;}
        if (prefs.getBoolean("Plan8dia03", false)){
            dayDone03=1;
        }else { dayDone03=0;}
        if (prefs.getBoolean("Plan8dia04", false)){
            dayDone04=1;
        }else { dayDone04=0;}
        if (prefs.getBoolean("Plan8dia05", false)){
            dayDone05=1;
        }else { dayDone05=0;}
        if (prefs.getBoolean("Plan8dia06", false)){
            dayDone06=1;
        }else { dayDone06=0;}
        if (prefs.getBoolean("Plan8dia07", false)){
            dayDone07=1;
        }else { dayDone07=0;}
        if (prefs.getBoolean("Plan8dia08", false)){
            dayDone08=1;
        }else { dayDone08=0;}
        if (prefs.getBoolean("Plan8dia09", false)){
            dayDone09=1;
        }else { dayDone09=0;}
        if (prefs.getBoolean("Plan8dia10", false)){
            dayDone10=1;
        }else { dayDone10=0;}
        if (prefs.getBoolean("Plan8dia11", false)){
            dayDone11=1;
        }else { dayDone11=0;}
        if (prefs.getBoolean("Plan8dia12", false)){
            dayDone12=1;
        }else { dayDone12=0;}
        if (prefs.getBoolean("Plan8dia13", false)){
            dayDone13=1;
        }else { dayDone13=0;}
        if (prefs.getBoolean("Plan8dia14", false)){
            dayDone14=1;
        }else { dayDone14=0;}
        if (prefs.getBoolean("Plan8dia15", false)){
            dayDone15=1;
        }else { dayDone15=0;}
        if (prefs.getBoolean("Plan8dia16", false)){
            dayDone16=1;
        }else { dayDone16=0;}
        if (prefs.getBoolean("Plan8dia17", false)){
            dayDone17=1;
        }else { dayDone17=0;}
        if (prefs.getBoolean("Plan8dia18", false)){
            dayDone18=1;
        }else { dayDone18=0;}
        if (prefs.getBoolean("Plan8dia19", false)){
            dayDone19=1;
        }else { dayDone19=0;}
        if (prefs.getBoolean("Plan8dia20", false)){
            dayDone20=1;
        }else { dayDone20=0;}
        if (prefs.getBoolean("Plan8dia21", false)){
            dayDone21=1;
        }else { dayDone21=0;}
        if (prefs.getBoolean("Plan8dia22", false)){
            dayDone22=1;
        }else { dayDone22=0;}
        if (prefs.getBoolean("Plan8dia23", false)){
            dayDone23=1;
        }else { dayDone23=0;}
        if (prefs.getBoolean("Plan8dia24", false)){
            dayDone24=1;
        }else { dayDone24=0;}
        if (prefs.getBoolean("Plan8dia25", false)){
            dayDone25=1;
        }else { dayDone25=0;}
        if (prefs.getBoolean("Plan8dia26", false)){
            dayDone26=1;
        }else { dayDone26=0;}
        if (prefs.getBoolean("Plan8dia27", false)){
            dayDone27=1;
        }else { dayDone27=0;}
        if (prefs.getBoolean("Plan8dia28", false)){
            dayDone28=1;
        }else { dayDone28=0;}

        return view;
    }

    /**
     * The body is the same lookup as isSubscriptionKeySet: a boolean in "MyPrf2023_1" that reads
     * false when the key is missing.
     */
    public boolean isPurchaseKeySet(String productId) {
        return getPlanPrefs().getBoolean(productId, false);
    }

    /**
     * Called three times in showInterstitialAd, once for each subscription flag, with each call
     * reading the file again.
     */
    public boolean isSubscriptionKeySet(String productId) {
        return getPlanPrefs().getBoolean(productId, false);
    }

    /**
     * Recomputes progress after a box is unchecked. It sets every flag to 1, then lowers each flag
     * whose key is now false, so all flags match their keys. It needs onCreateView to have run
     * for prefs and the editors. Plan8Act's static progressBar, percentText and daysText must be
     * set, or the calls below throw a NullPointerException.
     */
    public void clearDayFlagsAndUpdate() {
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 = 1;
        dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 = 1;
        dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 = 1;
        dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 = dayDone28 = 1;


        if (!prefs.getBoolean("Plan8dia01", false)) {
            dayDone01 = 0;
        }
        if (!prefs.getBoolean("Plan8dia02", false)) {
            dayDone02 = 0;
        }
        if (!prefs.getBoolean("Plan8dia03", false)) {
            dayDone03 = 0;
        }
        if (!prefs.getBoolean("Plan8dia04", false)) {
            dayDone04 = 0;
        }
        if (!prefs.getBoolean("Plan8dia05", false)) {
            dayDone05 = 0;
        }
        if (!prefs.getBoolean("Plan8dia06", false)) {
            dayDone06 = 0;
        }
        if (!prefs.getBoolean("Plan8dia07", false)) {
            dayDone07 = 0;
        }
        if (!prefs.getBoolean("Plan8dia08", false)) {
            dayDone08 = 0;
        }
        if (!prefs.getBoolean("Plan8dia09", false)) {
            dayDone09 = 0;
        }
        if (!prefs.getBoolean("Plan8dia10", false)) {
            dayDone10 = 0;
        }
        if (!prefs.getBoolean("Plan8dia11", false)) {
            dayDone11 = 0;
        }
        if (!prefs.getBoolean("Plan8dia12", false)) {
            dayDone12 = 0;
        }
        if (!prefs.getBoolean("Plan8dia13", false)) {
            dayDone13 = 0;
        }
        if (!prefs.getBoolean("Plan8dia14", false)) {
            dayDone14 = 0;
        }
        if (!prefs.getBoolean("Plan8dia15", false)) {
            dayDone15 = 0;
        }
        if (!prefs.getBoolean("Plan8dia16", false)) {
            dayDone16 = 0;
        }
        if (!prefs.getBoolean("Plan8dia17", false)) {
            dayDone17 = 0;
        }
        if (!prefs.getBoolean("Plan8dia18", false)) {
            dayDone18 = 0;
        }
        if (!prefs.getBoolean("Plan8dia19", false)) {
            dayDone19 = 0;
        }
        if (!prefs.getBoolean("Plan8dia20", false)) {
            dayDone20 = 0;
        }
        if (!prefs.getBoolean("Plan8dia21", false)) {
            dayDone21 = 0;
        }
        if (!prefs.getBoolean("Plan8dia22", false)) {
            dayDone22 = 0;
        }
        if (!prefs.getBoolean("Plan8dia23", false)) {
            dayDone23 = 0;
        }
        if (!prefs.getBoolean("Plan8dia24", false)) {
            dayDone24 = 0;
        }
        if (!prefs.getBoolean("Plan8dia25", false)) {
            dayDone25 = 0;
        }
        if (!prefs.getBoolean("Plan8dia26", false)) {
            dayDone26 = 0;
        }
        if (!prefs.getBoolean("Plan8dia27", false)) {
            dayDone27 = 0;
        }
        if (!prefs.getBoolean("Plan8dia28", false)) {
            dayDone28 = 0;
        }

        // The int sum, from 0 to 28, is widened to double so that the percentage below uses
        // floating-point division.
        double daysdone01 = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 +
                dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 +
                dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;

        //Total Percentage Done
        double percentageDone = (daysdone01 * 100.0 / 28.0);

        // Days left run from 28 when nothing is done down to 0 when every key is true.
        double dias = (28 - daysdone01);

        // Worked example: with 7 days done, 7*100/28 = 25.0, so the bar shows 25, the text shows
        // "25" and the days left show 21. With 3 days done the percent is 10.714, and the cast
        // gives 10 for the bar while "%.0f" rounds the text to "11".
        Plan8Act.progressBar.setProgress((int) percentageDone);
        // "%.0f" formats with the default locale and adds no percent sign; any sign has to come
        // from the surrounding layout.
        Plan8Act.percentText.setText(String.format("%.0f", percentageDone));
        Plan8Act.daysText.setText(String.format("%.0f", dias));



        // The stored percent is the truncated value, so it matches the progress bar rather than
        // the rounded text. Both values go to "Plan08" through separate editors, and each is
        // applied on its own.
        percentEditor.putInt("Plan8Percent", (int) percentageDone);
        percentEditor.apply();

        diasEditor.putInt("Plan8Dias", (int) dias);
        diasEditor.apply();




    }
    /**
     * Recomputes progress after a box is checked. It sets every flag to 0, then raises each flag
     * whose key is now true. It has the same preconditions as clearDayFlagsAndUpdate: prefs, the
     * two editors and Plan8Act's static views must exist.
     */
    public void setDayFlagsAndUpdate() {
        // Starting from 0 and raising only the true keys gives the same result as the clear
        // method's approach, because every flag is still decided by its own key.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 = 0;
        dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 = 0;
        dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 = 0;
        dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 = dayDone28 = 0;
        if (prefs.getBoolean("Plan8dia01", false)) {
            dayDone01 = 1;
        }
        if (prefs.getBoolean("Plan8dia02", false)) {
            dayDone02 = 1;
        }
        if (prefs.getBoolean("Plan8dia03", false)) {
            dayDone03 = 1;
        }
        if (prefs.getBoolean("Plan8dia04", false)) {
            dayDone04 = 1;
        }
        if (prefs.getBoolean("Plan8dia05", false)) {
            dayDone05 = 1;
        }
        if (prefs.getBoolean("Plan8dia06", false)) {
            dayDone06 = 1;
        }
        if (prefs.getBoolean("Plan8dia07", false)) {
            dayDone07 = 1;
        }
        if (prefs.getBoolean("Plan8dia08", false)) {
            dayDone08 = 1;
        }
        if (prefs.getBoolean("Plan8dia09", false)) {
            dayDone09 = 1;
        }
        if (prefs.getBoolean("Plan8dia10", false)) {
            dayDone10 = 1;
        }
        if (prefs.getBoolean("Plan8dia11", false)) {
            dayDone11 = 1;
        }
        if (prefs.getBoolean("Plan8dia12", false)) {
            dayDone12 = 1;
        }
        if (prefs.getBoolean("Plan8dia13", false)) {
            dayDone13 = 1;
        }
        if (prefs.getBoolean("Plan8dia14", false)) {
            dayDone14 = 1;
        }
        if (prefs.getBoolean("Plan8dia15", false)) {
            dayDone15 = 1;
        }
        if (prefs.getBoolean("Plan8dia16", false)) {
            dayDone16 = 1;
        }
        if (prefs.getBoolean("Plan8dia17", false)) {
            dayDone17 = 1;
        }
        if (prefs.getBoolean("Plan8dia18", false)) {
            dayDone18 = 1;
        }
        if (prefs.getBoolean("Plan8dia19", false)) {
            dayDone19 = 1;
        }
        if (prefs.getBoolean("Plan8dia20", false)) {
            dayDone20 = 1;
        }
        if (prefs.getBoolean("Plan8dia21", false)) {
            dayDone21 = 1;
        }
        if (prefs.getBoolean("Plan8dia22", false)) {
            dayDone22 = 1;
        }
        if (prefs.getBoolean("Plan8dia23", false)) {
            dayDone23 = 1;
        }
        if (prefs.getBoolean("Plan8dia24", false)) {
            dayDone24 = 1;
        }
        if (prefs.getBoolean("Plan8dia25", false)) {
            dayDone25 = 1;
        }
        if (prefs.getBoolean("Plan8dia26", false)) {
            dayDone26 = 1;
        }
        if (prefs.getBoolean("Plan8dia27", false)) {
            dayDone27 = 1;
        }
        if (prefs.getBoolean("Plan8dia28", false)) {
            dayDone28 = 1;
        }

        // Everything from here down repeats the other recompute method line for line. A change to
        // the percent, the texts or the stored keys must be made in both places, or the result
        // will depend on whether a box was checked or unchecked.
        double daysdone01 = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 +
                dayDone08 + dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 +
                dayDone15 + dayDone16 + dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 +
                dayDone23 + dayDone24 + dayDone25 + dayDone26 + dayDone27 + dayDone28;

        //Total Percentage Done
        double percentageDone = (daysdone01 * 100.0 / 28.0);

        // As in the other method, the value ranges from 28 down to 0 and is stored truncated to
        // int, which loses nothing because it is always whole.
        double dias = (28 - daysdone01);

        Plan8Act.progressBar.setProgress((int) percentageDone);
        Plan8Act.percentText.setText(String.format("%.0f", percentageDone));
        Plan8Act.daysText.setText(String.format("%.0f", dias));



        // Both values are rewritten on every check change, so the stored numbers always follow the
        // last recompute, not the snapshot taken in onCreateView.
        percentEditor.putInt("Plan8Percent", (int) percentageDone);
        percentEditor.apply();

        diasEditor.putInt("Plan8Dias", (int) dias);
        diasEditor.apply();



    }

    @Override
    public void onClick(View v) {

        // The ad check runs before any dialog opens, on every tap of any of the seven rows.
        showInterstitialAd();

        // Here "4Dias" defaults to true, unlike in onCreateView. When no flag is stored, taps
        // follow the 4-day mapping, which matches the fallback layout A. The one-element arrays
        // are only read, never changed.
        boolean[] dias4day = {prefs.getBoolean("4Dias", true)};
        boolean[] dias5day = {prefs.getBoolean("5Dias", false)}; // for your 5-day layout
        boolean[] dias6day = {prefs.getBoolean("6Dias", false)}; // for your 6-day layout

        // 4 DAYS layout (Button01 - Button07)
        if (dias4day[0]) {
            // The three mappings differ only at the end. Here Buttons 05 to 07 all open
            // Day07Workout. The 5-day layout sends 05 to PlanEquipDialog, and the 6-day layout
            // also sends 06 to app.dialog8.PlanDialog.
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case only constructs the dialog with the context; nothing here calls
                    // show or keeps the reference.
                    new Plan2Dialog(getContext());
                    break;

                case R.id.Button02:
                    // This is the imported dialog2.PlanDialog. Button03 uses another class with
                    // the same simple name, written out with its full package.
                    new PlanDialog(getContext());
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

        // 5 DAYS layout (Button01 - Button07)
        if (dias5day[0]) {
            // This if stands apart from the 4-day check above, so it is tested whatever that check
            // found. The 6-day branch runs only when "5Dias" is false.
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;

                case R.id.Button02:
                    new PlanDialog(getContext());
                    break;

                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;

                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
                    break;

                case R.id.Button05:
                    // From the fifth row on, the 5-day mapping departs from the 4-day one, and
                    // rows six and seven still open Day07Workout.
                    new PlanEquipDialog(getContext());
                    break;

                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }

// 6 DAYS layout (Button01 - Button07)
        else if (dias6day[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;

                case R.id.Button02:
                    new PlanDialog(getContext());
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
                    // This is a third PlanDialog class, named in full so it does not clash with
                    // the imported dialog2.PlanDialog or with app.plan.dialog.PlanDialog.
                    new app.dialog8.PlanDialog(getContext());
                    break;

                case R.id.Button07:
                    // In every mapping, the seventh row opens Day07Workout.
                    new Day07Workout(getContext());
                    break;
            }
        }
    }

}
