/*
 * Shows the home screen as two tab pages, the exercise library and stretching, in a ViewPager2
 * with swiping turned off, so pages change only through the tabs. The selected tab index is saved
 * under "fragsE" in the "ordenFragsEjerLMW" preferences on every selection and read back when the
 * view is created, so the screen reopens on the last page chosen. Tab labels, page fragments and
 * the page count are all chosen by position and must stay in step: 0 is exercises, 1 is
 * stretching.
 */
package app.home;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M1.M1Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M2.M2Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M3.M3Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M4.M4Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M5.M5Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M6.M6Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M7.M7Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.favouriteList.FavouriteListActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;

import stretching.StretchingFragment;

public class HomeTabsFragment extends Fragment {
    HomeTabsAdapter pagerAdapter;
    ViewPager2 viewPager;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs_home_ent_est, container, false);
        prefs = getActivity().getSharedPreferences("ordenFragsEjerLMW", Context.MODE_PRIVATE);
        viewPager =  view.findViewById(R.id.pager);


        pagerAdapter = new HomeTabsAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // With user input off, a swipe cannot change the page; only a tab tap or setCurrentItem
        // can.
        viewPager.setUserInputEnabled(false);

        // Reopen the tab that was selected last time
        int UltimaPag = prefs.getInt("fragsE", 0);
        // Only 0 or 1 is ever written below, and the default 0 opens the exercise page when
        // nothing is stored yet. If stretching was picked last, 1 is read and the pager starts on
        // page 1.
        viewPager.setCurrentItem(UltimaPag);

        TabLayout tabLayout = view.findViewById(R.id.tabs);

        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int i) {
                // Labels come from string resources in upper case; there is no case past 1 because
                // getItemCount returns 2.
                switch (i) {
                    case 0:
                        tab.setText(getResources().getString(R.string.ejercicios).toUpperCase());
                        break;

                    case 1:
                        tab.setText(getResources().getString(R.string.estiramientos).toUpperCase());
                        break;
                }
            }
        }).attach();

        // This listener is added after attach(), so only selections made from then on reach it and
        // write the preference.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // apply() stores the choice without blocking the UI thread; the index
                        // saved is the tab position itself.
                        prefs.edit().putInt("fragsE", 0).apply();
                        break;
                    case 1:
                        prefs.edit().putInt("fragsE", 1).apply();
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


        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    static class HomeTabsAdapter extends FragmentStateAdapter {

        @NonNull
        ArrayList<Fragment> fragments = new ArrayList<>();

        public HomeTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The plain Fragment is returned only for a position other than 0 or 1, which a count
            // of 2 never asks for. Each call builds a new page instance.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0:
                    fragment = new ExerciseLibraryFragment();
                    break;
                case 1:
                    fragment = new StretchingFragment();
                    break;

            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must match the two cases in createFragment and in onConfigureTab; raising it alone
            // would add a blank page under an unlabeled tab.
            return 2;
        }
    }

    /**
     * Page 0: the exercise library. One row per muscle screen (each titled as its screen is) and a row for the
     * exercises marked in those screens.
     */
    public static class ExerciseLibraryFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Each row is wired by its id in this layout to the activity it opens, and the M1 to
            // M7 rows and the favourites row all go through the same StretchingFragment helper.
            View view = inflater.inflate(R.layout.fragment_exercise_library, container, false);

            StretchingFragment.opens(this, view, R.id.exerciseM1, M1Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM2, M2Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM3, M3Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM4, M4Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM5, M5Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM6, M6Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseM7, M7Activity.class);
            StretchingFragment.opens(this, view, R.id.exerciseFavourites, FavouriteListActivity.class);

            return view;
        }
    }
}
