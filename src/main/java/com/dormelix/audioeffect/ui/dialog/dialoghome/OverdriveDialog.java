/*
 * Configures BaseAdjustDialog for overdrive on EffectSettings with two seek bar pairs, naming
 * overdriveGain and overdriveColour; its binding checks the TextView tv_overdrive_gain.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description overdrive 音频
 */
public class OverdriveDialog extends BaseAdjustDialog {
    public OverdriveDialog(Context context) {
        super(context, R.layout.dialog_overdrive_adjust, EffectSettings.class, R.id.sk_overdrive_gain_value, "overdriveGain",
                R.id.sk_overdrive_colour_value, "overdriveColour");
    }
}
