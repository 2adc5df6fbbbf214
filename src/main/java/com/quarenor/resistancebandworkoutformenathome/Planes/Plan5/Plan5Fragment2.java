/*
 * Shows seven day buttons with completion check boxes for days 22 to 28 of a 28-day plan kept in
 * the "Plan05" preferences, and picks one of three layouts from the plan's 4, 5 or 6 days-per-week
 * flag. Toggling a check box saves that day's key and then recounts all 28 "Plan5dia" keys. The
 * percent done and the days left go to static views on Plan5Act and are saved as "Plan5Percent"
 * and "Plan5Dias". Tapping a day button first offers an interstitial ad, shown only when no
 * purchase or subscription key is set in a second preferences file, then builds a dialog chosen by
 * button and plan type. An ad is loaded at view creation and loaded again after each show, so the
 * interstitial field holds at most one ready ad.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.welvovel.PlanDialog;
import ui.planes.PlanChoiceDialog;
import app.planes.PlanesDialog;
import app.ui.planes.Day07Workout;
import app.dialog.plan22.Plan2Dialog;
import app.dialog.plan4.PlanTypeDialog;

/**
 * Registers itself as the click listener for all seven day buttons, so onClick has to tell the
 * buttons apart by view id.
 */
public class Plan5Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Both editors are created in onCreateView and used by the two recount methods, so those
     * methods need onCreateView to have run first or they write through a null editor.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * The "Plan05" preferences, set in onCreateView; it holds the layout flags, the 28 day-done
     * keys and the stored progress values.
     */
    SharedPreferences prefs;
    /**
     * Seven clickable rows, Button01 to Button07; every one of the three layouts needs these ids,
     * or findViewById returns null and the setOnClickListener call below throws.
     */
    LinearLayout dayButton01, dayButton02, dayButton03, dayButton04, dayButton05, dayButton06, dayButton07;
    /**
     * Check boxes for days 22 to 28 in order: dayCheckBox01 reads and writes "Plan5dia22", and
     * dayCheckBox07 reads and writes "Plan5dia28".
     */
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04, dayCheckBox05, dayCheckBox06, dayCheckBox07;
    /**
     * One 0/1 flag per plan day, where dayFlagNN mirrors key "Plan5diaNN"; because they are ints,
     * the recount can simply add them to get a total from 0 to 28.
     */
    int dayFlag01 = 0, dayFlag02 = 0,  dayFlag03 = 0, dayFlag04 = 0, dayFlag05 = 0, dayFlag06 = 0, dayFlag07 = 0;
    int dayFlag08 = 0, dayFlag09 = 0, dayFlag10 = 0, dayFlag11 = 0, dayFlag12 = 0, dayFlag13 = 0, dayFlag14 = 0;
    int dayFlag15 = 0, dayFlag16 = 0, dayFlag17 = 0, dayFlag18 = 0, dayFlag19 = 0, dayFlag20 = 0, dayFlag21 = 0;
    int dayFlag22 = 0, dayFlag23 = 0, dayFlag24 = 0, dayFlag25 = 0, dayFlag26 = 0, dayFlag27 = 0, dayFlag28 = 0;

    /**
     * Holds at most one loaded ad. It is null while a load is pending, after a failed load, and
     * right after a show until the next load completes; the load callbacks write it and
     * showInterstitialAd reads it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;


    /**
     * Purchase and subscription flags live in this file, apart from the plan data in prefs;
     * getActivity() returns null once the fragment is detached, so callers need an attached
     * fragment.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialAd() {
        // If any of the three purchase keys or the active-subscription key reads true, the ad is
        // skipped entirely; all four keys are read from the file returned by getPlanPrefs.
        if (!isPurchaseKeySet(SubsActivity.PREF_SUB_MONTHLY) && !isPurchaseKeySet(SubsActivity.PREF_SUB_YEARLY) && !isPurchaseKeySet(SubsActivity.PREF_SUB_LIFETIME) && !isSubscriptionKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            // With no ad ready, because it is still loading or the load failed, the tap goes
            // straight on to the dialog without an ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before the reload so the same ad object is never shown
                // twice; a loaded InterstitialAd can be shown only once.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load using the unit id from resources; the result arrives later
     * through the callback, so interstitialAd is still unchanged when this method returns.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                // Nothing retries here, and showInterstitialAd only reloads after a non-null ad is
                // shown, so the next load after a failure comes from the next onCreateView.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdLoaded) {
                // Replaces whatever ad was held; showInterstitialAd uses it on the next day tap.
                interstitialAd = interstitialAdLoaded;
            }
        });
    }

    /**
     * Builds the view in a fixed order: ad setup, layout choice, view lookup, restoring check
     * states, attaching listeners, then loading the day flags. Check states are restored before
     * any listener is attached, so restoring them cannot trigger a preference write or a recount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // método chamado para criar sua interface de usuário
        int layout = R.layout.fragment_planes_w_a;
        // Layout A is inflated up front so root is always set, even when none of the three plan
        // flags below is true.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Starts the ads SDK; the completion callback does nothing, and the ad load below does not
        // wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first ad load now so an ad may already be ready by the first day tap.
        loadNextInterstitial();

        prefs = this.getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE); //  recupera o arquivo de preferencias Plan05

        // The flags are tested in the order 4, 5, 6, and the first true one picks the layout. For
        // example, with 4Dias false and both 5Dias and 6Dias true, fragment_planes_w_b is used.
        boolean Plan0504 = prefs.getBoolean("4Dias", false);  // verifica se o plano com 4 dias está marcado para abrir o xml correto.
        if (Plan0504) {
            layout = R.layout.fragment_planes_w_a;
            root = inflater.inflate(layout, container, false);
        } else {
            boolean Plan0505 = prefs.getBoolean("5Dias", false);
            if (Plan0505) {
                layout = R.layout.fragment_planes_w_b;
                root = inflater.inflate(layout, container, false);
            } else {
                // When none of the three flags is set, root stays the layout A view inflated
                // earlier.
                boolean Plan0506 = prefs.getBoolean("6Dias", false);
                if (Plan0506) {
                    layout = R.layout.fragment_planes_w_c;
                    root = inflater.inflate(layout, container, false);
                }
            }
        }

        dayButton01 = root.findViewById(R.id.Button01);
        dayButton01.setOnClickListener(this);
        dayButton02 = root.findViewById(R.id.Button02);
        dayButton02.setOnClickListener(this);
        dayButton03 = root.findViewById(R.id.Button03);
        dayButton03.setOnClickListener(this);
        dayButton04 = root.findViewById(R.id.Button04);
        dayButton04.setOnClickListener(this);
        dayButton05 = root.findViewById(R.id.Button05);
        dayButton05.setOnClickListener(this);
        dayButton06 = root.findViewById(R.id.Button06);
        dayButton06.setOnClickListener(this);
        dayButton07 = root.findViewById(R.id.Button07);
        dayButton07.setOnClickListener(this);

        // Only days 22 to 28 have check boxes here, so this fragment reads the other 21 day keys
        // but never writes them.
        dayCheckBox01 = root.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = root.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = root.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = root.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = root.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = root.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = root.findViewById(R.id.circle_check_box_07);

        // checa a preferencia Plan5dia para setar a posição marcada do botão correspondente a seção feita
        dayCheckBox01.setChecked(prefs.getBoolean("Plan5dia22", false));
        dayCheckBox02.setChecked(prefs.getBoolean("Plan5dia23", false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan5dia24", false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan5dia25", false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan5dia26", false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan5dia27", false));
        dayCheckBox07.setChecked(prefs.getBoolean("Plan5dia28", false));

        // Each box gets its own editor, since every prefs.edit() call returns a new Editor; its
        // pending put is committed by apply inside that box's listener.
        final SharedPreferences.Editor checkBoxEditor01 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor02 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor03 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor04 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor05 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor06 = prefs.edit();
        final SharedPreferences.Editor checkBoxEditor07 = prefs.edit();

        // progressEditor and daysEditor are reused by every recount; each apply commits the latest
        // put, and a new put on the same key replaces the older value.
        progressEditor = prefs.edit();

        daysEditor = prefs.edit();

        // Order inside each listener matters. apply updates the in-memory preferences at once and
        // writes to disk asynchronously, so the recount called next already reads this day's new
        // state; if the recount ran first, the toggled day would be counted with its old value.
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor01.putBoolean("Plan5dia22", isChecked);
                          checkBoxEditor01.apply();
                          // Checked and unchecked take different recount methods, but both set a
                          // flag to 1 exactly when its key reads true, so the resulting totals are
                          // the same either way.
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        // Day 23; the listener is the same as the day 22 one apart from its key and editor.
        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor02.putBoolean("Plan5dia23", isChecked);
                          checkBoxEditor02.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor03.putBoolean("Plan5dia24", isChecked);
                          checkBoxEditor03.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor04.putBoolean("Plan5dia25", isChecked);
                          checkBoxEditor04.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor05.putBoolean("Plan5dia26", isChecked);
                          checkBoxEditor05.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor06.putBoolean("Plan5dia27", isChecked);
                          checkBoxEditor06.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        // Last box, day 28. With this box, the other six boxes and days 1 to 21 all true, the
        // recount reaches 28 days, 100 percent and 0 days left.
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                      @Override
                      public void onCheckedChanged(boolean isChecked) {
                          // executa comando qnd metodo for chamado (se customiza a str Plan5dia conforme o botão)
                          checkBoxEditor07.putBoolean("Plan5dia28", isChecked);
                          checkBoxEditor07.apply();
                          if (isChecked) {
                              onDayChecked();
                          } else {
                              onDayUnchecked();
                          }
                      }
                  }
        );

        // carrega o estado de cada dia do plano (1 = feito, 0 = não feito)
        if (prefs.getBoolean("Plan5dia01", false)) {
            // Both recount methods reset every flag before reading the keys again, so the totals
            // never depend on these starting values.
            dayFlag01 = 1;
        } else {
            dayFlag01 = 0;
        }
        if (prefs.getBoolean("Plan5dia02", false)) {
            dayFlag02 = 1;
        } else {
            dayFlag02 = 0;
        }
        if (prefs.getBoolean("Plan5dia03", false)) {
            dayFlag03 = 1;
        } else {
            dayFlag03 = 0;
        }
        if (prefs.getBoolean("Plan5dia04", false)) {
            dayFlag04 = 1;
        } else {
            dayFlag04 = 0;
        }
        if (prefs.getBoolean("Plan5dia05", false)) {
            dayFlag05 = 1;
        } else {
            dayFlag05 = 0;
        }
        if (prefs.getBoolean("Plan5dia06", false)) {
            dayFlag06 = 1;
        } else {
            dayFlag06 = 0;
        }
        if (prefs.getBoolean("Plan5dia07", false)) {
            dayFlag07 = 1;
        } else {
            dayFlag07 = 0;
        }
        if (prefs.getBoolean("Plan5dia08", false)) {
            dayFlag08 = 1;
        } else {
            dayFlag08 = 0;
        }
        if (prefs.getBoolean("Plan5dia09", false)) {
            dayFlag09 = 1;
        } else {
            dayFlag09 = 0;
        }
        if (prefs.getBoolean("Plan5dia10", false)) {
            dayFlag10 = 1;
        } else {
            dayFlag10 = 0;
        }
        if (prefs.getBoolean("Plan5dia11", false)) {
            dayFlag11 = 1;
        } else {
            dayFlag11 = 0;
        }
        if (prefs.getBoolean("Plan5dia12", false)) {
            dayFlag12 = 1;
        } else {
            dayFlag12 = 0;
        }
        if (prefs.getBoolean("Plan5dia13", false)) {
            dayFlag13 = 1;
        } else {
            dayFlag13 = 0;
        }
        if (prefs.getBoolean("Plan5dia14", false)) {
            dayFlag14 = 1;
        } else {
            dayFlag14 = 0;
        }
        if (prefs.getBoolean("Plan5dia15", false)) {
            dayFlag15 = 1;
        } else {
            dayFlag15 = 0;
        }
        if (prefs.getBoolean("Plan5dia16", false)) {
            dayFlag16 = 1;
        } else {
            dayFlag16 = 0;
        }
        if (prefs.getBoolean("Plan5dia17", false)) {
            dayFlag17 = 1;
        } else {
            dayFlag17 = 0;
        }
        if (prefs.getBoolean("Plan5dia18", false)) {
            dayFlag18 = 1;
        } else {
            dayFlag18 = 0;
        }
        if (prefs.getBoolean("Plan5dia19", false)) {
            dayFlag19 = 1;
        } else {
            dayFlag19 = 0;
        }
        if (prefs.getBoolean("Plan5dia20", false)) {
            dayFlag20 = 1;
        } else {
            dayFlag20 = 0;
        }
        if (prefs.getBoolean("Plan5dia21", false)) {
            dayFlag21 = 1;
        } else {
            dayFlag21 = 0;
        }
        if (prefs.getBoolean("Plan5dia22", false)) {
            dayFlag22 = 1;
        } else {
            dayFlag22 = 0;
        }
        if (prefs.getBoolean("Plan5dia23", false)) {
            dayFlag23 = 1;
        } else {
            dayFlag23 = 0;
        }
        if (prefs.getBoolean("Plan5dia24", false)) {
            dayFlag24 = 1;
        } else {
            dayFlag24 = 0;
        }
        if (prefs.getBoolean("Plan5dia25", false)) {
            dayFlag25 = 1;
        } else {
            dayFlag25 = 0;
        }
        if (prefs.getBoolean("Plan5dia26", false)) {
            dayFlag26 = 1;
        } else {
            dayFlag26 = 0;
        }
        if (prefs.getBoolean("Plan5dia27", false)) {
            dayFlag27 = 1;
        } else {
            dayFlag27 = 0;
        }
        if (prefs.getBoolean("Plan5dia28", false)) {
            dayFlag28 = 1;
        } else {
            dayFlag28 = 0;
        }

        // Returns whichever layout the plan flags selected, with its listeners already attached.
        return root;
    }

    /**
     * Reads a boolean from the purchase file with default false, so a key that was never saved
     * counts as not set.
     */
    public boolean isSubscriptionKeySet(String keyToCheck) {
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(keyToCheck, false);
    }

    /**
     * Same read as isSubscriptionKeySet; the two differ only in name, so either one gives the same
     * answer for any key.
     */
    public boolean isPurchaseKeySet(String keyToCheck) {
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(keyToCheck, false);
    }

    /**
     * This sets every flag to 1, then a day whose preference is now false drops to 0, so a day set
     * to true elsewhere after onCreateView is counted too. It then recomputes progress over all 28
     * days and stores it.
     */
    public void onDayUnchecked() {
        // Starting at 1 is the reverse of onDayChecked: a flag stays 1 only if its key reads true,
        // and a key that was never saved reads false and drops the flag to 0.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;
        boolean myAppState = prefs.getBoolean("Plan5dia01", false);
        if (myAppState == false) {
            dayFlag01 = 0;
        }
        boolean myAppState02 = prefs.getBoolean("Plan5dia02", false);
        if (myAppState02 == false) {
            dayFlag02 = 0;
        }
        boolean myAppState03 = prefs.getBoolean("Plan5dia03", false);
        if (myAppState03 == false) {
            dayFlag03 = 0;
        }
        boolean myAppState04 = prefs.getBoolean("Plan5dia04", false);
        if (myAppState04 == false) {
            dayFlag04 = 0;
        }
        boolean myAppState05 = prefs.getBoolean("Plan5dia05", false);
        if (myAppState05 == false) {
            dayFlag05 = 0;
        }
        boolean myAppState06 = prefs.getBoolean("Plan5dia06", false);
        if (myAppState06 == false) {
            dayFlag06 = 0;
        }
        boolean myAppState07 = prefs.getBoolean("Plan5dia07", false);
        if (myAppState07 == false) {
            dayFlag07 = 0;
        }
        boolean myAppState08 = prefs.getBoolean("Plan5dia08", false);
        if (myAppState08 == false) {
            dayFlag08 = 0;
        }
        boolean myAppState09 = prefs.getBoolean("Plan5dia09", false);
        if (myAppState09 == false) {
            dayFlag09 = 0;
        }
        boolean myAppState10 = prefs.getBoolean("Plan5dia10", false);
        if (myAppState10 == false) {
            dayFlag10 = 0;
        }
        boolean myAppState11 = prefs.getBoolean("Plan5dia11", false);
        if (myAppState11 == false) {
            dayFlag11 = 0;
        }
        boolean myAppState12 = prefs.getBoolean("Plan5dia12", false);
        if (myAppState12 == false) {
            dayFlag12 = 0;
        }
        boolean myAppState13 = prefs.getBoolean("Plan5dia13", false);
        if (myAppState13 == false) {
            dayFlag13 = 0;
        }
        boolean myAppState14 = prefs.getBoolean("Plan5dia14", false);
        if (myAppState14 == false) {
            dayFlag14 = 0;
        }
        boolean myAppState15 = prefs.getBoolean("Plan5dia15", false);
        if (myAppState15 == false) {
            dayFlag15 = 0;
        }
        boolean myAppState16 = prefs.getBoolean("Plan5dia16", false);
        if (myAppState16 == false) {
            dayFlag16 = 0;
        }
        boolean myAppState17 = prefs.getBoolean("Plan5dia17", false);
        if (myAppState17 == false) {
            dayFlag17 = 0;
        }
        boolean myAppState18 = prefs.getBoolean("Plan5dia18", false);
        if (myAppState18 == false) {
            dayFlag18 = 0;
        }
        boolean myAppState19 = prefs.getBoolean("Plan5dia19", false);
        if (myAppState19 == false) {
            dayFlag19 = 0;
        }
        boolean myAppState20 = prefs.getBoolean("Plan5dia20", false);
        if (myAppState20 == false) {
            dayFlag20 = 0;
        }
        boolean myAppState21 = prefs.getBoolean("Plan5dia21", false);
        if (myAppState21 == false) {
            dayFlag21 = 0;
        }
        boolean myAppState22 = prefs.getBoolean("Plan5dia22", false);
        if (myAppState22 == false) {
            dayFlag22 = 0;
        }
        boolean myAppState23 = prefs.getBoolean("Plan5dia23", false);
        if (myAppState23 == false) {
            dayFlag23 = 0;
        }
        boolean myAppState24 = prefs.getBoolean("Plan5dia24", false);
        if (myAppState24 == false) {
            dayFlag24 = 0;
        }
        boolean myAppState25 = prefs.getBoolean("Plan5dia25", false);
        if (myAppState25 == false) {
            dayFlag25 = 0;
        }
        boolean myAppState26 = prefs.getBoolean("Plan5dia26", false);
        if (myAppState26 == false) {
            dayFlag26 = 0;
        }
        boolean myAppState27 = prefs.getBoolean("Plan5dia27", false);
        if (myAppState27 == false) {
            dayFlag27 = 0;
        }
        boolean myAppState28 = prefs.getBoolean("Plan5dia28", false);
        if (myAppState28 == false) {
            dayFlag28 = 0;
        }

        // Sum of 28 flags, each 0 or 1, so the result is 0 to 28; it is kept as a double so the
        // percent below keeps its fraction.
        double daysCompleted = (dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 +
                dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 +
                dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28);

        // Example: 5 days done gives 500 / 28 = 17.857..., 7 days give exactly 25.0, and 28 days
        // give 100.0.
        double calculateDone = (100 * daysCompleted) / 28;

        // percentFinal holds the count of done days, not a percent, and percentNotDone holds the
        // count of days left: 5 done leaves 23.
        double percentFinal = daysCompleted;
        double percentNotDone = 28 - percentFinal; // total dias do plano menos os dias finalizados

        // The int cast truncates while "%.0f" rounds, so with 5 days done the bar is set to 17 and
        // the text reads "18". These views are reached through the class name, so they are static
        // members of Plan5Act and must be set before any box is toggled.
        Plan5Act.progressBar.setProgress((int) calculateDone);
        Plan5Act.percentText.setText(String.format("%.0f", calculateDone));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", percentNotDone));

        // The stored value is the truncated int, 17 for 5 days, which matches the bar rather than
        // the text.
        progressEditor.putInt("Plan5Percent", (int) calculateDone);
        progressEditor.apply();

        // Days left is already a whole number, so the cast loses nothing; 5 days done stores 23.
        daysEditor.putInt("Plan5Dias", (int) percentNotDone);
        daysEditor.apply();

    }

    /**
     * This mirrors onDayUnchecked: it sets every flag to 0, then a day whose preference is true
     * becomes 1, so a day cleared elsewhere is no longer counted. The shared tail recomputes and
     * stores the plan progress.
     */
    public void onDayChecked() {
        // Starting from 0 means a key that was never saved, which reads false, is never counted.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        boolean myAppState = prefs.getBoolean("Plan5dia01", false);
        if (myAppState == true) {
            dayFlag01 = 1;
        }
        boolean myAppState02 = prefs.getBoolean("Plan5dia02", false);
        if (myAppState02 == true) {
            dayFlag02 = 1;
        }
        boolean myAppState03 = prefs.getBoolean("Plan5dia03", false);
        if (myAppState03 == true) {
            dayFlag03 = 1;
        }
        boolean myAppState04 = prefs.getBoolean("Plan5dia04", false);
        if (myAppState04 == true) {
            dayFlag04 = 1;
        }
        boolean myAppState05 = prefs.getBoolean("Plan5dia05", false);
        if (myAppState05 == true) {
            dayFlag05 = 1;
        }
        boolean myAppState06 = prefs.getBoolean("Plan5dia06", false);
        if (myAppState06 == true) {
            dayFlag06 = 1;
        }
        boolean myAppState07 = prefs.getBoolean("Plan5dia07", false);
        if (myAppState07 == true) {
            dayFlag07 = 1;
        }
        boolean myAppState08 = prefs.getBoolean("Plan5dia08", false);
        if (myAppState08 == true) {
            dayFlag08 = 1;
        }
        boolean myAppState09 = prefs.getBoolean("Plan5dia09", false);
        if (myAppState09 == true) {
            dayFlag09 = 1;
        }
        boolean myAppState10 = prefs.getBoolean("Plan5dia10", false);
        if (myAppState10 == true) {
            dayFlag10 = 1;
        }
        boolean myAppState11 = prefs.getBoolean("Plan5dia11", false);
        if (myAppState11 == true) {
            dayFlag11 = 1;
        }
        boolean myAppState12 = prefs.getBoolean("Plan5dia12", false);
        if (myAppState12 == true) {
            dayFlag12 = 1;
        }
        boolean myAppState13 = prefs.getBoolean("Plan5dia13", false);
        if (myAppState13 == true) {
            dayFlag13 = 1;
        }
        boolean myAppState14 = prefs.getBoolean("Plan5dia14", false);
        if (myAppState14 == true) {
            dayFlag14 = 1;
        }
        boolean myAppState15 = prefs.getBoolean("Plan5dia15", false);
        if (myAppState15 == true) {
            dayFlag15 = 1;
        }
        boolean myAppState16 = prefs.getBoolean("Plan5dia16", false);
        if (myAppState16 == true) {
            dayFlag16 = 1;
        }
        boolean myAppState17 = prefs.getBoolean("Plan5dia17", false);
        if (myAppState17 == true) {
            dayFlag17 = 1;
        }
        boolean myAppState18 = prefs.getBoolean("Plan5dia18", false);
        if (myAppState18 == true) {
            dayFlag18 = 1;
        }
        boolean myAppState19 = prefs.getBoolean("Plan5dia19", false);
        if (myAppState19 == true) {
            dayFlag19 = 1;
        }
        boolean myAppState20 = prefs.getBoolean("Plan5dia20", false);
        if (myAppState20 == true) {
            dayFlag20 = 1;
        }
        boolean myAppState21 = prefs.getBoolean("Plan5dia21", false);
        if (myAppState21 == true) {
            dayFlag21 = 1;
        }
        boolean myAppState22 = prefs.getBoolean("Plan5dia22", false);
        if (myAppState22 == true) {
            dayFlag22 = 1;
        }
        boolean myAppState23 = prefs.getBoolean("Plan5dia23", false);
        if (myAppState23 == true) {
            dayFlag23 = 1;
        }
        boolean myAppState24 = prefs.getBoolean("Plan5dia24", false);
        if (myAppState24 == true) {
            dayFlag24 = 1;
        }
        boolean myAppState25 = prefs.getBoolean("Plan5dia25", false);
        if (myAppState25 == true) {
            dayFlag25 = 1;
        }
        boolean myAppState26 = prefs.getBoolean("Plan5dia26", false);
        if (myAppState26 == true) {
            dayFlag26 = 1;
        }
        boolean myAppState27 = prefs.getBoolean("Plan5dia27", false);
        if (myAppState27 == true) {
            dayFlag27 = 1;
        }
        boolean myAppState28 = prefs.getBoolean("Plan5dia28", false);
        if (myAppState28 == true) {
            dayFlag28 = 1;
        }

        double daysCompleted = (dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 +
                dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 +
                dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28);

        // Example: one box checked on a fresh plan gives 100 / 28 = 3.57..., so the bar gets 3,
        // the text reads "4", and 27 days are left.
        double calculateDone = (100 * daysCompleted) / 28;

        double percentFinal = daysCompleted;
        double percentNotDone = 28 - percentFinal; // total dias do plano menos os dias finalizados

        // Writes the same static views and the same saved keys as onDayUnchecked, so whichever
        // recount ran last sets both the shown and the stored values.
        Plan5Act.progressBar.setProgress((int) calculateDone);
        Plan5Act.percentText.setText(String.format("%.0f", calculateDone));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", percentNotDone));

        progressEditor.putInt("Plan5Percent", (int) calculateDone);
        progressEditor.apply();

        daysEditor.putInt("Plan5Dias", (int) percentNotDone);
        daysEditor.apply();

    }

    /**
     * Each tap first tries the ad, then reads the plan type again from prefs. A change to the
     * 4/5/6 flags since onCreateView therefore changes which dialog is built here, but not which
     * layout is on screen.
     */
    @Override
    public void onClick(View v) {
        showInterstitialAd();

        // carrega a preferencia do plano escolhido (4, 5 ou 6 dias por semana)
        boolean[] plan05of04 = {prefs.getBoolean("4Dias", true)};
        boolean[] plan05of05 = {prefs.getBoolean("5Dias", false)};
        boolean[] plan05of06 = {prefs.getBoolean("6Dias", false)};

        // 4-day mapping: Buttons 1 to 4 build four different dialogs, and Buttons 5, 6 and 7 all
        // build Day07Workout.
        if (plan05of04[0]) {
            // The switch is on the clicked view's id; an id not listed here builds nothing.
            switch (v.getId()) {
                // Buttons 1 to 4 build the same four dialogs in all three plan types.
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

        // The 5-day mapping differs from the 4-day one only at Button05, which builds Plan2Dialog
        // instead of Day07Workout.
        if (plan05of05[0]) {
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
                    new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else if (plan05of06[0]) {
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
                    new PlanTypeDialog(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
    }

}
