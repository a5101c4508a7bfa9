/*
 * TextView that scrolls its text endlessly, with repeat limit -1, as a one-line marquee each time
 * it is attached to a window.
 */
package com.dormelix.audioeffect.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setSingleLine(true);
        this.setMarqueeRepeatLimit(-1);
        // A marquee only animates on a selected or focused view, so selecting it starts scrolling
        // without taking focus.
        this.setSelected(true);
    }
}
