/*
 * Runs the Home tab's audio and video operations through ffmpeg. Each public operation checks that
 * its chosen files exist, then builds arguments from them and from EditSession, and hands the work
 * to start, which allows one background run at a time. On success the result is recorded as a work
 * and may raise a usage count; on failure the output is deleted. The attached view is answered on
 * the main thread. Editor and play-record operations first open a screen and finish later in their
 * result callback.
 */
package com.dormelix.audioeffect.mvp.presenter.home;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.mvp.EffectCommands;
import com.dormelix.audioeffect.mvp.base.BasePresenter;
import com.dormelix.audioeffect.util.UserCoins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The Home tab's processing: each operation builds an ffmpeg command from the chosen sources and
 * the parameters in EditSession (effects: EffectCommands), runs it on a background thread, saves the result
 * under a new name in AppConfig.savePath, records it as a work and answers the view on the main
 * thread.
 */
public class HomePresenter<V extends HomeView> extends BasePresenter<V> {

    /**
     * One unit of background work: it writes to out and returns whether it succeeded. start treats
     * a thrown exception as a failure.
     */
    private interface Job {
        boolean run(String out) throws Exception;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * True from start until the outcome has been posted on the main thread. While it is true, new
     * operations are dropped.
     */
    private volatile boolean processing;
    /** The format of the audio results (the options' choice). */
    private String audioExt = "mp3";

    @Inject
    public HomePresenter(DataManager dataManager) {
        super(dataManager);
    }

    public boolean isProcessing() {
        return processing;
    }

    /** Re-reads the settings the options may have changed: the results' format, the save folder. */
    public void refreshSettings() {
        // Until this method runs, results use the mp3 default.
        audioExt = EditSession.outputFormat;
        String saved = getDataManager().getSavePath();
        // A stored save path replaces AppConfig.savePath. If none is stored, the current path
        // stays, and its folder is still created.
        if (saved != null) {
            AppConfig.savePath = saved;
        }
        new File(AppConfig.savePath).mkdirs();
    }

    // Two sources.
    public void mixAudio(AudioItem one, AudioItem two) {
        if (missing(one, two)) return;
        mix(one, two.path, EditSession.mixVolumeOne, EditSession.mixVolumeTwo, "mix");
    }

    /** Mix-edit: source two is cut in the editor first (onMixEditResult). */
    public void mixEditAudio(AudioItem one, AudioItem two) {
        if (missing(one, two)) return;
        // Only the editor opens here. The mix itself is made when the editor's result returns
        // through onMixEditResult.
        view(v -> v.openAudioEdit(two.path));
    }

    public void onMixEditResult(AudioItem one, AudioItem two, String editedPath) {
        if (missing(one) || missingPath(editedPath)) return;
        mix(one, editedPath, EditSession.mixEditVolumeOne, EditSession.mixEditVolumeTwo, "mixedit");
    }

    public void joinAudio(AudioItem one, AudioItem two) {
        if (missing(one, two)) return;
        // concat needs matching streams, so both sources are resampled to 44100 Hz stereo after
        // their volume is applied. Source two plays after source one.
        String aformat = ",aformat=sample_rates=44100:channel_layouts=stereo";
        ffmpeg(one.name, "join", audioExt, null, "-i", one.path, "-i", two.path, "-filter_complex",
                "[0:a]volume=" + num(EditSession.joinVolumeOne) + aformat + "[a0];[1:a]volume="
                        + num(EditSession.joinVolumeTwo) + aformat + "[a1];[a0][a1]concat=n=2:v=0:a=1");
    }

    /** Source one becomes the left channel, source two the right. */
    public void mergeChannels(AudioItem one, AudioItem two) {
        if (missing(one, two)) return;
        // Each source is folded to a single mono channel first, so a stereo source loses its
        // separate sides.
        String aformat = "aformat=sample_rates=44100:channel_layouts=mono";
        ffmpeg(one.name, "merge", audioExt, null, "-i", one.path, "-i", two.path, "-filter_complex",
                "[0:a]" + aformat + "[l];[1:a]" + aformat + "[r];[l][r]join=inputs=2:channel_layout=stereo");
    }

    // One source.
    public void extractLeftChannel(AudioItem one) {
        // aformat makes any source stereo first, so channel 0 here and channel 1 in
        // extractRightChannel always exist. pan keeps that one channel as mono output.
        filter(one, "left", "aformat=channel_layouts=stereo,pan=mono|c0=c0");
    }

    public void extractRightChannel(AudioItem one) {
        filter(one, "right", "aformat=channel_layouts=stereo,pan=mono|c0=c1");
    }

    public void reverseAudio(AudioItem one) {
        filter(one, "reverse", "areverse");
    }

    /** Cancels what both channels share (the centred voice). */
    public void removeVocal(AudioItem one) {
        if (missing(one)) return;
        // Subtracting each side from the other cancels whatever both channels carry equally. The
        // remove-vocal count rises only after a success.
        ffmpeg(one.name, "novocal", audioExt, UserCoins::addRemoveVocalCount, "-i", one.path, "-vn", "-af",
                "aformat=channel_layouts=stereo,pan=stereo|c0=c0-c1|c1=c1-c0");
    }

    public void reduceNoise(AudioItem one) {
        // The noise reduction value is kept between 0.01 and 97, so 120 becomes afftdn=nr=97.000.
        filter(one, "denoise", "afftdn=nr=" + num(Math.max(0.01f, Math.min(97f, EditSession.noiseredValue))));
    }

    /** Cut: the editor cuts the file first (onCutEditResult). */
    public void cutAudio(AudioItem one) {
        if (missing(one)) return;
        // Only the editor opens here. The cut file comes back through onCutEditResult.
        view(v -> v.openAudioEdit(one.path));
    }

    public void onCutEditResult(AudioItem one, String editedPath) {
        if (missingPath(editedPath)) return;
        // The source may be gone by this point. Without it, the file name is just the tag and the
        // time.
        ffmpeg(one != null ? one.name : null, "cut", audioExt, null, "-i", editedPath, "-vn", "-af",
                "volume=" + num(EditSession.cutEditVolume));
    }

    public void addEffect(AudioItem one) {
        if (missing(one)) return;
        // NON would pass the audio through unchanged, so it is refused with a prompt.
        if (EditSession.effectType == EffectType.NON) {
            view(v -> v.showMessageResource(R.string.home_select_effect));
            return;
        }
        // The effect's chain runs first, and the effect volume is applied to its output.
        filter(one, "effect", EffectCommands.filterFor(EditSession.effectType) + ",volume=" + num(EditSession.effectVolume));
    }

    public void changeTone(AudioItem one) {
        // pitch clamps the shift to ±12 semitones and keeps the length by applying atempo.
        filter(one, "tone", EffectCommands.pitch(EditSession.changeToneValue));
    }

    public void repeatAudio(AudioItem one) {
        if (missing(one)) return;
        // -stream_loop counts extra passes. A repeat count of 3 gives 2, which means three plays
        // in all; a count of 0 or 1 gives a single pass.
        ffmpeg(one.name, "repeat", audioExt, null, "-stream_loop", String.valueOf(Math.max(0, EditSession.repeatCount - 1)),
                "-i", one.path, "-vn");
    }

    public void adjustVolume(AudioItem one) {
        filter(one, "volume", "volume=" + num(EditSession.volumeValue));
    }

    public void padSilence(AudioItem one) {
        filter(one, "pad", "apad=pad_dur=" + num(EditSession.padLength));
    }

    public void changeTempo(AudioItem one) {
        // The tempo is clamped to the range 0.5 through 100, so 0.3 becomes atempo=0.500.
        filter(one, "tempo", "atempo=" + num(Math.max(0.5f, Math.min(100f, EditSession.tempoValue))));
    }

    public void convertFormat(AudioItem one) {
        if (missing(one)) return;
        // The chosen conversion format becomes the file extension, from which ffmpeg picks the
        // container and encoder. audioExt is not used here.
        ffmpeg(one.name, "convert", EditSession.convertFormat, null, "-i", one.path, "-vn");
    }

    public void changeSampleRate(AudioItem one) {
        if (missing(one)) return;
        ffmpeg(one.name, "rate", audioExt, null, "-i", one.path, "-vn", "-ar", String.valueOf(EditSession.sampleRate));
    }

    // Video.
    public void removeVideoAudio(VideoItem video) {
        if (missing(video)) return;
        // The video stream is copied without re-encoding, and every audio stream is dropped.
        ffmpeg(video.name, "mute", "mp4", null, "-i", video.path, "-map", "0:v", "-c", "copy", "-an");
    }

    public void extractVideoAudio(VideoItem video) {
        if (missing(video)) return;
        ffmpeg(video.name, "audio", audioExt, null, "-i", video.path, "-vn");
    }

    /** The audio replaces the video's sound. */
    public void addAudioToVideo(VideoItem video, AudioItem audio) {
        if (missing(video) || missing(audio)) return;
        // The video is copied and the audio comes only from the second input. -shortest ends the
        // result with whichever of the two is shorter.
        ffmpeg(video.name, "addaudio", "mp4", null, "-i", video.path, "-i", audio.path,
                "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-shortest");
    }

    /** The audio is mixed into the video's sound. */
    public void mixVideoAudio(VideoItem video, AudioItem audio) {
        if (missing(video) || missing(audio)) return;
        // The mixed track keeps the length of the video's sound. A video with no audio stream
        // makes the command fail.
        ffmpeg(video.name, "mixaudio", "mp4", null, "-i", video.path, "-i", audio.path, "-filter_complex",
                "[0:a][1:a]amix=inputs=2:duration=first[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy");
    }

    /** Downloads the video at url into the cache, then extracts its audio. */
    public void extractUrlAudio(String url) {
        // Only http or https URLs, in either letter case, are accepted; anything else gets a
        // prompt.
        if (url == null || !url.trim().matches("(?i)https?://.+")) {
            view(v -> v.showMessageResource(R.string.home_input_url));
            return;
        }
        // The name is the last path part of the URL, without query or fragment. For example, a URL
        // ending /v/clip.mp4?t=1 gives clip.mp4, and out later removes the .mp4. A URL ending in /
        // gives an empty name, which is replaced by url.
        String name = url.trim().replaceAll("[?#].*$", "").replaceAll("^.*/", "");
        start(out(name.isEmpty() ? "url" : name, "url", audioExt), null, out -> {
            // The download happens inside the job, so it runs on the worker thread under the same
            // processing guard.
            File video = download(url.trim());
            try {
                return run(out, "-i", video.getPath(), "-vn");
            } finally {
                // The cached video is deleted whether extraction succeeds, fails or throws.
                video.delete();
            }
        });
    }

    // Play-record and recorder.
    public void playRecord(AudioItem one) {
        if (missing(one)) return;
        // The play-record count rises when the recorder opens, before any result exists.
        UserCoins.addPlayRecordCount();
        view(v -> v.openPlayRecord(one.path));
    }

    public void onPlayRecordResult(AudioItem one, String recordPath) {
        if (missingPath(recordPath)) return;
        // The recording is re-encoded to audioExt under the source's name, or under the tag alone
        // if the source is gone.
        ffmpeg(one != null ? one.name : null, "sing", audioExt, null, "-i", recordPath, "-vn");
    }

    public void onRecordResult(String recordPath, String name) {
        if (missingPath(recordPath)) return;
        ffmpeg(name, "record", audioExt, null, "-i", recordPath, "-vn");
    }

    // Building and running.
    private void mix(AudioItem one, String twoPath, float volumeOne, float volumeTwo, String tag) {
        // Each source gets its own volume, and the mix lasts as long as the longer source.
        ffmpeg(one.name, tag, audioExt, null, "-i", one.path, "-i", twoPath, "-filter_complex",
                "[0:a]volume=" + num(volumeOne) + "[a0];[1:a]volume=" + num(volumeTwo)
                        + "[a1];[a0][a1]amix=inputs=2:duration=longest");
    }

    private void filter(AudioItem one, String tag, String audioFilter) {
        if (missing(one)) return;
        ffmpeg(one.name, tag, audioExt, null, "-i", one.path, "-vn", "-af", audioFilter);
    }

    private void ffmpeg(String sourceName, String tag, String ext, Runnable onSuccess, String... args) {
        // The output name is fixed before the job starts, so the view can show it and a failure
        // can delete it.
        start(out(sourceName, tag, ext), onSuccess, out -> run(out, args));
    }

    private boolean run(String out, String... args) {
        // -y overwrites without a prompt, and the output path is appended last, after all the
        // options.
        List<String> command = new ArrayList<>(Arrays.asList("-y", "-hide_banner"));
        command.addAll(Arrays.asList(args));
        command.add(out);
        FFmpegSession session = FFmpegKit.executeWithArguments(command.toArray(new String[0]));
        // Success needs both a success return code and an output file that is not empty.
        return ReturnCode.isSuccess(session.getReturnCode()) && new File(out).length() > 0;
    }

    private void start(String out, Runnable onSuccess, Job job) {
        // A request made while another run is in progress is dropped without notice.
        if (processing) return;
        processing = true;
        // The volume bar is hidden for the length of the run and shown again when it ends.
        view(HomeView::hideVolumeBar);
        new Thread(() -> {
            boolean ok;
            try {
                ok = job.run(out);
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                // The work is recorded and onSuccess runs on the worker thread, both before the
                // view is told.
                getDataManager().addWork(out);
                if (onSuccess != null) onSuccess.run();
            } else {
                // A job that failed or threw leaves no partial output behind.
                new File(out).delete();
            }
            boolean done = ok;
            main.post(() -> {
                // The flag is reset even when the view has gone, so later operations are not
                // blocked.
                processing = false;
                V v = getMvpView();
                if (v == null) return;
                v.showVolumeBar();
                if (done) {
                    v.showTargetName(new File(out).getName());
                    v.showToastResource(R.string.home_saved_to_works);
                } else {
                    v.showMessageResource(R.string.home_process_failed);
                }
            });
        }, "home-process").start();
    }

    /** A new file in the save folder: source name, operation, time. */
    private static String out(String sourceName, String tag, String ext) {
        // For example, source song.final.mp3 with tag mix gives song.final_mix_<millis>.mp3. Only
        // the last extension is removed, and slashes become underscores. A null source gives
        // mix_<millis>.<ext>.
        String base = sourceName == null ? "" : sourceName.replaceAll("\\.[^.]*$", "").replaceAll("[/\\\\]", "_") + "_";
        File dir = new File(AppConfig.savePath);
        dir.mkdirs();
        return new File(dir, base + tag + "_" + System.currentTimeMillis() + "." + ext).getPath();
    }

    private static File download(String url) throws Exception {
        // The download goes into a temporary file in the app's cache directory.
        File file = File.createTempFile("url_video", null, AudioApplication.context.getCacheDir());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        } finally {
            connection.disconnect();
        }
        return file;
    }

    private boolean missing(AudioItem... items) {
        // The check stops at the first failing item. A null item or path prompts the user to
        // choose a file, while a file that has vanished clears the choices.
        for (AudioItem item : items) {
            if (item == null || item.path == null) {
                view(v -> v.showMessageResource(R.string.please_select_audio_file));
                return true;
            }
            if (missingPath(item.path)) return true;
        }
        return false;
    }

    private boolean missing(VideoItem video) {
        if (video == null || video.path == null) {
            view(v -> v.showMessageResource(R.string.home_select_video));
            return true;
        }
        return missingPath(video.path);
    }

    /** A chosen file that is gone: the choices are cleared. */
    private boolean missingPath(String path) {
        // A null path, or anything that is not a regular file, counts as missing.
        if (path != null && new File(path).isFile()) return false;
        view(v -> {
            v.clearAudioSources();
            v.showMessageResource(R.string.home_file_missing);
        });
        return true;
    }

    private void view(java.util.function.Consumer<V> call) {
        V v = getMvpView();
        if (v != null) call.accept(v);
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device, because ffmpeg parses these
     * values. For example, 1.5 gives 1.500.
     */
    private static String num(float value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
