/*
 * Configures BaseAdjustDialog with four seek bar pairs on EffectSettings, for input volume, output
 * volume, delay and decay.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain sk_echo_input_vol_value.
 */
public class EchoDialog extends BaseAdjustDialog {
    public EchoDialog(Context context) {
        // echoDecay is paired with the id sk_echo_inputvol_pad, not an id named after decay.
        super(context, R.layout.dialog_echo_adjust, EffectSettings.class, R.id.sk_echo_input_vol_value, "echoInputVolume",
                R.id.sk_echo_output_vol_value, "echoOutputVolume", R.id.sk_echo_delay_value, "echoDelay",
                R.id.sk_echo_inputvol_pad, "echoDecay");
    }
}
