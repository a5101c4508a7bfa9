package com.dormelix.audioeffect.utils;

import com.dormelix.audioeffect.app.AppConfig;

/** The use limits that AppConfig's paid gates set. */
public class AppUtils {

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
