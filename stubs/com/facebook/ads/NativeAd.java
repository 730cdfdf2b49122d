// Stand-in for Audience Network's NativeAd: no ad network here, see README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private static final ArrayDeque<String[]> FILLS = new ArrayDeque<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    // Test hook: the next NativeAd load takes these texts and reports onAdLoaded (FIFO, consumed once).
    public static synchronized void fillNextLoad(String advertiserName, String body, String socialContext,
                                                 String callToAction, String sponsoredLabel) {
        FILLS.add(new String[] {advertiserName, body, socialContext, callToAction, sponsoredLabel});
    }

    @Override
    String[] takeFill() {
        synchronized (NativeAd.class) {
            return FILLS.poll();
        }
    }

    /**
     * Empty here; Audience Network's version ties clicks and impressions to these views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {}
}
