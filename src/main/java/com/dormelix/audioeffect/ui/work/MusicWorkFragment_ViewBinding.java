/*
 * Binds the views of a music work screen onto fields of MusicWorkFragment, sends clicks on four of
 * them to the fragment's onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each required view under the given root and casts it to its field's type. It also keeps its own
 * reference to every clickable view so that unbind can detach that view's listener later. unbind
 * works once after construction; a second call throws.
 */
package com.dormelix.audioeffect.ui.work;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MusicWorkFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings are cleared, which is what unbind's
   * guard checks.
   */
  private MusicWorkFragment target;

  /**
   * Kept apart from the fragment's own field so the listener can still be removed after that field
   * is nulled; the same holds for the three view fields below.
   */
  private View viewIbtnWorkPlay;

  private View viewTvTitleLeftTx;

  private View viewTvTitleRightTx;

  private View viewIbtnWorkPlayMode;

  public MusicWorkFragment_ViewBinding(final MusicWorkFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, findRequiredViewAsType fails with a
    // message naming the quoted field, so a layout change shows up here and not as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMusicWorkList = Utils.findRequiredViewAsType(source, R.id.rv_music_work_list, "field 'rvMusicWorkList'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    target.sbPalyProgress = Utils.findRequiredViewAsType(source, R.id.sb_paly_progress, "field 'sbPalyProgress'", SeekBar.class);
    target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
    target.tvAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'tvAllDuration'", TextView.class);
    target.clPlayProgress = Utils.findRequiredViewAsType(source, R.id.cl_play_progress, "field 'clPlayProgress'", ConstraintLayout.class);
    // Clickable views are fetched untyped and then cast, so one view object both receives the
    // listener and is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ibtn_work_play, "field 'ibtnWorkPlay' and method 'onViewClicked'");
    target.ibtnWorkPlay = Utils.castView(view, R.id.ibtn_work_play, "field 'ibtnWorkPlay'", ImageButton.class);
    viewIbtnWorkPlay = view;
    // The fragment has a single onViewClicked handler for all four views and tells them apart by
    // the view passed in; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    viewTvTitleLeftTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_tx, "field 'tvTitleRightTx' and method 'onViewClicked'");
    target.tvTitleRightTx = Utils.castView(view, R.id.tv_title_right_tx, "field 'tvTitleRightTx'", TextView.class);
    viewTvTitleRightTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tevWorkVideo = Utils.findRequiredViewAsType(source, R.id.tev_work_video, "field 'tevWorkVideo'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_work_play_mode, "field 'ibtnWorkPlayMode' and method 'onViewClicked'");
    target.ibtnWorkPlayMode = Utils.castView(view, R.id.ibtn_work_play_mode, "field 'ibtnWorkPlayMode'", ImageButton.class);
    viewIbtnWorkPlayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MusicWorkFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as unbound from this point on.
    this.target = null;

    target.tvTitle = null;
    target.rvMusicWorkList = null;
    target.layoutLoading = null;
    target.sbPalyProgress = null;
    target.tvPlayDuration = null;
    target.tvAllDuration = null;
    target.clPlayProgress = null;
    target.ibtnWorkPlay = null;
    target.tvTitleLeftTx = null;
    target.tvTitleRightTx = null;
    target.tevWorkVideo = null;
    target.ibtnWorkPlayMode = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes after unbinding.
    viewIbtnWorkPlay.setOnClickListener(null);
    viewIbtnWorkPlay = null;
    viewTvTitleLeftTx.setOnClickListener(null);
    viewTvTitleLeftTx = null;
    viewTvTitleRightTx.setOnClickListener(null);
    viewTvTitleRightTx = null;
    viewIbtnWorkPlayMode.setOnClickListener(null);
    viewIbtnWorkPlayMode = null;
  }
}
