/*
 * Binds ChangeToneDialog: the constructor confirms the layout has a BubbleSeekBar at
 * sk_bar_changetone_value and records the dialog as target.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class ChangeToneDialog_ViewBinding implements Unbinder {
  private ChangeToneDialog target;

  public ChangeToneDialog_ViewBinding(ChangeToneDialog changeToneDialog, View view) {

    BubbleSeekBar skBarChangetoneValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_changetone_value, "field 'skBarChangetoneValue'", BubbleSeekBar.class);
    this.target = changeToneDialog;
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any later call ends here with the cleared-bindings
    // exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
