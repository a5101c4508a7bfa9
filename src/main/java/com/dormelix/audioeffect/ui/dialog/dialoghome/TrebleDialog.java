package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; TrebleFragment binds the same sk_bar_treble_value id.
 */
public class TrebleDialog extends BaseAdjustDialog {
}
