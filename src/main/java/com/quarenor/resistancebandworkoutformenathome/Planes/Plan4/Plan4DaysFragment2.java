/*
 * Shows a seven-button week screen for the fourth plan. It ticks seven circle check boxes from
 * stored day flags and keeps a 28-day completion figure in step with them. onCreateView picks one
 * of three layouts from the "Plan04" preferences, binds the buttons and boxes, and starts loading
 * the first interstitial ad. Toggling a box writes its flag to "Plan04", recounts all 28 day
 * flags, pushes the percent and days left to static views on Plan4Act, and stores both numbers
 * back. A button click may first show the loaded ad, then creates the item for that button under
 * the current week layout, while subscription state is read from a second preference file,
 * "MyPrf2023_1".
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan4;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import app.ui.planes.Day07Workout;

/**
 * Fragment that is itself the click listener for all seven buttons, so onClick tells them apart by
 * view id.
 */
public class Plan4DaysFragment2 extends Fragment implements OnClickListener {

    /**
     * Holds the ad that is ready to show. It is null until a load succeeds, right after an ad is
     * shown, and after a failed load.
     */
    private InterstitialAd interstitialAd;



    /**
     * Set in onCreateView and read by the box listeners, both progress methods and onClick, so
     * none of them may run before the view has been created.
     */
    SharedPreferences prefs;
    /**
     * One row per weekday on the screen, bound to ids Button01 to Button07 in whichever layout was
     * inflated.
     */
    LinearLayout buttonLayout01,
            buttonLayout02,
            buttonLayout03,
            buttonLayout04,
            buttonLayout05,
            buttonLayout06,
            buttonLayout07;

    /**
     * Box N on screen stands for plan day N+7, so checkBox01 reads and writes key "Plan4dia08" and
     * checkBox07 reads and writes key "Plan4dia14".
     */
    CircleCheckBox checkBox01,
            checkBox02,
            checkBox03,
            checkBox04,
            checkBox05,
            checkBox06,
            checkBox07;

    /**
     * Each flag is 1 when its key "Plan4diaNN" is true and 0 otherwise, so adding all 28 gives the
     * number of finished days.
     */
    int day01Done = 0,
            day02Done = 0,
            day03Done = 0,
            day04Done = 0,
            day05Done = 0,
            day06Done = 0,
            day07Done = 0,
            day08Done = 0,
            day09Done = 0,
            day10Done = 0,
            day11Done = 0,
            day12Done = 0,
            day13Done = 0,
            day14Done = 0,
            day15Done = 0,
            day16Done = 0,
            day17Done = 0,
            day18Done = 0,
            day19Done = 0,
            day20Done = 0,
            day21Done = 0,
            day22Done = 0,
            day23Done = 0,
            day24Done = 0,
            day25Done = 0,
            day26Done = 0,
            day27Done = 0,
            day28Done = 0;


    /**
     * Both editors stay null until onCreateView fills them, and the progress methods call putInt
     * and apply on them, so those methods depend on onCreateView having run.
     */
    Editor percentEditor = null;
    Editor daysEditor = null;

    // подключаем sharedPreferences
    private SharedPreferences getMyPrefs() {
        // The subscription flags live in this file, separate from the "Plan04" file that holds the
        // plan's progress.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    // вывод рекламы если покупок нет
    private void showAdIfNotSubscribed() {
        // Any one of the three unlock flags or the active-purchase flag counts as subscribed. Each
        // read defaults to false, so a missing key means not subscribed.
        boolean isSubscribed = hasUnlock(SubsActivity.PREF_SUB_MONTHLY)
                || hasUnlock(SubsActivity.PREF_SUB_YEARLY)
                || hasUnlock(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchase(SubsActivity.PREF_SUB_ACTIVE);

        // The null check covers the time before the first load finishes and after a failed load;
        // in either case the click goes on with no ad.
        if (!isSubscribed && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field before requesting a new ad keeps the same ad from being shown
            // twice. Until the new load calls back, further clicks show nothing.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Requests one interstitial using the unit id from string resources. The result arrives later
     * through the callback, not as a return value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // getContext and getResources are read when the request is made, so the fragment has to be
        // attached at that moment.
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad ready, and nothing here retries. The next
                        // load only starts after a later show or a new onCreateView.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                        // The loaded ad replaces the field and is shown on the next button click
                        // by a user who is not subscribed.
                        interstitialAd = loadedAd;
                    }
                });
    }

        /**
         * Builds the view, starts ad loading, restores the seven boxes for days 8 to 14, attaches
         * their listeners, and reads all 28 day flags into the fields.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Layout a is inflated first so that a view exists even when none of the three
            // day-count flags is set. A matching flag below inflates again and replaces this view.
            int res = R.layout.fragment_planes_w_a;
            View v = inflater.inflate(res, container, false);

            // The completion listener is empty, so nothing waits for initialization before the ad
            // load below.
            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });

            // Starts the first ad load while the view is being built, so an ad may be ready by the
            // first button click.
            loadNextInterstitial();

            // выбор разметки по числу тренировочных дней в неделю
            prefs = getActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);

            // The flags are tested in the order 4, 5, 6 and the first true one wins. For example,
            // with both "4Dias" and "5Dias" true, layout a is used.
            if (prefs.getBoolean("4Dias", false)){
                res = R.layout.fragment_planes_w_a;
                v = inflater.inflate(res, container, false);
            }
            else if(prefs.getBoolean("5Dias", false)){
                res = R.layout.fragment_planes_w_b;
                v = inflater.inflate(res, container, false);
            }
            else if (prefs.getBoolean("6Dias", false)) {
                res = R.layout.fragment_planes_w_c;
                v = inflater.inflate(res, container, false);
            }
            // найти кнопки
            buttonLayout01 = v.findViewById(R.id.Button01);
            // присвоить нажатие
            buttonLayout01.setOnClickListener(this);

            // Every row id must exist in all three layouts, because a null from findViewById would
            // throw at setOnClickListener.
            buttonLayout02 = v.findViewById(R.id.Button02);
            buttonLayout02.setOnClickListener(this);

            buttonLayout03 = v.findViewById(R.id.Button03);
            buttonLayout03.setOnClickListener(this);

            buttonLayout04 = v.findViewById(R.id.Button04);
            buttonLayout04.setOnClickListener(this);

            buttonLayout05 = v.findViewById(R.id.Button05);
            buttonLayout05.setOnClickListener(this);

            buttonLayout06 = v.findViewById(R.id.Button06);
            buttonLayout06.setOnClickListener(this);
            buttonLayout07 = v.findViewById(R.id.Button07);
            buttonLayout07.setOnClickListener(this);



            // чекбоксы - найти по id
            checkBox01 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_01);
            // The casts assume each of these ids is a CircleCheckBox in the inflated layout.
            checkBox02 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_02);
            checkBox03 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_03);
            checkBox04 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_04);
            checkBox05 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_05);
            checkBox06 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_06);
            checkBox07 = (CircleCheckBox) v.findViewById(R.id.circle_check_box_07);

            // Boxes are ticked from the stored keys before their listeners are attached, so
            // restoring state cannot trigger a progress update here.
            checkBox01.setChecked(prefs.getBoolean("Plan4dia08", false));
            checkBox02.setChecked(prefs.getBoolean("Plan4dia09", false));
            checkBox03.setChecked(prefs.getBoolean("Plan4dia10", false));
            checkBox04.setChecked(prefs.getBoolean("Plan4dia11", false));
            checkBox05.setChecked(prefs.getBoolean("Plan4dia12", false));
            checkBox06.setChecked(prefs.getBoolean("Plan4dia13", false));
            checkBox07.setChecked(prefs.getBoolean("Plan4dia14", false));

            // Each box gets its own editor on the same preferences, and each apply commits that
            // editor's pending change to the shared file.
            final Editor checkBox01Editor = prefs.edit();
            final Editor checkBox02Editor = prefs.edit();
            final Editor checkBox03Editor = prefs.edit();
            final Editor checkBox04Editor = prefs.edit();
            final Editor checkBox05Editor = prefs.edit();
            final Editor checkBox06Editor = prefs.edit();
            final Editor checkBox07Editor = prefs.edit();
            // The two field editors are shared by all seven boxes through the progress methods and
            // are reused for every update.
            percentEditor = prefs.edit();
            daysEditor = prefs.edit();


            // On a toggle the new state is saved first and the recount runs after it. apply
            // updates the in-memory preferences at once, so the recount reads the new value even
            // before the disk write ends.
            checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    // Only this box's key is written; the keys for the other 27 days keep their
                    // stored values.
                    checkBox01Editor.putBoolean("Plan4dia08", state);
                    checkBox01Editor.apply(); // асинхронный метод сохранения

                    // A tick goes to updateProgressAfterCheck and an untick to
                    // updateProgressAfterUncheck. Both rebuild every flag from the stored keys, so
                    // either path ends with the same count for the same stored state.
                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox02Editor.putBoolean("Plan4dia09", state);
                    checkBox02Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox03Editor.putBoolean("Plan4dia10", state);
                    checkBox03Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox04Editor.putBoolean("Plan4dia11", state);
                    checkBox04Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox05Editor.putBoolean("Plan4dia12", state);
                    checkBox05Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox06Editor.putBoolean("Plan4dia13", state);
                    checkBox06Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });
            checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean state) {
                    checkBox07Editor.putBoolean("Plan4dia14", state);
                    checkBox07Editor.apply();

                    if (state) {
                        updateProgressAfterCheck();
                    } else {
                        updateProgressAfterUncheck();
                    }
                }
            });

            // These 28 reads set the day flags once, at view creation. The figures on Plan4Act are
            // not refreshed here, only when a box is toggled.
            if (prefs.getBoolean("Plan4dia01", false))
                day01Done = 1;
            else
                day01Done = 0;

            if (prefs.getBoolean("Plan4dia02", false))
                day02Done = 1;
            else
                day02Done = 0;

            if (prefs.getBoolean("Plan4dia03", false))
                day03Done = 1;
            else
                day03Done = 0;

            if (prefs.getBoolean("Plan4dia04", false))
                day04Done = 1;
            else
                day04Done = 0;

            if (prefs.getBoolean("Plan4dia05", false))
                day05Done = 1;
            else
                day05Done = 0;

            if (prefs.getBoolean("Plan4dia06", false))
                day06Done = 1;
            else
                day06Done = 0;

            if (prefs.getBoolean("Plan4dia07", false))
                day07Done = 1;
            else
                day07Done = 0;

            // Keys 08 to 14 are the only ones the on-screen boxes change. The other keys are only
            // read, here and in the progress methods.
            if (prefs.getBoolean("Plan4dia08", false))
                day08Done = 1;
            else
                day08Done = 0;

            if (prefs.getBoolean("Plan4dia09", false))
                day09Done = 1;
            else
                day09Done = 0;

            if (prefs.getBoolean("Plan4dia10", false))
                day10Done = 1;
            else
                day10Done = 0;

            if (prefs.getBoolean("Plan4dia11", false))
                day11Done = 1;
            else
                day11Done = 0;

            if (prefs.getBoolean("Plan4dia12", false))
                day12Done = 1;
            else
                day12Done = 0;

            if (prefs.getBoolean("Plan4dia13", false))
                day13Done = 1;
            else
                day13Done = 0;

            if (prefs.getBoolean("Plan4dia14", false))
                day14Done = 1;
            else
                day14Done = 0;

            if (prefs.getBoolean("Plan4dia15", false))
                day15Done = 1;
            else
                day15Done = 0;

            if (prefs.getBoolean("Plan4dia16", false))
                day16Done = 1;
            else
                day16Done = 0;

            if (prefs.getBoolean("Plan4dia17", false))
                day17Done = 1;
            else
                day17Done = 0;

            if (prefs.getBoolean("Plan4dia18", false))
                day18Done = 1;
            else
                day18Done = 0;

            if (prefs.getBoolean("Plan4dia19", false))
                day19Done = 1;
            else
                day19Done = 0;

            if (prefs.getBoolean("Plan4dia20", false))
                day20Done = 1;
            else
                day20Done = 0;

            if (prefs.getBoolean("Plan4dia21", false))
                day21Done = 1;
            else
                day21Done = 0;

            if (prefs.getBoolean("Plan4dia22", false))
                day22Done = 1;
            else
                day22Done = 0;

            if (prefs.getBoolean("Plan4dia23", false))
                day23Done = 1;
            else
                day23Done = 0;

            if (prefs.getBoolean("Plan4dia24", false))
                day24Done = 1;
            else
                day24Done = 0;

            if (prefs.getBoolean("Plan4dia25", false))
                day25Done = 1;
            else
                day25Done = 0;

            if (prefs.getBoolean("Plan4dia26", false))
                day26Done = 1;
            else
                day26Done = 0;

            if (prefs.getBoolean("Plan4dia27", false))
                day27Done = 1;
            else
                day27Done = 0;

            if (prefs.getBoolean("Plan4dia28", false))
                day28Done = 1;
            else
                day28Done = 0;


            return v;
        }

        /**
         * Returns the boolean stored under productId in "MyPrf2023_1", or false when the key is
         * absent.
         */
        public boolean hasPurchase(String productId) {
            SharedPreferences sp = getMyPrefs();
            boolean myBool = sp.getBoolean(productId, false);
            return myBool;
        }

        /**
         * Performs the same lookup as hasPurchase; the two differ only in which keys
         * showAdIfNotSubscribed passes to them.
         */
        public boolean hasUnlock(String productId) {
            SharedPreferences sp = getMyPrefs();
            boolean myBool = sp.getBoolean(productId, false);
            return myBool;
        }


        /**
         * This pass sets every day flag to 1, then clears each flag whose key is false, so every
         * flag matches its key. updateProgressAfterCheck is the mirror.
         */
        public void updateProgressAfterUncheck() {
            // Worked case: when only keys 01 to 10 are true, the reads below clear days 11 to 28
            // and leave days 1 to 10 at 1, giving a count of 10.
            day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
            day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
            day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
            day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
            // A key that was never saved reads as false, so a day never saved counts as not done.
            if (!prefs.getBoolean("Plan4dia01", false))
                day01Done = 0;

            if (!prefs.getBoolean("Plan4dia02", false))
                day02Done = 0;

            if (!prefs.getBoolean("Plan4dia03", false))
                day03Done = 0;

            if (!prefs.getBoolean("Plan4dia04", false))
                day04Done = 0;

            if (!prefs.getBoolean("Plan4dia05", false))
                day05Done = 0;

            if (!prefs.getBoolean("Plan4dia06", false))
                day06Done = 0;

            if (!prefs.getBoolean("Plan4dia07", false))
                day07Done = 0;

            if (!prefs.getBoolean("Plan4dia08", false))
                day08Done = 0;

            if (!prefs.getBoolean("Plan4dia09", false))
                day09Done = 0;

            if (!prefs.getBoolean("Plan4dia10", false))
                day10Done = 0;

            if (!prefs.getBoolean("Plan4dia11", false))
                day11Done = 0;

            if (!prefs.getBoolean("Plan4dia12", false))
                day12Done = 0;

            if (!prefs.getBoolean("Plan4dia13", false))
                day13Done = 0;

            if (!prefs.getBoolean("Plan4dia14", false))
                day14Done = 0;

            if (!prefs.getBoolean("Plan4dia15", false))
                day15Done = 0;

            if (!prefs.getBoolean("Plan4dia16", false))
                day16Done = 0;

            if (!prefs.getBoolean("Plan4dia17", false))
                day17Done = 0;

            if (!prefs.getBoolean("Plan4dia18", false))
                day18Done = 0;

            if (!prefs.getBoolean("Plan4dia19", false))
                day19Done = 0;

            if (!prefs.getBoolean("Plan4dia20", false))
                day20Done = 0;

            if (!prefs.getBoolean("Plan4dia21", false))
                day21Done = 0;

            if (!prefs.getBoolean("Plan4dia22", false))
                day22Done = 0;

            if (!prefs.getBoolean("Plan4dia23", false))
                day23Done = 0;

            if (!prefs.getBoolean("Plan4dia24", false))
                day24Done = 0;

            if (!prefs.getBoolean("Plan4dia25", false))
                day25Done = 0;

            if (!prefs.getBoolean("Plan4dia26", false))
                day26Done = 0;

            if (!prefs.getBoolean("Plan4dia27", false))
                day27Done = 0;

            if (!prefs.getBoolean("Plan4dia28", false))
                day28Done = 0;

            // всего дней плана
            double totalDays = 28.0;

            // сколько выполнено
            double daysDone =
                    day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done
                            + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done
                            + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done
                            + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done
                            + day26Done + day27Done + day28Done;

            // With 10 days done this is 100 × 10 / 28 ≈ 35.71. The progress bar and the stored
            // percent cast it down to 35, while the text format rounds it to 36.
            double percentDone = 100.0 * daysDone / totalDays;

            // With 10 days done, 18 remain. The value is always a whole number, so the format
            // below shows it unchanged.
            double remainingDays = totalDays - daysDone;

            // устанавливаем значения
            Plan4Act.progressBar.setProgress((int) percentDone);

            // "%.0f" rounds half up, so 35.71 shows as "36" and 50.0 shows as "50". Digits follow
            // the default locale.
            Plan4Act.percentText.setText(String.format("%.0f", percentDone));
            Plan4Act.daysLeftText.setText(String.format("%.0f", remainingDays));

            // сохраняем в SharedPreferences
            percentEditor.putInt("Plan4Percent", (int) percentDone);
            // Stores the truncated percent under "Plan4Percent" in "Plan04", so a reader of that
            // key gets 35 where the text in the example above shows 36.
            percentEditor.apply();

            // Days left are stored under "Plan4Dias", a key distinct from the "4Dias", "5Dias" and
            // "6Dias" layout flags kept in the same file.
            daysEditor.putInt("Plan4Dias", (int) remainingDays);
            daysEditor.apply();
        }

        /**
         * This pass sets every day flag to 0, then sets to 1 each flag whose key is true, so a day
         * whose key now reads false is no longer counted.
         */
        public void updateProgressAfterCheck() {
                // Worked case: day 9 was counted as 1, and its box has just been unticked. After
                // this reset and the reads below, day 9 stays 0 and the total drops from 10 to 9.
                day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
                day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
                day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
                day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;

                // A missing key reads as false, so only days saved as done become 1.
                if (prefs.getBoolean("Plan4dia01", false))
                    day01Done = 1;


                if (prefs.getBoolean("Plan4dia02", false))
                    day02Done = 1;

                if (prefs.getBoolean("Plan4dia03", false))
                    day03Done = 1;

                if (prefs.getBoolean("Plan4dia04", false))
                    day04Done = 1;

                if (prefs.getBoolean("Plan4dia05", false))
                    day05Done = 1;

                if (prefs.getBoolean("Plan4dia06", false))
                    day06Done = 1;

                if (prefs.getBoolean("Plan4dia07", false))
                    day07Done = 1;

                if (prefs.getBoolean("Plan4dia08", false))
                    day08Done = 1;

                if (prefs.getBoolean("Plan4dia09", false))
                    day09Done = 1;

                if (prefs.getBoolean("Plan4dia10", false))
                    day10Done = 1;

                if (prefs.getBoolean("Plan4dia11", false))
                    day11Done = 1;

                if (prefs.getBoolean("Plan4dia12", false))
                    day12Done = 1;

                if (prefs.getBoolean("Plan4dia13", false))
                    day13Done = 1;

                if (prefs.getBoolean("Plan4dia14", false))
                    day14Done = 1;

                if (prefs.getBoolean("Plan4dia15", false))
                    day15Done = 1;

                if (prefs.getBoolean("Plan4dia16", false))
                    day16Done = 1;

                if (prefs.getBoolean("Plan4dia17", false))
                    day17Done = 1;

                if (prefs.getBoolean("Plan4dia18", false))
                    day18Done = 1;

                if (prefs.getBoolean("Plan4dia19", false))
                    day19Done = 1;

                if (prefs.getBoolean("Plan4dia20", false))
                    day20Done = 1;

                if (prefs.getBoolean("Plan4dia21", false))
                    day21Done = 1;

                if (prefs.getBoolean("Plan4dia22", false))
                    day22Done = 1;

                if (prefs.getBoolean("Plan4dia23", false))
                    day23Done = 1;

                if (prefs.getBoolean("Plan4dia24", false))
                    day24Done = 1;

                if (prefs.getBoolean("Plan4dia25", false))
                    day25Done = 1;

                if (prefs.getBoolean("Plan4dia26", false))
                    day26Done = 1;

                if (prefs.getBoolean("Plan4dia27", false))
                    day27Done = 1;

                if (prefs.getBoolean("Plan4dia28", false))
                    day28Done = 1;

            // ======== считаем процент и остаток дней ========

            // всего дней плана
            double totalDays = 28.0;

            // сколько выполнено
            double daysDone =
                    day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done
                            + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done
                            + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done
                            + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done
                            + day26Done + day27Done + day28Done;

            // Uses the same formula as updateProgressAfterUncheck. With all 28 days done the
            // result is exactly 100 with 0 days left; with none done it is 0 with 28 days left.
            double percentDone = 100.0 * daysDone / totalDays;

            double remainingDays = totalDays - daysDone;


            // устанавливаем значения
            Plan4Act.progressBar.setProgress((int) percentDone);

            // The text rounds while the bar truncates, so the two can differ by one. For example,
            // 20 days gives 71.43, which both show as 71, but 10 days gives 35 on the bar and 36
            // in the text.
            Plan4Act.percentText.setText(String.format("%.0f", percentDone));
            Plan4Act.daysLeftText.setText(String.format("%.0f", remainingDays));

            // сохраняем в SharedPreferences
            percentEditor.putInt("Plan4Percent", (int) percentDone);
            // Both puts go through the field editors created in onCreateView, so calling this
            // method before then would hit a null editor.
            percentEditor.apply();

            daysEditor.putInt("Plan4Dias", (int) remainingDays);
            daysEditor.apply();
        }

        // обработка нажатия на кнопки внутри вкладок
        @Override
        public void onClick(View v) {
            // The ad step runs on every button click, before any item for the row is created.
            showAdIfNotSubscribed();
            // The default here is true, while onCreateView reads "4Dias" with default false. With
            // no flags stored, the 4-day set of actions runs, which matches layout a, the one
            // onCreateView falls back to.
            boolean Ad = prefs.getBoolean("4Dias", true);
            boolean Bd = prefs.getBoolean("5Dias", false);
            boolean Cd = prefs.getBoolean("6Dias", false);

            // This check stands apart from the "5Dias"/"6Dias" chain below. With "4Dias" true and
            // "5Dias" or "6Dias" also true, one click runs two switches and creates two objects.
            if (Ad){
                // Rows 1 to 4 create the same items in all three sets. The 4-day set uses
                // Day07Workout for rows 5 to 7.
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        new plan1.Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        new planone.PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        new app.plan01.Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        // Rows 5, 6 and 7 all create Day07Workout in this set.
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
            // In the 5-day set, only row 5 differs from the 4-day set, creating Plan1SelectDialog.
            if(Bd) {
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        new plan1.Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        new planone.PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        new app.plan01.Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        new app.plan1dialog.Plan1SelectDialog(getContext());
                        break;
                    case R.id.Button06:
                        new Day07Workout(getContext());
                        break;
                    case R.id.Button07:
                        new Day07Workout(getContext());
                        break;
                }
            }
                else if(Cd){
                    // Reached only when "5Dias" is false. The 6-day set also creates
                    // app.plan1.Plan1Dialog on row 6, which leaves Day07Workout on row 7 only.
                    switch (v.getId()) {
                        case R.id.Button01:
                            new Plan1OptionsDialog(getContext());
                            break;
                        case R.id.Button02:
                            new plan1.Plan1Dialog(getContext());
                            break;
                        case R.id.Button03:
                            new planone.PlanOneDialog(getContext());
                            break;
                        case R.id.Button04:
                            new app.plan01.Plan01Dialog(getContext());
                            break;
                        case R.id.Button05:
                            new app.plan1dialog.Plan1SelectDialog(getContext());
                            break;
                        case R.id.Button06:
                            new app.plan1.Plan1Dialog(getContext());
                            break;
                        case R.id.Button07:
                            new Day07Workout(getContext());
                            break;
                    }
            }
        }

    }
