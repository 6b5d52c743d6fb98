/*
 * Stand-in for the ad service's SDK (not the real one): no network, no ads are fetched; it only
 * lets the app's code run and tells the listener what happened.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
