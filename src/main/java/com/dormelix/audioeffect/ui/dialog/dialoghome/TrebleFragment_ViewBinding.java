package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class TrebleFragment_ViewBinding implements Unbinder {
  private TrebleFragment target;

  public TrebleFragment_ViewBinding(TrebleFragment trebleFragment, View view) {

    // Throws IllegalStateException naming skBarTrebleValue when the fragment view lacks
    // sk_bar_treble_value or it is not a BubbleSeekBar.
    BubbleSeekBar skBarTrebleValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_treble_value, "field 'skBarTrebleValue'", BubbleSeekBar.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    throw null;
  }
}
