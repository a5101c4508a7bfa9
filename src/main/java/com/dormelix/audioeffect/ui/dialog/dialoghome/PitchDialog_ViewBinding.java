/*
 * Binds PitchDialog, requiring sk_bar_pitch_value to be a BubbleSeekBar, then keeping the dialog
 * until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class PitchDialog_ViewBinding implements Unbinder {
  private PitchDialog target;

  public PitchDialog_ViewBinding(PitchDialog pitchDialog, View view) {

    BubbleSeekBar skBarPitchValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_pitch_value, "field 'skBarPitchValue'", BubbleSeekBar.class);
    this.target = pitchDialog;
  }

  @Override
  public void unbind() {
    // unbind works once per binder: it nulls target, and the next call fails this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
