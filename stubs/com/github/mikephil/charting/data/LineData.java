/*
 * Stand-in for the MPAndroidChart chart library (not served by Maven Central): holds what the app
 * hands the chart, and the chart draws each data set as a plain polyline.
 */
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.length;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
