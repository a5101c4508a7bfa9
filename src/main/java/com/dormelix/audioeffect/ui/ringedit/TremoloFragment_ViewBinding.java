/*
 * Copies TremoloFragment's frequency and depth sliders from the inflated layout into its fields,
 * and unbind sets both back to null. Either view being absent or of the wrong type makes the
 * constructor throw. unbind may run only once per instance.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TremoloFragment_ViewBinding implements Unbinder {
    private TremoloFragment target;

    /**
     * Each lookup names its field in the exception message, so a failure points to the missing
     * slider.
     */
    public TremoloFragment_ViewBinding(TremoloFragment target, View source) {
        this.target = target;

        target.skTremoloFrequencyValue = Utils.findRequiredViewAsType(source, R.id.sk_tremolo_frequency_value, "field 'skTremoloFrequencyValue'", BubbleSeekBar.class);
        target.skTremoloDepthValue = Utils.findRequiredViewAsType(source, R.id.sk_tremolo_depth_value, "field 'skTremoloDepthValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        TremoloFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skTremoloFrequencyValue = null;
        target.skTremoloDepthValue = null;
    }
}
