/*
 * Binds SRateChanDialog by checking the first sample-rate radio, rb_change_samplerate_one, and
 * keeping the dialog as target until unbind.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class SRateChanDialog_ViewBinding implements Unbinder {
  private SRateChanDialog target;

  public SRateChanDialog_ViewBinding(SRateChanDialog sRateChanDialog, View view) {

    // view is reassigned to that button so castView can require a RadioButton; the other four ids
    // are not looked up.
    view = Utils.findRequiredView(view, R.id.rb_change_samplerate_one, "field 'rbChangeSamplerateOne' and method 'onViewClicked'");
    RadioButton rbChangeSamplerateOne = Utils.castView(view, R.id.rb_change_samplerate_one, "field 'rbChangeSamplerateOne'", RadioButton.class);
    this.target = sRateChanDialog;
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
