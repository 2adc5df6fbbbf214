// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve.
// Written from this app's calls only: the calorie screens' pie chart of three macro shares.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

/** Writes a value as a percentage with one decimal, e.g. "35.0 %", when the chart shows percent values. */
public class PercentFormatter extends ValueFormatter {
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            // US locale and no grouping here, so 1234.5 gives "1234.5 %", where MPAndroidChart
            // gives "1,234.5 %".
            return String.format(Locale.US, "%.1f %%", value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
