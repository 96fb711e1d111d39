/*
 * Stand-in for the MPAndroidChart chart library (not served by Maven Central): holds what the app
 * hands the chart, and the chart draws each data set as a plain polyline.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { TOP, BOTTOM }

    /** The plain chart draws no axis labels, so their position is not kept. */
    public void setPosition(XAxisPosition position) {
    }
}
