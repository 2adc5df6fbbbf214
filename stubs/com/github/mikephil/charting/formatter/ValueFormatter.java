// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve.
// Written from this app's calls only: the calorie screens' pie chart of three macro shares.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

/** Turns a slice's value into the text drawn on it. */
public class ValueFormatter {

    public String getPieLabel(float value, PieEntry pieEntry) {
        return String.valueOf(value);
    }
}
