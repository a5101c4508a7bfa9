/*
 * Copies ReverbFragment's four slider views from the inflated layout into its fields, and unbind
 * sets all four back to null. The constructor fails on the first view that is absent or of the
 * wrong type, so every one of these ids must exist in the layout.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class ReverbFragment_ViewBinding implements Unbinder {
    private ReverbFragment target;

    /**
     * Lookup order does not matter; each call is independent and writes one field.
     */
    public ReverbFragment_ViewBinding(ReverbFragment target, View source) {
        this.target = target;

        target.skBarReverbValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_reverb_value, "field 'skBarReverbValue'", BubbleSeekBar.class);
        target.skBarWetValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_wet_value, "field 'skBarWetValue'", BubbleSeekBar.class);
        target.skBarDelayValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_delay_value, "field 'skBarDelayValue'", BubbleSeekBar.class);
        target.skBarRoomscaleValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_roomscale_value, "field 'skBarRoomscaleValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        ReverbFragment target = this.target;
        // Guards against a second unbind, which would otherwise act on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skBarReverbValue = null;
        target.skBarWetValue = null;
        target.skBarDelayValue = null;
        target.skBarRoomscaleValue = null;
    }
}
