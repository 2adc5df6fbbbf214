/*
 * Reads from the launching Intent which tool to show, sets the matching title and fills a
 * ViewPager2 with one or two pages. The tool number is read once in onCreate and kept in a field
 * that the pager adapter's callbacks read later, so the page count, the fragments and the title
 * always agree. Tabs appear only for the calculator's two pages; every other tool hides the tab
 * strip.
 */
package app.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;

import app.diet.DietListFragment;
import calculator.FemaleCalorieFragment;
import calculator.MaleCalorieFragment;
import ui.measure.MeasurementsFragment;

/**
 * Hosts the fragment-based tools opened from ToolsFragment: the calorie calculator's female and
 * male pages under two tabs, or the diet list, the supplements list or the body measurements as a
 * single page.
 */
public class ToolHostActivity extends AppCompatActivity {

    /**
     * Callers put one of the TOOL_ values under this key. These values also index the titles array
     * in onCreate, so they must stay 0 to 3 in this order.
     */
    public static final String EXTRA_TOOL = "tool";
    public static final int TOOL_CALCULATOR = 0;
    public static final int TOOL_DIETS = 1;
    public static final int TOOL_SUPPLEMENTS = 2;
    public static final int TOOL_MEASUREMENTS = 3;

    /**
     * Set once in onCreate before the adapter is created, so createFragment and getItemCount
     * always see the final value.
     */
    private int tool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_host);

        // A missing extra falls back to the calculator. A value outside 0..3 makes titles[tool]
        // throw ArrayIndexOutOfBoundsException.
        tool = getIntent().getIntExtra(EXTRA_TOOL, TOOL_CALCULATOR);

        TextView title = findViewById(R.id.t_titulo);
        int[] titles = {R.string.tool_calculator, R.string.tool_diets, R.string.tool_supplements, R.string.tool_measures};
        title.setText(titles[tool]);
        findViewById(R.id.buttonClose).setOnClickListener(v -> finish());

        ViewPager2 pager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Any tool other than diets, supplements or measurements ends up in default,
                // TOOL_CALCULATOR included; there position 0 is the female page and position 1 the
                // male page.
                switch (tool) {
                    case TOOL_DIETS:
                        return new DietListFragment();
                    case TOOL_SUPPLEMENTS:
                        return new SupplementListFragment();
                    case TOOL_MEASUREMENTS:
                        return new MeasurementsFragment();
                    default:
                        return position == 0 ? new FemaleCalorieFragment() : new MaleCalorieFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Two pages for the calculator only; every other tool has a single page, so there
                // is nothing to swipe to.
                return tool == TOOL_CALCULATOR ? 2 : 1;
            }
        });

        // attach() needs the pager to have an adapter already, which is why this comes after
        // setAdapter. The labels follow the same order as createFragment: 0 is female, 1 is male.
        if (tool == TOOL_CALCULATOR) {
            new TabLayoutMediator(tabs, pager, (tab, position) ->
                    tab.setText(position == 0 ? R.string.tab_female : R.string.tab_male)).attach();
        } else {
            // With one page there is nothing to switch between, so the strip is removed from the
            // layout entirely.
            tabs.setVisibility(View.GONE);
        }
    }
}
