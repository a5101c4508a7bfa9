/*
 * Binds DelayFragment's single seek bar from the inflated layout and clears it again on unbind,
 * which throws if called a second time.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class DelayFragment_ViewBinding implements Unbinder {
    private DelayFragment target;

    public DelayFragment_ViewBinding(DelayFragment target, View source) {
        this.target = target;

        // The lookup throws if that id is absent from the view tree or is not a BubbleSeekBar.
        target.skBarDelayValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_bass_value, "field 'skBarDelayValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        DelayFragment target = this.target;
        if (target== null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.skBarDelayValue = null;
        }
    }
}
