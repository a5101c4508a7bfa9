package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 摇动音频
 */
public class TremoloDialog extends BaseAdjustDialog {
}
