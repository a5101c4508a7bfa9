package com.dormelix.audioeffect.utils;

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
}
