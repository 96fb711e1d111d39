/*
 * Stand-in for the Google Mobile Ads SDK (not served by a public registry): an ad service, with no ad
 * server here. It lets the app's code run; it loads and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
