/*
 * Opens the app's own listing through a market: link, and shows a toast instead when no installed
 * app handles that scheme.
 */
package com.dormelix.audioeffect.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The app's page in the device's app store. */
public class MarketUtils {

    public static void openAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Android needs this flag to start an activity from a context that is not an activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到应用市场");
        }
    }
}
