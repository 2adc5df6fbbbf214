/*
 * Hosts seven exercise pages in a ViewPager2 with an icon tab for each, and updates a title text
 * when a tab is selected. TabsPagerAdapter builds a page fragment for each position.
 * TabLayoutMediator links the tabs to the pager and assigns the custom icon views, and an
 * OnTabSelectedListener maps the selected position to a title string. Positions 0 to 6 must line
 * up across getItemCount, createFragment, onConfigureTab and onTabSelected, because each switch
 * works by position alone.
 */
package app.routine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;

public class TabsFragment extends Fragment {
    /**
     * Assigned in onCreateView before the tab listener is added, and written by that listener's
     * onTabSelected.
     */
    TextView titleView;
    TabsPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(R.layout.fragment_tabs, container, false);

        titleView = fView.findViewById(R.id.txt_ejr);

        ViewPager2 mPager = fView.findViewById(R.id.pager);
        // Using the child fragment manager and this fragment's lifecycle makes the pages belong to
        // this fragment rather than to the activity.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        mPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = fView.findViewById(R.id.tabs);

        // Inflated with no parent so it can be set as a tab's custom view; each tab needs its own
        // view because a view can have only one parent.
        View customTab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage1 = customTab1.findViewById(R.id.icon);
        customTabImage1.setBackgroundResource(R.drawable.musculo1);

        View customTab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage2 = customTab2.findViewById(R.id.icon);
        customTabImage2.setBackgroundResource(R.drawable.musculo2);

        View customTab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage3 = customTab3.findViewById(R.id.icon);
        customTabImage3.setBackgroundResource(R.drawable.musculo3);

        View customTab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage4 = customTab4.findViewById(R.id.icon);
        customTabImage4.setBackgroundResource(R.drawable.musculo5);

        View customTab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage5 = customTab5.findViewById(R.id.icon);
        customTabImage5.setBackgroundResource(R.drawable.musculo6);

        View customTab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage6 = customTab6.findViewById(R.id.icon);
        customTabImage6.setBackgroundResource(R.drawable.musculo7);

        View customTab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View customTabImage7 = customTab7.findViewById(R.id.icon);
        customTabImage7.setBackgroundResource(R.drawable.musculo9);



        // attach adds one tab per adapter item, calls onConfigureTab for each position and keeps
        // tab and page selection in step.
        new TabLayoutMediator(tabLayout, mPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View customView = null;
                switch (position) {
                    case 0:
                        customView = customTab1;
                        break;
                    case 1:
                        customView = customTab2;
                        break;
                    case 2:
                        customView = customTab3;
                        break;
                    case 3:
                        customView = customTab4;
                        break;
                    case 4:
                        customView = customTab5;
                        break;
                    case 5:
                        customView = customTab6;
                        break;
                    case 6:
                        customView = customTab7;
                        break;
                    // Not reached while getItemCount returns 7; any further position would keep
                    // the default tab with no custom view.
                    default:
                        return;
                }
                tab.setCustomView(customView);
            }
        }).attach();

        // Of the three overrides, only c has a body. It sets the title from tab.getPosition().
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Registered after attach, so it is not called for the selection made while the tabs
            // are first added, and the title changes only on later selections. Example: swiping to
            // page 2 selects tab 2, which sets musculo_12.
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

        return fView;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returned only for a position outside 0 to 6, which getItemCount keeps the pager from
            // requesting.
            Fragment f = new Fragment();

            switch (position){
                case 0: f=new ExerciseListFragment(); break;
                case 1: f=new ExerciseListFragment2(); break;
                case 2: f=new ExerciseListFragment3(); break;
                case 3: f=new ExerciseFragment(); break;
                case 4: f=new WorkoutFragment(); break;
                case 5:  f=new RoutineFragment(); break;
                case 6:  f=new RoutineExerciseFragment(); break;
            }
            return f;
        }
        @Override
        public int getItemCount() {
            // Must equal the number of cases in createFragment and in both tab switches.
            return 7;
        }
    }


}
