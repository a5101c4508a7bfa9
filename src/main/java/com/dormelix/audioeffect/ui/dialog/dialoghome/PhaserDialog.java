package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog; its layout must contain tv_phaser_gainin.
 */
public class PhaserDialog extends BaseAdjustDialog {
}
