package com.dormelix.audioeffect.data.model;

import java.io.Serializable;

/** A video file from the device, picked for the Home tab's video operations. */
public class VideoItem implements Serializable {
    public String name;
    public String path;
    public long duration;
}
