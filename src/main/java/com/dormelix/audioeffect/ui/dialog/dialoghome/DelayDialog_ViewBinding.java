/*
 * Binds DelayDialog, checking one seek bar of its layout and keeping the dialog as target until a
 * single unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class DelayDialog_ViewBinding implements Unbinder {
  private DelayDialog target;

  public DelayDialog_ViewBinding(DelayDialog delayDialog, View view) {

    // The id is sk_bar_bass_value, the same one DelayDialog passes to BaseAdjustDialog, so
    // dialog_delay_adjust must define it.
    BubbleSeekBar skBarDelayValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_bass_value, "field 'skBarDelayValue'", BubbleSeekBar.class);
    this.target = delayDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
