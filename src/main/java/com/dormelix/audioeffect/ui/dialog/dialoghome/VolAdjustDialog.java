package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; all behaviour comes from the base class.
 */
public class VolAdjustDialog extends BaseAdjustDialog {
    public VolAdjustDialog(Context context) {
        super(context, R.layout.dialog_vol_adjust, EditSession.class, R.id.sk_bar_vol_value, "volumeValue");
    }
}
