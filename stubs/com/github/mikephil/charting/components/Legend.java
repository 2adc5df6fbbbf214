// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve.
// Written from this app's calls only: the calorie screens' pie chart of three macro shares.
package com.github.mikephil.charting.components;

/** The chart's legend (none is drawn by this stand-in). */
public class Legend extends ComponentBase {
}
