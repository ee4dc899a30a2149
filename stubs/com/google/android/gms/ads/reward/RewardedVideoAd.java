package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' rewarded video ad: a type only.
 */
public interface RewardedVideoAd {
}
