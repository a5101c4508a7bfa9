/*
 * Fills EqualizerFragment's three label fields and three seek bar fields from the inflated layout,
 * and unbind sets all six back to null. No click listeners are attached, so unbind has only fields
 * to clear.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class EqualizerFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeat call is
     * detected.
     */
    private EqualizerFragment target;

    public EqualizerFragment_ViewBinding(EqualizerFragment target, View source) {
        this.target = target;

        // Labels and bars are looked up in pairs. Each call throws if the id is missing or the
        // view has the wrong type, and names the field in the message.
        target.tvEqualizerFrequency = Utils.findRequiredViewAsType(source, R.id.tv_equalizer_frequency, "field 'tvEqualizerFrequency'", TextView.class);
        target.skEqualizerFrequencyValue = Utils.findRequiredViewAsType(source, R.id.sk_equalizer_frequency_value, "field 'skEqualizerFrequencyValue'", BubbleSeekBar.class);
        target.tvEqualizerQ = Utils.findRequiredViewAsType(source, R.id.tv_equalizer_q, "field 'tvEqualizerQ'", TextView.class);
        target.skEqualizerQValue = Utils.findRequiredViewAsType(source, R.id.sk_equalizer_q_value, "field 'skEqualizerQValue'", BubbleSeekBar.class);
        target.tvEqualizerGain = Utils.findRequiredViewAsType(source, R.id.tv_equalizer_gain, "field 'tvEqualizerGain'", TextView.class);
        target.skEqualizerGainValue = Utils.findRequiredViewAsType(source, R.id.sk_equalizer_gain_value, "field 'skEqualizerGainValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        EqualizerFragment target = this.target;
        if (target== null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvEqualizerFrequency = null;
            target.skEqualizerFrequencyValue = null;
            target.tvEqualizerQ = null;
            target.skEqualizerQValue = null;
            target.tvEqualizerGain = null;
            target.skEqualizerGainValue = null;
        }
    }
}
