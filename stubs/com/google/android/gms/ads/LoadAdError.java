// Stand-in for Google Mobile Ads (play-services-ads, an ad service that is not served): the error
// every load reports, since no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: the ad service is not available");
    }
}
