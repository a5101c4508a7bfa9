/*
 * Configures BaseAdjustDialog on EffectSettings with four phaser seek bars, for gain in, delay,
 * decay and speed, and two radio triples giving phaserShape "-t" or "-s".
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain tv_phaser_gainin.
 */
public class PhaserDialog extends BaseAdjustDialog {
    public PhaserDialog(Context context) {
        // These radio values match ChorusDialog's, but are paired with the name phaserShape
        // instead of chorusMode.
        super(context, R.layout.dialog_phaser_adjust, EffectSettings.class, R.id.sk_phaser_gainin_value, "phaserGainIn",
                R.id.sk_phaser_delay_value, "phaserDelay", R.id.sk_phaser_decay_value, "phaserDecay",
                R.id.sk_phaser_speed_value, "phaserSpeed",
                R.id.radio_phaser_t, "phaserShape", "-t", R.id.radio_phaser_s, "phaserShape", "-s");
    }
}
