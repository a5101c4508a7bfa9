// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): one progress report parsed from ffmpeg's "size=... time=HH:MM:SS.xx" line.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;
    private final long size;

    Statistics(long sessionId, double time, long size) {
        this.sessionId = sessionId;
        this.time = time;
        this.size = size;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Milliseconds of output processed so far. */
    public double getTime() {
        return time;
    }

    /** Bytes written so far (kB precision). */
    public long getSize() {
        return size;
    }
}
