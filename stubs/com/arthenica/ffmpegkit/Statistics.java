// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): one progress report parsed from ffmpeg's "time=HH:MM:SS.xx" report line.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;

    Statistics(long sessionId, double time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Milliseconds of output processed so far. */
    public double getTime() {
        return time;
    }
}
