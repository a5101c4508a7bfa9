package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.app.Dialog;

/**
 * Dialog shell with no fields and no behaviour beyond its constructor.
 */
public class VideoUrlExtractDialog extends Dialog {
    protected VideoUrlExtractDialog() {
        super(null);
    }
}
