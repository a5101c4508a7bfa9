/*
 * Configures BaseAdjustDialog for tremolo with two seek bars on EffectSettings, frequency and
 * depth; the binding checks only the frequency bar.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 摇动音频
 */
public class TremoloDialog extends BaseAdjustDialog {
    public TremoloDialog(Context context) {
        super(context, R.layout.dialog_tremolo_adjust, EffectSettings.class, R.id.sk_tremolo_frequency_value, "tremoloFrequency",
                R.id.sk_tremolo_depth_value, "tremoloDepth");
    }
}
