package com.dormelix.audioeffect.utils;

import com.dormelix.audioeffect.AudioApplication;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The file's name without its folder. */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** The file's absolute path. */
    public static String getFilePath(String path) {
        return new File(path).getAbsolutePath();
    }

    /** A path for a working file (name + extension) in the app's cache folder. */
    public static String buildFilePath(String name, String extension) {
        return new File(AudioApplication.context.getCacheDir(), name + extension).getAbsolutePath();
    }
}
