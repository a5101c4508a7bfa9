/*
 * Fills FadeFragment's two seek bar fields from the inflated view and sets them back to null on
 * unbind. The constructor throws if either view is missing or has the wrong type.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class FadeFragment_ViewBinding implements Unbinder {
  private FadeFragment target;

  public FadeFragment_ViewBinding(FadeFragment target, View source) {
    this.target = target;

    target.skBarFadeinValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_fadein_value, "field 'skBarFadeinValue'", BubbleSeekBar.class);
    target.skBarFadeoutValue = Utils.findRequiredViewAsType(source, R.id.sk_bar_fadeout_value, "field 'skBarFadeoutValue'", BubbleSeekBar.class);
  }

  @Override
  public void unbind() {
    FadeFragment target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent.
    this.target = null;

    target.skBarFadeinValue = null;
    target.skBarFadeoutValue = null;
  }
}
