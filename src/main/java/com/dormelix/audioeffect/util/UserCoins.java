package com.dormelix.audioeffect.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormelix.audioeffect.AudioApplication;

/**
 * The user's coins and the uses of the counted gates (play-record, vocal removal), kept in prefs.
 * The gates compare the uses with AppConfig.freeTimes; nothing lowers the uses.
 */
public class UserCoins {

    private static SharedPreferences prefs() {
        return AudioApplication.context.getSharedPreferences("user_coins", Context.MODE_PRIVATE);
    }

    private static synchronized void add(String key) {
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    public static int getCount() {
        return prefs().getInt("count", 0);
    }

    public static void setCount(int count) {
        prefs().edit().putInt("count", count).apply();
    }

    public static int getPlayRecordCount() {
        return prefs().getInt("play_record", 0);
    }

    public static void addPlayRecordCount() {
        add("play_record");
    }

    public static int getRemoveVocalCount() {
        return prefs().getInt("remove_vocal", 0);
    }

    public static void addRemoveVocalCount() {
        add("remove_vocal");
    }
}
