package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description  音频重复弹窗
 */
public class RepeatAudioDialog extends BaseAdjustDialog {
}
