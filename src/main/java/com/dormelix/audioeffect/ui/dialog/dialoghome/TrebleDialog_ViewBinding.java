/*
 * Binds TrebleDialog: after the seek bar check the dialog is held as target, and unbind releases
 * it once; TrebleFragment_ViewBinding checks the same id.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TrebleDialog_ViewBinding implements Unbinder {
  private TrebleDialog target;

  public TrebleDialog_ViewBinding(TrebleDialog trebleDialog, View view) {

    // Throws IllegalStateException naming skBarTrebleValue when
    // sk_bar_treble_value is absent or is not a BubbleSeekBar.
    BubbleSeekBar skBarTrebleValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_treble_value, "field 'skBarTrebleValue'", BubbleSeekBar.class);
    this.target = trebleDialog;
  }

  @Override
  public void unbind() {
    // True after the first unbind has nulled target, so a second unbind throws rather than
    // releasing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
