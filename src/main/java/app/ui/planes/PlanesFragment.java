/*
 * Builds the plan-selection screen. It picks one of nine card layouts, attaches a click handler to
 * each of the nine plan cards, and fills each card's progress bar, percentage text and
 * remaining-days text from per-plan SharedPreferences. The layout choice comes from nine "orden"
 * flags kept in the "Plan01" file. Each click handler rewrites all nine flags so only the clicked
 * plan's flag is true, then stores a level choice and opens the plan. Plans 3, 6, 8 and 9 open
 * only when a subscription key in "MyPrf2023_1" is true; otherwise the subscription screen opens
 * instead.
 */
package app.ui.planes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

/**
 * Keeps no displayed state of its own. Everything on screen is read from preferences in
 * onCreateView, so values written by the plan screens only show up after the view is created
 * again.
 */
public class PlanesFragment extends Fragment {

    /**
     * Handles to the files "Plan01" to "Plan09", assigned in onCreateView. "Plan01" also holds the
     * shared orden flags and the level flags for plans 1, 4 and 7. "Plan02" holds the levels for
     * plans 2, 5 and 8, and "Plan03" holds them for plans 3, 6 and 9.
     */
    SharedPreferences plan1Prefs;
    SharedPreferences plan2Prefs;
    SharedPreferences plan3Prefs;
    SharedPreferences plan4Prefs;
    SharedPreferences plan5Prefs;
    SharedPreferences plan6Prefs;
    SharedPreferences plan7Prefs;
    SharedPreferences plan8Prefs;
    SharedPreferences plan9Prefs;

    /**
     * Returns the subscription preference file that both premium checks read. getActivity() is
     * dereferenced directly, so this must only run while the fragment is attached to an activity.
     */
    private SharedPreferences getSubscriptionPrefs() {
        return getActivity()
                .getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // This first inflation of card_planes_01 ensures root is always set. The chain below
        // replaces it whenever any order flag is true, so it survives only if all nine are stored
        // false.
        View root = inflater.inflate(R.layout.card_planes_01, container, false);

        // All nine files are opened in private mode. Android caches one SharedPreferences instance
        // per file name, so these handles see writes made elsewhere in the app without reopening.
        plan1Prefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        plan2Prefs = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        plan3Prefs = getActivity().getSharedPreferences("Plan03",Context.MODE_PRIVATE);
        plan4Prefs = getActivity().getSharedPreferences("Plan04",Context.MODE_PRIVATE);
        plan5Prefs = getActivity().getSharedPreferences("Plan05",Context.MODE_PRIVATE);
        plan6Prefs = getActivity().getSharedPreferences("Plan06",Context.MODE_PRIVATE);
        plan7Prefs = getActivity().getSharedPreferences("Plan07",Context.MODE_PRIVATE);
        plan8Prefs = getActivity().getSharedPreferences("Plan08",Context.MODE_PRIVATE);
        plan9Prefs = getActivity().getSharedPreferences("Plan09",Context.MODE_PRIVATE);

        // Only "orden1" defaults to true, so on a first launch, before any card has been clicked,
        // the first branch below chooses card_planes_01. All nine flags are read from plan1Prefs,
        // not from the file of the plan each one names.
        boolean orderFlag1 = plan1Prefs.getBoolean("orden1", true);
        boolean orderFlag2 = plan1Prefs.getBoolean("orden2", false);
        boolean orderFlag3 = plan1Prefs.getBoolean("orden3", false);
        boolean orderFlag4= plan1Prefs.getBoolean("orden4", false);
        boolean orderFlag5 = plan1Prefs.getBoolean("orden5", false);
        boolean orderFlag6 = plan1Prefs.getBoolean("orden6", false);
        boolean orderFlag7 = plan1Prefs.getBoolean("orden7", false);
        boolean orderFlag8 = plan1Prefs.getBoolean("orden8", false);
        boolean orderFlag9 = plan1Prefs.getBoolean("orden9", false);

        // The card layout depends on which plan was opened last
        if (orderFlag1) {
            // Flags are tested in order 1 to 9, so if several were true the lowest number would
            // win. The click handlers always write exactly one true flag, so normally only one
            // branch matches.
            root = inflater.inflate(R.layout.card_planes_01, container, false);
        } else if (orderFlag2) {
            root = inflater.inflate(R.layout.card_planes_02, container, false);
        } else if (orderFlag3) {
            root = inflater.inflate(R.layout.card_planes_03, container, false);
        } else if (orderFlag4) {
            root = inflater.inflate(R.layout.card_planes_04, container, false);
        } else if (orderFlag5) {
            root = inflater.inflate(R.layout.card_planes_05, container, false);
        } else if (orderFlag6) {
            root = inflater.inflate(R.layout.card_planes_06, container, false);
        } else if (orderFlag7) {
            root = inflater.inflate(R.layout.card_planes_07, container, false);
        } else if (orderFlag8) {
            root = inflater.inflate(R.layout.card_planes_08, container, false);
        } else if (orderFlag9) {
            root = inflater.inflate(R.layout.card_planes_09, container, false);
        }


        // Cards are looked up in whichever layout was chosen, so every card layout must contain
        // planes_1 to planes_9 and the text, progress and premium ids used further down. Otherwise
        // findViewById returns null and the call on it throws.
        LinearLayout plan1 = root.findViewById(R.id.planes_1);
        plan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks plan 1 as last opened by storing orden1 true and the other eight false, so
                // the next onCreateView inflates card_planes_01. Each put uses its own editor and
                // apply(), which updates the in-memory values at once and writes to disk in the
                // background.
                plan1Prefs.edit().putBoolean("orden1", true).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plans 1, 4 and 7 keep their level flags in plan1Prefs, and each selects a
                // different one: plan 1 level1, plan 4 level2, plan 7 level3. All three flags are
                // rewritten together so exactly one stays true.
                plan1Prefs.edit().putBoolean("level1", true).apply();
                plan1Prefs.edit().putBoolean("level2", false).apply();
                plan1Prefs.edit().putBoolean("level3", false).apply();

                // Plan 1 has no subscription check and always opens its activity directly.
                Intent ii = new Intent(getContext(), Plan1Act.class);
                startActivity(ii);
            }
        });

        LinearLayout plan2 = root.findViewById(R.id.planes_2);
        plan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-true pattern, with orden2, so card_planes_02 becomes the layout for the
                // next view creation.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", true).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plans 2, 5 and 8 keep their level in plan2Prefs; plan 2 selects level1.
                plan2Prefs.edit().putBoolean("level1", true).apply();
                plan2Prefs.edit().putBoolean("level2", false).apply();
                plan2Prefs.edit().putBoolean("level3", false).apply();

                Intent ii = new Intent(getContext(), Plan2Act.class);
                startActivity(ii);
            }
        });
        LinearLayout plan3 = root.findViewById(R.id.planes_3);
        plan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden3 becomes the only true flag, selecting card_planes_03 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", true).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plans 3, 6 and 9 keep their level in plan3Prefs; plan 3 selects level1. Order
                // and level are saved before the subscription check below, so they are stored even
                // when the user is sent to the subscription screen instead.
                plan3Prefs.edit().putBoolean("level1", true).apply();
                plan3Prefs.edit().putBoolean("level2", false).apply();
                plan3Prefs.edit().putBoolean("level3", false).apply();

                Intent ii;

                // Reads four subscription keys from "MyPrf2023_1", each defaulting to false when
                // missing. The boxed Boolean results are unboxed again by the || test below.
                Boolean isPremium1 = isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY);
                Boolean isPremium2 = isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY);
                Boolean isPremium3 = isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME);
                Boolean isPremium4 = isPremiumKeySet(SubsActivity.PREF_SUB_ACTIVE);

                // Any single true key unlocks the plan. For example, a user with only the yearly
                // key set gets Plan3Act, while a user with none of the four keys gets
                // SubsActivity.
                if (isPremium1 || isPremium2 || isPremium3 || isPremium4) {
                    ii = new Intent(getContext(), Plan3Act.class);
                } else {
                    // Without a subscription, the subscription screen is launched in place of the
                    // plan.
                    ii = new Intent(getActivity(), SubsActivity.class);

                }
                startActivity(ii);

            }
        });
        LinearLayout plan4 = root.findViewById(R.id.planes_4);
        plan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden4 becomes the only true flag, selecting card_planes_04 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", true).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plan 4 writes into plan1Prefs, the level file it shares with plans 1 and 7, and
                // selects level2.
                plan1Prefs.edit().putBoolean("level1", false).apply();
                plan1Prefs.edit().putBoolean("level2", true).apply();
                plan1Prefs.edit().putBoolean("level3", false).apply();

                // Plan 4 is not gated and opens its activity directly.
                Intent ii = new Intent(getContext(), Plan4Act.class);
                startActivity(ii);
            }
        });
        LinearLayout plan5 = root.findViewById(R.id.planes_5);
        plan5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden5 becomes the only true flag, selecting card_planes_05 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", true).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plan 5 selects level2 in plan2Prefs, the file shared with plans 2 and 8.
                plan2Prefs.edit().putBoolean("level1", false).apply();
                plan2Prefs.edit().putBoolean("level2", true).apply();
                plan2Prefs.edit().putBoolean("level3", false).apply();

                // Plan 5 is not gated and opens directly.
                Intent ii = new Intent(getContext(), Plan5Act.class);
                startActivity(ii);
            }
        });

        LinearLayout plan6 = root.findViewById(R.id.planes_6);
        plan6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden6 becomes the only true flag, selecting card_planes_06 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", true).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plan 6 selects level2 in plan3Prefs. As with plan 3, this is stored before the
                // subscription check.
                plan3Prefs.edit().putBoolean("level1", false).apply();
                plan3Prefs.edit().putBoolean("level2", true).apply();
                plan3Prefs.edit().putBoolean("level3", false).apply();

                Intent ii;
                Boolean isPremium1 = isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY);
                Boolean isPremium2 = isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY);
                Boolean isPremium3 = isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME);
                Boolean isPremium4 = isPremiumKeySet(SubsActivity.PREF_SUB_ACTIVE);

                // Same four-key check as plan 3; Plan6Act opens only if at least one key is true.
                if (isPremium1 || isPremium2 || isPremium3 || isPremium4) {
                    ii = new Intent(getContext(), Plan6Act.class);
                } else {
                    ii = new Intent(getActivity(), SubsActivity.class);

                }
                startActivity(ii);
            }
        });

        LinearLayout plan7 = root.findViewById(R.id.planes_7);
        plan7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden7 becomes the only true flag, selecting card_planes_07 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", true).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plan 7 selects level3 in plan1Prefs.
                plan1Prefs.edit().putBoolean("level1", false).apply();
                plan1Prefs.edit().putBoolean("level2", false).apply();
                plan1Prefs.edit().putBoolean("level3", true).apply();

                // Plan 7 is not gated and opens directly.
                Intent ii = new Intent(getContext(), Plan7Act.class);
                startActivity(ii);
            }
        });
        LinearLayout plan8 = root.findViewById(R.id.planes_8);
        plan8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden8 becomes the only true flag, selecting card_planes_08 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", true).apply();
                plan1Prefs.edit().putBoolean("orden9", false).apply();

                // Plan 8 selects level3 in plan2Prefs, before its subscription check runs.
                plan2Prefs.edit().putBoolean("level1", false).apply();
                plan2Prefs.edit().putBoolean("level2", false).apply();
                plan2Prefs.edit().putBoolean("level3", true).apply();

                Intent ii;
                Boolean isPremium1 = isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY);
                Boolean isPremium2 = isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY);
                Boolean isPremium3 = isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME);
                Boolean isPremium4 = isPremiumKeySet(SubsActivity.PREF_SUB_ACTIVE);

                // Same four-key check; without any key set, the user reaches SubsActivity instead
                // of Plan8Act.
                if (isPremium1 || isPremium2 || isPremium3 || isPremium4) {
                    ii = new Intent(getContext(), Plan8Act.class);
                } else {
                    ii = new Intent(getActivity(), SubsActivity.class);

                }

                startActivity(ii);
            }
        });
        LinearLayout plan9 = root.findViewById(R.id.planes_9);
        plan9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orden9 becomes the only true flag, selecting card_planes_09 next time.
                plan1Prefs.edit().putBoolean("orden1", false).apply();
                plan1Prefs.edit().putBoolean("orden2", false).apply();
                plan1Prefs.edit().putBoolean("orden3", false).apply();
                plan1Prefs.edit().putBoolean("orden4", false).apply();
                plan1Prefs.edit().putBoolean("orden5", false).apply();
                plan1Prefs.edit().putBoolean("orden6", false).apply();
                plan1Prefs.edit().putBoolean("orden7", false).apply();
                plan1Prefs.edit().putBoolean("orden8", false).apply();
                plan1Prefs.edit().putBoolean("orden9", true).apply();

                // Plan 9 selects level3 in plan3Prefs.
                plan3Prefs.edit().putBoolean("level1", false).apply();
                plan3Prefs.edit().putBoolean("level2", false).apply();
                plan3Prefs.edit().putBoolean("level3", true).apply();

                Intent ii;
                Boolean isPremium1 = isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY);
                Boolean isPremium2 = isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY);
                Boolean isPremium3 = isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME);
                Boolean isPremium4 = isPremiumKeySet(SubsActivity.PREF_SUB_ACTIVE);

                // Same four-key check; Plan9Act opens only with at least one subscription key
                // true.
                if (isPremium1 || isPremium2 || isPremium3 || isPremium4) {
                    ii = new Intent(getContext(), Plan9Act.class);
                } else {
                    ii = new Intent(getActivity(), SubsActivity.class);

                }

                startActivity(ii);
            }
        });

        // Each card has two text views, a percentage and a remaining-days count, both filled below
        // from that plan's own file.
        TextView txt_percent_1 = root.findViewById(R.id.txt_percent_1);
        TextView txt_dias_restantes_1 = root.findViewById(R.id.txt_dias_restantes_1);
        TextView txt_percent_2 = root.findViewById(R.id.txt_percent_2);
        TextView txt_dias_restantes_2 = root.findViewById(R.id.txt_dias_restantes_2);
        TextView txt_percent_3 = root.findViewById(R.id.txt_percent_3);
        TextView txt_dias_restantes_3 = root.findViewById(R.id.txt_dias_restantes_3);
        TextView txt_percent_4 = root.findViewById(R.id.txt_percent_4);
        TextView txt_dias_restantes_4 = root.findViewById(R.id.txt_dias_restantes_4);
        TextView txt_percent_5 = root.findViewById(R.id.txt_percent_5);
        TextView txt_dias_restantes_5 = root.findViewById(R.id.txt_dias_restantes_5);
        TextView txt_percent_6 = root.findViewById(R.id.txt_percent_6);
        TextView txt_dias_restantes_6 = root.findViewById(R.id.txt_dias_restantes_6);
        TextView txt_percent_7 = root.findViewById(R.id.txt_percent_7);
        TextView txt_dias_restantes_7 = root.findViewById(R.id.txt_dias_restantes_7);
        TextView txt_percent_8 = root.findViewById(R.id.txt_percent_8);
        TextView txt_dias_restantes_8 = root.findViewById(R.id.txt_dias_restantes_8);
        TextView txt_percent_9 = root.findViewById(R.id.txt_percent_9);
        TextView txt_dias_restantes_9 = root.findViewById(R.id.txt_dias_restantes_9);

        // With a maximum of 100, a stored percentage maps straight onto the bar: a value of 40
        // fills 40 percent of it. ProgressBar clamps values outside 0 to 100.
        ProgressBar progressBar1 = root.findViewById(R.id.progressBar_1);
        progressBar1.setMax(100); // Establecer el valor máximo

        ProgressBar progressBar2 = root.findViewById(R.id.progressBar_2);
        progressBar2.setMax(100); // Establecer el valor máximo

        ProgressBar progressBar3 = root.findViewById(R.id.progressBar_3);
        progressBar3.setMax(100); // Establecer el valor máximo

        ProgressBar progressBar4 = root.findViewById(R.id.progressBar_4);
        progressBar4.setMax(100); // Establecer el valor máximo

        ProgressBar progressBar5 = root.findViewById(R.id.progressBar_5);
        progressBar5.setMax(100);

        ProgressBar progressBar6 = root.findViewById(R.id.progressBar_6);
        progressBar6.setMax(100);

        ProgressBar progressBar7 = root.findViewById(R.id.progressBar_7);
        progressBar7.setMax(100);

        ProgressBar progressBar8 = root.findViewById(R.id.progressBar_8);
        progressBar8.setMax(100);

        ProgressBar progressBar9 = root.findViewById(R.id.progressBar_9);
        progressBar9.setMax(100);

        // Unlike the orden and level flags, each bar reads its percentage key from its own plan
        // file. A plan that was never started has no key and shows an empty bar.
        progressBar1.setProgress(plan1Prefs.getInt("Plan1Percent", 0));
        progressBar2.setProgress(plan2Prefs.getInt("Plan2Percent", 0));
        progressBar3.setProgress(plan3Prefs.getInt("Plan3Percent", 0));
        progressBar4.setProgress(plan4Prefs.getInt("Plan4Percent", 0));
        progressBar5.setProgress(plan5Prefs.getInt("Plan5Percent", 0));
        progressBar6.setProgress(plan6Prefs.getInt("Plan6Percent", 0));
        progressBar7.setProgress(plan7Prefs.getInt("Plan7Percent", 0));
        progressBar8.setProgress(plan8Prefs.getInt("Plan8Percent", 0));
        progressBar9.setProgress(plan9Prefs.getInt("Plan9Percent", 0));

        // The percentage is shown as a bare integer. A stored Plan1Percent of 25 shows "25", and a
        // missing key shows "0".
        txt_percent_1.setText(String.valueOf(plan1Prefs.getInt("Plan1Percent", 0)));
        // Remaining days default to 28 when the file has no "Plan1Dias" key, so an untouched plan
        // shows "28". The other eight cards follow the same defaults.
        txt_dias_restantes_1.setText(String.valueOf(plan1Prefs.getInt("Plan1Dias", 28)));

        txt_percent_2.setText(String.valueOf(plan2Prefs.getInt("Plan2Percent", 0)));
        txt_dias_restantes_2.setText(String.valueOf(plan2Prefs.getInt("Plan2Dias", 28)));

        txt_percent_3.setText(String.valueOf(plan3Prefs.getInt("Plan3Percent", 0)));
        txt_dias_restantes_3.setText(String.valueOf(plan3Prefs.getInt("Plan3Dias", 28)));

        txt_percent_4.setText(String.valueOf(plan4Prefs.getInt("Plan4Percent", 0)));
        txt_dias_restantes_4.setText(String.valueOf(plan4Prefs.getInt("Plan4Dias", 28)));

        txt_percent_5.setText(String.valueOf(plan5Prefs.getInt("Plan5Percent", 0)));
        txt_dias_restantes_5.setText(String.valueOf(plan5Prefs.getInt("Plan5Dias", 28)));

        txt_percent_6.setText(String.valueOf(plan6Prefs.getInt("Plan6Percent", 0)));
        txt_dias_restantes_6.setText(String.valueOf(plan6Prefs.getInt("Plan6Dias", 28)));

        txt_percent_7.setText(String.valueOf(plan7Prefs.getInt("Plan7Percent", 0)));
        txt_dias_restantes_7.setText(String.valueOf(plan7Prefs.getInt("Plan7Dias", 28)));

        txt_percent_8.setText(String.valueOf(plan8Prefs.getInt("Plan8Percent", 0)));
        txt_dias_restantes_8.setText(String.valueOf(plan8Prefs.getInt("Plan8Dias", 28)));

        txt_percent_9.setText(String.valueOf(plan9Prefs.getInt("Plan9Percent", 0)));
        txt_dias_restantes_9.setText(String.valueOf(plan9Prefs.getInt("Plan9Dias", 28)));

        // Icons on the four subscription-gated cards, 3, 6, 8 and 9.
        ImageView premium3 = root.findViewById(R.id.premium3);
        ImageView premium6 = root.findViewById(R.id.premium6);
        ImageView premium8 = root.findViewById(R.id.premium8);
        ImageView premium9 = root.findViewById(R.id.premium9);

        // Reads the same four keys as the click handlers, but once only, for the icons. The
        // handlers read them again at click time, so access follows the current values even if the
        // icons were drawn earlier.
        Boolean isPremium1 = isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        Boolean isPremium2 = isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY);
        Boolean isPremium3 = isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        Boolean isPremium4 = isPremiumKeySet(SubsActivity.PREF_SUB_ACTIVE);

        // The four icons are replaced only when a subscription key is true; otherwise each keeps
        // the image its card layout declares.
        if (isPremium1 || isPremium2 || isPremium3 || isPremium4){
            premium3.setImageResource(R.drawable.ic_level_1_coach_reps);
            premium6.setImageResource(R.drawable.ic_level_1_coach_reps);
            premium8.setImageResource(R.drawable.ic_level_1_coach_reps);
            premium9.setImageResource(R.drawable.ic_level_1_coach_reps);
        }
        // Returns the chosen layout with listeners and values attached. It is inflated with
        // attachToRoot false because the fragment framework adds the returned view to the
        // container itself.
        return root;
    }

    /**
     * Returns the boolean stored under key in the subscription file, or false when the key is
     * absent. It is used for the active-subscription key.
     */
    public boolean isPremiumKeySet(String key) {
        return getSubscriptionPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same lookup as isPremiumKeySet on the same file, with the same false default.
     * It is used for the monthly, yearly and lifetime keys.
     */
    public boolean isPremiumFlagSet(String premiumPrefs) {
        return getSubscriptionPrefs().getBoolean(premiumPrefs, false);
    }

}
