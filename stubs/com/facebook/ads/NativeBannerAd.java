// Stand-in for Audience Network's NativeBannerAd: no ad network here, see README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    private static final ArrayDeque<String[]> FILLS = new ArrayDeque<>();

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    // Test hook: the next NativeBannerAd load takes these texts and reports onAdLoaded (FIFO, consumed once).
    public static synchronized void fillNextLoad(String advertiserName, String body, String socialContext,
                                                 String callToAction, String sponsoredLabel) {
        FILLS.add(new String[] {advertiserName, body, socialContext, callToAction, sponsoredLabel});
    }

    @Override
    String[] takeFill() {
        synchronized (NativeBannerAd.class) {
            return FILLS.poll();
        }
    }

    /**
     * Empty here; Audience Network's version ties clicks and impressions to these views.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {}
}
