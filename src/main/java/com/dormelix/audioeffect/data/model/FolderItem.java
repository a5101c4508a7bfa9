package com.dormelix.audioeffect.data.model;

/** A folder or a file in the folder lists. */
public class FolderItem {
    public String name;
    public String path;
    public boolean isDirectory;

    public String getPath() {
        return path;
    }
}
