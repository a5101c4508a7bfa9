// Stand-in for Google Mobile Ads (play-services-ads, an ad service that is not served): the
// callback of a shown full-screen ad; never called, since no ad loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
