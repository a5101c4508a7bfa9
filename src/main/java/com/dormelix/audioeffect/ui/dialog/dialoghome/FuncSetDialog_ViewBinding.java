/*
 * Routes both title texts of FuncSetDialog to onViewClicked, which saves the format only for the
 * right text and dismisses either way.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class FuncSetDialog_ViewBinding implements Unbinder {
  private FuncSetDialog target;

  public FuncSetDialog_ViewBinding(FuncSetDialog funcSetDialog, View view) {
    this.target = funcSetDialog;
    // The title's right text (confirm) shares the click handler.
    Utils.findRequiredView(view, R.id.tv_title_right_tx, "method 'onViewClicked'").setOnClickListener(funcSetDialog::onViewClicked);

    // view is reused for the left text only after the right-text lookup on the root, which a later
    // lookup inside the TextView would not find.
    view = Utils.findRequiredView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    TextView tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    view.setOnClickListener(funcSetDialog::onViewClicked);
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
