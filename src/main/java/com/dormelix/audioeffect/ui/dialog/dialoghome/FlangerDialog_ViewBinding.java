/*
 * Binds FlangerDialog by checking a single TextView in its layout, then keeps the dialog as target
 * until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class FlangerDialog_ViewBinding implements Unbinder {
  private FlangerDialog target;

  public FlangerDialog_ViewBinding(FlangerDialog flangerDialog, View view) {

    // tv_flanger_delay must be a TextView; the seek bar and radio ids in FlangerDialog's table go
    // unchecked here.
    TextView tvFlangerDelay = Utils.findRequiredViewAsType(view, R.id.tv_flanger_delay, "field 'tvFlangerDelay'", TextView.class);
    this.target = flangerDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
