package app.exercise15;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;

/**
 * Seven tabs. Position N pairs the Nth custom tab view, the Nth title in the selection handler and
 * createFragment(N). getItemCount() returns 7, so all four places must change together.
 */
public class ExerciseTabsFragment extends Fragment{




    TextView titleText;
    TabsPagerAdapter tabsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        titleText = view.findViewById(R.id.txt_ejr);

        ViewPager2 pager = view.findViewById(R.id.pager);
        tabsAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        tabsAdapter.notifyDataSetChanged();
        pager.setAdapter(tabsAdapter);

        TabLayout tabs = view.findViewById(R.id.tabs);

        // Each tab gets its own inflated view because a View can have only one parent. With a null
        // root, the layout's root layout params are not applied.
        View customTabView = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon = customTabView.findViewById(R.id.icon);
        icon.setBackgroundResource(R.drawable.musculo1);

        View customTabView1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon1 = customTabView1.findViewById(R.id.icon);
        icon1.setBackgroundResource(R.drawable.musculo2);

        View customTabView2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon2 = customTabView2.findViewById(R.id.icon);
        icon2.setBackgroundResource(R.drawable.musculo3);

        // The variable suffixes are not positions. customTabView4 serves position 3,
        // customTabView5 position 4, customTabView7 position 5 and customTabView9 position 6.
        View customTabView4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon4 = customTabView4.findViewById(R.id.icon);
        icon4.setBackgroundResource(R.drawable.musculo5);

        View customTabView5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon5 = customTabView5.findViewById(R.id.icon);
        icon5.setBackgroundResource(R.drawable.musculo6);

        View customTabView7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon7 = customTabView7.findViewById(R.id.icon);
        icon7.setBackgroundResource(R.drawable.musculo7);

        View customTabView9 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon9 = customTabView9.findViewById(R.id.icon);
        icon9.setBackgroundResource(R.drawable.musculo9);


        final View finalCustomTabView = customTabView;
        final View finalCustomTabView1 = customTabView1;
        final View finalCustomTabView2 = customTabView2;
        final View finalCustomTabView4 = customTabView4;
        final View finalCustomTabView5 = customTabView5;
        final View finalCustomTabView7 = customTabView7;
        final View finalCustomTabView9 = customTabView9;
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View customTabView;
                switch (position) {
                    case 0:
                        customTabView = finalCustomTabView;
                        break;
                    case 1:
                        customTabView = finalCustomTabView1;
                        break;
                    case 2:
                        customTabView = finalCustomTabView2;
                        break;
                    case 3:
                        customTabView = finalCustomTabView4;
                        break;
                    case 4:
                        customTabView = finalCustomTabView5;
                        break;
                    case 5:
                        customTabView = finalCustomTabView7;
                        break;
                    case 6:
                        customTabView = finalCustomTabView9;
                        break;
                    // Positions above 6 keep the default tab content.
                    default:
                        return;
                }
                tab.setCustomView(customTabView);
            }

        }).attach();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the muscle group of the tab as the title.
                int position = tab.getPosition();
                // Title resources do not follow the tab number: position 2 shows musculo_12 and
                // position 6 shows musculo_13. Any other position leaves the title unchanged.
                switch (position) {
                    case 0:
                        titleText.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titleText.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titleText.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titleText.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titleText.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titleText.setText(R.string.musculo_7);
                        break;
                    case 6:
                        titleText.setText(R.string.musculo_13);
                        break;
                    default:
                        return;
                }
            }

        });

        return view;
    }

    /**
     * Static, so it keeps no reference to the enclosing fragment.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }


        /**
         * Builds a fresh fragment instance on every call.
         */
        @Override
        public Fragment createFragment(int position) {
            // Returned unchanged for positions outside 0–6, which gives an empty page. With
            // getItemCount() at 7, that does not happen.
            Fragment fragment = new Fragment();

            switch (position) {


                case 0:
                    fragment = new ExerciseListFragment();
                    break;

                case 1:
                    fragment = new ExerciseListFragment2();
                    break;

                case 2:
                    fragment = new RoutineExerciseFragment();
                    break;

                case 3:
                    fragment = new ExerciseListFragment3();
                    break;

                case 4:
                    fragment = new RoutineExerciseFragment2();
                    break;

                case 5:
                    fragment = new ExercisesFragment();
                    break;

                case 6:
                    fragment = new ExerciseListFragment4();
                    break;
            }

            return fragment;

        }

        @Override
        public int getItemCount() {
            // Must match the seven cases in createFragment and in both tab switches.
            return 7;
        }


    }

}
