/*
 * Binds OverdriveDialog by requiring a TextView at tv_overdrive_gain and holding the dialog for
 * one unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class OverdriveDialog_ViewBinding implements Unbinder {
  private OverdriveDialog target;

  public OverdriveDialog_ViewBinding(OverdriveDialog overdriveDialog, View view) {

    // Neither overdrive seek bar from OverdriveDialog's table is looked up; only this TextView id
    // must be present.
    TextView tvOverdriveGain = Utils.findRequiredViewAsType(view, R.id.tv_overdrive_gain, "field 'tvOverdriveGain'", TextView.class);
    this.target = overdriveDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
