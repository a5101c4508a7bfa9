/*
 * Tests PlayRecordActivity, which plays a song while recording a voice and then mixes the two.
 * openAndRecord hands it a 2 s stereo 440 Hz song, presses the record button and checks that the
 * player runs. The mix test puts a real 2 s 1000 Hz voice in place of the recording, adjusts the
 * alignment dialog, confirms twice and measures the result. The cancel test checks that backing
 * out leaves no result, no voice file and no work.
 */
package com.dormelix.audioeffect.ui.home;

import static com.dormelix.audioeffect.ui.home.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.ui.dialog.CommonTitleDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class PlayRecordActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PlayRecordActivity activity;

    /** Clicks, then lets ButterKnife's debounce take the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openAndRecord() throws Exception {
        // Any data source reports 2000 ms, which matches the song's 2 s length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRecordActivity.class)
                .putExtra("audio_path", tone(tmp.getRoot(), "song.wav", 440, 2, "-ac", "2"));
        activity = Robolectric.buildActivity(PlayRecordActivity.class, intent).setup().get();
        // The first press starts the song playing; a second press on the same button, in the mix
        // test, opens the alignment dialog.
        click(activity.findViewById(R.id.btn_play_record));
        assertTrue(AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void mixesTheVoiceWithTheDialogsOffsetAndVolumesInTheSongsFormat() throws Exception {
        openAndRecord();
        // ShadowMediaRecorder writes nothing: a real recording takes its place at the chosen path.
        Files.copy(Paths.get(tone(tmp.getRoot(), "voice.m4a", 1000, 2, "-ar", "16000")), Paths.get(activity.voicePath), StandardCopyOption.REPLACE_EXISTING);
        click(activity.findViewById(R.id.btn_play_record));
        Dialog align = ShadowDialog.getLatestDialog();
        // Five rounds give the totals noted on each click: the voice is shifted 0.5 s later, its
        // volume goes down to 0.5 and the song's volume goes up to 1.5.
        for (int i = 0; i < 5; i++) {
            click(align.findViewById(R.id.btn_voice_align_add)); // voice 0.5 s later
            click(align.findViewById(R.id.btn_human_voice_dec)); // voice at 0.5
            click(align.findViewById(R.id.btn_bg_voice_add)); // audio at 1.5
        }
        click(align.findViewById(R.id.btn_voice_align_comfirm));
        // The confirmation is a fragment dialog, found by its tag instead of through ShadowDialog.
        CommonTitleDialog sure = (CommonTitleDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonTitleDialog");
        click(sure.getView().findViewById(R.id.tv_sure));
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String mix = shadowOf(activity).getResultIntent().getStringExtra("result_edit_outpath");
        // The song's 44100 Hz stereo is kept even though the voice was 16 kHz mono.
        assertEquals("44100,2", format(mix));
        // A 2 s voice starting 0.5 s late ends at 2.5 s.
        assertEquals(2.5, duration(mix), 0.1);
        double voice = bandLevel(mix, 1000);
        double song = bandLevel(mix, 440);
        // The voice must be more than 20 dB above the empty 2000 Hz band, and the song more than 5
        // dB above the voice, because of the raised song and lowered voice volumes.
        assertTrue(voice > bandLevel(mix, 2000) + 20 && song > voice + 5);
    }

    @Test
    public void cancelLeavesNoWork() throws Exception {
        openAndRecord();
        // The left title action cancels the recording.
        click(activity.findViewById(R.id.tv_title_left_tx));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // Cancelling also deletes the recorded voice file.
        assertFalse(new File(activity.voicePath).exists());
        assertTrue(((AudioApplication) RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getWorks().isEmpty());
    }
}
