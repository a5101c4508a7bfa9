package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description overdrive 音频
 */
public class OverdriveDialog extends BaseAdjustDialog {
}
