package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.app.Dialog;

/**
 * The constructor is protected, so only subclasses and this package can create it.
 */
public class FormatConDialog extends Dialog {

  protected FormatConDialog() {
    super(null);
  }

}
