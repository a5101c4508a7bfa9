package com.dormelix.audioeffect.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Test media made with ffmpeg, ffprobe's measure, and a bounded wait on the main looper. */
public final class TestMedia {

    /** A sine tone of the given frequency and length (s) at the path; options such as -ac 2 go to the output. */
    public static String tone(File dir, String name, int freq, double seconds, String... options) throws Exception {
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=" + freq + ":d=" + seconds));
        cmd.addAll(Arrays.asList(options));
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        return out.getPath();
    }

    /** The first audio stream's "rate,channels". */
    public static String format(String path) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=sample_rate,channels",
                "-of", "csv=p=0", path).trim();
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).trim());
    }

    /** The mean level (dB) of the file in a narrow band around the frequency. */
    public static double bandLevel(String path, int freq) throws Exception {
        String log = run("ffmpeg", "-hide_banner", "-i", path, "-af",
                "bandpass=f=" + freq + ":width_type=h:w=40,volumedetect", "-f", "null", "-");
        String mean = log.substring(log.indexOf("mean_volume:") + 12);
        return Double.parseDouble(mean.substring(0, mean.indexOf("dB")).trim());
    }

    public static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException(out);
        }
        return out;
    }
}
