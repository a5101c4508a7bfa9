/*
 * Starts one interstitial load with the application context and a default request; the loaded ad
 * or the error arrives only through the caller's callback.
 */
package com.dormelix.audioeffect.utils;

import com.dormelix.audioeffect.AudioApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Loads the app's interstitial ad. */
public class AdLoader {

    private static final String INTERSTITIAL_UNIT = "interstitial";

    public static void loadInterstitial(InterstitialAdLoadCallback callback) {
        // The application context is used, so loading does not depend on any activity still being
        // alive.
        InterstitialAd.load(AudioApplication.context, INTERSTITIAL_UNIT, new AdRequest.Builder().build(), callback);
    }
}
