/*
 * Binds the folder screen's path label, two navigation buttons, list and empty view into a
 * MusicFolderFragment, and removes the binding in unbind. Each button gets a debounced click
 * listener that forwards to onViewClicked, which picks root or parent navigation by id. The other
 * views are only looked up and cast. Binding runs against the fragment's inflated root, passed in
 * as source, and unbind is allowed only once.
 */
package com.dormelix.audioeffect.ui.music;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MusicFolderFragment_ViewBinding implements Unbinder {
  private MusicFolderFragment target;

  /**
   * Retained so unbind can still detach the listener after the fragment's button field is nulled.
   */
  private View viewReturnRootPath;

  private View viewReturnParentPath;

  public MusicFolderFragment_ViewBinding(final MusicFolderFragment target, View source) {
    this.target = target;

    View view;
    target.tvMpath = Utils.findRequiredViewAsType(source, R.id.tv_mpath, "field 'tvMpath'", TextView.class);
    // Throws if btn_return_root_path is missing, and the message names both the field and the
    // click method it serves.
    view = Utils.findRequiredView(source, R.id.btn_return_root_path, "field 'btnReturnRootPath' and method 'onViewClicked'");
    target.btnReturnRootPath = Utils.castView(view, R.id.btn_return_root_path, "field 'btnReturnRootPath'", Button.class);
    viewReturnRootPath = view;
    // The debounced listener ignores a tap that comes too soon after the previous one, so double
    // taps do not send two navigation requests.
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
    // These lookups throw if the view at the id is not a RecyclerView or a ConstraintLayout,
    // respectively.
    target.rcvMusicFolderList = Utils.findRequiredViewAsType(source, R.id.rcv_music_folder_list, "field 'rcvMusicFolderList'", RecyclerView.class);
    target.vEmptyChoose = Utils.findRequiredViewAsType(source, R.id.v_empty_choose, "field 'vEmptyChoose'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MusicFolderFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMpath = null;
    target.btnReturnRootPath = null;
    target.btnReturnParentPath = null;
    target.rcvMusicFolderList = null;
    target.vEmptyChoose = null;

    // Listeners are removed through the references kept in this class, so the buttons stop holding
    // the fragment after unbind.
    viewReturnRootPath.setOnClickListener(null);
    viewReturnRootPath = null;
    viewReturnParentPath.setOnClickListener(null);
    viewReturnParentPath = null;
  }
}
