/*
 * Binds TremoloDialog, checking that the frequency seek bar is a BubbleSeekBar and keeping the
 * dialog as target until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TremoloDialog_ViewBinding implements Unbinder {
  private TremoloDialog target;

  public TremoloDialog_ViewBinding(TremoloDialog tremoloDialog, View view) {

    // sk_tremolo_depth_value from TremoloDialog's table is not looked up here; only the frequency
    // bar is required.
    BubbleSeekBar skTremoloFrequencyValue = Utils.findRequiredViewAsType(view, R.id.sk_tremolo_frequency_value, "field 'skTremoloFrequencyValue'", BubbleSeekBar.class);
    this.target = tremoloDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
