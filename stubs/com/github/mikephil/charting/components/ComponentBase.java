/*
 * Stand-in for the MPAndroidChart chart library (not served by Maven Central): holds what the app
 * hands the chart, and the chart draws each data set as a plain polyline.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    /** The plain chart draws no labels, so their colour is not kept. */
    public void setTextColor(int color) {
    }
}
