/*
 * Hosts a ViewPager2 whose page count and tab icons come from the subclass's slots() array, and
 * TabLayoutMediator keeps the tab strip and the pager in step. Each slot indexes ICONS and TITLES,
 * so one slot value fixes both a page's icon and the heading shown while that page is selected.
 */
package routine;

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

/**
 * Muscle tabs of a routine day's builder, laid out as its sibling tab hosts (app.exercises4.TabsFragment):
 * fragment_tabs, one customtab icon per page and the page's muscle as title. The muscle slots are those of the
 * siblings' seven tabs (icons musculo1, 2, 3, 5, 6, 7, 9; titles musculo_1, 2, 12, 5, 6, 7, 13); a subclass
 * names, per page, its slot and its list fragment.
 */
public abstract class RoutineTabsFragment extends Fragment {

    /**
     * ICONS and TITLES are parallel: index i of each belongs to the same muscle slot. Both have
     * seven entries, so slot values must lie in 0 to 6.
     */
    private static final int[] ICONS = {R.drawable.musculo1, R.drawable.musculo2, R.drawable.musculo3,
            R.drawable.musculo5, R.drawable.musculo6, R.drawable.musculo7, R.drawable.musculo9};
    private static final int[] TITLES = {R.string.musculo_1, R.string.musculo_2, R.string.musculo_12,
            R.string.musculo_5, R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};

    TextView titulo;

    /** The muscle slot (0 to 6) of each page, in page order. */
    protected abstract int[] slots();

    /** A new list fragment for the page. */
    protected abstract Fragment createPage(int position);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        titulo = view.findViewById(R.id.txt_ejr);
        // slots() is called here and again in getItemCount, so a subclass must return the same
        // sequence each time or the tab count and the icons will disagree.
        final int[] slots = slots();

        ViewPager2 pager = view.findViewById(R.id.pager);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        pager.setAdapter(new PagesAdapter(getChildFragmentManager(), getLifecycle()));

        TabLayout tabs = view.findViewById(R.id.tabs);
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View tabView = getLayoutInflater().inflate(R.layout.customtab, null);
                // Example: slots {0, 3} give page 0 the musculo1 icon and page 1 the musculo5
                // icon.
                tabView.findViewById(R.id.icon).setBackgroundResource(ICONS[slots[position]]);
                tab.setCustomView(tabView);
            }
        }).attach();

        // The listener is added after attach, so the tab selected at attach time never reaches it,
        // and this line sets that first heading. It also needs at least one slot, since slots[0]
        // is read unconditionally.
        titulo.setText(TITLES[slots[0]]);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                titulo.setText(TITLES[slots[tab.getPosition()]]);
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

    class PagesAdapter extends FragmentStateAdapter {

        PagesAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The pager may ask again for a position whose fragment it has destroyed, so
            // createPage must return a fresh instance on every call.
            return createPage(position);
        }

        @Override
        public int getItemCount() {
            return slots().length;
        }
    }
}
