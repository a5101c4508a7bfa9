// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): one ffmpeg run (see AbstractSession for its members).
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {
    FFmpegSession(String[] arguments) {
        super(arguments, "ffmpeg", "-nostdin", "-stats");
    }
}
