/*
 * Looks up each bound view of VideoListActivity in the source view by id, checking that it exists
 * and has the right type, and routes the refresh icon's clicks to onViewClicked through a
 * debouncing listener. unbind nulls every bound field and detaches that listener. It works once
 * and throws if called a second time.
 */
package com.dormelix.audioeffect.ui.video;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  /**
   * Only the refresh icon gets a listener, so it is the only view kept here, because unbind has to
   * remove the listener after nulling the activity's field.
   */
  private View viewTitleRightIcon;

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw at once if an id is missing from the layout or has the wrong
    // type, so a layout change fails at bind time instead of leaving null fields behind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleLeftTx = Utils.findRequiredViewAsType(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    target.svSearchAudio = Utils.findRequiredViewAsType(source, R.id.sv_search_audio, "field 'svSearchAudio'", SearchView.class);
    // Looked up as a plain View and then cast, so one reference serves both the field and the
    // listener. If the lookup fails, the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imv_title_right_icon, "field 'imvTitleRightIcon' and method 'onViewClicked'");
    target.imvTitleRightIcon = Utils.castView(view, R.id.imv_title_right_icon, "field 'imvTitleRightIcon'", ImageButton.class);
    viewTitleRightIcon = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap does not trigger two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.tevVideo = Utils.findRequiredViewAsType(source, R.id.tev_video, "field 'tevVideo'", TextureView.class);
    target.clVideoRoot = Utils.findRequiredViewAsType(source, R.id.cl_video_root, "field 'clVideoRoot'", ConstraintLayout.class);
    target.sbPalyProgress = Utils.findRequiredViewAsType(source, R.id.sb_paly_progress, "field 'sbPalyProgress'", SeekBar.class);
    target.ibtnMusicListPlay = Utils.findRequiredViewAsType(source, R.id.ibtn_music_list_play, "field 'ibtnMusicListPlay'", ImageButton.class);
    target.tvPlayDuration = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
    target.tvAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'tvAllDuration'", TextView.class);
    target.clPlayProgress = Utils.findRequiredViewAsType(source, R.id.cl_play_progress, "field 'clPlayProgress'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleLeftTx = null;
    target.svSearchAudio = null;
    target.imvTitleRightIcon = null;
    target.rvVideoList = null;
    target.tevVideo = null;
    target.clVideoRoot = null;
    target.sbPalyProgress = null;
    target.ibtnMusicListPlay = null;
    target.tvPlayDuration = null;
    target.tvAllDuration = null;
    target.clPlayProgress = null;

    // Removing the listener drops its captured reference to the activity.
    viewTitleRightIcon.setOnClickListener(null);
    viewTitleRightIcon = null;
  }
}
