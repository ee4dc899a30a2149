package com.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial ad for a screen and shows it once it has loaded.
 */
public class AdsUtil {
    private static InterstitialAd interstitialAd;

    public static void loadAds(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
