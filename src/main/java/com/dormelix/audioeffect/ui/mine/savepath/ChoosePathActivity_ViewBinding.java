/*
 * Connects ChoosePathActivity's @BindView fields and its @OnClick handler to the views of the
 * laid-out screen, for ButterKnife.bind. The constructor looks up each view by id and stores it in
 * the activity's field. For the five clickable views it keeps its own reference and installs a
 * listener that forwards to onViewClicked. unbind reverses this, so the binding must be built
 * after setContentView or the lookups fail.
 */
package com.dormelix.audioeffect.ui.mine.savepath;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class ChoosePathActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ChoosePathActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still clear the listener after those
   * fields are nulled.
   */
  private View viewTitleLeftTx;

  private View viewReturnRootPath;

  private View viewReturnParentPath;

  private View viewComfirm;

  private View viewCancle;

  public ChoosePathActivity_ViewBinding(final ChoosePathActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source. The text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    viewTitleLeftTx = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap is less likely to run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMpath = Utils.findRequiredViewAsType(source, R.id.tv_mpath, "field 'tvMpath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_return_root_path, "field 'btnReturnRootPath' and method 'onViewClicked'");
    target.btnReturnRootPath = Utils.castView(view, R.id.btn_return_root_path, "field 'btnReturnRootPath'", Button.class);
    viewReturnRootPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_parent_path, "field 'btnReturnParentPath' and method 'onViewClicked'");
    target.btnReturnParentPath = Utils.castView(view, R.id.btn_return_parent_path, "field 'btnReturnParentPath'", Button.class);
    viewReturnParentPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvFolderList = Utils.findRequiredViewAsType(source, R.id.rcv_folder_list, "field 'rcvFolderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    viewComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePathActivity target = this.target;
    // Unbinding twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.tvMpath = null;
    target.btnReturnRootPath = null;
    target.btnReturnParentPath = null;
    target.rcvFolderList = null;
    target.btnComfirm = null;
    target.btnCancle = null;

    // Removing the listeners stops clicks that arrive after unbind from calling into the cleared
    // activity.
    viewTitleLeftTx.setOnClickListener(null);
    viewTitleLeftTx = null;
    viewReturnRootPath.setOnClickListener(null);
    viewReturnRootPath = null;
    viewReturnParentPath.setOnClickListener(null);
    viewReturnParentPath = null;
    viewComfirm.setOnClickListener(null);
    viewComfirm = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
