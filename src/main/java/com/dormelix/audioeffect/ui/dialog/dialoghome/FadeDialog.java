package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 淡入淡出音频
 */
public class FadeDialog extends BaseAdjustDialog {
}
