package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description Chorus 音频
 */
public class ChorusDialog extends BaseAdjustDialog {
}
