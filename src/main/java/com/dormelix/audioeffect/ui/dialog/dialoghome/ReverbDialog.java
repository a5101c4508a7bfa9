/*
 * Configures BaseAdjustDialog on EffectSettings with four reverb seek bars, pairing reverb, room
 * scale, wet and delay ids with reverberance, room scale, wet gain and pre-delay names.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description Reverb 音频弹窗
 */
public class ReverbDialog extends BaseAdjustDialog {
    public ReverbDialog(Context context) {
        super(context, R.layout.dialog_reverb_adjust, EffectSettings.class, R.id.sk_bar_reverb_value, "reverbReverberance",
                R.id.sk_bar_roomscale_value, "reverbRoomScale", R.id.sk_bar_wet_value, "reverbWetGain", R.id.sk_bar_delay_value, "reverbPreDelay");
    }
}
