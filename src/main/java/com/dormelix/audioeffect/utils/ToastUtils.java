/*
 * Shows a short toast through the application context, so a caller needs no activity at hand.
 */
package com.dormelix.audioeffect.utils;

import android.widget.Toast;

import com.dormelix.audioeffect.AudioApplication;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(AudioApplication.context, message, Toast.LENGTH_SHORT).show();
    }
}
