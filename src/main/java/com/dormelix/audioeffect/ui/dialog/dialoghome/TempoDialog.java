/*
 * Configures BaseAdjustDialog with one seek bar, sk_bar_tempo_value, paired with tempoValue; like
 * the repeat dialog it names EditSession, not EffectSettings.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 改变播放速率弹窗
 */
public class TempoDialog extends BaseAdjustDialog {
    public TempoDialog(Context context) {
        super(context, R.layout.dialog_tempo_adjust, EditSession.class, R.id.sk_bar_tempo_value, "tempoValue");
    }
}
