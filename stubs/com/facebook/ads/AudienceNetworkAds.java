// Stand-in for Audience Network's AudienceNetworkAds: no ad network here, see README.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    /**
     * Does nothing here; Audience Network starts its SDK in this call.
     */
    public static void initialize(Context context) {}
}
