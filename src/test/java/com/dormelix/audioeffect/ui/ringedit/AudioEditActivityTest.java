/*
 * Robolectric tests for AudioEditActivity, opened with an "edit_path" extra holding either an
 * audio file path or "record". The tone, duration and idleUntil helpers come statically from
 * TestMedia. open builds the activity, drag sends a down, move and up sequence to a marker, and
 * save clicks the title's right text, waits for the activity to finish and returns its result
 * intent. The tests check the length of a trimmed output, that a recording becomes a saved file,
 * and that cancelling leaves no file or work behind.
 */
package com.dormelix.audioeffect.ui.ringedit;

import static com.dormelix.audioeffect.ui.home.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.ui.widget.waveform.WaveformView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class AudioEditActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AudioEditActivity activity;
    private WaveformView wave;

    @Before
    public void setUp() {
        // Gives every data source a 10000 ms duration with no preparation delay, so
        // ShadowMediaPlayer can play the loaded audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private void open(String pathOrRecord) {
        // Passing "record" instead of a path opens the activity for recording, as the record tests
        // show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class).putExtra("edit_path", pathOrRecord);
        activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().get();
        wave = activity.findViewById(R.id.wv_audio_edit);
    }

    private void drag(int markerId, float dx) {
        View marker = activity.findViewById(markerId);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The down event is at x 0 and the move and up are at dx, so the marker shifts by dx
            // pixels.
            marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : dx, 0, 0));
        }
    }

    private Intent save() throws Exception {
        activity.findViewById(R.id.tv_title_right_tx).performClick();
        // save requires the activity to finish with RESULT_OK, and the output path is read from
        // the returned intent.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void cutBetweenTwoAndFiveSecondsGivesThreeSeconds() throws Exception {
        open(tone(tmp.getRoot(), "ten.mp3", 440, 10));
        idleUntil(wave::hasSoundFile);
        // The start marker begins at 0, so dragging by the pixel position of 2000 ms puts it at 2
        // seconds.
        drag(R.id.mv_edit_start, wave.millisecsToPixels(2000));
        // The end marker begins at maxPos, so a negative dx moves it left to 5000 ms; the cut
        // spans 5000 minus 2000, which is 3000 ms, checked as 3.0 seconds within 0.1.
        drag(R.id.mv_edit_end, wave.millisecsToPixels(5000) - wave.maxPos());
        activity.findViewById(R.id.btn_edit_play).performClick();
        // Once the seek has run, the player must sit at the start marker, give or take 50 ms.
        shadowOf(Looper.getMainLooper()).idle(); // the seek to the start marker completes
        assertEquals(2000, AudioPlayer.getInstance().getCurrentPosition(), 50);
        assertEquals(3.0, duration(save().getStringExtra("result_edit_outpath")), 0.1);
    }

    @Test
    public void recordGivesAFile() throws Exception {
        open("record");
        activity.findViewById(R.id.btn_edit_record).performClick();
        // ShadowMediaRecorder writes nothing: a real recording takes its place at the chosen path.
        Files.copy(Paths.get(tone(tmp.getRoot(), "voice.wav", 440, 2)), Paths.get(activity.recordPath), StandardCopyOption.REPLACE_EXISTING);
        // The second click stops recording and loads the file that was copied to recordPath into
        // the waveform.
        activity.findViewById(R.id.btn_edit_record).performClick();
        idleUntil(wave::hasSoundFile);
        Intent result = save();
        String out = result.getStringExtra("result_edit_outpath");
        // The result's name extra is the file name of its output path.
        assertEquals(new File(out).getName(), result.getStringExtra("result_edit_name"));
        assertEquals(2.0, duration(out), 0.1);
        // The recorder takes the voice at a music rate, which a sing-along mix keeps.
        assertEquals(44100, shadowOf(AudioEditActivity.startRecorder(new File(tmp.getRoot(), "r.m4a").getPath())).getAudioSamplingRate());
    }

    @Test
    public void cancelLeavesNoWork() {
        open("record");
        // Cancelling mid-recording must finish without a result intent, delete the recording file
        // and register no work.
        activity.findViewById(R.id.btn_edit_record).performClick();
        activity.findViewById(R.id.tv_title_left_tx).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(new File(activity.recordPath).exists());
        assertTrue(((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getWorks().isEmpty());
    }
}
