/*
 * Binds WorkRenameDialog's text field and its confirm and cancel buttons to the inflated layout.
 * Clicks on both buttons go to the dialog's single onViewClicked(View). Each listener passes the
 * clicked view through, so the dialog can switch on its id. unbind clears the three fields and
 * both listeners, and throws if called a second time.
 */
package com.dormelix.audioeffect.ui.dialog.dialogwork;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class WorkRenameDialog_ViewBinding implements Unbinder {
  private WorkRenameDialog target;

  /**
   * The confirm view is kept so unbind can detach its listener.
   */
  private View sureView;

  private View cancelView;

  public WorkRenameDialog_ViewBinding(final WorkRenameDialog target, View source) {
    this.target = target;

    View view;
    target.edtWorkFilename = Utils.findRequiredViewAsType(source, R.id.edt_work_filename, "field 'edtWorkFilename'", EditText.class);
    // The view is fetched untyped, then cast, because it is needed both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_rename_sure, "field 'btnRenameSure' and method 'onViewClicked'");
    target.btnRenameSure = Utils.castView(view, R.id.btn_rename_sure, "field 'btnRenameSure'", Button.class);
    sureView = view;
    // The debouncing listener filters rapid repeat taps, so a fast double tap on confirm reaches
    // onRename once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local variable is reused for the second button. Its previous value is already saved
    // in sureView.
    view = Utils.findRequiredView(source, R.id.btn_rename_cancel, "field 'btnRenameCancel' and method 'onViewClicked'");
    target.btnRenameCancel = Utils.castView(view, R.id.btn_rename_cancel, "field 'btnRenameCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkRenameDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWorkFilename = null;
    target.btnRenameSure = null;
    target.btnRenameCancel = null;

    // Detaching both listeners stops the buttons from calling into the dialog after unbinding.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
