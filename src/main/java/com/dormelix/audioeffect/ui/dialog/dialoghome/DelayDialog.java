package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout is bound through sk_bar_bass_value.
 */
public class DelayDialog extends BaseAdjustDialog {
    public DelayDialog(Context context) {
        super(context, R.layout.dialog_delay_adjust, EffectSettings.class, R.id.sk_bar_bass_value, "delayValue");
    }
}
