package com.dormelix.audioeffect.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A focusable marker view that forwards draw, focus, key and touch events to a listener.
 */
public class MarkerView extends ImageView {

    // interface for a Listener that receives marker related events
    public interface MarkerListener {
        public void onMarkerDraw();

        public void onTouchDown(MarkerView marker, float pos);

        public void onTouchUp(MarkerView marker);

        public void onTouchMove(MarkerView marker, float pos);

        public void moveLeft(MarkerView marker, int pixel);

        public void moveRight(MarkerView marker, int pixel);

        public void onKeyReleased();

        public void onClick(MarkerView marker);

        public void onFocus(MarkerView marker);
    }

    ;


    private int         pressCount;         // pressed keys count
    private MarkerListener  listener;       // listener for marker events

    /**
     * constructor with context and attributes set
     *
     * @param context the view context
     * @param attrs   the attributes set
     */
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be focusable, or D-pad keys never reach onKeyDown.
        this.setFocusable(true);
        pressCount = 0;
        listener = null;
    }

    /*
     * overridden draw handler
     *
     * simply calls the listeners onMarkerDraw handler
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the image is drawn, on every redraw.
        if (listener != null)
            listener.onMarkerDraw();
    }

    /*
     * overridden onFocusChanged handler
     *
     * calls the listeners onFocus handler if the focus was gained
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The listener hears of gained focus before the superclass handles the change.
        if (gainFocus && listener != null) {
            listener.onFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /*
     * overridden onKeyDown handler
     *
     * simply increments the pressCount and calls the listeners
     * corresponding handlers for Left, Right and Center keys
     *
     * if other keys were pressed or no listener is set, the underlying
     * onKeyDown method is called with the keyCode
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        pressCount++;
        // Key repeats raise the step with integer division: pressCount 1 gives sqrt(1)=1, 6 gives
        // sqrt(4)=2 and 16 gives sqrt(9)=3 pixels.
        int increase = (int)Math.sqrt(pressCount/2 + 1);

        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.moveLeft(this, increase);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.moveRight(this, increase);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                listener.onClick(this);
                return true;
            }
        }
        // Other keys, or any key with no listener, get ImageView's default handling.
        return super.onKeyDown(keyCode, event);
    }

    /*
     * overridden onKeyUp handler
     * simply resets the pressCount and calls the listener's onKeyReleased handler
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the step to 1 pixel.
        pressCount = 0;

        if (listener != null) {
            listener.onKeyReleased();
        }
        return super.onKeyUp(keyCode, event);
    }

    /*
     * overridden onTouchEvent
     *
     * requests focus on press and passes press, move and release
     * with the raw x position to the listeners touch handlers
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling requires setListener to have been called first; with no listener, a touch
        // throws NullPointerException.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // The raw x is a screen coordinate, not relative to this view.
                this.listener.onTouchDown(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                this.listener.onTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onTouchUp(this);
                break;
        }
        // Every event is consumed, including ACTION_CANCEL, which never reaches onTouchUp.
        return true;
    }

    /**
     * Sets the marker listener
     *
     * @param listener the listener to set
     */
    public void setListener(MarkerListener listener) {
        // Passing null removes the listener; the draw, focus and key handlers then skip it.
        this.listener = listener;
    }

}
