/*
 * Builds a seven-page swipe view with a matching icon tab strip and a header title. The ViewPager2
 * gets a TabsPagerAdapter whose pages are child fragments. TabLayoutMediator creates one tab per
 * page and gives each tab an inflated custom view with its own icon. A selection listener rewrites
 * the shared titleView text when the user moves to another tab. Page count, icon order, title
 * order and page classes all use the same positions 0 to 6, so a change to one must be made in all
 * four.
 */
package app.workout;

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

public class ExercisesTabsFragment extends Fragment {

    TabsPagerAdapter pagerAdapter;
    /**
     * Kept as a field so the anonymous selection listener below can reach it.
     */
    TextView titleView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_tabs, container, false);
        titleView = rootview.findViewById(R.id.txt_ejr);
        ViewPager2 viewPager2 = rootview.findViewById(R.id.pager);
        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment,
        // so they are saved and destroyed along with it.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // The adapter must be set before the mediator's attach call, which requires the ViewPager2
        // to already have an adapter.
        viewPager2.setAdapter(pagerAdapter);

        TabLayout tabs = rootview.findViewById(R.id.tabs);

        // Each tab view is a separate inflation of customtab with a different drawable; drawables
        // musculo1, 2, 3, 5, 6, 7 and 9 go to positions 0 to 6 in that order.
        View customView1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v2 = customView1.findViewById(R.id.icon);
        v2.setBackgroundResource(R.drawable.musculo1);

        View customView2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v3 = customView2.findViewById(R.id.icon);
        v3.setBackgroundResource(R.drawable.musculo2);

        View customView3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v4 = customView3.findViewById(R.id.icon);
        v4.setBackgroundResource(R.drawable.musculo3);

        View customView4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v5 = customView4.findViewById(R.id.icon);
        v5.setBackgroundResource(R.drawable.musculo5);

        View customView5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v6 = customView5.findViewById(R.id.icon);
        v6.setBackgroundResource(R.drawable.musculo6);

        View customView6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v7 = customView6.findViewById(R.id.icon);
        v7.setBackgroundResource(R.drawable.musculo7);

        View customView7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View v8 = customView7.findViewById(R.id.icon);
        v8.setBackgroundResource(R.drawable.musculo9);


            // attach creates one tab per adapter item and calls onConfigureTab for positions 0 to
            // 6, since getItemCount returns 7.
            new TabLayoutMediator(tabs, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View tabView;

                switch(position) {
                    case 0:
                        tabView = customView1;
                        break;
                    case 1:
                        tabView = customView2;
                        break;
                    case 2:
                        tabView = customView3;
                        break;
                    case 3:
                        tabView = customView4;
                        break;
                    case 4:
                        tabView = customView5;
                        break;
                    case 5:
                        tabView = customView6;
                        break;
                    case 6:
                        tabView = customView7;
                        break;
                    // Positions outside 0 to 6 keep the default tab view.
                    default:
                        return;
                }
                tab.setCustomView(tabView);
            }
        }).attach();


        // Only onTabSelected does any work; unselecting and reselecting leave the title unchanged.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
             @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
             @Override
            public void onTabReselected(TabLayout.Tab tab) {
             }
             // Sets the header title from the value tab.getPosition() returns. Any value outside 0 to 6
             // leaves the current title as it is.
             @Override
             public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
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
        return rootview;
    }

    /**
     * Maps the seven pager positions to their page fragment classes.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {


        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        /**
         * FragmentStateAdapter can call this again for a page it removed, and each call here
         * returns a new instance.
         */
        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment is the fallback for any position outside 0 to 6; with getItemCount
            // at 7, the pager does not request such a position.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    // Position 0 is ExerciseListFragment; its list entries and the first tab's
                    // title both use R.string.musculo_1.
                    fragment = new ExerciseListFragment();
                    break;
                case 1:
                    fragment = new ExerciseListFragment2();
                    break;
                case 2:
                    fragment = new ExerciseListFragment3();
                    break;
                case 3:
                    fragment = new ExerciseFragment();
                    break;
                case 4:
                    fragment = new RoutineFragment();
                    break;
                case 5:
                    fragment = new ExerciseListFragment4();
                    break;
                case 6:
                    fragment = new ExerciseListFragment5();
                    break;
            }

            return fragment;

        }

        @Override
        public int getItemCount() {
            // Must stay in step with the seven cases in createFragment, onConfigureTab and
            // onTabSelected.
            return 7;
        }


    }
}
