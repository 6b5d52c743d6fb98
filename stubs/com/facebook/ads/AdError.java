/*
 * Stand-in for the ad service's SDK (not the real one): no network, no ads are fetched; it only
 * lets the app's code run and tells the listener what happened.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
