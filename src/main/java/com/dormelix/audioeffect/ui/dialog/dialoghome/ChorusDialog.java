/*
 * Configures BaseAdjustDialog for chorus on EffectSettings: five seek bars paired with names, then
 * two radio triples giving chorusMode the value "-t" or "-s".
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description Chorus 音频
 */
public class ChorusDialog extends BaseAdjustDialog {
    public ChorusDialog(Context context) {
        // The name "chorusSpeed/100" is passed with its slash, as written.
        super(context, R.layout.dialog_chorus_adjust, EffectSettings.class, R.id.sk_chorus_gainin_value, "chorusGainIn",
                R.id.sk_chorus_delay_value, "chorusDelay", R.id.sk_chorus_decay_value, "chorusDecay",
                R.id.sk_chorus_speed_value, "chorusSpeed/100", R.id.sk_chorus_depth_value, "chorusDepth",
                R.id.radio_chorus_t, "chorusMode", "-t", R.id.radio_chorus_s, "chorusMode", "-s");
    }
}
