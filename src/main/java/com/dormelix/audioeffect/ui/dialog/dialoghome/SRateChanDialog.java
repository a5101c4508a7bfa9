package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; its layout must contain rb_change_samplerate_one.
 */
public class SRateChanDialog extends BaseAdjustDialog {
}
