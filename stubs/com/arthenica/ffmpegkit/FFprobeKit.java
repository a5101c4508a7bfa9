// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): runs Debian's ffprobe with the same arguments, synchronously.
package com.arthenica.ffmpegkit;

public final class FFprobeKit {
    private FFprobeKit() {
    }

    public static FFprobeSession execute(String command) {
        return executeWithArguments(FFmpegKit.parseArguments(command));
    }

    public static FFprobeSession executeWithArguments(String[] arguments) {
        FFprobeSession session = new FFprobeSession(arguments);
        session.run(null, null);
        return session;
    }
}
