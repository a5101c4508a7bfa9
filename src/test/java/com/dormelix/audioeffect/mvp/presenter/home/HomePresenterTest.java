/*
 * Drives HomePresenter with a recording view, using real media files made with the ffmpeg command
 * line, and checks each saved work with ffprobe. The run helper waits on the presenter's
 * processing flag while idling the main looper. It expects the last two view calls to be the
 * target name followed by the saved toast, and uses that name to find the output in the save
 * folder. Outputs are compared with expected strings of duration, channels and sample rate.
 * Invalid inputs must answer with a message and add no work.
 */
package com.dormelix.audioeffect.mvp.presenter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.arthenica.ffmpegkit.FFprobeKit;
import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.util.UserCoins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Home tab's operations through the presenter, each result measured with ffprobe. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    /** Records what the presenter tells its screen. */
    static class FakeView implements HomeView {
        /**
         * Keeps each call in order as a "kind:value" string; the methods that record nothing are
         * calls the tests do not check.
         */
        final List<String> calls = new ArrayList<>();
        public void hideVolumeBar() { }
        public void showVolumeBar() { }
        public void releaseInterstitialAd() { }
        public void openPlayRecord(String p) { calls.add("playRecord:" + p); }
        public void showToastResource(int id) { calls.add("toast:" + id); }
        public void openAudioEdit(String p) { calls.add("edit:" + p); }
        public void showTargetName(String n) { calls.add("target:" + n); }
        public void clearAudioSources() { calls.add("clear"); }
        public void showMessageResource(int id) { calls.add("message:" + id); }
        public void loadRewardedAd() { }
        String last() { return calls.get(calls.size() - 1); }
    }

    static File dir;
    DataManager data;
    HomePresenter<HomeView> presenter;
    FakeView view = new FakeView();
    AudioItem a, b;

    /**
     * Runs the system's ffmpeg binary rather than FFmpegKit. The argument string is split on
     * single spaces, and a non-zero exit code fails the test.
     */
    static void ffmpeg(String args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(List.of(args.split(" ")));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    public static AudioItem audio(File f) {
        AudioItem item = new AudioItem();
        item.name = f.getName();
        item.path = f.getPath();
        return item;
    }

    /** The test media (made once): a.mp3 3 s stereo 44.1 kHz, b.mp3 2 s mono 22.05 kHz, v.mp4 2 s. */
    public static File media() throws Exception {
        // The media are made only once per JVM, because dir is static; later calls only reset the
        // save path and the settings.
        if (dir == null) {
            dir = Files.createTempDirectory("home").toFile();
            ffmpeg("-f lavfi -i sine=f=440:d=3 -ac 2 " + dir + "/a.mp3");
            ffmpeg("-f lavfi -i sine=f=660:d=2 -ar 22050 " + dir + "/b.mp3");
            ffmpeg("-f lavfi -i testsrc=d=2:s=160x120:r=10 -f lavfi -i sine=d=2 -c:v libx264 -c:a aac -shortest " + dir + "/v.mp4");
        }
        // Works go into a folder under the media folder, and this path is reset on every call.
        AppConfig.savePath = new File(dir, "works").getPath();
        // The settings are statics that other tests' dialogs and bars change.
        EffectSettings.echoDelay = 600;
        EffectSettings.echoDecay = 0.5f;
        EditSession.repeatCount = 2;
        EditSession.tempoValue = 1.25f;
        EditSession.sampleRate = 22050;
        EditSession.outputFormat = "mp3";
        return dir;
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the statics that other tests change are put back first.
        media();
        data = ((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager();
        presenter = new HomePresenter<>(data);
        presenter.onAttach(view);
        a = audio(new File(dir, "a.mp3"));
        b = audio(new File(dir, "b.mp3"));
    }

    /** Runs an operation and waits for its answer; returns the saved work. */
    File run(Runnable operation) throws Exception {
        operation.run();
        // Waits up to 600 × 50 ms, which is 30 s, for the background run to finish.
        for (int i = 0; i < 600 && presenter.isProcessing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A successful run ends with the saved toast, right after the target name.
        assertEquals("toast:" + R.string.home_saved_to_works, view.last());
        // The second-to-last call holds the output's name. Its prefix is stripped and the name is
        // joined to the save folder.
        File out = new File(AppConfig.savePath, view.calls.get(view.calls.size() - 2).substring("target:".length()));
        // The saved path must also appear in the data manager's list of works.
        assertTrue(data.getWorks().contains(out.getPath()));
        return out;
    }

    /** Asserts "duration channels sample-rate" of the first audio stream ("duration -" without audio). */
    public static void check(String expected, File f) {
        // Prints the container's duration and the first audio stream's channels and sample rate,
        // one key=value pair per line.
        String out = FFprobeKit.execute("-v error -select_streams a:0 -show_entries format=duration:stream=channels,sample_rate -of default=nw=1 '" + f + "'").getOutput();
        String[] parts = expected.split(" ", 2);
        // Reorders the two stream fields into "channels rate". Without a channels line, as for a
        // file with no audio, it gives "-".
        String rest = out.contains("channels=") ? out.replaceAll("(?s).*sample_rate=(\\d+).*channels=(\\d+).*", "$2 $1") : "-";
        assertEquals(f.getName(), parts[1], rest);
        // Allows a tolerance of 0.15 s on the duration.
        assertEquals(f.getName(), Double.parseDouble(parts[0]), Double.parseDouble(out.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.15);
    }

    /** The two operations that the Home tab's paid gates keep from the screen. */
    @Test
    public void noiseReductionAndPadSaveTheirEffect() throws Exception {
        check("3.0 2 44100", run(() -> presenter.reduceNoise(a)));
        // The padded work is 5 s long from the 3 s source, with its channels and rate kept.
        check("5.0 2 44100", run(() -> presenter.padSilence(a)));
    }

    @Test
    public void editorRecorderAndPlayRecordResultsAreSaved() throws Exception {
        // Asks the view to open the editor on b's path; nothing is saved until the editor's result
        // comes back.
        presenter.mixEditAudio(a, b);
        assertEquals("edit:" + b.path, view.last());
        check("3.0 2 44100", run(() -> presenter.onMixEditResult(a, b, b.path)));
        // Each playRecord call adds one to the stored count, checked here against the value before
        // the call.
        int sung = UserCoins.getPlayRecordCount();
        presenter.playRecord(a);
        assertEquals("playRecord:" + a.path, view.last());
        assertEquals(sung + 1, UserCoins.getPlayRecordCount());
        // The saved result matches b, the file passed in as the recording: 2 s, mono, 22.05 kHz.
        check("2.0 1 22050", run(() -> presenter.onPlayRecordResult(a, b.path)));
        File record = run(() -> presenter.onRecordResult(b.path, "take"));
        // The given name becomes the prefix of the recording's file name.
        assertTrue(record.getName().startsWith("take_record_"));
    }

    @Test
    public void missingSourcesAndFailedRunsAnswerWithAMessage() throws Exception {
        int works = data.getWorks().size();
        // Each invalid input below must be answered with a message resource as the last view call.
        presenter.extractVideoAudio(null);
        assertEquals("message:" + R.string.home_select_video, view.last());
        presenter.extractUrlAudio("not a link");
        assertEquals("message:" + R.string.home_input_url, view.last());
        // With no effect selected, addEffect answers before running anything.
        EditSession.effectType = EffectType.NON;
        presenter.addEffect(a);
        assertEquals("message:" + R.string.home_select_effect, view.last());
        AudioItem gone = audio(new File(dir, "gone.mp3"));
        presenter.reverseAudio(gone);
        // A missing source file also clears the chosen sources.
        assertTrue(view.calls.contains("clear"));
        assertEquals("message:" + R.string.home_file_missing, view.last());
        File text = new File(dir, "text.mp3");
        // The file has an audio extension but text content, so the failure comes from the
        // processing run itself.
        Files.writeString(text.toPath(), "not audio");
        presenter.reverseAudio(audio(text));
        // Waits up to 200 × 50 ms, which is 10 s, for the failed run to finish.
        for (int i = 0; i < 200 && presenter.isProcessing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("message:" + R.string.home_process_failed, view.last());
        // A failed run adds no work and leaves the processing flag cleared.
        assertEquals(works, data.getWorks().size());
        assertFalse(presenter.isProcessing());
    }
}
