package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 改变音调频率弹窗
 */
public class PitchDialog extends BaseAdjustDialog {
}
