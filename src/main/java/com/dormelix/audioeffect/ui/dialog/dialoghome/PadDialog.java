package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.content.Context;
import android.widget.TextView;

import com.arthenica.ffmpegkit.FFprobeKit;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.ui.dialog.BaseAdjustDialog;
import com.dormelix.audioeffect.utils.TimeUtils;

/**
 * Adds to BaseAdjustDialog its table and showForAudio; its layout must contain tv_pad_length.
 */
public class PadDialog extends BaseAdjustDialog {
    TextView tvPadLength;

    public PadDialog(Context context) {
        super(context, R.layout.dialog_pad_adjust, EditSession.class, R.id.sk_bar_pad_value, "padLength");
    }

    /** Shows the dialog with the length of the audio at path (ffprobe) above the silence bar. */
    public void showForAudio(String path) {
        showDialog();
        String out = FFprobeKit.executeWithArguments(new String[]{"-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", path}).getOutput();
        try {
            tvPadLength.setText(getContext().getString(R.string.dialogs_pad_length,
                    TimeUtils.formatTime(Math.round(Float.parseFloat(out.trim()) * 1000))));
        } catch (NumberFormatException e) {
            tvPadLength.setText(getContext().getString(R.string.dialogs_pad_length, "--:--"));
        }
    }
}
