/*
 * Shows a seven-button workout plan screen whose layout, and the dialog each button opens, depend
 * on which of the "4Dias", "5Dias" and "6Dias" flags is stored in the "Plan02" preferences.
 * onCreateView picks the layout, binds the buttons to onClick, and restores seven circle check
 * boxes from the keys "Plan2dia01" to "Plan2dia07". Toggling a box stores its key and then calls
 * updateProgressOnCheck or updateProgressOnUncheck. Both methods count the true keys among
 * "Plan2dia01" to "Plan2dia28", show the percent done and days left through the static views on
 * Plan2Act, and store both values as "Plan2Percent" and "Plan2Dias". Each button click may first
 * show an interstitial ad, unless a purchase or ad-free flag is set in a second preference file,
 * and then requests the next ad.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2;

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

import app.dialog.plan2.Plan2Dialog;
import app.planselect.PlanChoiceDialog;
import app.dialog.plan.PlanEquipDialog;
import app.ui.planes.Day07Workout;

/**
 * Serves as the click listener for all seven buttons. Its fields hold the loaded ad, the plan
 * preferences and one 0-or-1 counter per plan day. onClick and both progress methods read fields
 * that only onCreateView fills, so they assume onCreateView has already run.
 */
public class Plan2Fragment extends Fragment implements View.OnClickListener {

    /**
     * The "Plan02" file, set in onCreateView. It is read by onClick and by both progress methods,
     * and it also receives the stored progress values.
     */
    SharedPreferences prefs;


    /**
     * Bound in onCreateView to the views with ids Button01 to Button07 of whichever layout was
     * chosen. Each one forwards its clicks to onClick, which tells them apart by view id.
     */
    LinearLayout workoutButton01, workoutButton02, workoutButton03, workoutButton04, workoutButton05, workoutButton06, workoutButton07;

    /**
     * The most recently loaded ad, or null while none is ready. It is set from the load callback
     * and cleared when it is shown or when a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shows an ad only when all four flags read false, and a missing key counts as false. If any
     * flag is true, nothing is shown and no new load starts. Otherwise the field is cleared and a
     * new load begins, whether or not an ad was actually shown.
     */
    private void showInterstitialIfNeeded() {
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) && !hasAdFreeFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // If the earlier load has not finished, or has failed, the field is still null and
            // this click passes without an ad.
            if (interstitialAd != null) interstitialAd.show(this.getActivity());
            interstitialAd = null;
            // The callback fills the field asynchronously, so a click that comes soon after may
            // again find it null.
            loadNextInterstitial();
        }
    }

    /**
     * Requests one interstitial for the ad unit id in the string resources. The method returns
     * nothing; the result reaches the field only through the callback below.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // After a failed load there is no ad until the next onCreateView, or until a click
                // that passes the purchase check starts another load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Qualified with the outer class because the callback parameter has the same name
                // and would otherwise shadow the field.
                Plan2Fragment.this.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Purchase and ad-free flags live in a preference file separate from the plan data in prefs.
     * The file is looked up on each call, which needs the fragment to be attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return this.getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds the screen in a fixed order: ads, layout choice, button and check box binding,
     * restored check states, listeners, and then the day counters. The listeners are attached
     * after setChecked, so restoring the saved states neither writes them back nor recomputes
     * progress.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Default layout. It is kept when none of the three day flags is stored as true, because
        // the chain below replaces it only on a match.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion listener is empty, and the ad request that follows does not wait for
        // initialization to finish.
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests the first ad while the view is built, so an ad may already be ready by the
        // first click.
        loadNextInterstitial();

        // Plan state and progress values share this one file. The three day flags read below are
        // not written anywhere in this fragment.
        prefs = this.getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // The first true flag wins, in the order four, five, six days; with both "5Dias" and
        // "6Dias" true, layout b is used. Each default is false here, while onClick reads "4Dias"
        // with a default of true. So when no flag is stored, the screen keeps layout a and clicks
        // use the four-day mapping.
        if (prefs.getBoolean("4Dias", false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else {
            if (prefs.getBoolean("5Dias", false)) {
                rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            } else {
                if (prefs.getBoolean("6Dias", false)) {
                    rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }
            }
        }

        // Each chosen layout must contain all seven button ids and the seven check box ids below,
        // because the findViewById results are used without a null check.
        workoutButton01 = rootView.findViewById(R.id.Button01);
        workoutButton01.setOnClickListener(this);

        workoutButton02 = rootView.findViewById(R.id.Button02);
        workoutButton02.setOnClickListener(this);

        workoutButton03 = rootView.findViewById(R.id.Button03);
        workoutButton03.setOnClickListener(this);

        workoutButton04 = rootView.findViewById(R.id.Button04);
        workoutButton04.setOnClickListener(this);

        workoutButton05 = rootView.findViewById(R.id.Button05);
        workoutButton05.setOnClickListener(this);

        workoutButton06 = rootView.findViewById(R.id.Button06);
        workoutButton06.setOnClickListener(this);

        workoutButton07 = rootView.findViewById(R.id.Button07);
        workoutButton07.setOnClickListener(this);

        // Check boxes 01 to 07 line up with the keys Plan2dia01 to Plan2dia07.
        circleCheckBox01 = rootView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = rootView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = rootView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = rootView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = rootView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = rootView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // Restores each box from its stored day key; an absent key reads as unchecked.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan2dia01",false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan2dia02",false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan2dia03",false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan2dia04",false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan2dia05",false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan2dia06",false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan2dia07",false));

        // One editor per box, each captured by its own listener. Each editor puts only its own key
        // before calling apply.
        SharedPreferences.Editor data01 = prefs.edit();
        SharedPreferences.Editor data02 = prefs.edit();
        SharedPreferences.Editor data03 = prefs.edit();
        SharedPreferences.Editor data04 = prefs.edit();
        SharedPreferences.Editor data05 = prefs.edit();
        SharedPreferences.Editor data06 = prefs.edit();
        SharedPreferences.Editor data07 = prefs.edit();

        // Kept as fields because the progress methods reuse them on every call. They exist only
        // after this line runs, so those methods must not be called before onCreateView.
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        // The seven listeners differ only in their editor and key. Each stores the new state first
        // and then recomputes progress; for example, checking box 3 puts "Plan2dia03" true and
        // then calls updateProgressOnCheck.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data01.putBoolean("Plan2dia01",b);
                // apply updates the in-memory preferences at once, so the recount that follows
                // already sees this key's new value. Writing after the recount would leave the
                // totals one toggle behind.
                data01.apply();

                // Both branches rebuild every counter from the stored keys. Which branch runs
                // changes only the direction of the reset, not the resulting totals.
                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data02.putBoolean("Plan2dia02",b);
                data02.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data03.putBoolean("Plan2dia03",b);
                data03.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data04.putBoolean("Plan2dia04",b);
                data04.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data05.putBoolean("Plan2dia05",b);
                data05.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data06.putBoolean("Plan2dia06",b);
                data06.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                data07.putBoolean("Plan2dia07",b);
                data07.apply();

                if (b) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        // Sets each of the 28 counters to 1 if its key is true and 0 otherwise. Both progress
        // methods overwrite all of them on each call, so these starting values last only until the
        // first toggle.
        if (prefs.getBoolean("Plan2dia01",false)) {
            dayChecked01 = 1;
        } else {
            dayChecked01 = 0;
        }

        if (prefs.getBoolean("Plan2dia02",false)) {
            dayChecked02 = 1;
        } else {
            dayChecked02 = 0;
        }

        if (prefs.getBoolean("Plan2dia03",false)) {
            dayChecked03 = 1;
        } else {
            dayChecked03 = 0;
        }

        if (prefs.getBoolean("Plan2dia04",false)) {
            dayChecked04 = 1;
        } else {
            dayChecked04 = 0;
        }

        if (prefs.getBoolean("Plan2dia05",false)) {
            dayChecked05 = 1;
        } else {
            dayChecked05 = 0;
        }

        if (prefs.getBoolean("Plan2dia06",false)) {
            dayChecked06 = 1;
        } else {
            dayChecked06 = 0;
        }

        if (prefs.getBoolean("Plan2dia07",false)) {
            dayChecked07 = 1;
        } else {
            dayChecked07 = 0;
        }

        // Keys 08 to 28 are not written by this fragment, so they stay as they were found in the
        // file.
        if (prefs.getBoolean("Plan2dia08",false)) {
            dayChecked08 = 1;
        } else {
            dayChecked08 = 0;
        }

        if (prefs.getBoolean("Plan2dia09",false)) {
            dayChecked09 = 1;
        } else {
            dayChecked09 = 0;
        }

        if (prefs.getBoolean("Plan2dia10",false)) {
            dayChecked10 = 1;
        } else {
            dayChecked10 = 0;
        }

        if (prefs.getBoolean("Plan2dia11",false)) {
            dayChecked11 = 1;
        } else {
            dayChecked11 = 0;
        }

        if (prefs.getBoolean("Plan2dia12",false)) {
            dayChecked12 = 1;
        } else {
            dayChecked12 = 0;
        }

        if (prefs.getBoolean("Plan2dia13",false)) {
            dayChecked13 = 1;
        } else {
            dayChecked13 = 0;
        }

        if (prefs.getBoolean("Plan2dia14",false)) {
            dayChecked14 = 1;
        } else {
            dayChecked14 = 0;
        }

        if (prefs.getBoolean("Plan2dia15",false)) {
            dayChecked15 = 1;
        } else {
            dayChecked15 = 0;
        }

        if (prefs.getBoolean("Plan2dia16",false)) {
            dayChecked16 = 1;
        } else {
            dayChecked16 = 0;
        }

        if (prefs.getBoolean("Plan2dia17",false)) {
            dayChecked17 = 1;
        } else {
            dayChecked17 = 0;
        }

        if (prefs.getBoolean("Plan2dia18",false)) {
            dayChecked18 = 1;
        } else {
            dayChecked18 = 0;
        }

        if (prefs.getBoolean("Plan2dia19",false)) {
            dayChecked19 = 1;
        } else {
            dayChecked19 = 0;
        }

        if (prefs.getBoolean("Plan2dia20",false)) {
            dayChecked20 = 1;
        } else {
            dayChecked20 = 0;
        }

        if (prefs.getBoolean("Plan2dia21",false)) {
            dayChecked21 = 1;
        } else {
            dayChecked21 = 0;
        }

        if (prefs.getBoolean("Plan2dia22",false)) {
            dayChecked22 = 1;
        } else {
            dayChecked22 = 0;
        }

        if (prefs.getBoolean("Plan2dia23",false)) {
            dayChecked23 = 1;
        } else {
            dayChecked23 = 0;
        }

        if (prefs.getBoolean("Plan2dia24",false)) {
            dayChecked24 = 1;
        } else {
            dayChecked24 = 0;
        }

        if (prefs.getBoolean("Plan2dia25",false)) {
            dayChecked25 = 1;
        } else {
            dayChecked25 = 0;
        }

        if (prefs.getBoolean("Plan2dia26",false)) {
            dayChecked26 = 1;
        } else {
            dayChecked26 = 0;
        }

        if (prefs.getBoolean("Plan2dia27",false)) {
            dayChecked27 = 1;
        } else {
            dayChecked27 = 0;
        }

        if (prefs.getBoolean("Plan2dia28",false)) {
            dayChecked28 = 1;
        } else {
            dayChecked28 = 0;
        }

        return rootView;
    }

    /**
     * Reads a boolean from the purchase preference file and returns false when the key is absent.
     * It behaves the same as hasPurchaseFlag; the two differ only in which keys callers pass.
     */
    public boolean hasAdFreeFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Called with the monthly, yearly and lifetime keys in showInterstitialIfNeeded.
     */
    public boolean hasPurchaseFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * One counter per plan day, each 0 or 1. The progress sum adds all 28, one field for each key
     * from Plan2dia01 to Plan2dia28.
     */
    int dayChecked01 = 0;
    int dayChecked02 = 0;
    int dayChecked03 = 0;
    int dayChecked04 = 0;
    int dayChecked05 = 0;
    int dayChecked06 = 0;
    int dayChecked07 = 0;
    int dayChecked08 = 0;
    int dayChecked09 = 0;
    int dayChecked10 = 0;
    int dayChecked11 = 0;
    int dayChecked12 = 0;
    int dayChecked13 = 0;
    int dayChecked14 = 0;
    int dayChecked15 = 0;
    int dayChecked16 = 0;
    int dayChecked17 = 0;
    int dayChecked18 = 0;
    int dayChecked19 = 0;
    int dayChecked20 = 0;
    int dayChecked21 = 0;
    int dayChecked22 = 0;
    int dayChecked23 = 0;
    int dayChecked24 = 0;
    int dayChecked25 = 0;
    int dayChecked26 = 0;
    int dayChecked27 = 0;
    int dayChecked28 = 0;

     /**
      * Only seven boxes, matching days 01 to 07, while the counters cover 28 days.
      */
     CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;

    /**
     * Filled in onCreateView and null before that.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * This method first sets every counter to 1, then lowers to 0 each counter whose key is
     * false, so the counters match the stored flags even when a key changed on another screen.
     */
    public void updateProgressOnUncheck() {
        // Starts from all days done, then clears each day whose key is false or absent. The result
        // equals updateProgressOnCheck's for the same stored keys.
        dayChecked01 = dayChecked02 = dayChecked03 = dayChecked04 = dayChecked05 = dayChecked06 = dayChecked07 = 1;
        dayChecked08 = dayChecked09 = dayChecked10 = dayChecked11 = dayChecked12 = dayChecked13 = dayChecked14 = 1;
        dayChecked15 = dayChecked16 = dayChecked17 = dayChecked18 = dayChecked19 = dayChecked20 = dayChecked21 = 1;
        dayChecked22 = dayChecked23 = dayChecked24 = dayChecked25 = dayChecked26 = dayChecked27 = dayChecked28 = 1;

        if (!prefs.getBoolean("Plan2dia01",false)) {
            dayChecked01 = 0;
        } 

        if (!prefs.getBoolean("Plan2dia02",false)) {
            dayChecked02 = 0;
        } 

        if (!prefs.getBoolean("Plan2dia03",false)) {
            dayChecked03 = 0;
        } 

        if (!prefs.getBoolean("Plan2dia04",false)) {
            dayChecked04 = 0;
        }

        if (!prefs.getBoolean("Plan2dia05",false)) {
            dayChecked05 = 0;
        }

        if (!prefs.getBoolean("Plan2dia06",false)) {
            dayChecked06 = 0;
        }

        if (!prefs.getBoolean("Plan2dia07",false)) {
            dayChecked07 = 0;
        }

        if (!prefs.getBoolean("Plan2dia08",false)) {
            dayChecked08 = 0;
        }

        if (!prefs.getBoolean("Plan2dia09",false)) {
            dayChecked09 = 0;
        }

        if (!prefs.getBoolean("Plan2dia10",false)) {
            dayChecked10 = 0;
        }

        if (!prefs.getBoolean("Plan2dia11",false)) {
            dayChecked11 = 0;
        }

        if (!prefs.getBoolean("Plan2dia12",false)) {
            dayChecked12 = 0;
        }

        if (!prefs.getBoolean("Plan2dia13",false)) {
            dayChecked13 = 0;
        }

        if (!prefs.getBoolean("Plan2dia14",false)) {
            dayChecked14 = 0;
        }

        if (!prefs.getBoolean("Plan2dia15",false)) {
            dayChecked15 = 0;
        }

        if (!prefs.getBoolean("Plan2dia16",false)) {
            dayChecked16 = 0;
        }

        if (!prefs.getBoolean("Plan2dia17",false)) {
            dayChecked17 = 0;
        }

        if (!prefs.getBoolean("Plan2dia18",false)) {
            dayChecked18 = 0;
        }

        if (!prefs.getBoolean("Plan2dia19",false)) {
            dayChecked19 = 0;
        }

        if (!prefs.getBoolean("Plan2dia20",false)) {
            dayChecked20 = 0;
        }

        if (!prefs.getBoolean("Plan2dia21",false)) {
            dayChecked21 = 0;
        }

        if (!prefs.getBoolean("Plan2dia22",false)) {
            dayChecked22 = 0;
        }

        if (!prefs.getBoolean("Plan2dia23",false)) {
            dayChecked23 = 0;
        }

        if (!prefs.getBoolean("Plan2dia24",false)) {
            dayChecked24 = 0;
        }

        if (!prefs.getBoolean("Plan2dia25",false)) {
            dayChecked25 = 0;
        }

        if (!prefs.getBoolean("Plan2dia26",false)) {
            dayChecked26 = 0;
        }

        if (!prefs.getBoolean("Plan2dia27",false)) {
            dayChecked27 = 0;
        }

        if (!prefs.getBoolean("Plan2dia28",false)) {
            dayChecked28 = 0;
        }

        // Number of true keys, from 0 to 28. It is held in a double so that the division below is
        // not integer division.
        double amountProgress = dayChecked01 + dayChecked02 + dayChecked03 + dayChecked04 + dayChecked05 + dayChecked06 + dayChecked07 + dayChecked08 + dayChecked09 + dayChecked10 + dayChecked11 + dayChecked12 + dayChecked13 + dayChecked14 + dayChecked15 + dayChecked16 + dayChecked17 + dayChecked18 + dayChecked19 + dayChecked20 + dayChecked21 + dayChecked22 + dayChecked23 + dayChecked24 + dayChecked25 + dayChecked26 + dayChecked27 + dayChecked28;

        // Worked example: 10 true keys give 100 * 10 / 28 = 35.71..., and 28 - 10 = 18 days left.
        double percentage = 100 * amountProgress / 28.0;
        double percentageDays = amountProgress;
        double percentageDays2 = 28.0 - percentageDays;

        // The bar receives the truncated value, which is 35 in the example.
        Plan2Act.progressBar.setProgress((int) percentage);

        // The "%.0f" format rounds instead of truncating. For 10 keys the text shows 36 while the
        // bar and the stored value are 35; the days-left text shows 18.
        Plan2Act.percentText.setText(String.format("%.0f", percentage));
        Plan2Act.daysText.setText(String.format("%.0f", percentageDays2));

        // Stored with the same truncation as the bar. Both editors write to the same file, so the
        // two apply calls update it one after the other.
        progressEditor.putInt("Plan2Percent", (int) percentage);
        progressEditor.apply();

        daysEditor.putInt("Plan2Dias", (int) percentageDays2);
        daysEditor.apply();
    }

    /**
     * Mirror of updateProgressOnUncheck: it first sets every counter to 0, then raises to 1 each
     * counter whose key is true. The percentage and days-left code below is duplicated there, so
     * both copies must change together.
     */
    public void updateProgressOnCheck() {
        // Starts from no days done, then marks each day whose key is true. Absent keys read as
        // false and stay 0.
        dayChecked01 = dayChecked02 = dayChecked03 = dayChecked04 = dayChecked05 = dayChecked06 = dayChecked07 = 0;
        dayChecked08 = dayChecked09 = dayChecked10 = dayChecked11 = dayChecked12 = dayChecked13 = dayChecked14 = 0;
        dayChecked15 = dayChecked16 = dayChecked17 = dayChecked18 = dayChecked19 = dayChecked20 = dayChecked21 = 0;
        dayChecked22 = dayChecked23 = dayChecked24 = dayChecked25 = dayChecked26 = dayChecked27 = dayChecked28 = 0;

        // Each key adds at most 1, so toggling the same box repeatedly cannot push the total past
        // 28.
        if (prefs.getBoolean("Plan2dia01",false)) {
            dayChecked01 = 1;
        } 

        if (prefs.getBoolean("Plan2dia02",false)) {
            dayChecked02 = 1;
        } 

        if (prefs.getBoolean("Plan2dia03",false)) {
            dayChecked03 = 1;
        } 

        if (prefs.getBoolean("Plan2dia04",false)) {
            dayChecked04 = 1;
        }

        if (prefs.getBoolean("Plan2dia05",false)) {
            dayChecked05 = 1;
        }

        if (prefs.getBoolean("Plan2dia06",false)) {
            dayChecked06 = 1;
        }

        if (prefs.getBoolean("Plan2dia07",false)) {
            dayChecked07 = 1;
        }

        if (prefs.getBoolean("Plan2dia08",false)) {
            dayChecked08 = 1;
        }

        if (prefs.getBoolean("Plan2dia09",false)) {
            dayChecked09 = 1;
        }

        if (prefs.getBoolean("Plan2dia10",false)) {
            dayChecked10 = 1;
        }

        if (prefs.getBoolean("Plan2dia11",false)) {
            dayChecked11 = 1;
        }

        if (prefs.getBoolean("Plan2dia12",false)) {
            dayChecked12 = 1;
        }

        if (prefs.getBoolean("Plan2dia13",false)) {
            dayChecked13 = 1;
        }

        if (prefs.getBoolean("Plan2dia14",false)) {
            dayChecked14 = 1;
        }

        if (prefs.getBoolean("Plan2dia15",false)) {
            dayChecked15 = 1;
        }

        if (prefs.getBoolean("Plan2dia16",false)) {
            dayChecked16 = 1;
        }

        if (prefs.getBoolean("Plan2dia17",false)) {
            dayChecked17 = 1;
        }

        if (prefs.getBoolean("Plan2dia18",false)) {
            dayChecked18 = 1;
        }

        if (prefs.getBoolean("Plan2dia19",false)) {
            dayChecked19 = 1;
        }

        if (prefs.getBoolean("Plan2dia20",false)) {
            dayChecked20 = 1;
        }

        if (prefs.getBoolean("Plan2dia21",false)) {
            dayChecked21 = 1;
        }

        if (prefs.getBoolean("Plan2dia22",false)) {
            dayChecked22 = 1;
        }

        if (prefs.getBoolean("Plan2dia23",false)) {
            dayChecked23 = 1;
        }

        if (prefs.getBoolean("Plan2dia24",false)) {
            dayChecked24 = 1;
        }

        if (prefs.getBoolean("Plan2dia25",false)) {
            dayChecked25 = 1;
        }

        if (prefs.getBoolean("Plan2dia26",false)) {
            dayChecked26 = 1;
        }

        if (prefs.getBoolean("Plan2dia27",false)) {
            dayChecked27 = 1;
        }

        if (prefs.getBoolean("Plan2dia28",false)) {
            dayChecked28 = 1;
        }

        // Same sum and formulas as in updateProgressOnUncheck. With all 28 keys true this gives
        // 100 percent and 0 days left.
        double amountProgress = dayChecked01 + dayChecked02 + dayChecked03 + dayChecked04 + dayChecked05 + dayChecked06 + dayChecked07 + dayChecked08 + dayChecked09 + dayChecked10 + dayChecked11 + dayChecked12 + dayChecked13 + dayChecked14 + dayChecked15 + dayChecked16 + dayChecked17 + dayChecked18 + dayChecked19 + dayChecked20 + dayChecked21 + dayChecked22 + dayChecked23 + dayChecked24 + dayChecked25 + dayChecked26 + dayChecked27 + dayChecked28;

        double percentage = 100 * amountProgress / 28.0;
        double percentageDays = amountProgress;
        double percentageDays2 = 28.0 - percentageDays;

        // These static views on Plan2Act are written directly from this fragment, so they must
        // already be set when a box is toggled.
        Plan2Act.progressBar.setProgress((int) percentage);

        Plan2Act.percentText.setText(String.format("%.0f", percentage));
        Plan2Act.daysText.setText(String.format("%.0f", percentageDays2));

        progressEditor.putInt("Plan2Percent", (int) percentage);
        progressEditor.apply();

        daysEditor.putInt("Plan2Dias", (int) percentageDays2);
        daysEditor.apply();
    }

    /**
     * Shows an ad if one is due, then creates a dialog or workout based on the tapped view's id
     * and the stored day flags. Button01 to Button04 create the same four dialogs in every
     * mapping; the mappings differ only for Button05 to Button07.
     */
    @Override
    public void onClick(View v) {

        showInterstitialIfNeeded();

        // Here "4Dias" defaults to true, unlike in onCreateView, so when no flags are stored the
        // four-day mapping below is used.
        final boolean[] boolean4Dias = {prefs.getBoolean("4Dias", true)};
        final boolean[] boolean5Dias = {prefs.getBoolean("5Dias", false)};
        final boolean[] boolean6Dias = {prefs.getBoolean("6Dias", false)};

        // In the four-day mapping, Button05 to Button07 each create Day07Workout.
        if (boolean4Dias[0]) {

            switch (v.getId()) {

                    case R.id.Button01:

                    new Plan2Dialog(this.getContext());

                    break;

                case R.id.Button02:

                    new dialog2.PlanDialog(this.getContext());

                    break;

                case R.id.Button03:

                    new app.plan.dialog.PlanDialog(this.getContext());

                    break;

                case R.id.Button04:

                    new PlanChoiceDialog(this.getContext());

                    break;

                case R.id.Button05:

                    new Day07Workout(this.getContext());

                    break;

                case R.id.Button06:

                    new Day07Workout(this.getContext());

                    break;

                case R.id.Button07:

                    new Day07Workout(this.getContext());

                    break;

            }

        } 

        // This check stands apart from the one above rather than forming an else chain with it, so
        // it is evaluated on every click whatever "4Dias" holds.
        if (boolean5Dias[0]) {

            // Five-day mapping: the same as the four-day one, except that Button05 creates
            // PlanEquipDialog.
            switch (v.getId()) {

                case R.id.Button01:

                    new Plan2Dialog(this.getContext());

                    break;

                case R.id.Button02:

                    new dialog2.PlanDialog(this.getContext());

                    break;

                case R.id.Button03:

                    new app.plan.dialog.PlanDialog(this.getContext());

                    break;

                case R.id.Button04:

                    new PlanChoiceDialog(this.getContext());

                    break;

                case R.id.Button05:

                    new PlanEquipDialog(this.getContext());

                    break;

                case R.id.Button06:

                    new Day07Workout(this.getContext());

                    break;

                case R.id.Button07:

                    new Day07Workout(this.getContext());

                    break;
            }

        } else {

            // The six-day mapping also creates app.dialog8.PlanDialog on Button06. It is reached only when
            // "5Dias" is false.
            if (boolean6Dias[0]) {

                // Here Button05 also creates PlanEquipDialog, and only Button07 still creates
                // Day07Workout.
                switch (v.getId()) {

                    case R.id.Button01:

                        new Plan2Dialog(this.getContext());

                        break;

                    case R.id.Button02:

                        new dialog2.PlanDialog(this.getContext());

                        break;

                    case R.id.Button03:

                        new app.plan.dialog.PlanDialog(this.getContext());

                        break;

                    case R.id.Button04:

                        new PlanChoiceDialog(this.getContext());

                        break;

                    case R.id.Button05:

                        new PlanEquipDialog(this.getContext());

                        break;

                    case R.id.Button06:

                        new app.dialog8.PlanDialog(this.getContext());

                        break;

                    case R.id.Button07:

                        new Day07Workout(this.getContext());

                        break;

                }

            }
        }
    }
}
