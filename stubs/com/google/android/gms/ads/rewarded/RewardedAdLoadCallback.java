// Stand-in for Google Mobile Ads (play-services-ads, an ad service that is not served): the load
// callback of the legacy RewardedAd; only onRewardedAdFailedToLoad is ever called.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }
}
