package com.dormelix.audioeffect.core.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * The app's one player, on Android's MediaPlayer: plays an audio file, or a video on a Surface,
 * and reports start, progress (ms), completion and stop to the caller's callback.
 */
public class AudioPlayer {

    /** What a caller hears of the playback it started; each call is optional. */
    public interface PlayerCallback {
        default void onPrepared() {
        }

        default void onStarted() {
        }

        default void onProgress(int progress) {
        }

        default void onComplete() {
        }

        default void onStopped() {
        }
    }

    private static final int PROGRESS_INTERVAL_MS = 200;
    private static AudioPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlayerCallback callback;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && callback != null && mediaPlayer.isPlaying()) {
                callback.onProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void play(String path, PlayerCallback callback) {
        play(path, callback, null);
    }

    /** Stops what plays now, then plays the file; a video shows on the surface when one is given. */
    public void play(String path, PlayerCallback callback, Surface surface) {
        stop();
        this.callback = callback;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progressTask);
                if (this.callback != null) {
                    this.callback.onComplete();
                }
            });
            player.prepare();
        } catch (Exception e) {
            stop();
            return;
        }
        callback.onPrepared();
        if (mediaPlayer != player) {
            return;
        }
        player.start();
        callback.onStarted();
        handler.post(progressTask);
    }

    /** Stops the playback, if any, and tells its callback once. */
    public void stop() {
        handler.removeCallbacks(progressTask);
        PlayerCallback stopped = callback;
        callback = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (stopped != null) {
            stopped.onStopped();
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        stop();
    }
}
