/*
 * Binds NoiseredDialog, checking that sk_bar_noisered_value is a BubbleSeekBar and keeping the
 * dialog as target until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class NoiseredDialog_ViewBinding implements Unbinder {
  private NoiseredDialog target;

  public NoiseredDialog_ViewBinding(NoiseredDialog noiseredDialog, View view) {

    BubbleSeekBar skBarNoiseredValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_noisered_value, "field 'skBarNoiseredValue'", BubbleSeekBar.class);
    this.target = noiseredDialog;
  }

  @Override
  public void unbind() {
    // After the first unbind target is null, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
