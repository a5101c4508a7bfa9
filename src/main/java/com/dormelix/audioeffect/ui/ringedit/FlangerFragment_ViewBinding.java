/*
 * Connects FlangerFragment's sixteen annotated fields to views in its inflated layout, and later
 * disconnects them. ButterKnife.bind(this, view) in the fragment builds this class by its
 * _ViewBinding name, and the constructor looks up each id in the source view and casts it to the
 * field's type. The resulting Unbinder is what the fragment passes to setUnbinder. unbind releases
 * the views and may be called only once.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class FlangerFragment_ViewBinding implements Unbinder
{
    private FlangerFragment target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, when an id is missing from the
     * layout or the view has another class. A layout edit that drops or retypes one of these views
     * therefore fails at bind time instead of leaving a null field.
     */
    public FlangerFragment_ViewBinding ( FlangerFragment target, View source )
    {
        // Kept so unbind can reach the fragment; its null state also marks that unbinding has
        // already happened.
        this.target = target;

        target.tvFlangerDelay = Utils.findRequiredViewAsType( source, R.id.tv_flanger_delay, "field 'tvFlangerDelay'", TextView.class );
        target.skFlangerDelayValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_delay_value, "field 'skFlangerDelayValue'", BubbleSeekBar.class );
        target.tvFlangerDepth = Utils.findRequiredViewAsType( source, R.id.tv_flanger_depth, "field 'tvFlangerDepth'", TextView.class );
        target.skFlangerDepthValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_depth_value, "field 'skFlangerDepthValue'", BubbleSeekBar.class );
        target.tvFlangerRegen = Utils.findRequiredViewAsType( source, R.id.tv_flanger_regen, "field 'tvFlangerRegen'", TextView.class );
        target.skFlangerRegenValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_regen_value, "field 'skFlangerRegenValue'", BubbleSeekBar.class );
        target.tvFlangerWidth = Utils.findRequiredViewAsType( source, R.id.tv_flanger_width, "field 'tvFlangerWidth'", TextView.class );
        target.skFlangerWidthValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_width_value, "field 'skFlangerWidthValue'", BubbleSeekBar.class );
        target.tvFlangerSpeed = Utils.findRequiredViewAsType( source, R.id.tv_flanger_speed, "field 'tvFlangerSpeed'", TextView.class );
        target.skFlangerSpeedValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_speed_value, "field 'skFlangerSpeedValue'", BubbleSeekBar.class );
        target.tvFlangerPhase = Utils.findRequiredViewAsType( source, R.id.tv_flanger_phase, "field 'tvFlangerPhase'", TextView.class );
        target.skFlangerPhaseValue = Utils.findRequiredViewAsType( source, R.id.sk_flanger_phase_value, "field 'skFlangerPhaseValue'", BubbleSeekBar.class );
        target.radioFlangerShapeT = Utils.findRequiredViewAsType( source, R.id.radio_flanger_shape_t, "field 'radioFlangerShapeT'", RadioButton.class );
        target.radioFlangerShapeS = Utils.findRequiredViewAsType( source, R.id.radio_flanger_shape_s, "field 'radioFlangerShapeS'", RadioButton.class );
        target.radioFlangerInterpL = Utils.findRequiredViewAsType( source, R.id.radio_flanger_interp_l, "field 'radioFlangerInterpL'", RadioButton.class );
        target.radioFlangerInterpQ = Utils.findRequiredViewAsType( source, R.id.radio_flanger_interp_q, "field 'radioFlangerInterpQ'", RadioButton.class );
    }

    /**
     * Moves the target out of this.target before touching any field, so a second call sees null
     * and throws instead of running again.
     */
    @Override
    public void unbind ()
    {
        FlangerFragment target = this.target;
        if ( target == null ) {throw new IllegalStateException( "Bindings already cleared." );}
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree; any later use
        // of these fields throws NullPointerException until the fragment is bound again.
        target.tvFlangerDelay = null;
        target.skFlangerDelayValue = null;
        target.tvFlangerDepth = null;
        target.skFlangerDepthValue = null;
        target.tvFlangerRegen = null;
        target.skFlangerRegenValue = null;
        target.tvFlangerWidth = null;
        target.skFlangerWidthValue = null;
        target.tvFlangerSpeed = null;
        target.skFlangerSpeedValue = null;
        target.tvFlangerPhase = null;
        target.skFlangerPhaseValue = null;
        target.radioFlangerShapeT = null;
        target.radioFlangerShapeS = null;
        target.radioFlangerInterpL = null;
        target.radioFlangerInterpQ = null;
    }
}
