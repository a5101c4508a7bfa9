/*
 * Static helpers around the Mobile Ads SDK. An interstitial is created unloaded, gets its listener
 * through setInterstitialListener and then loads through loadInterstitial. A rewarded ad starts
 * loading as soon as it is created. The null checks let callers pass an interstitial that was
 * never created.
 */
package com.dormelix.audioeffect.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Creates and loads the Home tab's ads (Google's sample unit ids). */
public class AdManager {

    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";

    public static InterstitialAd createInterstitialAd(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(INTERSTITIAL_ID);
        // Returned unloaded; loadInterstitial starts the request.
        return ad;
    }

    /** A rewarded ad, already loading. */
    public static RewardedAd createRewardedAd(Context context) {
        RewardedAd ad = new RewardedAd(context, REWARDED_ID);
        // The callback overrides nothing, so load success or failure reaches no one.
        ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        });
        return ad;
    }

    public static void setInterstitialListener(InterstitialAd ad, AdListener listener) {
        if (ad != null) ad.setAdListener(listener);
    }

    public static void loadInterstitial(InterstitialAd ad) {
        if (ad != null) ad.loadAd(new AdRequest.Builder().build());
    }

    public static void loadBanner(AdView adView) {
        // Unlike the interstitial helpers, this one has no null check, so adView must not be null.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void releaseInterstitial(InterstitialAd ad) {
        // Clearing the listener stops callbacks to the owner; the ad object itself is left as it
        // is.
        if (ad != null) ad.setAdListener(null);
    }
}
