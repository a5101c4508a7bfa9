/*
 * Formats a playback position as minutes and seconds. For example, 125400 ms gives "02:05", and
 * any negative value gives "00:00".
 */
package com.dormelix.audioeffect.utils;

import java.util.Locale;

public class TimeUtils {

    /** Milliseconds as mm:ss. */
    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
