/*
 * Copies the fade-in seek bar's float value into the shared EffectSettings.fadeIn field on every
 * progress change, so later readers see the latest position; the other callbacks do nothing.
 */
package com.dormelix.audioeffect.ui.ringedit;

import com.dormelix.audioeffect.config.EffectSettings;
import com.xw.repo.BubbleSeekBar;

/** Stores the fade panel's fade-in bar (seconds) in EffectSettings. */
public class FadeInProgressListener implements BubbleSeekBar.OnProgressChangedListener {

    public FadeInProgressListener(FadeFragment fragment) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
        // The float value is stored rather than the int, so fractional seconds are kept.
        EffectSettings.fadeIn = progressFloat;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
    }
}
