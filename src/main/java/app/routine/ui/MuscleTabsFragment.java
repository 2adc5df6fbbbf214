/*
 * Shows seven muscle pages in a ViewPager2 under icon-only tabs, with a title TextView that names
 * the selected muscle. Each choice is made by position in four places that must stay in step:
 * createFragment picks the page, onConfigureTab the icon view, onTabSelected the title, and
 * getItemCount gives the total of 7. Unlike the home tabs, the selected page is neither saved nor
 * restored here, and swiping is left enabled.
 */
package app.routine.ui;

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
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;

public class MuscleTabsFragment extends Fragment {

    @NonNull
    MuscleTabsAdapter pagerAdapter;

    TextView titleView;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        // The title is rewritten only by onTabSelected, which is registered after attach(), so
        // until the user picks a tab it shows whatever text the layout sets.
        titleView =  view.findViewById(R.id.txt_ejr);

        ViewPager2 viewPager =  view.findViewById(R.id.pager);

        // The adapter is tied to this fragment's child manager and lifecycle, so the page
        // fragments belong to this fragment.
        pagerAdapter = new MuscleTabsAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Each tab gets its own inflated customtab view, because a single View can have only one
        // parent. Drawable numbers don't follow positions: position 3 uses musculo5, 4 uses
        // musculo6, 5 uses musculo7 and 6 uses musculo9.
        View tabMusculo1 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);
        View tabMusculo2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);
        View tabMusculo3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);
        View tabMusculo5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);
        View tabMusculo6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);
        View tabMusculo7 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);
        View tabMusculo9 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabMusculo9.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // attach() creates one tab per adapter item, calls onConfigureTab for each, and keeps tab
        // selection and the current page in sync afterwards.
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
                // Positions 0 to 6 map to the seven views built above; a position with no case
                // would be left without a custom view.
                switch (i) {
                    case 0:
                        tab.setCustomView(tabMusculo1);
                        break;
                    case 1:
                        tab.setCustomView(tabMusculo2);
                        break;
                    case 2:
                        tab.setCustomView(tabMusculo3);
                        break;
                    case 3:
                        tab.setCustomView(tabMusculo5);
                        break;
                    case 4:
                        tab.setCustomView(tabMusculo6);
                        break;
                    case 5:
                        tab.setCustomView(tabMusculo7);
                        break;
                    case 6:
                        tab.setCustomView(tabMusculo9);
                        break;
                }
            }
        }).attach();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Title strings don't follow positions either: position 2 shows musculo_12 and
                // position 6 shows musculo_13, while the rest match the drawable numbers.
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

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }

        });

        return view;
    }



    static class MuscleTabsAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public MuscleTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The plain Fragment is returned only for a position outside 0 to 6, which the count
            // of 7 never requests; each call creates a fresh page instance.
            Fragment fragment = new Fragment();

            // Page order here has to match the icon and title order above. Position 0 is
            // WorkoutListFragment, whose exercises all pass musculo_1, the title shown for
            // position 0.
            switch (position) {
                case 0:
                    fragment = new WorkoutListFragment();
                    break;
                case 1:
                    fragment = new ExerciseListFragment();
                    break;
                case 2:
                    fragment = new ExerciseListFragmentTwo();
                    break;
                case 3:
                    fragment = new Routine4ExercisesFragment();
                    break;
                case 4:
                    fragment = new Routine5ExercisesFragment();
                    break;
                case 5:
                    fragment = new BandRoutineSixFragment();
                    break;
                case 6:
                    fragment = new BandRoutineSevenFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Changing this alone would add or drop pages without matching icons and titles.
            return 7;
        }

    }


}
