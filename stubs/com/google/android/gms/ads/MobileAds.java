// Stand-in for Google Mobile Ads' MobileAds: no ad network here, see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    /**
     * Does nothing, unlike Google Mobile Ads.
     */
    public static void initialize(Context context) {}

    public static void initialize(Context context, String appId) {}
}
