// Stand-in for FFmpegKit (com.arthenica.ffmpegkit, whose Android native libraries cannot load on
// the JVM): one run of Debian's ffmpeg or ffprobe as a child process, with the same arguments.
// stdout and stderr are read together, line by line (\r or \n), into the output and the log
// callback; ffmpeg's "time=" report lines also feed the statistics callback.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractSession {
    /**
     * Holds a session only while it runs and drops it at the end, so FFmpegKit.cancel in this stub
     * finds no ended session, whereas the real library keeps a history of recent sessions in
     * FFmpegKitConfig.
     */
    static final Map<Long, AbstractSession> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final long sessionId = IDS.incrementAndGet();
    private final List<String> commandLine = new ArrayList<>();
    private final StringBuffer output = new StringBuffer();
    private volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    AbstractSession(String[] arguments, String... program) {
        commandLine.addAll(Arrays.asList(program));
        commandLine.addAll(Arrays.asList(arguments));
        RUNNING.put(sessionId, this);
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null until the run has ended. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output.toString();
    }

    void run(LogCallback log, StatisticsCallback statistics) {
        int rc;
        try {
            Process p;
            synchronized (this) {
                if (cancelled) {
                    throw new InterruptedException();
                }
                p = process = new ProcessBuilder(commandLine).redirectErrorStream(true)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    handle(line.toString(), log, statistics);
                    line.setLength(0);
                }
            }
            if (line.length() > 0) {
                handle(line.toString(), log, statistics);
            }
            rc = p.waitFor();
        } catch (IOException e) {
            output.append(e).append('\n');
            rc = 1;
        } catch (InterruptedException e) {
            cancel();
            rc = ReturnCode.CANCEL;
        } finally {
            RUNNING.remove(sessionId);
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : rc);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    private void handle(String line, LogCallback log, StatisticsCallback statistics) {
        output.append(line).append('\n');
        try {
            if (log != null) {
                log.apply(new Log(sessionId, line));
            }
            Matcher time = TIME.matcher(line);
            if (statistics != null && time.find()) {
                double ms = (Long.parseLong(time.group(2)) * 3600 + Long.parseLong(time.group(3)) * 60
                        + Double.parseDouble(time.group(4))) * 1000;
                // Only the session id and a time in milliseconds reach the callback here; the real
                // library's Statistics also carries frame number, fps, quality, size, bitrate and
                // speed.
                statistics.apply(new Statistics(sessionId, time.group(1).isEmpty() ? ms : -ms));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
