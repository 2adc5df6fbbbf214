// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve.
// Written from this app's calls only: the calorie screens' pie chart of three macro shares.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour sets for slices. These are this stand-in's own picks: distinct, readable with white text. */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(120, 170, 60), Color.rgb(230, 160, 40), Color.rgb(60, 140, 200),
            Color.rgb(200, 80, 120), Color.rgb(140, 100, 190)
    };

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(244, 67, 54), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0)
    };
}
