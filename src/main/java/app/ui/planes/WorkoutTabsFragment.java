/*
 * Hosts two pages, a plans list and a workout catalogue, in a ViewPager2 linked to a TabLayout,
 * and remembers which tab was last chosen. onCreateView reads the saved index from a private
 * preferences file, opens the pager at that index, labels the tabs through a TabLayoutMediator,
 * and then writes the index back each time a tab is selected. The inner adapter builds each page
 * fragment on demand from its position.
 */
package app.ui.planes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import app.workout7.WorkoutCatalogueFragment;

public class WorkoutTabsFragment extends Fragment {

    ViewPager2 pager;
    TabsAdapter adapter;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tabs_home_ent_est, container, false);

        // The preferences file keeps the last selected tab index under the key "frags". It is read
        // below and rewritten by the tab listener.
        prefs = getActivity().getSharedPreferences("ordenFragsPlanesLWM", Context.MODE_PRIVATE);

        pager = v.findViewById(R.id.pager);
        // The adapter uses the child fragment manager and this fragment's lifecycle, so the page
        // fragments are tied to this fragment rather than to the activity.
        adapter = new TabsAdapter(getChildFragmentManager(), getLifecycle());
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only when a tab is tapped.
        pager.setUserInputEnabled(false);
        // The default of 0 applies when nothing has been saved yet, so a first launch opens the
        // plans page. Only 0 or 1 is ever written under this key.
        int frags = prefs.getInt("frags", 0);
        pager.setCurrentItem(frags);


        TabLayout tabLayout = v.findViewById(R.id.tabs);

        new TabLayoutMediator(tabLayout, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions match the adapter: 0 is the plans page and 1 is the workout catalogue.
                // Titles come from string resources, upper-cased.
                switch (position) {
                    case 0:
                        tab.setText(getResources().getString(R.string.Planes).toUpperCase());
                        break;
                    case 1:
                        tab.setText(getResources().getString(R.string.workouts).toUpperCase());
                        break;
                }
            }
        }).attach();

        // Guardar la pestaña seleccionada para restaurarla al volver
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        prefs.edit().putInt("frags", 0).apply();
                        break;

                    case 1:
                        prefs.edit().putInt("frags", 1).apply();
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return v;
    }

    /**
     * Supplies two pages. FragmentStateAdapter calls createFragment for a new instance whenever a
     * page has to be built.
     */
    class TabsAdapter extends FragmentStateAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();

    public TabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The blank Fragment is only a fallback for positions other than 0 and 1. getItemCount
            // returns 2, so the pager never asks for such a position.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new PlanesFragment();
                    break;
                case 1:
                    fragment = new WorkoutCatalogueFragment();
                    break;
            }
            return fragment;
        }
        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
