/*
 * Stand-in for the ad service's SDK (not the real one): no network, no ads are fetched; it only
 * lets the app's code run and tells the listener what happened.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view, since no ad is ever fetched. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Empty, so it takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /** Nothing to fetch: the banner stays empty. */
    public void loadAd() {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public class LoadConfigBuilder {
        /**
         * The listener is dropped, so no callback ever fires, unlike the real SDK, which reports
         * loads and errors to it.
         */
        public LoadConfigBuilder withAdListener(AdListener adListener) {
            return this;
        }
    }
}
