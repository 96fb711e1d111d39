/*
 * Stand-in for the MPAndroidChart chart library (not served by Maven Central): holds what the app
 * hands the chart, and the chart draws each data set as a plain polyline.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
