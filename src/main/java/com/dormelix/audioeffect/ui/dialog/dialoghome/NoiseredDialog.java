package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain sk_bar_noisered_value.
 */
public class NoiseredDialog extends BaseAdjustDialog {
    public NoiseredDialog(Context context) {
        super(context, R.layout.dialog_noisered_adjust, EditSession.class, R.id.sk_bar_noisered_value, "noiseredValue");
    }
}
