package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain sk_bar_bass_value.
 */
public class BassDialog extends BaseAdjustDialog {
    public BassDialog(Context context) {
        super(context, R.layout.dialog_bass_adjust, EffectSettings.class, R.id.sk_bar_bass_value, "bassValue");
    }
}
