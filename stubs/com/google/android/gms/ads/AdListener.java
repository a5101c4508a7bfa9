// Stand-in for Google Mobile Ads (play-services-ads, an ad service that is not served): the
// listener of the legacy InterstitialAd; only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
