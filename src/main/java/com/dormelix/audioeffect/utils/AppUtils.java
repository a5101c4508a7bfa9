package com.dormelix.audioeffect.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.app.AppConfig;

/** The app's version and the use limits that AppConfig's paid gates set. */
public class AppUtils {

    /** This build's versionCode, which the backend's update check compares with. */
    public static int getVersionCode() {
        Context context = AudioApplication.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** How many of the paid gates are in force; the Mine tab shows the limits from 2 on. */
    public static int getLimitLevel() {
        int level = 0;
        for (boolean paid : new boolean[]{AppConfig.playRecordPaid, AppConfig.removeVocalPaid,
                AppConfig.noiseredPaid, AppConfig.padSilencePaid}) {
            level += paid ? 1 : 0;
        }
        return level;
    }

    /** The limits in force, as the Mine tab's limit row and dialog show them. */
    public static String getLimitTimes() {
        StringBuilder s = new StringBuilder("使用限制：");
        if (AppConfig.playRecordPaid) s.append("演唱免费").append(AppConfig.freeTimes).append("次；");
        if (AppConfig.removeVocalPaid) s.append("去人声免费").append(AppConfig.freeTimes).append("次；");
        if (AppConfig.noiseredPaid) s.append("降噪需付费；");
        if (AppConfig.padSilencePaid) s.append("补静音需付费；");
        return s.toString();
    }
}
