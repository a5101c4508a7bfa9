package com.dormelix.audioeffect.data.model;

import java.io.Serializable;

/** An audio file: picked in the lists and handed to the Home tab and the editors. */
public class AudioItem implements Serializable {
    public String name;
    /** The file itself. */
    public String path;
    /** The file to play. */
    public String filePath;
    /** The copy that the effect editor works on. */
    public String audioPath;
}
