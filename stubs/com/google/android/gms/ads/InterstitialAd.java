/*
 * Stand-in for the Google Mobile Ads SDK (not served by a public registry): an ad service, with no ad
 * server here. It lets the app's code run; it loads and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad. With no ad server, no request ever loads one. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: an ad is never loaded. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
