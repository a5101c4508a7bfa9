/*
 * Connects HomeEffectHolder to its layout: it finds the no-effect view by id, stores it in
 * ccNonEffect and routes its clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class HomeEffectHolder_ViewBinding implements Unbinder {
    private HomeEffectHolder target;

    public HomeEffectHolder_ViewBinding(final HomeEffectHolder target, View source) {
        this.target = target;
        // findRequiredView throws instead of returning null when the id is absent, so the
        // setOnClickListener call below can dereference the field.
        target.ccNonEffect = Utils.castView(Utils.findRequiredView(source, R.id.cc_non_effect,
                "field 'ccNonEffect' and method 'onViewClicked'"), R.id.cc_non_effect, "field 'ccNonEffect'",
                TextView.class);
        // The debouncing listener drops a click that comes too soon after one already handled,
        // before doClick runs.
        target.ccNonEffect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was set to null by the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ccNonEffect.setOnClickListener(null);
            target.ccNonEffect = null;
            this.target = null;
        }
    }
}
