/*
 * Configures BaseAdjustDialog for fading with two seek bar pairs on EffectSettings:
 * sk_bar_fadein_value with fadeIn and sk_bar_fadeout_value with fadeOut.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * @description 淡入淡出音频
 */
public class FadeDialog extends BaseAdjustDialog {
    public FadeDialog(Context context) {
        super(context, R.layout.dialog_fade_adjust, EffectSettings.class, R.id.sk_bar_fadein_value, "fadeIn",
                R.id.sk_bar_fadeout_value, "fadeOut");
    }
}
