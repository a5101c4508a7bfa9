/*
 * Looks up the four echo seek bars in the inflated layout and stores them in EchoFragment; unbind
 * later nulls them and fails if run twice.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class EchoFragment_ViewBinding implements Unbinder {
    private EchoFragment target;

    public EchoFragment_ViewBinding(EchoFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not a BubbleSeekBar, so binding
        // stops at the first bad entry.
        target.skEchoInputVolValue = Utils.findRequiredViewAsType(source, R.id.sk_echo_input_vol_value, "field 'skEchoInputVolValue'", BubbleSeekBar.class);
        target.skEchoOutputVolValue = Utils.findRequiredViewAsType(source, R.id.sk_echo_output_vol_value, "field 'skEchoOutputVolValue'", BubbleSeekBar.class);
        target.skEchoDelayValue = Utils.findRequiredViewAsType(source, R.id.sk_echo_delay_value, "field 'skEchoDelayValue'", BubbleSeekBar.class);
        target.skEchoInputvolPad = Utils.findRequiredViewAsType(source, R.id.sk_echo_inputvol_pad, "field 'skEchoInputvolPad'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        // Because this.target is cleared before the fields, a later unbind call reaches the
        // exception branch.
        EchoFragment target = this.target;
        if (target== null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.skEchoInputVolValue = null;
            target.skEchoOutputVolValue = null;
            target.skEchoDelayValue = null;
            target.skEchoInputvolPad = null;
        }
    }
}
