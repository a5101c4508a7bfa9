/*
 * Binds PhaserDialog through a single TextView, tv_phaser_gainin, and releases the dialog on the
 * first unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class PhaserDialog_ViewBinding implements Unbinder {
  private PhaserDialog target;

  public PhaserDialog_ViewBinding(PhaserDialog phaserDialog, View view) {

    // The four phaser seek bars and two radios in PhaserDialog's table are not checked here.
    TextView tvPhaserGainin = Utils.findRequiredViewAsType(view, R.id.tv_phaser_gainin, "field 'tvPhaserGainin'", TextView.class);
    this.target = phaserDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
