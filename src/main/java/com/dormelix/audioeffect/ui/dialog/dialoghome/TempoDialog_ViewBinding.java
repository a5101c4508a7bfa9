/*
 * Binds TempoDialog, requiring a BubbleSeekBar at sk_bar_tempo_value and holding the dialog until
 * unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TempoDialog_ViewBinding implements Unbinder {
  private TempoDialog target;

  public TempoDialog_ViewBinding(TempoDialog tempoDialog, View view) {

    BubbleSeekBar skBarTempoValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_tempo_value, "field 'skBarTempoValue'", BubbleSeekBar.class);
    this.target = tempoDialog;
  }

  @Override
  public void unbind() {
    // target is cleared by the first unbind, so calling unbind twice throws here with the
    // cleared-bindings message.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
