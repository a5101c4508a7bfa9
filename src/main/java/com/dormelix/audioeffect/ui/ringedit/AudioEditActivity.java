/*
 * Trims an audio file, or records one and then trims it. A file is decoded into a SoundFile on a
 * worker thread and shown in WaveformView. startPos and endPos mark the selection and offset the
 * scroll, all in waveform pixels; after each change updateDisplay pushes them to the waveform, the
 * two MarkerViews and the time label. Playback and saving convert pixels to milliseconds through
 * the waveform, and saving runs FFmpeg asynchronously and returns the output path. The static
 * startRecorder and stopRecorder are also used by PlayRecordActivity.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.audio.SoundFile;
import com.dormelix.audioeffect.core.player.AudioPlayer;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.ui.custom.MarkerView;
import com.dormelix.audioeffect.ui.widget.waveform.WaveformView;
import com.dormelix.audioeffect.utils.FileUtils;
import com.dormelix.audioeffect.utils.TimeUtils;

import java.io.File;
import java.io.IOException;

/**
 * Cuts an audio file, or records one from the microphone first ("record"): the waveform with a
 * start and an end marker (dragged, or moved with the D-pad), plays the selection and saves it.
 * The saved file is returned as result_edit_outpath; a recording's file name also as
 * result_edit_name.
 */
public class AudioEditActivity extends BaseActivity implements MarkerView.MarkerListener,
        WaveformView.WaveformListener {

    /**
     * The edit_path value that selects record mode instead of naming a file.
     */
    private static final String RECORD = "record";

    private WaveformView waveformView;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private TextView tvSelection;
    private Button btnRecord;
    private Button btnPlay;
    /**
     * Set once in onCreate; it chooses the title, shows the record button, and decides whether a
     * file name is returned.
     */
    private boolean recordMode;
    /** The file edited. */
    private String path;
    /** The recording's file. */
    String recordPath;
    /**
     * Non-null exactly while recording; record toggles on it, and save refuses while it is set.
     */
    private MediaRecorder recorder;
    /** Marker and scroll positions, in waveform pixels. */
    private int startPos;
    private int endPos;
    /**
     * Scroll: the waveform pixel shown at the view's left edge.
     */
    private int offset;
    /**
     * Shared by marker drags and waveform scrolling: a down event stores the finger's x and the
     * value being moved (a marker position or offset), and each move adds the finger's travel to
     * that value.
     */
    private float touchStartX;
    private int touchStartPos;

    /**
     * The edit_path extra holds either a file path or RECORD.
     */
    public static void startForResult(Fragment fragment, String pathOrRecord, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), AudioEditActivity.class);
        fragment.startActivityForResult(intent.putExtra("edit_path", pathOrRecord), requestCode);
    }

    /** Starts recording the microphone to the file (AAC in MPEG-4). */
    public static MediaRecorder startRecorder(String file) throws IOException {
        // MediaRecorder needs this order: source, format, encoder and its settings, output file,
        // prepare, start. The settings are fixed at 44.1 kHz and 128 kbps AAC.
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the native recorder is released before the exception is rethrown, so a
            // caller only ever gets a started recorder.
            recorder.release();
            throw e;
        }
        return recorder;
    }

    public static void stopRecorder(MediaRecorder recorder) {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon: nothing was recorded
        }
        // Released whether or not stop succeeded.
        recorder.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_edit);
        String extra = getIntent().getStringExtra("edit_path");
        // Any value other than RECORD, including no extra, is taken as a file path.
        recordMode = RECORD.equals(extra);
        ((TextView) findViewById(R.id.tv_title)).setText(recordMode ? "录音" : "剪切");
        TextView cancel = findViewById(R.id.tv_title_left_tx);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        TextView save = findViewById(R.id.tv_title_right_tx);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        waveformView = findViewById(R.id.wv_audio_edit);
        waveformView.setListener(this);
        startMarker = findViewById(R.id.mv_edit_start);
        endMarker = findViewById(R.id.mv_edit_end);
        startMarker.setListener(this);
        endMarker.setListener(this);
        tvSelection = findViewById(R.id.tv_edit_selection);
        btnPlay = findViewById(R.id.btn_edit_play);
        btnPlay.setOnClickListener(v -> play());
        btnRecord = findViewById(R.id.btn_edit_record);
        // In record mode nothing is loaded until a take is stopped, so path stays null and play
        // and save refuse.
        btnRecord.setVisibility(recordMode ? View.VISIBLE : View.GONE);
        btnRecord.setOnClickListener(v -> record());
        if (!recordMode) {
            load(extra);
        }
    }

    private void record() {
        // Second tap: end the take and load it for trimming.
        if (recorder != null) {
            stopRecorder(recorder);
            recorder = null;
            btnRecord.setText("重新录音");
            load(recordPath);
            return;
        }
        // Before a new take, playback stops and the previous take's file is deleted.
        AudioPlayer.getInstance().stop();
        FileUtils.deleteFile(recordPath);
        recordPath = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = startRecorder(recordPath);
            btnRecord.setText("停止录音");
        } catch (Exception e) {
            // recorder stays null, so the next tap tries again.
            showMessage("录音失败");
        }
    }

    /** Reads the file's waveform off the main thread, then selects all of it. */
    private void load(String file) {
        // Decoding runs on a worker thread. path and the view state are set together on the UI
        // thread, so path is non-null only once the waveform is ready, and play and save check it.
        new Thread(() -> {
            try {
                SoundFile soundFile = SoundFile.create(file, null);
                runOnUiThread(() -> {
                    path = file;
                    waveformView.setSoundFile(soundFile);
                    waveformView.applyDensity(getResources().getDisplayMetrics().density);
                    // zoomed out from level 2 (down to 0) until the whole file fits the screen's
                    // width (the waveform's), where it can
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // For example, if maxPos is 3000 at level 2 and 1400 at level 1 on a
                    // 1080-pixel screen, levels 1 and then 0 are tried; a file that fits at level
                    // 2 stays at 2.
                    waveformView.setZoomLevel(2);
                    for (int level = 1; level >= 0 && waveformView.maxPos() > width; level--) {
                        waveformView.setZoomLevel(level);
                    }
                    // The new file starts fully selected and unscrolled; a file still wider than
                    // the screen at level 0 is reached by scrolling.
                    startPos = 0;
                    endPos = waveformView.maxPos();
                    offset = 0;
                    updateDisplay();
                });
            } catch (Exception e) {
                runOnUiThread(() -> showMessage("无法读取音频"));
            }
        }).start();
    }

    private void updateDisplay() {
        waveformView.setParameters(startPos, endPos, offset);
        waveformView.invalidate();
        // Each marker is centred on its selection pixel minus the scroll: startPos 300, offset 100
        // and width 40 give 180.
        startMarker.setTranslationX(startPos - offset - startMarker.getWidth() / 2f);
        endMarker.setTranslationX(endPos - offset - endMarker.getWidth() / 2f);
        tvSelection.setText(TimeUtils.formatTime(waveformView.pixelsToMillisecs(startPos)) + " - "
                + TimeUtils.formatTime(waveformView.pixelsToMillisecs(endPos)));
    }

    private void moveMarker(MarkerView marker, int pos) {
        // The clamps keep 0 ≤ startPos ≤ endPos ≤ maxPos, so the markers never cross: dragging
        // start to 900 with endPos 800 leaves it at 800.
        if (marker == startMarker) {
            startPos = Math.max(0, Math.min(pos, endPos));
        } else {
            endPos = Math.max(startPos, Math.min(pos, waveformView.maxPos()));
        }
        updateDisplay();
    }

    /** Plays from the start marker and stops at the end marker; a second tap stops. */
    private void play() {
        AudioPlayer player = AudioPlayer.getInstance();
        // A tap while playing stops playback, and nothing plays until a file is loaded.
        if (player.isPlaying() || path == null) {
            player.stop();
            return;
        }
        // The range is read once, so moving a marker during playback doesn't change where it
        // stops.
        int startMs = waveformView.pixelsToMillisecs(startPos);
        int endMs = waveformView.pixelsToMillisecs(endPos);
        player.play(path, new AudioPlayer.PlayerCallback() {
            @Override
            public void onPrepared() {
                // Playback starts at the start marker through a seek once the player reports it is
                // prepared.
                player.seekTo(startMs);
            }

            @Override
            public void onStarted() {
                btnPlay.setText("停止");
            }

            @Override
            public void onProgress(int ms) {
                // The first progress report at or past endMs stops playback.
                if (ms >= endMs) {
                    player.stop();
                    return;
                }
                waveformView.setPlayback(waveformView.millisecsToPixels(ms));
                waveformView.invalidate();
            }

            @Override
            public void onComplete() {
                player.stop();
            }

            @Override
            public void onStopped() {
                // Resets the button and the playback position however playback stopped.
                btnPlay.setText("播放");
                waveformView.setPlayback(-1);
                waveformView.invalidate();
            }
        });
    }

    /** Saves the selection and returns it. */
    private void save() {
        // Saving needs a loaded file and no take in progress.
        if (path == null || recorder != null) {
            showMessage(recordMode ? "请先录音" : "音频未加载");
            return;
        }
        AudioPlayer.getInstance().stop();
        int startMs = waveformView.pixelsToMillisecs(startPos);
        int endMs = waveformView.pixelsToMillisecs(endPos);
        String name = (recordMode ? "record_" : "cut_") + System.currentTimeMillis() + ".mp3";
        String out = new File(getCacheDir(), name).getPath();
        // With -ss after -i, FFmpeg decodes up to the start and then keeps -t seconds: a selection
        // of 1500 to 4250 ms gives -ss 1.5 -t 2.75. The .mp3 name sets the output format.
        String[] cmd = {"-y", "-hide_banner", "-i", path, "-ss", String.valueOf(startMs / 1000.0), "-t",
                String.valueOf((endMs - startMs) / 1000.0), "-vn", out};
        // The result is handled on the UI thread; on failure the screen stays open.
        FFmpegKit.executeWithArgumentsAsync(cmd, session -> runOnUiThread(() -> {
            if (!ReturnCode.isSuccess(session.getReturnCode())) {
                showMessage("保存失败");
                return;
            }
            Intent data = new Intent().putExtra("result_edit_outpath", out);
            // Only a recording returns its file name.
            if (recordMode) {
                data.putExtra("result_edit_name", name);
            }
            setResult(RESULT_OK, data);
            finish();
        }), null, null);
    }

    private void cancel() {
        if (recorder != null) {
            stopRecorder(recorder);
            recorder = null;
        }
        // Only the recording is deleted; an edited source file is left as is.
        FileUtils.deleteFile(recordPath);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops playback but not a running recorder, which onDestroy releases.
        AudioPlayer.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            stopRecorder(recorder);
            recorder = null;
        }
        super.onDestroy();
    }

    // Markers: dragged by touch (raw x), or moved with the D-pad.
    @Override
    public void onTouchDown(MarkerView marker, float pos) {
        touchStartX = pos;
        touchStartPos = marker == startMarker ? startPos : endPos;
    }

    @Override
    public void onTouchMove(MarkerView marker, float pos) {
        // Drag example: a touch at x 200 on a start marker at 300, moved to x 260, asks for 360;
        // moveMarker then clamps it.
        moveMarker(marker, touchStartPos + (int) (pos - touchStartX));
    }

    @Override
    public void moveLeft(MarkerView marker, int pixel) {
        // D-pad steps go through the same clamping as drags.
        moveMarker(marker, (marker == startMarker ? startPos : endPos) - pixel);
    }

    @Override
    public void moveRight(MarkerView marker, int pixel) {
        moveMarker(marker, (marker == startMarker ? startPos : endPos) + pixel);
    }

    @Override
    public void onTouchUp(MarkerView marker) {
    }

    @Override
    public void onMarkerDraw() {
    }

    @Override
    public void onKeyReleased() {
    }

    @Override
    public void onClick(MarkerView marker) {
    }

    @Override
    public void onFocus(MarkerView marker) {
    }

    // The waveform: dragged to scroll a file wider than the screen.
    @Override
    public void onTouchStart(float x) {
        touchStartX = x;
        touchStartPos = offset;
    }

    @Override
    public void onTouchMove(float x) {
        // The scroll range ends where the file's last pixel meets the view's right edge: maxPos
        // 2000 with width 1080 allows offsets 0 to 920, and a file narrower than the view cannot
        // scroll.
        int max = Math.max(0, waveformView.maxPos() - waveformView.getWidth());
        // Moving the finger left increases offset, so the waveform follows the finger.
        offset = Math.max(0, Math.min(max, touchStartPos + (int) (touchStartX - x)));
        updateDisplay();
    }

    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onFling(float velocityX) {
    }

    @Override
    public void onDraw() {
    }

    @Override
    public void onZoomIn() {
    }

    @Override
    public void onZoomOut() {
    }
}
