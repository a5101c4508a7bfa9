package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; its layout must contain sk_echo_input_vol_value.
 */
public class EchoDialog extends BaseAdjustDialog {
}
