/*
 * Binds MainActivity's bottom bar. Each field is looked up by id and checked against its type, and
 * the four tab containers also get debounced click listeners that call onViewClicked. The
 * containers are kept in private fields too, so unbind can remove those listeners after it clears
 * the activity's fields. unbind may run only once.
 */
package com.dormelix.audioeffect.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept here because unbind sets the activity's fields to null first and still has to remove
     * these listeners afterwards.
     */
    private View viewTabHome;
    private View viewTabMyworks;
    private View viewTabMine;
    private View viewTabBillboard;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // every bound field is non-null once construction ends.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.imvTabHome = Utils.findRequiredViewAsType(source, R.id.imv_tab_home, "field 'imvTabHome'", ImageView.class);
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        // The raw View is kept for the listener and cast separately for the field; the description
        // string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.rl_tab_home, "field 'rlTabHome' and method 'onViewClicked'");
        target.rlTabHome = Utils.castView(view, R.id.rl_tab_home, "field 'rlTabHome'", RelativeLayout.class);
        viewTabHome = view;
        // The debouncing listener ignores a click that comes right after one already handled, so a
        // fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imvTabMyworks = Utils.findRequiredViewAsType(source, R.id.imv_tab_myworks, "field 'imvTabMyworks'", ImageView.class);
        target.tvTabMyworks = Utils.findRequiredViewAsType(source, R.id.tv_tab_myworks, "field 'tvTabMyworks'", TextView.class);
        // The same local variable is reused for each tab container; each one is saved to its own
        // field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.rl_tab_myworks, "field 'rlTabMyworks' and method 'onViewClicked'");
        target.rlTabMyworks = Utils.castView(view, R.id.rl_tab_myworks, "field 'rlTabMyworks'", RelativeLayout.class);
        viewTabMyworks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imvTabMine = Utils.findRequiredViewAsType(source, R.id.imv_tab_mine, "field 'imvTabMine'", ImageView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onViewClicked'");
        target.rlTabMine = Utils.castView(view, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        viewTabMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // homeBottom, like the icon and label fields, gets no click listener.
        target.homeBottom = Utils.findRequiredViewAsType(source, R.id.home_bottom, "field 'homeBottom'", LinearLayout.class);
        target.imvTabBillboard = Utils.findRequiredViewAsType(source, R.id.imv_tab_billboard, "field 'imvTabBillboard'", ImageView.class);
        target.tvTabBillboard = Utils.findRequiredViewAsType(source, R.id.tv_tab_billboard, "field 'tvTabBillboard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab_billboard, "field 'rlTabBillboard' and method 'onViewClicked'");
        target.rlTabBillboard = Utils.castView(view, R.id.rl_tab_billboard, "field 'rlTabBillboard'", RelativeLayout.class);
        viewTabBillboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared while the activity's fields are still
        // reached through the copy.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so a second call throws at the check above.
            this.target = null;
            target.content = null;
            target.imvTabHome = null;
            target.tvTabHome = null;
            target.rlTabHome = null;
            target.imvTabMyworks = null;
            target.tvTabMyworks = null;
            target.rlTabMyworks = null;
            target.imvTabMine = null;
            target.tvTabMine = null;
            target.rlTabMine = null;
            target.homeBottom = null;
            target.imvTabBillboard = null;
            target.tvTabBillboard = null;
            target.rlTabBillboard = null;
            // The listeners are removed through the saved container views, because the activity's
            // container fields were just set to null.
            this.viewTabHome.setOnClickListener(null);
            this.viewTabHome = null;
            this.viewTabMyworks.setOnClickListener(null);
            this.viewTabMyworks = null;
            this.viewTabMine.setOnClickListener(null);
            this.viewTabMine = null;
            this.viewTabBillboard.setOnClickListener(null);
            this.viewTabBillboard = null;
        }
    }
}
