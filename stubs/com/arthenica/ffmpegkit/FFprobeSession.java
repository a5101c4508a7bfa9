// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): one ffprobe run (see AbstractSession for its members).
package com.arthenica.ffmpegkit;

public class FFprobeSession extends AbstractSession {
    FFprobeSession(String[] arguments) {
        super(arguments, "ffprobe");
    }
}
