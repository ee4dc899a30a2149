package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener: every event is empty unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
