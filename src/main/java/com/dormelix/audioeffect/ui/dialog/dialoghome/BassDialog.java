package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; its layout must contain sk_bar_bass_value.
 */
public class BassDialog extends BaseAdjustDialog {
}
