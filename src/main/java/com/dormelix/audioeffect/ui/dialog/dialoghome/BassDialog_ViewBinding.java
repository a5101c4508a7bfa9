/*
 * Binds BassDialog: checks for its bass seek bar, then holds the dialog until unbind releases it
 * once.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class BassDialog_ViewBinding implements Unbinder {
  private BassDialog target;

  public BassDialog_ViewBinding(BassDialog bassDialog, View view) {

    // Throws IllegalStateException naming skBarBassValue if sk_bar_bass_value is missing or not a
    // BubbleSeekBar.
    BubbleSeekBar skBarBassValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_bass_value, "field 'skBarBassValue'", BubbleSeekBar.class);
    this.target = bassDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
