/*
 * Hosts a swipeable seven-page pager of exercise-list fragments, with an icon tab strip and a
 * title that follows the selected tab. TabsAdapter creates each page's fragment on demand by
 * position, TabLayoutMediator puts one prebuilt custom tab view on each position, and a selection
 * listener changes the title text. Fragment, icon and title are matched only by position across
 * three separate switches. Adding or reordering a page means changing all three together with
 * getItemCount.
 */
package app.exercise20;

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
    TabsAdapter adapter;
    /**
     * Header text rewritten by the tab-selection listener each time a tab is selected.
     */
    TextView titulo;

    /**
     * Being static, the adapter keeps no reference to the enclosing fragment; the pager calls
     * createFragment whenever it needs a page.
     */
    static class TabsAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> datos=new ArrayList<>();
        public TabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The plain Fragment is returned only for positions outside 0–6, which the pager does
            // not request while getItemCount returns 7.
            Fragment fragment = new Fragment();
            switch (position){
                case 0:
                    fragment = new Muscle1Fragment();
                    break;
                case 1:
                    fragment = new Muscle2Fragment();
                    break;
                case 2:
                    fragment = new Musculo12Fragment();
                    break;
                case 3:
                    fragment = new Musculo5Fragment();
                    break;
                case 4:
                    fragment = new BandWorkoutM5Fragment();
                    break;
                case 5:
                    fragment = new BandWorkoutM6Fragment();
                    break;
                case 6:
                    fragment = new WorkoutFragment();
                    break;

            }
            return fragment;
        }

        @Override
        public int getItemCount() {

            // Has to equal the number of cases in createFragment and onConfigureTab, or extra
            // positions would get a blank page and a tab with no custom view.
            return 7;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_tabs,container,false);
        titulo = vista.findViewById(R.id.txt_ejr);

        ViewPager2 pager2 = vista.findViewById(R.id.pager);
        // The child fragment manager and this fragment's lifecycle make the pages belong to this
        // fragment instead of to the activity.
        adapter = new TabsAdapter(getChildFragmentManager(),getLifecycle());
        adapter.notifyDataSetChanged();

        pager2.setAdapter(adapter);

        TabLayout tabLayout = vista.findViewById(R.id.tabs);

        // Each tab needs its own inflated view, because a View can have only one parent; there are
        // seven, one for each position from 0 to 6.
        View tab1 = getLayoutInflater().inflate(R.layout.customtab,null);
        tab1.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);

        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);

        View tab3 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);

        View tab4 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);

        View tab5 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);

        View tab6 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);

        View tab7 = getLayoutInflater().inflate(R.layout.customtab, null);
        tab7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);

        // The mediator calls onConfigureTab once for each position when it is attached, and again
        // when the adapter's data changes.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View mostrar = null;
                switch (position){
                    case 0:
                        mostrar = tab1;
                        break;
                    case 1:
                        mostrar = tab2;
                        break;
                    case 2:
                        mostrar = tab3;
                        break;
                    case 3:
                        mostrar = tab4;
                        break;
                    case 4:
                        mostrar = tab5;
                        break;
                    case 5:
                        mostrar = tab6;
                        break;
                    case 6:
                        mostrar = tab7;
                        break;
                    default:
                        // Positions with no prepared view keep the default tab appearance.
                        return;
                }
                tab.setCustomView(mostrar);
            }
        });
        // attach() creates one tab per adapter item and links tab selection to page swipes;
        // without it the tab strip stays empty.
        mediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }

            // Shows the title of the muscle group that belongs to the tab
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The checks are independent, and at most one matches; for example, selecting
                // position 2 shows musculo_12 above the Musculo12Fragment page.
                if (tab.getPosition()==0){
                    titulo.setText(R.string.musculo_1);
                }
                if (tab.getPosition()==1){
                    titulo.setText(R.string.musculo_2);
                }
                if (tab.getPosition() == 2){
                    titulo.setText(R.string.musculo_12);
                }
                if (tab.getPosition() == 3){
                    titulo.setText(R.string.musculo_5);
                }
                if (tab.getPosition() == 4){
                    titulo.setText(R.string.musculo_6);
                }
                if (tab.getPosition() == 5){
                    titulo.setText(R.string.musculo_7);
                }
                if (tab.getPosition() == 6){
                    titulo.setText(R.string.musculo_13);
                }
            }

        });
        return vista;
    }
}
