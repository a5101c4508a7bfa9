/*
 * Binds TrebleFragment's single slider field from the inflated view and clears it in unbind. A
 * missing or mistyped view makes the constructor throw.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TrebleFragment_ViewBinding implements Unbinder {
    private TrebleFragment target;


    public TrebleFragment_ViewBinding(TrebleFragment target, View source) {
        this.target = target;

        target.skBarTrebleValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_treble_value, "field 'skBarTrebleValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        TrebleFragment target = this.target;
        // A null target means this binding was already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skBarTrebleValue = null;
    }
}
