package com.dormelix.audioeffect.data.model;

import java.io.File;

/** A saved work (audio or video) in My works. */
public class MusicWorkItem {
    public String path;
    /** The folder the work lies in. */
    public String folderPath;
    /** The name without its extension. */
    public String fileName;
    public File parentDir;

    public String getExtension() {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
