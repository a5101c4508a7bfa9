/*
 * Binds RepeatAudioDialog: the repeat seek bar must exist as a BubbleSeekBar, and the dialog is
 * held as target until unbind clears it.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class RepeatAudioDialog_ViewBinding implements Unbinder {
  private RepeatAudioDialog target;

  public RepeatAudioDialog_ViewBinding(RepeatAudioDialog repeatAudioDialog, View view) {

    // A missing or mistyped sk_bar_repeat_value throws IllegalStateException naming
    // skBarRepeatValue.
    BubbleSeekBar skBarRepeatValue = Utils.findRequiredViewAsType(view, R.id.sk_bar_repeat_value, "field 'skBarRepeatValue'", BubbleSeekBar.class);
    this.target = repeatAudioDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
