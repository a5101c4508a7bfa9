/*
 * Assigns BassFragment's slider field from its view tree, and unbind() nulls it again. A second
 * unbind() throws.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class BassFragment_ViewBinding implements Unbinder {
  private BassFragment target;

  public BassFragment_ViewBinding(BassFragment target, View source) {
    this.target = target;

    target.skBarBassValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_bass_value, "field 'skBarBassValue'", BubbleSeekBar.class);
  }

  @Override
  public void unbind() {
    BassFragment target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skBarBassValue = null;
  }
}
