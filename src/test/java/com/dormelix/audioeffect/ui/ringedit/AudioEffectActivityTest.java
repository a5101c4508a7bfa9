/*
 * Robolectric tests that drive the audio effect editor end to end. setUp renders a two-second 440
 * Hz sine into a temporary MP3 through FFmpegKit, and open() launches the editor with the intent
 * its own start() builds. The media player shadow records each prepared source in lastPlayed, so
 * plays() can tell which file AudioPlayer is on. Rendering and waveform loading finish off the
 * main thread, so the tests poll with waitFor; the slider, the tabs and the dialogs are then
 * checked against the files ffprobe measures.
 */
package com.dormelix.audioeffect.ui.ringedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.ui.dialog.CommonMsgDialog;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by the media info provider whenever a player prepares a source; null until the first
     * prepare.
     */
    private DataSource lastPlayed;
    private File input;
    private ActivityController<AudioEffectActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every source reports a 3000 ms duration and no preparation delay; the lambda also keeps
        // the source so plays() can compare against it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            lastPlayed = ds;
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        input = tmp.newFile("song.mp3");
        // -y lets ffmpeg overwrite the empty file newFile just made; the single quotes keep a
        // temporary path with spaces as one argument.
        FFmpegKit.execute("-y -f lavfi -i sine=f=440:d=2 '" + input + "'");
    }

    /** Starts the editor as the music list does, on the copy it readied; the waveform loads. */
    private AudioEffectActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioEffectActivity.start(host, input.getPath());
        // The intent is taken from what start() asked the host to launch, so the editor gets
        // exactly the extras start() puts in.
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(AudioEffectActivity.class, intent).setup();
        AudioEffectActivity activity = controller.get();
        // The waveform loads asynchronously, so the test waits for it before anything reads
        // maxPos.
        waitFor(() -> activity.waveformView.hasSoundFile());
        return activity;
    }

    /** Waits up to 20 s of real time (Thread.sleep: Robolectric's clocks stand still). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idling the main looper before each sleep runs what background threads posted to it; the
        // final assert turns a timeout into a test failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean plays(String path) {
        // Both parts are needed: the player must be playing, and the source it last prepared must
        // be this path.
        return AudioPlayer.getInstance().isPlaying() && DataSource.toDataSource(path).equals(lastPlayed);
    }

    private static double duration(String path) {
        // ffprobe prints only the format duration in seconds as bare CSV, such as "2.000000", and
        // trim drops the trailing newline.
        return Double.parseDouble(FFprobeKit.execute("-v error -show_entries format=duration -of csv=p=0 '"
                + path + "'").getOutput().trim());
    }

    @Test
    public void opensWithItsWaveformAndEachTabShowsItsPanel() throws Exception {
        AudioEffectActivity activity = open();
        assertTrue(activity.waveformView.maxPos() > 0);
        // The rightmost waveform pixel must convert back to the 2 s length of the sine, within 30
        // ms.
        assertEquals(2000, activity.waveformView.pixelsToMillisecs(activity.waveformView.maxPos()), 30);
        for (int i = 0; i < activity.effectContainer.getChildCount(); i++) {
            // Each child of effectContainer acts as a tab; idling lets the fragment transaction
            // commit before visibility is checked.
            activity.effectContainer.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.currentFragment.isVisible());
            assertEquals(activity.currentEffect, EffectSettings.selectedEffect);
        }
        activity.findViewById(R.id.tv_pitch_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment.getView().findViewById(R.id.sk_bar_pitch_value) != null);
    }

    @Test
    public void applyRendersTheEchoAndPlaysItAndHoldingComparePlaysTheInput() throws Exception {
        AudioEffectActivity activity = open();
        // The echo tab is opened first so that currentFragment holds the echo panel whose delay
        // bar is set to 1000 below.
        activity.findViewById(R.id.tv_echo_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BubbleSeekBar) activity.currentFragment.getView().findViewById(R.id.sk_echo_delay_value)).setProgress(1000);
        activity.applyButton.performClick();
        waitFor(() -> plays(activity.outputFilePath));
        // The rendered echo is expected to last 3.0 s, one second more than the 2 s input.
        assertEquals(3.0, duration(activity.outputFilePath), 0.1);
        assertEquals(View.VISIBLE, activity.playContainer.getVisibility());

        // Pressing the play button switches playback to the untouched input, and releasing it goes
        // back to the rendered output.
        activity.playButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(plays(activity.inputFilePath));
        activity.playButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(plays(activity.outputFilePath));
    }

    @Test
    public void saveReturnsTheRenderedFileAsAWork() throws Exception {
        AudioEffectActivity activity = open();
        activity.findViewById(R.id.tv_fade_tab).performClick();
        // Clicking the view held in cancelButton is expected to save: the activity finishes with
        // RESULT_OK and an output path.
        activity.cancelButton.performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("result_effect_adjust_outpath");
        // The output name is the input's base name plus "_fade", as a .wav file in
        // AppConfig.savePath; the fade keeps the 2 s length.
        assertEquals(new File(AppConfig.savePath, "song_fade.wav").getPath(), path);
        assertEquals(2.0, duration(path), 0.1);
        assertTrue(((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager()
                .getWorks().contains(path));
    }

    @Test
    public void aRecreatedEditorKeepsItsInputThatClosingDeletes() throws Exception {
        String path = open().inputFilePath;
        controller.recreate();
        // After the recreate, the input copy must still be on disk for the new instance to reload
        // it.
        assertTrue(new File(path).isFile());
        AudioEffectActivity again = controller.get();
        waitFor(() -> again.waveformView.hasSoundFile());
        // finish() before destroy makes this a final close, which must delete the input copy,
        // unlike the recreate above.
        again.finish();
        controller.destroy();
        assertFalse(new File(path).exists());
    }

    @Test
    public void backAsksToDiscardAndDiscardCloses() throws Exception {
        AudioEffectActivity activity = open();
        // Back only shows the discard dialog; idling adds its fragment so it can be found by the
        // "CommonMsgDialog" tag.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        CommonMsgDialog dialog = (CommonMsgDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonMsgDialog");
        assertTrue(!activity.isFinishing() && dialog.isVisible());
        // Confirming the dialog must close the editor with RESULT_CANCELED.
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
