/*
 * Binds PadDialog's tvPadLength, the TextView showForAudio writes the audio length into, and
 * clears it again on unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class PadDialog_ViewBinding implements Unbinder {
  private PadDialog target;

  public PadDialog_ViewBinding(PadDialog padDialog, View view) {

    padDialog.tvPadLength = Utils.findRequiredViewAsType(view, R.id.tv_pad_length, "field 'tvPadLength'", TextView.class);
    this.target = padDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // tvPadLength is null from here on, so showForAudio must not run after unbind.
    target.tvPadLength = null;
    this.target = null;
  }
}
