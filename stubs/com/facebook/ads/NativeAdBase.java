// Stand-in for Audience Network's NativeAdBase: no ad network here, see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;
    private boolean destroyed;
    private String advertiserName, bodyText, socialContext, callToAction, sponsored;

    public NativeAdBase(Context context, String placementId) {}

    /** The next queued test fill for this ad's class, or null. */
    abstract String[] takeFill();

    /** Answers the config's listener after this call returns: NO_FILL unless a test queued texts for this class. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        String[] fill = takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (fill != null) {
                advertiserName = fill[0];
                bodyText = fill[1];
                socialContext = fill[2];
                callToAction = fill[3];
                sponsored = fill[4];
            }
            if (listener == null) return;
            // Only onAdLoaded or onError ever comes here; onMediaDownloaded and
            // onLoggingImpression, which Audience Network also sends, never do.
            if (fill != null) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public String getAdvertiserName() { return advertiserName; }

    public String getAdBodyText() { return bodyText; }

    public String getAdSocialContext() { return socialContext; }

    public String getAdCallToAction() { return callToAction; }

    public String getSponsoredTranslation() { return sponsored; }

    public boolean hasCallToAction() { return callToAction != null; }

    /**
     * Empty here; Audience Network's version detaches the views registered for interaction.
     */
    public void unregisterView() {}

    /** Drops the listener; nothing is delivered afterwards. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public class LoadConfigBuilder {
        private NativeAdListener listener;

        /** Keeps the listener for the config; the ad gets it only when the config is passed to loadAd. */
        public LoadConfigBuilder withAdListener(NativeAdListener l) {
            listener = l;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        private final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
