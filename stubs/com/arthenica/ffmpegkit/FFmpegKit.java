// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): runs Debian's ffmpeg with the same arguments (plus -nostdin and -stats, so it never
// waits on input and always reports progress), giving its return code, output and statistics.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession execute(String command) {
        return executeWithArguments(parseArguments(command));
    }

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments);
        session.run(null, null);
        return session;
    }

    /** Runs on a new background thread; the callbacks (each may be null) are called on it. */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback complete,
                                                          LogCallback log, StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession(arguments);
        Thread thread = new Thread(() -> {
            session.run(log, statistics);
            if (complete != null) {
                complete.apply(session);
            }
        }, "ffmpegkit-" + session.getSessionId());
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    public static void cancel(long sessionId) {
        AbstractSession session = AbstractSession.RUNNING.get(sessionId);
        if (session != null) {
            session.cancel();
        }
    }

    /** Splits on whitespace; single or double quotes group an argument (and are dropped). */
    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArgument = true;
            } else if (Character.isWhitespace(c)) {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
