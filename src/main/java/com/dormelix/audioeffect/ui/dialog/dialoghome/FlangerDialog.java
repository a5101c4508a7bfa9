/*
 * Configures BaseAdjustDialog with six flanger seek bars on EffectSettings, for delay, depth,
 * regen, width, speed and phase, plus radio triples giving flangerShape "sin" or "tri" and
 * flangerInterp "lin" or "qua".
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain tv_flanger_delay.
 */
public class FlangerDialog extends BaseAdjustDialog {
    public FlangerDialog(Context context) {
        // tv_flanger_delay, named in the class comment, is checked by FlangerDialog_ViewBinding
        // and does not appear in this table.
        super(context, R.layout.dialog_flanger_adjust, EffectSettings.class, R.id.sk_flanger_delay_value, "flangerDelay",
                R.id.sk_flanger_depth_value, "flangerDepth", R.id.sk_flanger_regen_value, "flangerRegen",
                R.id.sk_flanger_width_value, "flangerWidth", R.id.sk_flanger_speed_value, "flangerSpeed",
                R.id.sk_flanger_phase_value, "flangerPhase",
                R.id.radio_flanger_shape_s, "flangerShape", "sin", R.id.radio_flanger_shape_t, "flangerShape", "tri",
                R.id.radio_flanger_interp_l, "flangerInterp", "lin", R.id.radio_flanger_interp_q, "flangerInterp", "qua");
    }
}
