/*
 * Binds EchoDialog: checks that the input-volume seek bar exists as a BubbleSeekBar, then keeps
 * the dialog until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class EchoDialog_ViewBinding implements Unbinder {
  private EchoDialog target;

  public EchoDialog_ViewBinding(EchoDialog echoDialog, View view) {

    // The output volume, delay and decay bars in EchoDialog's table are not looked up here.
    BubbleSeekBar skEchoInputVolValue = Utils.findRequiredViewAsType(view, R.id.sk_echo_input_vol_value, "field 'skEchoInputVolValue'", BubbleSeekBar.class);
    this.target = echoDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
