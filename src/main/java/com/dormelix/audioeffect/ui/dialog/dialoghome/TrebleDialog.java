package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; TrebleFragment binds the same sk_bar_treble_value id.
 */
public class TrebleDialog extends BaseAdjustDialog {
    public TrebleDialog(Context context) {
        super(context, R.layout.dialog_treble_adjust, EffectSettings.class, R.id.sk_bar_treble_value, "trebleValue");
    }
}
