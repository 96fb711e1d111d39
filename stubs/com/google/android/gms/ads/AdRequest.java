/*
 * Stand-in for the Google Mobile Ads SDK (not served by a public registry): an ad service, with no ad
 * server here. It lets the app's code run; it loads and shows no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
