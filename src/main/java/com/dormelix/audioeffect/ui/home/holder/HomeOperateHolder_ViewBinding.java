/*
 * Assigns flOperate from the layout by id and clears it on unbind. No click listener is set here,
 * because each operation entry gets its callback when HomeOperateHolder adds it.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dormelix.audioeffect.R;

public class HomeOperateHolder_ViewBinding implements Unbinder {
    private HomeOperateHolder target;

    public HomeOperateHolder_ViewBinding(HomeOperateHolder target, View source) {
        this.target = target;
        target.flOperate = Utils.findRequiredViewAsType(source, R.id.fl_operate, "field 'flOperate'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        // Throws on a second unbind, since target was set to null the first time.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.flOperate = null;
            this.target = null;
        }
    }
}
