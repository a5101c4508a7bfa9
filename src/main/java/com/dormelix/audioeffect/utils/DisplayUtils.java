/*
 * Reads the display's density from the context's resources: the number of pixels per dp, e.g. 2.0
 * on xhdpi.
 */
package com.dormelix.audioeffect.utils;

import android.content.Context;

public class DisplayUtils {

    /** Pixels per density-independent pixel. */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
