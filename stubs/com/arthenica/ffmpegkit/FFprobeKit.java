// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): runs Debian's ffprobe with the same arguments, synchronously.
package com.arthenica.ffmpegkit;

public final class FFprobeKit {
    private FFprobeKit() {
    }

    public static FFprobeSession execute(String command) {
        FFprobeSession session = new FFprobeSession(FFmpegKit.parseArguments(command));
        session.run(null, null);
        return session;
    }
}
