/*
 * Binds SavePathActivity's four view fields to the laid-out screen and routes clicks on the back
 * label and the set-path button to onViewClicked. unbind clears the fields and detaches both
 * listeners, and it may be called only once.
 */
package com.dormelix.audioeffect.ui.mine.savepath;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class SavePathActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second call throw.
   */
  private SavePathActivity target;

  private View viewTitleLeftTx;

  private View viewSetSavePath;

  public SavePathActivity_ViewBinding(final SavePathActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    viewTitleLeftTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These two views have no click handler, so only the activity's fields hold them.
    target.tvCurrentPath = Utils.findRequiredViewAsType(source, R.id.tv_current_path, "field 'tvCurrentPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_save_path, "field 'btnSetSavePath' and method 'onViewClicked'");
    target.btnSetSavePath = Utils.castView(view, R.id.btn_set_save_path, "field 'btnSetSavePath'", Button.class);
    viewSetSavePath = view;
    // Drops repeat clicks in quick succession, lowering the chance of starting ChoosePathActivity
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SavePathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.tvCurrentPath = null;
    target.btnSetSavePath = null;

    // Listeners are cleared through the kept references because the activity's fields were just
    // nulled.
    viewTitleLeftTx.setOnClickListener(null);
    viewTitleLeftTx = null;
    viewSetSavePath.setOnClickListener(null);
    viewSetSavePath = null;
  }
}
