package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 改变播放速率弹窗
 */
public class TempoDialog extends BaseAdjustDialog {
}
