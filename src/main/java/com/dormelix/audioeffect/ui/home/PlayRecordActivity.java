/*
 * Records the microphone while AudioPlayer plays the chosen file, then asks VoiceAlignDialog for
 * an offset and two volumes and mixes voice and song with FFmpeg into an MP3 in the cache
 * directory. The button toggles on recorder: null starts a take, non-null stops it. Stopping, by
 * the button or by playback's onComplete, opens the dialog, and confirming it starts the mix.
 * Recording uses AudioEditActivity's static recorder helpers. The voice file is deleted on a
 * successful mix, on cancel and before a new take.
 */
package com.dormelix.audioeffect.ui.home;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.dialog.dialoghome.VoiceAlignDialog;
import com.dormelix.audioeffect.ui.ringedit.AudioEditActivity;
import com.dormelix.audioeffect.utils.FileUtils;

import java.io.File;

/**
 * Sing along: plays the chosen audio while the microphone records the voice, then mixes the voice
 * over the audio with the offset and the volumes set in VoiceAlignDialog, and returns the mix as
 * result_edit_outpath.
 */
public class PlayRecordActivity extends BaseActivity {

    private String audioPath;
    /** The voice's file while and after recording. */
    String voicePath;
    /**
     * Non-null exactly while a take is running; stopRecord returns early when it is null, so the
     * button and playback completion cannot stop the same take twice.
     */
    private MediaRecorder recorder;
    private Button btnRecord;
    private TextView tvTip;

    /**
     * The audio path travels as the "audio_path" extra, which onCreate reads back.
     */
    public static void startForResult(Fragment fragment, String audioPath, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), PlayRecordActivity.class);
        fragment.startActivityForResult(intent.putExtra("audio_path", audioPath), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_record);
        audioPath = getIntent().getStringExtra("audio_path");
        ((TextView) findViewById(R.id.tv_title)).setText("边听边录");
        TextView cancel = findViewById(R.id.tv_title_left_tx);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        tvTip = findViewById(R.id.tv_play_record_tip);
        tvTip.setText(FileUtils.getFileName(audioPath));
        btnRecord = findViewById(R.id.btn_play_record);
        btnRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
    }

    private void startRecord() {
        // A new take discards the previous take's file before a fresh timestamped name is chosen.
        FileUtils.deleteFile(voicePath);
        voicePath = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            // If the recorder cannot start, recorder stays null and playback is not started, so
            // the next tap tries again.
            recorder = AudioEditActivity.startRecorder(voicePath);
        } catch (Exception e) {
            showMessage("录音失败");
            return;
        }
        // The recorder starts first, then playback; the end of the song ends the take as if the
        // button had been pressed.
        AudioPlayer.getInstance().play(audioPath, new AudioPlayer.PlayerCallback() {
            @Override
            public void onComplete() {
                stopRecord();
            }
        });
        btnRecord.setText("停止录音");
        tvTip.setText("录音中…");
    }

    /** Ends the song and the recording, then asks for the offset and the volumes. */
    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Playback is stopped before the recorder, so the take does not run on past the song.
        AudioPlayer.getInstance().stop();
        AudioEditActivity.stopRecorder(recorder);
        recorder = null;
        btnRecord.setText("重新录音");
        tvTip.setText(FileUtils.getFileName(audioPath));
        VoiceAlignDialog dialog = new VoiceAlignDialog(this);
        // The dialog opens at offset 0 and both volumes at 1, which leaves both tracks unchanged.
        dialog.showWithValues(0f, 1f, 1f, (offset, human, bg) -> {
            dialog.dismiss();
            mix(offset, human, bg);
        });
    }

    /** Voice (delayed, or cut at its start when early) and audio, each at its volume, mixed in the audio's rate and channels. */
    private void mix(float offset, float human, float bg) {
        // A positive offset delays every voice channel, e.g. 0.25 gives "adelay=250:all=1"; a
        // negative one drops the voice's start, e.g. -0.4 gives
        // "atrim=start=0.4,asetpts=PTS-STARTPTS", which restarts its timestamps at zero.
        String align = offset >= 0 ? "adelay=" + Math.round(offset * 1000) + ":all=1"
                : "atrim=start=" + (-offset) + ",asetpts=PTS-STARTPTS";
        String out = new File(getCacheDir(), "play_record_" + System.currentTimeMillis() + ".mp3").getPath();
        // ffprobe prints the first audio stream's sample rate and channel count as bare CSV, e.g.
        // "44100,2", so format[0] is the rate and the last element the channel count.
        String[] format = FFprobeKit.executeWithArguments(new String[]{"-v", "error", "-select_streams", "a:0", "-show_entries",
                "stream=sample_rate,channels", "-of", "csv=p=0", audioPath}).getOutput().trim().split(",");
        // amix with duration=longest lasts as long as the longer input; -vn drops any video
        // stream, and the output takes the song's rate and channels.
        String[] cmd = {"-y", "-hide_banner", "-i", voicePath, "-i", audioPath, "-filter_complex", "[0:a]"
                + align + ",volume=" + human + "[v];[1:a]volume=" + bg
                + "[b];[v][b]amix=inputs=2:duration=longest", "-vn", "-ar", format[0], "-ac", format[format.length - 1], out};
        showMessage("正在合成…");
        // FFmpeg calls back off the main thread, so the result is handled on the UI thread. On
        // failure the voice file is kept and the screen stays open.
        FFmpegKit.executeWithArgumentsAsync(cmd, session -> runOnUiThread(() -> {
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                FileUtils.deleteFile(voicePath);
                setResult(RESULT_OK, new Intent().putExtra("result_edit_outpath", out));
                finish();
            } else {
                showMessage("合成失败");
            }
        }), null, null);
    }

    /**
     * No result is set here, so the caller gets the activity's default canceled result.
     */
    private void cancel() {
        if (recorder != null) {
            AudioEditActivity.stopRecorder(recorder);
            recorder = null;
        }
        FileUtils.deleteFile(voicePath);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused; a running recorder is released only in
        // stopRecord, cancel or onDestroy.
        AudioPlayer.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            AudioEditActivity.stopRecorder(recorder);
            recorder = null;
        }
        super.onDestroy();
    }
}
