/*
 * A compound view that inflates its own layout into itself and forwards each setter to the inner
 * play button, seek bar or one of the two time labels. Owners drive it from outside: they set the
 * bar's max and progress, format the time strings and attach their own click and seek listeners.
 * The view keeps no playback state of its own.
 */
package com.dormelix.audioeffect.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormelix.audioeffect.R;

/** The playback bar under a list: stop button, position, seek bar and total time. */
public class PlayProgressView extends LinearLayout {

    private final ImageButton ibtnAudioPlay;
    private final SeekBar sbPalyProgress;
    private final TextView tvPlayDuration;
    private final TextView tvAllDuration;

    public PlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become this LinearLayout's children and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_play_progress, this, true);
        ibtnAudioPlay = findViewById(R.id.ibtn_audio_play);
        sbPalyProgress = findViewById(R.id.sb_paly_progress);
        tvPlayDuration = findViewById(R.id.tv_play_duration);
        tvAllDuration = findViewById(R.id.tv_all_duration);
    }

    /** Shows or hides the whole bar. */
    public void setMyPalyVisibility(int visibility) {
        // Acts on this whole view, so the button, bar and labels hide together.
        setVisibility(visibility);
    }

    /** Shows or hides the stop button. */
    public void setAudioPlayVisible(int visibility) {
        ibtnAudioPlay.setVisibility(visibility);
    }

    public void setAudioPlayListener(OnClickListener listener) {
        ibtnAudioPlay.setOnClickListener(listener);
    }

    public void setSbPalyProgressPro(int progress) {
        // Progress uses the unit the owner chose for max; SeekBar clamps values outside 0..max.
        sbPalyProgress.setProgress(progress);
    }

    public void setSbPalyProgressMax(int max) {
        // Set max before progress, or a progress above the old max is clamped.
        sbPalyProgress.setMax(max);
    }

    public void setSbPalyProgressListener(SeekBar.OnSeekBarChangeListener listener) {
        sbPalyProgress.setOnSeekBarChangeListener(listener);
    }

    public void setPlayDuration(String text) {
        // Text is shown as given; the caller does any formatting.
        tvPlayDuration.setText(text);
    }

    public void setTotalDuration(String text) {
        tvAllDuration.setText(text);
    }
}
