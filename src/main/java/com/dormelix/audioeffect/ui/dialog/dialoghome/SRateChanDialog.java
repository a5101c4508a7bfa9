/*
 * Offers five sample rates against EditSession: each table entry is a triple of radio id, the name
 * sampleRate and a rate string, from 8000 up to 48000, so the buttons are alternative values for
 * the same name.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;

/**
 * Adds nothing to BaseAdjustDialog but its table; its layout must contain rb_change_samplerate_one.
 */
public class SRateChanDialog extends BaseAdjustDialog {
    public SRateChanDialog(Context context) {
        super(context, R.layout.dialog_samplerate_adjust, EditSession.class, R.id.rb_change_samplerate_one, "sampleRate", "8000",
                R.id.rb_change_samplerate_two, "sampleRate", "16000",
                R.id.rb_change_samplerate_three, "sampleRate", "22050",
                R.id.rb_change_samplerate_four, "sampleRate", "44100",
                R.id.rb_change_samplerate_five, "sampleRate", "48000");
    }
}
