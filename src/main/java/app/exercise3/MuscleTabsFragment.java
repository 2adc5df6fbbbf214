/*
 * Builds a screen of seven swipeable pages, each with an icon tab, and a title that follows the
 * selected tab. A ViewPager2 gets its pages from TabsPagerAdapter, which creates a new exercise
 * fragment for each position 0 to 6. TabLayoutMediator links the TabLayout to the pager and gives
 * each tab a pre-inflated custom view, and a selection listener writes the matching muscle string
 * into titleView. The positions in the tab switch, the title switch and createFragment correspond
 * one to one, so adding or reordering a page means editing all three switches and getItemCount
 * together.
 */
package app.exercise3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;

public class MuscleTabsFragment extends Fragment {
    /**
     * Supplies the pager's pages; it uses this fragment's child FragmentManager and lifecycle, so
     * the pages live and are restored as children of this fragment.
     */
    TabsPagerAdapter pagerAdapter;
    /**
     * Header text that changes on each tab selection.
     */
    TextView titleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_tabs, container, false);

        titleView=view.findViewById(R.id.txt_ejr);
        ViewPager2 pager = view.findViewById(R.id.pager);
        // getChildFragmentManager is used rather than the activity's manager because the pages are
        // nested inside this fragment.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(),getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);


        // One custom tab view per page, each with its own icon
        View customTabView =getLayoutInflater().inflate(R.layout.customtab, null);
        // Each tab view is inflated once with no parent and used by exactly one tab position; the
        // drawable order here decides which icon each page shows.
        customTabView.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        View customTabView2 = getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        View customTabView3 =getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        View customTabView4 =getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        View customTabView5 =getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        View customTabView6 =getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        View customTabView7 =getLayoutInflater().inflate(R.layout.customtab, null);
        customTabView7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // The mediator asks for one tab for each of the adapter's getItemCount() pages, which is
        // seven.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator( tabLayout, pager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        View tabView= null;
                        // Positions 0 to 6 map to the seven views above; any other position leaves
                        // the tab without a custom view.
                        switch (position) {
                            case 0:

                                tabView = customTabView;
                                break;
                            case 1:

                                tabView = customTabView2;
                                break;
                            case 2:

                                tabView = customTabView3;
                                break;
                            case 3:

                                tabView = customTabView4;
                                break;
                            case 4:

                                tabView = customTabView5;
                                break;
                            case 5:

                                tabView = customTabView6;
                                break;
                            case 6:

                                tabView = customTabView7;
                                break;
                            default:
                                return;
                        }
                        tab.setCustomView(tabView);
                    }
                });
        // attach() creates the tabs and keeps tab selection and pager position in sync in both
        // directions.
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Titles are set only when a selection event fires; positions outside 0 to 6 leave
                // the text unchanged. Example: swiping to page 3 selects tab 3 and shows
                // R.string.musculo_5.
                switch(tab.getPosition()){
                    case 0:
                        titleView.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titleView.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titleView.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titleView.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titleView.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titleView.setText(R.string.musculo_7);
                        break;
                    case 6:
                        titleView.setText(R.string.musculo_13);
                        break;
                }
            }
        });



        return view;
    }
    /**
     * FragmentStateAdapter builds each page on demand through createFragment and saves page state
     * across configuration changes.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment is the fallback for any position the switch does not cover.
            Fragment fragment = new Fragment();
            switch(position) {
                case 0:
                    fragment = new Muscle1ExercisesFragment();
                    break;
                case 1:
                    fragment = new Muscle2ExercisesFragment();
                    break;
                case 2:
                    fragment = new Module3ExerciseFragment();
                    break;
                case 3:
                    fragment = new Module4ExerciseFragment();
                    break;
                case 4:
                    fragment = new WorkoutModule5Fragment();
                    break;
                case 5:
                    fragment = new WorkoutModule6Fragment();
                    break;
                case 6:
                    fragment = new ExerciseListFragment();
                    break;

            }

            // Each call returns a new instance, so a page that was removed and then shown again
            // starts from a new fragment.
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at seven, which keeps positions within the 0 to 6 range that createFragment
            // and both tab switches handle.
            return 7;
        }


    }

}
