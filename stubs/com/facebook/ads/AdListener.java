/*
 * Stand-in for the ad service's SDK (not the real one): no network, no ads are fetched; it only
 * lets the app's code run and tells the listener what happened.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
