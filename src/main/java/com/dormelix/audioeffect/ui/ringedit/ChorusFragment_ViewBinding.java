/*
 * Connects ChorusFragment to its inflated layout and later disconnects it. The constructor finds
 * each required view by id, casts it to the field's type and stores it in the fragment. For the
 * two radio buttons it also installs click listeners that forward to onViewClicked. unbind
 * reverses this once: it nulls every view field, detaches the two listeners and drops its own
 * reference, and a second call throws.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class ChorusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here is what marks the bindings as cleared.
     */
    private ChorusFragment target;

    /**
     * The radio button views are kept here only so unbind can remove their click listeners.
     */
    private View radioChorusTView;
    private View radioChorusSView;

    public ChorusFragment_ViewBinding(final ChorusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.skChorusGaininValue = Utils.findRequiredViewAsType(source, R.id.sk_chorus_gainin_value, "field 'skChorusGaininValue'", BubbleSeekBar.class);
        target.skChorusDelayValue = Utils.findRequiredViewAsType(source, R.id.sk_chorus_delay_value, "field 'skChorusDelayValue'", BubbleSeekBar.class);
        target.skChorusDecayValue = Utils.findRequiredViewAsType(source, R.id.sk_chorus_decay_value, "field 'skChorusDecayValue'", BubbleSeekBar.class);
        target.tvChorusSpeed = Utils.findRequiredViewAsType(source, R.id.tv_chorus_speed, "field 'tvChorusSpeed'", TextView.class);
        target.skChorusSpeedValue = Utils.findRequiredViewAsType(source, R.id.sk_chorus_speed_value, "field 'skChorusSpeedValue'", BubbleSeekBar.class);
        target.skChorusDepthValue = Utils.findRequiredViewAsType(source, R.id.sk_chorus_depth_value, "field 'skChorusDepthValue'", BubbleSeekBar.class);
        // The same view backs both the radioChorusT field and the click handler, so it is looked
        // up once and then cast.
        View view = Utils.findRequiredView(source, R.id.radio_chorus_t, "field 'radioChorusT' and method 'onViewClicked'");
        target.radioChorusT = Utils.castView(view, R.id.radio_chorus_t, "field 'radioChorusT'", RadioButton.class);
        radioChorusTView = view;
        // The debouncing listener ignores a click that arrives too soon after another, so
        // onViewClicked does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_chorus_s, "field 'radioChorusS' and method 'onViewClicked'");
        target.radioChorusS = Utils.castView(view, R.id.radio_chorus_s, "field 'radioChorusS'", RadioButton.class);
        radioChorusSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvChorusSpeedValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_chorus_speed_value_unit, "field 'tvChorusSpeedValueUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local first so it can be nulled straight away, while the view
        // fields are still cleared through the local.
        ChorusFragment target = this.target;
        if (target== null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.skChorusGaininValue = null;
            target.skChorusDelayValue = null;
            target.skChorusDecayValue = null;
            target.tvChorusSpeed = null;
            target.skChorusSpeedValue = null;
            target.skChorusDepthValue = null;
            target.radioChorusT = null;
            target.radioChorusS = null;
            target.tvChorusSpeedValueUnit = null;
            // Removing the listeners ends the link from the views back to the fragment's
            // onViewClicked.
            radioChorusTView.setOnClickListener(null);
            radioChorusTView = null;
            radioChorusSView.setOnClickListener(null);
            radioChorusSView = null;
        }
    }
}
