/*
 * Hosts seven exercise lists in a swipeable ViewPager2 with a matching TabLayout, and keeps a
 * title TextView in step with the selected tab. The nested TabsPagerAdapter creates one page
 * fragment per position. TabLayoutMediator gives each tab its own inflated icon view, and a
 * tab-selected listener swaps the title string. Positions 0 to 6 must line up across the three
 * switch statements and NUM_ITEMS.
 */
package app.exercises4;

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

    TabsPagerAdapter pagerAdapter;

    /**
     * Updated only by the tab-selected listener; until then it keeps the text set by the layout.
     */
    TextView titulo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs,container,false);

        titulo =view.findViewById(R.id.txt_ejr);

        ViewPager2 pager = view.findViewById(R.id.pager);
        // The child fragment manager and this fragment's lifecycle make the pages nested children
        // that follow this fragment's lifecycle rather than the activity's.
        pagerAdapter=new TabsPagerAdapter(getChildFragmentManager(),getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        TabLayout tabs = view.findViewById(R.id.tabs);



        // ICONOS PERSONALIZADOS
        View tabCustomM1 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View tabCustomM2 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View tabCustomM3 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View tabCustomM4 = getLayoutInflater().inflate(R.layout.customtab,null);
        // Position 3 uses musculo5, and later positions use musculo6, musculo7 and musculo9, so
        // the drawable names do not follow the tab index.
        tabCustomM4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View tabCustomM5 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View tabCustomM6 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View tabCustomM7 = getLayoutInflater().inflate(R.layout.customtab,null);
        tabCustomM7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);


        // attach() reads the adapter's item count and calls onConfigureTab once for each position
        // from 0 to 6; a position without a case would keep a tab with no custom view.
        new TabLayoutMediator(tabs,pager,new TabLayoutMediator.TabConfigurationStrategy()
        {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                switch (position) {
                    case 0:
                        tab.setCustomView(tabCustomM1);
                        break;
                    case 1:
                        tab.setCustomView(tabCustomM2);
                        break;
                    case 2:
                        tab.setCustomView(tabCustomM3);
                        break;
                    case 3:
                        tab.setCustomView(tabCustomM4);
                        break;
                    case 4:
                        tab.setCustomView(tabCustomM5);
                        break;
                    case 5:
                        tab.setCustomView(tabCustomM6);
                        break;
                    case 6:
                        tab.setCustomView(tabCustomM7);
                        break;


                }


            }


        }).attach();

        // Added after attach(), so the tab selected during attach does not pass through this
        // listener; the title changes only on a later selection.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 2 maps to musculo_12 and position 6 to musculo_13, so the title ids are
                // not simply the position plus one.
                switch (tab.getPosition()){
                    case 0:
                        titulo.setText(R.string.musculo_1);
                        break;
                    case 1:
                        titulo.setText(R.string.musculo_2);
                        break;
                    case 2:
                        titulo.setText(R.string.musculo_12);
                        break;
                    case 3:
                        titulo.setText(R.string.musculo_5);
                        break;
                    case 4:
                        titulo.setText(R.string.musculo_6);
                        break;
                    case 5:
                        titulo.setText(R.string.musculo_7);
                        break;
                    case 6:
                        titulo.setText(R.string.musculo_13);
                        break;
                }


            }
        });

        return view;
    }

    /**
     * Static, so it holds no reference to the enclosing fragment; the manager and lifecycle it
     * needs come in through the constructor.
     */
    static class TabsPagerAdapter extends FragmentStateAdapter {
        static final int NUM_ITEMS = 7;
        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabsPagerAdapter(@NonNull FragmentManager fragmentManager,@NonNull Lifecycle lifecycle) {
            super(fragmentManager,lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int pos) {
            // Positions outside 0 to 6 fall through and return this plain Fragment, which creates
            // no view. With getItemCount fixed at 7, those positions are not requested.
            Fragment f = new Fragment();
            switch (pos) {
                case 0:
                    // A new instance is returned on each call, which FragmentStateAdapter needs
                    // because it may recreate pages after removing them.
                    f = new MuscleOneFragment();
                    break;
                case 1:
                    f = new MuscleTwoFragment();
                    break;
                case 2:
                    f = new RoutineMod3Fragment();
                    break;
                case 3:
                    f = new RoutineMod4Fragment();
                    break;
                case 4:
                    f = new M5ExerciseFragment();
                    break;

                case 5:
                    f = new M6ExerciseFragment();
                    break;

                case 6:
                    f = new ExerciseListFragment();
                    break;

            }

            return f;
        }

        @Override
        public int getItemCount() {
            // Must equal the number of cases in createFragment and in both tab switches to keep
            // pages, icons and titles aligned.
            return NUM_ITEMS;
        }


    }

}
