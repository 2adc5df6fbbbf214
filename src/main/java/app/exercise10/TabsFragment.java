/*
 * Builds a screen of seven tabs, each with an icon, over a ViewPager2 whose pages are
 * exercise-list fragments, and updates a title text when a tab is selected. TabsAdapter creates
 * the page fragment for each position, TabLayoutMediator links the tabs to the pager and gives
 * each tab its custom view, and a selection listener maps the tab position to a title string. The
 * three position switches (icons, titles, fragments) must stay in the same order; for example,
 * position 3 uses the musculo5 icon, the musculo_5 title and an ExerciseFragment page.
 */
package app.exercise10;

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

public class TabsFragment extends Fragment {
    /**
     * Title label whose text is changed from the tab-selection listener below.
     */
    TextView titleView;

    TabsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);
        titleView = rootView.findViewById(R.id.txt_ejr);

        ViewPager2 viewPager = rootView.findViewById(R.id.pager);

        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the activity.
        adapter = new TabsAdapter(getChildFragmentManager(), getLifecycle());

        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = rootView.findViewById(R.id.tabs);

        // Inflated with no parent so the view can be handed to a tab as its custom view; all seven
        // use the same layout and differ only in the icon background.
        View customtab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon1 = customtab1.findViewById(R.id.icon);
        icon1.setBackgroundResource(R.drawable.musculo1);

        View customtab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon2 = customtab2.findViewById(R.id.icon);
        icon2.setBackgroundResource(R.drawable.musculo2);

        View customtab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon3 = customtab3.findViewById(R.id.icon);
        icon3.setBackgroundResource(R.drawable.musculo3);

        View customtab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon4 = customtab4.findViewById(R.id.icon);
        icon4.setBackgroundResource(R.drawable.musculo5);

        View customtab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon5 = customtab5.findViewById(R.id.icon);
        icon5.setBackgroundResource(R.drawable.musculo6);

        View customtab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon6 = customtab6.findViewById(R.id.icon);
        icon6.setBackgroundResource(R.drawable.musculo7);

        View customtab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        View icon7 = customtab7.findViewById(R.id.icon);
        icon7.setBackgroundResource(R.drawable.musculo9);

        // On attach the mediator creates one tab per adapter item, seven here, and calls
        // onConfigureTab for positions 0 to 6, which is why the switch has exactly seven cases.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                switch (position) {

                    case 0:
                        tab.setCustomView(customtab1);
                        break;

                    case 1:
                        tab.setCustomView(customtab2);
                        break;

                    case 2:
                        tab.setCustomView(customtab3);
                        break;

                    case 3:
                        tab.setCustomView(customtab4);
                        break;

                    case 4:
                        tab.setCustomView(customtab5);
                        break;

                    case 5:
                        tab.setCustomView(customtab6);
                        break;

                    case 6:
                        tab.setCustomView(customtab7);
                        break;

                }
            }
        }).attach();

        // Only onTabSelected does any work; unselecting or reselecting a tab leaves the title
        // unchanged.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Title ids do not follow the icon numbering: position 2 shows the musculo3 icon
                // but the musculo_12 title, and position 6 shows musculo9 with musculo_13.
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


        return rootView;
    }

    /**
     * Each page is created when the pager asks for it, and the adapter uses the FragmentManager
     * and Lifecycle passed to its constructor to hold the page fragments.
     */
    static class TabsAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment is returned only for a position outside 0 to 6, which getItemCount
            // keeps the pager from requesting.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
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
                    fragment = new ExerciseListFragment4();
                    break;

                case 5:
                    fragment = new ExerciseListFragment5();
                    break;

                case 6:
                    fragment = new ExerciseFragment2();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the seven cases in createFragment and in both tab switches; a larger
            // count would add pages that show the blank fallback fragment and tabs with no custom
            // view.
            return 7;
        }
    }
}
