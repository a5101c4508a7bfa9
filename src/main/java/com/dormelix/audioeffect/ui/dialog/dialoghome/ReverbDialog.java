package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description Reverb 音频弹窗
 */
public class ReverbDialog extends BaseAdjustDialog {
}
