/*
 * Configures BaseAdjustDialog with a single seek bar, sk_bar_pitch_value, paired with the name
 * pitchValue on EffectSettings, the same shape as the bass and treble dialogs.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 改变音调频率弹窗
 */
public class PitchDialog extends BaseAdjustDialog {
    public PitchDialog(Context context) {
        super(context, R.layout.dialog_pitch_adjust, EffectSettings.class, R.id.sk_bar_pitch_value, "pitchValue");
    }
}
