/*
 * Binds ChorusDialog by checking one view of its layout, the gain-in seek bar, and holding the
 * dialog until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class ChorusDialog_ViewBinding implements Unbinder {
  private ChorusDialog target;

  public ChorusDialog_ViewBinding(ChorusDialog chorusDialog, View view) {

    // Of the five bars and two radios in ChorusDialog's table, only sk_chorus_gainin_value is
    // looked up here.
    BubbleSeekBar skChorusGaininValue = Utils.findRequiredViewAsType(view, R.id.sk_chorus_gainin_value, "field 'skChorusGaininValue'", BubbleSeekBar.class);
    this.target = chorusDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
