/*
 * Connects MusicWorkDialog's annotated fields to the views in its inflated layout and wires the
 * cancel label to onViewClicked. The constructor runs from ButterKnife.bind with the dialog's
 * content view as the source. Every lookup is required, so a layout missing any of the seven ids
 * fails during construction. unbind reverses the work, nulling the fields and detaching the cancel
 * listener, and may run only once.
 */
package com.dormelix.audioeffect.ui.dialog.dialogwork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MusicWorkDialog_ViewBinding implements Unbinder {
  private MusicWorkDialog target;

  /**
   * The cancel view is kept so unbind can remove the click listener installed on it.
   */
  private View cancelView;

  public MusicWorkDialog_ViewBinding(final MusicWorkDialog target, View source) {
    this.target = target;

    View view;
    target.btnOpenMusicWork = Utils.findRequiredViewAsType(source, R.id.btn_open_music_work, "field 'btnOpenMusicWork'", TextView.class);
    target.btnDelMusicWork = Utils.findRequiredViewAsType(source, R.id.btn_del_music_work, "field 'btnDelMusicWork'", TextView.class);
    target.tvSavePathTip = Utils.findRequiredViewAsType(source, R.id.tv_save_path_tip, "field 'tvSavePathTip'", TextView.class);
    target.btnShareMusicWork = Utils.findRequiredViewAsType(source, R.id.btn_share_music_work, "field 'btnShareMusicWork'", TextView.class);
    target.btnRenameMusicWork = Utils.findRequiredViewAsType(source, R.id.btn_rename_music_work, "field 'btnRenameMusicWork'", TextView.class);
    // The view is fetched untyped and cast afterwards because it serves both as a field and as the
    // click source. The description string goes into the error raised when the id is absent or the
    // type differs.
    view = Utils.findRequiredView(source, R.id.tv_workdialog_cancel, "field 'tvWorkdialogCancel' and method 'onViewClicked'");
    target.tvWorkdialogCancel = Utils.castView(view, R.id.tv_workdialog_cancel, "field 'tvWorkdialogCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap on cancel
    // triggers a single dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vOpenMusicWork = Utils.findRequiredViewAsType(source, R.id.v_open_music_work, "field 'vOpenMusicWork'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicWorkDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenMusicWork = null;
    target.btnDelMusicWork = null;
    target.tvSavePathTip = null;
    target.btnShareMusicWork = null;
    target.btnRenameMusicWork = null;
    target.tvWorkdialogCancel = null;
    target.vOpenMusicWork = null;

    // Removing the listener stops the cancel view from calling back into a dialog whose bindings
    // are gone.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
