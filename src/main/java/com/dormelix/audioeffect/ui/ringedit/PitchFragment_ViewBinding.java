/*
 * Binds PitchFragment's single slider field from the inflated view, and unbind sets that field
 * back to null. A missing or mistyped view makes the constructor fail.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class PitchFragment_ViewBinding implements Unbinder {
    private PitchFragment target;

    public PitchFragment_ViewBinding(PitchFragment target, View source) {
        this.target = target;

        target.skBarPitchValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_pitch_value, "field 'skBarPitchValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        PitchFragment target = this.target;
        // A second unbind on the same instance throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skBarPitchValue = null;
    }
}
