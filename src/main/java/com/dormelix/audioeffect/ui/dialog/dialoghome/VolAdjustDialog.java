package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; all behaviour comes from the base class.
 */
public class VolAdjustDialog extends BaseAdjustDialog {
}
