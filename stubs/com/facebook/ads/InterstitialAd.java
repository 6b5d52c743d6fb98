/*
 * Stand-in for the ad service's SDK (not the real one): no network, no ads are fetched; it only
 * lets the app's code run and tells the listener what happened.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad: loading succeeds at once; showing it tells the listener and uses it up. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        // This is always false here. The real SDK reports true once a loaded ad has expired.
        return false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Only the displayed callback fires. onInterstitialDismissed never comes, unlike the
            // real SDK when the user closes the ad.
            listener.onInterstitialDisplayed(this);
        }
    }

    public static class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
