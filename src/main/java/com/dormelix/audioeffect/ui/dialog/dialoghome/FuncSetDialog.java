package com.dormelix.audioeffect.ui.dialog.dialoghome;

import com.dormelix.audioeffect.core.base.BaseDialog;
import com.dormelix.audioeffect.core.base.DialogCallback;

/**
 * Serves as its own DialogCallback; creation is limited by the protected constructor.
 */
public class FuncSetDialog extends BaseDialog implements DialogCallback {

    protected FuncSetDialog() {
        super(null);
    }
}
