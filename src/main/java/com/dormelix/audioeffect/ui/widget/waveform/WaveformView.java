/*
 * Renders a SoundFile's per-frame gains as vertical lines across the visible window, starting at
 * pixel offset of the whole waveform, with a grid line and timecode at each new second and an
 * optional playback line. Touches, flings and pinches are only forwarded to the WaveformListener;
 * offset, start and end change only through setParameters and zoom. Zooming rescales those three
 * values so they stay in the same pixel space as maxPos and the time conversions. Until
 * setSoundFile is called, nothing is drawn and the conversions return 0.
 */
package com.dormelix.audioeffect.ui.widget.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dormelix.audioeffect.audio.SoundFile;
import com.dormelix.audioeffect.utils.TimeUtils;

/**
 * Draws a SoundFile's frame gains as a scrollable waveform with a one-second grid, timecodes and
 * the playback line. Positions are pixels of the whole waveform at the current zoom level; level
 * 2 draws one pixel per frame, each level above or below doubles or halves that.
 */
public class WaveformView extends View {

    /** What the owner hears of touches, gestures and each drawn frame. */
    public interface WaveformListener {
        void onTouchStart(float x);

        void onTouchMove(float x);

        void onTouchEnd();

        void onFling(float velocityX);

        void onDraw();

        void onZoomIn();

        void onZoomOut();
    }

    /**
     * Levels run from 0 to 4, that is from a quarter pixel per frame up to four pixels per frame.
     */
    private static final int MAX_ZOOM_LEVEL = 4;

    private final Paint wavePaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private WaveformListener listener;
    private SoundFile soundFile;
    /**
     * Starts at 1, so the height division in onDraw never divides by zero, even for a silent file.
     */
    private int maxGain = 1;
    private int zoomLevel = 2;
    /**
     * start and end are pixel positions at the current zoom that the owner keeps here; zoom
     * rescales them, but onDraw does not use them.
     */
    private int start;
    private int end;
    /**
     * The pixel of the whole waveform that is drawn at the view's left edge.
     */
    private int offset;
    /**
     * -1 keeps the playback line hidden, because onDraw draws it only inside offset..offset+width.
     */
    private int playback = -1;
    private float density = 1f;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF33A3E4);
        playbackPaint.setColor(0xFFFF3361);
        gridPaint.setColor(0x40000000);
        textPaint.setColor(0xFF999999);
        applyDensity(1f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null) {
                    listener.onFling(vx);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private float startSpan;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // Only the horizontal span is used, so vertical pinches never zoom.
                startSpan = Math.abs(d.getCurrentSpanX());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float span = Math.abs(d.getCurrentSpanX());
                // Each change of 40 density-scaled pixels in span fires one zoom step and resets
                // the baseline, so one long pinch can step several levels.
                if (listener != null && span - startSpan > 40 * density) {
                    listener.onZoomIn();
                    startSpan = span;
                } else if (listener != null && startSpan - span > 40 * density) {
                    listener.onZoomOut();
                    startSpan = span;
                }
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public boolean hasSoundFile() {
        return soundFile != null;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Reset before the scan, so a previous file's peak does not scale the new one; the result
        // is the largest frame gain, but at least 1.
        maxGain = 1;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            maxGain = Math.max(maxGain, soundFile.getFrameGains()[i]);
        }
        invalidate();
    }

    public void setZoomLevel(int level) {
        // Clamps to 0..4 but, unlike zoom, leaves start, end and offset unscaled.
        zoomLevel = Math.max(0, Math.min(MAX_ZOOM_LEVEL, level));
        invalidate();
    }

    /** Scales line and text sizes to the screen. */
    public void applyDensity(float density) {
        this.density = density;
        textPaint.setTextSize(12 * density);
        playbackPaint.setStrokeWidth(2 * density);
        invalidate();
    }

    public void zoomIn() {
        zoom(zoomLevel + 1);
    }

    public void zoomOut() {
        zoom(zoomLevel - 1);
    }

    /** Keeps the view's centre on the same moment while the scale changes. */
    private void zoom(int level) {
        // Out-of-range levels are ignored rather than clamped, so zoomIn at level 4 does nothing.
        if (level < 0 || level > MAX_ZOOM_LEVEL) {
            return;
        }
        // Example: going from level 2 to 3 gives factor 2. With width 400 and offset 100, the
        // centre pixel 300 becomes 600 and the new offset is 400, so the same moment stays
        // centred. Offset is never set below 0.
        float factor = (float) Math.pow(2, level - zoomLevel);
        zoomLevel = level;
        start = (int) (start * factor);
        end = (int) (end * factor);
        int center = (int) ((offset + getMeasuredWidth() / 2) * factor);
        offset = Math.max(0, center - getMeasuredWidth() / 2);
        invalidate();
    }

    private float pixelsPerFrame() {
        // Level 2 gives 1, level 0 gives 0.25 and level 4 gives 4.
        return (float) Math.pow(2, zoomLevel - 2);
    }

    /** The whole waveform's width in pixels. */
    public int maxPos() {
        // Truncated to whole pixels: at level 0, a 10-frame file is 2 pixels wide.
        return soundFile == null ? 0 : (int) (soundFile.getNumFrames() * pixelsPerFrame());
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** The playback line's pixel, or -1 for none. */
    public void setPlayback(int pos) {
        playback = pos;
    }

    public int pixelsToMillisecs(int pixels) {
        if (soundFile == null) {
            return 0;
        }
        // Pixels become frames, then samples, then milliseconds. With 1024 samples per frame at
        // 44100 Hz and level 2, 441 pixels give 441*1000*1024/44100 = 10240 ms.
        return (int) (pixels * 1000.0 * soundFile.getSamplesPerFrame()
                / (soundFile.getSampleRate() * pixelsPerFrame()));
    }

    public int millisecsToPixels(int msecs) {
        if (soundFile == null) {
            return 0;
        }
        // This is the inverse of pixelsToMillisecs. Both truncate toward zero, so a round trip can
        // lose a pixel or a millisecond.
        return (int) (msecs * pixelsPerFrame() * soundFile.getSampleRate()
                / (1000.0 * soundFile.getSamplesPerFrame()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch is tracked even while touches are
        // also reported below.
        scaleDetector.onTouchEvent(event);
        // A fling ends the touch itself (onFling), so its ACTION_UP is not passed on as a tap.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (listener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onTouchStart(event.getX());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves during a pinch are not reported, so zooming does not also scroll.
                    if (!scaleDetector.isInProgress()) {
                        listener.onTouchMove(event.getX());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onTouchEnd();
                    break;
            }
        }
        // Always returns true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int center = height / 2;
            int[] gains = soundFile.getFrameGains();
            float perFrame = pixelsPerFrame();
            // Stops where the waveform ends if it is narrower than the view; if offset is past
            // maxPos, the loop draws nothing.
            int last = Math.min(width, maxPos() - offset);
            for (int x = 0; x < last; x++) {
                int pos = offset + x;
                int second = pixelsToMillisecs(pos) / 1000;
                // A grid line and timecode go at pixel 0 and wherever the whole second differs
                // from the previous pixel's.
                if (pos == 0 || second != pixelsToMillisecs(pos - 1) / 1000) {
                    canvas.drawLine(x, 0, x, height, gridPaint);
                    canvas.drawText(TimeUtils.formatTime(second * 1000), x + 2 * density,
                            textPaint.getTextSize(), textPaint);
                }
                // Each pixel covers the frames from pos/perFrame up to (pos+1)/perFrame, and the
                // loudest of them is drawn. At level 0 that is four frames. At level 4, pixel 5
                // gives first 1 and next 1, and the loop still reads frame 1 once.
                int first = (int) (pos / perFrame);
                int next = Math.min(soundFile.getNumFrames(), (int) ((pos + 1) / perFrame));
                int gain = 0;
                for (int f = first; f < Math.max(next, first + 1) && f < soundFile.getNumFrames(); f++) {
                    gain = Math.max(gain, gains[f]);
                }
                // Scaled so the loudest frame reaches one pixel from the edges: with height 200
                // and gain equal to maxGain, h is 99 and the line runs from 1 to 200.
                int h = gain * (center - 1) / maxGain;
                canvas.drawLine(x, center - h, x, center + 1 + h, wavePaint);
            }
            if (playback >= offset && playback < offset + width) {
                // playback is in the whole-waveform pixel space, so offset is subtracted to reach
                // view coordinates.
                canvas.drawLine(playback - offset, 0, playback - offset, height, playbackPaint);
            }
        }
        if (listener != null) {
            // Called on every draw, whether or not a sound file is set.
            listener.onDraw();
        }
    }
}
