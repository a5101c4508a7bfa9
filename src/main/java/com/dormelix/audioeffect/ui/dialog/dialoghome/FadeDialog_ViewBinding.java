/*
 * Binds FadeDialog, requiring a BubbleSeekBar at sk_bar_fadein_value and holding the dialog as
 * target for a single unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class FadeDialog_ViewBinding implements Unbinder {
  private FadeDialog target;

  public FadeDialog_ViewBinding(FadeDialog fadeDialog, View view) {

    // Only the fade-in bar is checked; sk_bar_fadeout_value from FadeDialog's table is not looked
    // up.
    BubbleSeekBar skBarFadeinValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_fadein_value, "field 'skBarFadeinValue'", BubbleSeekBar.class);
    this.target = fadeDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
