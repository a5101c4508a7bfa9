/*
 * ButterKnife binder for VolAdjustDialog; it checks that the layout holds the volume BubbleSeekBar
 * and keeps the dialog only so unbind can refuse a repeat call.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class VolAdjustDialog_ViewBinding implements Unbinder {
  private VolAdjustDialog target;

  public VolAdjustDialog_ViewBinding(VolAdjustDialog target, View source) {
    BubbleSeekBar skBarVolValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_vol_value, "field 'skBarVolValue'", BubbleSeekBar.class);
    this.target = target;
  }

  @Override
  public void unbind() {
    VolAdjustDialog target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
