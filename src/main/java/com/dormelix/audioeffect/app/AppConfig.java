package com.dormelix.audioeffect.app;

import android.content.Context;
import android.os.Environment;

import com.dormelix.audioeffect.data.DataManager;

import java.io.File;

/**
 * The app's settings: paths, the paid gates and the backend's address.
 */
public class AppConfig {

    /** The storage root that the folder pickers start from. */
    public static String rootPath;
    /** The folder that results are written to; chosen on the Mine tab and kept between starts. */
    public static String savePath;
    /** The folder last chosen in ChoosePathActivity. */
    public static String selectedPath;

    /** The paid gates: each starts in force and nothing in the app clears it. */
    public static boolean playRecordPaid = true;
    public static boolean removeVocalPaid = true;
    public static boolean noiseredPaid = true;
    public static boolean padSilencePaid = true;
    /** Free uses of a counted gate. */
    public static int freeTimes = 3;
    /** Set from the backend's config (canUseAd). */
    public static boolean showAds = false;

    /** The backend's address; a setting that defaults to this machine. */
    public static String serverUrl = "http://127.0.0.1:8090/";

    public static void init(Context context, DataManager dataManager) {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String saved = dataManager.getSavePath();
        savePath = saved != null ? saved : rootPath + File.separator + "AudioEffect";
        new File(savePath).mkdirs();
        selectedPath = savePath;
    }
}
