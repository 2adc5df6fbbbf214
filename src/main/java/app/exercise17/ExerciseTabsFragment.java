/*
 * Hosts a seven-page ViewPager2 of exercise fragments, linked to a TabLayout with icon-only custom
 * tabs and a header TextView that names the selected group. onCreateView builds the pager adapter,
 * prepares seven custom tab views, lets TabLayoutMediator hand them out by position, then
 * registers a listener that swaps the header text on each tab change. Page count, tab icons,
 * header strings and created fragments are matched only by position 0 to 6, so they must change
 * together.
 */
package app.exercise17;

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
 * Both fields are set in onCreateView; tabTitleView is a field so the tab listener, an anonymous
 * class, can reach it.
 */
public class ExerciseTabsFragment extends Fragment {TabPagerAdapter tabAdapter;TextView tabTitleView;
    /**
     * The child fragment manager and this fragment's lifecycle make the page fragments owned by,
     * and bounded by, this fragment. Each customtab view is inflated with a null parent because
     * TabLayout attaches it through setCustomView; inflate2 to inflate8 feed positions 0 to 6 in
     * that order.
     */
    @Override public View onCreateView(LayoutInflater layoutInflater_1, ViewGroup viewGroup_1, Bundle bundle_1) {final View inflate=layoutInflater_1.inflate(R.layout.fragment_tabs,viewGroup_1,false);this.tabTitleView=(TextView)inflate.findViewById(R.id.txt_ejr);final ViewPager2 viewPager2=inflate.findViewById(R.id.pager);this.tabAdapter=new TabPagerAdapter(getChildFragmentManager(),getLifecycle());this.tabAdapter.notifyDataSetChanged();viewPager2.setAdapter(this.tabAdapter);final TabLayout tabLayout=(TabLayout)inflate.findViewById(R.id.tabs);final View inflate2=getLayoutInflater().inflate(R.layout.customtab,null);inflate2.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo1);final View inflate3=getLayoutInflater().inflate(R.layout.customtab,null);inflate3.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo2);final View inflate4=getLayoutInflater().inflate(R.layout.customtab,null);inflate4.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo3);final View inflate5=getLayoutInflater().inflate(R.layout.customtab,null);inflate5.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo5);final View inflate6=getLayoutInflater().inflate(R.layout.customtab,null);inflate6.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo6);final View inflate7=getLayoutInflater().inflate(R.layout.customtab,null);inflate7.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo7);final View inflate8=getLayoutInflater().inflate(R.layout.customtab,null);inflate8.findViewById(R.id.icon).setBackgroundResource(R.drawable.musculo9);new TabLayoutMediator(tabLayout,viewPager2,new TabLayoutMediator.TabConfigurationStrategy(){
                    // A position outside 0..6 returns before setCustomView and leaves the tab with
                    // default contents; with getItemCount fixed at 7, no such position arises.
                    @Override public void onConfigureTab(final TabLayout.Tab tab,final int n){View customView;switch(n){default:return;case 0:customView=inflate2;break;case 1:customView=inflate3;break;case 2:customView=inflate4;break;case 3:customView=inflate5;break;case 4:customView=inflate6;break;case 5:customView=inflate7;break;case 6:customView=inflate8;break;}tab.setCustomView(customView);
            }
        }).attach();
        // Registered after attach(), so the selection made while the mediator builds the tabs is
        // not reported and the header keeps its inflated text until the user picks another tab;
        // reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override public void onTabUnselected(final TabLayout.Tab tab) {
                }
                @Override public void onTabReselected(final TabLayout.Tab tab) {
                }@Override public void onTabSelected(final TabLayout.Tab tab) {
                TextView txtView;
                // The cases differ only in the string resource set on the header; a position
                // outside 0..6 leaves the header unchanged.
                switch(tab.getPosition()){
                    case 0:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_1);
                        break;
                    case 1:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_2);
                        break;
                    case 2:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_12);
                        break;
                    case 3:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_5);
                        break;
                    case 4:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_6);
                        break;
                    case 5:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_7);
                        break;
                    case 6:
                        txtView = ExerciseTabsFragment.this.tabTitleView;
                        txtView.setText(R.string.musculo_13);
                        break;
                    default:
                }
            }
        });
        return inflate;
    }
    /**
     * Creates a fresh page fragment for a position whenever ViewPager2 asks; FragmentStateAdapter
     * itself keeps and restores the created fragments.
     */
    static class TabPagerAdapter extends FragmentStateAdapter {ArrayList<Fragment> fragments;
        public TabPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            this.fragments = new ArrayList<Fragment>();
        }
        @Override public int getItemCount() {
            // Must equal the number of cases in createFragment and onConfigureTab; a larger count
            // would yield empty placeholder pages and tabs without icons.
            return 7;
        }
        @Override public Fragment createFragment(final int n) {
            // Fallback for positions without a case: a bare Fragment whose default onCreateView
            // gives no content.
            Fragment fragment = new Fragment();
            switch (n) {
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
                    fragment = new ExerciseListFragment4();
                    break;
                case 4:
                    fragment = new ExerciseFragment();
                    break;
                case 5:
                    fragment = new ExerciseListFragment5();
                    break;
                case 6:
                    fragment = new ExerciseListFragment6();
                    break;
            }
            return fragment;
        }
    }
}
