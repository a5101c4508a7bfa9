/*
 * Attaches the views of an inflated PhaserFragment layout to the fragment's fields and routes
 * clicks on its two radio buttons to the fragment's onViewClicked method. The constructor looks up
 * each view by id in source and fails with an exception naming the field if a view is absent or of
 * the wrong type. The two radio-button views are also held here, so unbind can remove their click
 * listeners after the fragment's fields are cleared. unbind reverses the binding and may run only
 * once per instance, since a second call throws.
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

public class PhaserFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks this binding as already
     * released.
     */
    private PhaserFragment target;

    /**
     * Kept apart from target.radioPhaserT because unbind nulls the fragment field before it
     * removes this view's listener.
     */
    private View radioPhaserTView;
    private View radioPhaserSView;

    public PhaserFragment_ViewBinding(final PhaserFragment target, View source) {
        this.target = target;

        target.tvPhaserGainin = Utils.findRequiredViewAsType(source, R.id.tv_phaser_gainin, "field 'tvPhaserGainin'", TextView.class);
        target.tvPhaserDelay = Utils.findRequiredViewAsType(source, R.id.tv_phaser_delay, "field 'tvPhaserDelay'", TextView.class);
        target.skPhaserDelayValue = Utils.findRequiredViewAsType(source, R.id.sk_phaser_delay_value, "field 'skPhaserDelayValue'", BubbleSeekBar.class);
        target.tvPhaserDecay = Utils.findRequiredViewAsType(source, R.id.tv_phaser_decay, "field 'tvPhaserDecay'", TextView.class);
        target.skPhaserDecayValue = Utils.findRequiredViewAsType(source, R.id.sk_phaser_decay_value, "field 'skPhaserDecayValue'", BubbleSeekBar.class);
        target.tvPhaserSpeed = Utils.findRequiredViewAsType(source, R.id.tv_phaser_speed, "field 'tvPhaserSpeed'", TextView.class);
        target.skPhaserSpeedValue = Utils.findRequiredViewAsType(source, R.id.sk_phaser_speed_value, "field 'skPhaserSpeedValue'", BubbleSeekBar.class);
        View view;
        // The view is found once, then cast and stored in the field, because the same instance
        // also needs a listener and a local reference.
        view = Utils.findRequiredView(source, R.id.radio_phaser_t, "field 'radioPhaserT' and method 'onViewClicked'");
        target.radioPhaserT = Utils.castView(view, R.id.radio_phaser_t, "field 'radioPhaserT'", RadioButton.class);
        radioPhaserTView = view;
        // Both radio buttons call the same handler and pass the clicked view, so onViewClicked can
        // tell them apart by the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_phaser_s, "field 'radioPhaserS' and method 'onViewClicked'");
        target.radioPhaserS = Utils.castView(view, R.id.radio_phaser_s, "field 'radioPhaserS'", RadioButton.class);
        radioPhaserSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.skPhaserGaininValue = Utils.findRequiredViewAsType(source, R.id.sk_phaser_gainin_value, "field 'skPhaserGaininValue'", BubbleSeekBar.class);
    }

    @Override
    public void unbind() {
        PhaserFragment target = this.target;
        // A null target means unbind already ran; throwing here stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhaserGainin = null;
        target.tvPhaserDelay = null;
        target.skPhaserDelayValue = null;
        target.tvPhaserDecay = null;
        target.skPhaserDecayValue = null;
        target.tvPhaserSpeed = null;
        target.skPhaserSpeedValue = null;
        target.radioPhaserT = null;
        target.radioPhaserS = null;
        target.skPhaserGaininValue = null;

        // Uses the locally held views because the fragment's fields were set to null just above.
        radioPhaserTView.setOnClickListener(null);
        radioPhaserTView = null;
        radioPhaserSView.setOnClickListener(null);
        radioPhaserSView = null;
    }
}
