/*
 * Configures BaseAdjustDialog with one seek bar, sk_bar_repeat_value, paired with repeatCount,
 * against EditSession rather than EffectSettings.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description  音频重复弹窗
 */
public class RepeatAudioDialog extends BaseAdjustDialog {
    public RepeatAudioDialog(Context context) {
        super(context, R.layout.dialog_repeat_adjust, EditSession.class, R.id.sk_bar_repeat_value, "repeatCount");
    }
}
