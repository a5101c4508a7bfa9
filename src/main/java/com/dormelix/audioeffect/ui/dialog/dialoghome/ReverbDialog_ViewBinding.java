/*
 * Binds ReverbDialog, checking the reverberance seek bar and holding the dialog until one unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class ReverbDialog_ViewBinding implements Unbinder {
  private ReverbDialog target;

  public ReverbDialog_ViewBinding(ReverbDialog reverbDialog, View view) {

    // Room scale, wet gain and pre-delay bars from ReverbDialog's table are not looked up;
    // sk_bar_reverb_value alone is required.
    BubbleSeekBar skBarReverbValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_reverb_value, "field 'skBarReverbValue'", BubbleSeekBar.class);
    this.target = reverbDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
