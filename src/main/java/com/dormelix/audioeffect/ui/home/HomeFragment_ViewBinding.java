/*
 * Wires a HomeFragment to the views of its layout and later releases them. The constructor looks
 * up each view by resource id in the given root view and assigns it to a field of the fragment.
 * Eight clickable views also get a debouncing click listener that forwards the click to the
 * fragment's single onViewClicked handler. Those eight views are also kept in fields of this
 * object so that unbind can detach their listeners. unbind nulls every fragment field and listener
 * reference, and a second call fails.
 */
package com.dormelix.audioeffect.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  private HomeFragment target;

  /**
   * This field and the seven like it below hold the views that have click listeners. They are only
   * used by unbind, to remove those listeners.
   */
  private View btnAudioOneView;

  private View tvAudioSourceoneView;

  private View tvAudioSourceTwoView;

  private View btnAudioTwoView;

  private View btnVideoOneView;

  private View imbTitleRightIconView;

  private View tvVideoSourceoneView;

  private View tvTitleLeftTxView;

  /**
   * Must run on the main thread because it touches views. Lookups run in the order written, so if
   * a required id is missing, the views bound before it stay assigned on the fragment while
   * construction aborts.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is found and cast in two steps because the uncast view is also needed to
    // store in the listener field and to attach the listener. The quoted text names the field and
    // method and only appears in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_audio_sourceone, "field 'tvAudioSourceone' and method 'onViewClicked'");
    target.tvAudioSourceone = Utils.castView(view, R.id.tv_audio_sourceone, "field 'tvAudioSourceone'", TextView.class);
    tvAudioSourceoneView = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the fragment has
    // to tell the sources apart from v. The debouncing base class drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_sourcetwo, "field 'tvAudioSourceTwo' and method 'onViewClicked'");
    target.tvAudioSourceTwo = Utils.castView(view, R.id.tv_audio_sourcetwo, "field 'tvAudioSourceTwo'", TextView.class);
    tvAudioSourceTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call. Like castView, it fails if the layout's view is not of the requested
    // class.
    target.tvMp3Target = Utils.findRequiredViewAsType(source, R.id.tv_audio_target, "field 'tvMp3Target'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_audio_one, "field 'btnAudioOne' and method 'onViewClicked'");
    target.btnAudioOne = Utils.castView(view, R.id.btn_audio_one, "field 'btnAudioOne'", Button.class);
    btnAudioOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audio_two, "field 'btnAudioTwo' and method 'onViewClicked'");
    target.btnAudioTwo = Utils.castView(view, R.id.btn_audio_two, "field 'btnAudioTwo'", Button.class);
    btnAudioTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.llayAudioSourcetwo = Utils.findRequiredViewAsType(source, R.id.llay_audio_sourcetwo, "field 'llayAudioSourcetwo'", LinearLayout.class);
    // The id here is imv_title_right_icon, but the field is imbTitleRightIcon. The cast requires
    // the view in the layout to be an ImageButton, or binding stops here.
    view = Utils.findRequiredView(source, R.id.imv_title_right_icon, "field 'imbTitleRightIcon' and method 'onViewClicked'");
    target.imbTitleRightIcon = Utils.castView(view, R.id.imv_title_right_icon, "field 'imbTitleRightIcon'", ImageButton.class);
    imbTitleRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSong1 = Utils.findRequiredViewAsType(source, R.id.tv_song1, "field 'tvSong1'", TextView.class);
    // The two BubbleSeekBar views come from an external seek bar library, and the layout must
    // declare them with that exact class.
    target.skBarSongVoice1 = Utils.findRequiredViewAsType(source, R.id.sk_bar_song_voice1, "field 'skBarSongVoice1'", BubbleSeekBar.class);
    target.tvVolumeOne = Utils.findRequiredViewAsType(source, R.id.tv_volume_one, "field 'tvVolumeOne'", TextView.class);
    target.tvSong2 = Utils.findRequiredViewAsType(source, R.id.tv_song2, "field 'tvSong2'", TextView.class);
    target.skBarSongVoice2 = Utils.findRequiredViewAsType(source, R.id.sk_bar_song_voice2, "field 'skBarSongVoice2'", BubbleSeekBar.class);
    target.tvVolumeTwo = Utils.findRequiredViewAsType(source, R.id.tv_volume_two, "field 'tvVolumeTwo'", TextView.class);
    target.rlaySongVoice2 = Utils.findRequiredViewAsType(source, R.id.rlay_song_voice2, "field 'rlaySongVoice2'", RelativeLayout.class);
    target.rlaySongVoice1 = Utils.findRequiredViewAsType(source, R.id.rlay_song_voice1, "field 'rlaySongVoice1'", RelativeLayout.class);
    target.llVolume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'llVolume'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    tvTitleLeftTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ad view is required like any other, so a layout without R.id.adView cannot be bound.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_one, "field 'btnVideoOne' and method 'onViewClicked'");
    target.btnVideoOne = Utils.castView(view, R.id.btn_video_one, "field 'btnVideoOne'", Button.class);
    btnVideoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayAudioSourceone = Utils.findRequiredViewAsType(source, R.id.llay_audio_sourceone, "field 'llayAudioSourceone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_sourceone, "field 'tvVideoSourceone' and method 'onViewClicked'");
    target.tvVideoSourceone = Utils.castView(view, R.id.tv_video_sourceone, "field 'tvVideoSourceone'", TextView.class);
    tvVideoSourceoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayVideoSourceone = Utils.findRequiredViewAsType(source, R.id.llay_video_sourceone, "field 'llayVideoSourceone'", LinearLayout.class);
    // The ViewPager, TabLayout, NestedScrollView and AppBarLayout below are looked up in the same
    // way. Each one must exist in the layout with the matching class.
    target.vpHomeFunction = Utils.findRequiredViewAsType(source, R.id.vp_home_function, "field 'vpHomeFunction'", ViewPager.class);
    target.tlFuncTitle = Utils.findRequiredViewAsType(source, R.id.tl_func_title, "field 'tlFuncTitle'", TabLayout.class);
    target.tvAudioTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_two_title, "field 'tvAudioTwoTitle'", TextView.class);
    target.tvAudioOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_one_title, "field 'tvAudioOneTitle'", TextView.class);
    target.svAudioFunc = Utils.findRequiredViewAsType(source, R.id.sv_audio_func, "field 'svAudioFunc'", NestedScrollView.class);
    target.abLayFunc = Utils.findRequiredViewAsType(source, R.id.ab_lay_func, "field 'abLayFunc'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the fragment.
    HomeFragment target = this.target;
    // Calling unbind a second time, for example after the fragment's view is destroyed twice,
    // throws here instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-nine fragment fields stops the fragment from holding on to a view
    // hierarchy that no longer exists. Code in the fragment must not use these fields after
    // unbind.
    target.tvAudioSourceone = null;
    target.tvAudioSourceTwo = null;
    target.tvMp3Target = null;
    target.btnAudioOne = null;
    target.btnAudioTwo = null;
    target.btnStart = null;
    target.llayAudioSourcetwo = null;
    target.imbTitleRightIcon = null;
    target.tvSong1 = null;
    target.skBarSongVoice1 = null;
    target.tvVolumeOne = null;
    target.tvSong2 = null;
    target.skBarSongVoice2 = null;
    target.tvVolumeTwo = null;
    target.rlaySongVoice2 = null;
    target.rlaySongVoice1 = null;
    target.llVolume = null;
    target.tvTitleLeftTx = null;
    target.adView = null;
    target.btnVideoOne = null;
    target.llayAudioSourceone = null;
    target.tvVideoSourceone = null;
    target.llayVideoSourceone = null;
    target.vpHomeFunction = null;
    target.tlFuncTitle = null;
    target.tvAudioTwoTitle = null;
    target.tvAudioOneTitle = null;
    target.svAudioFunc = null;
    target.abLayFunc = null;

    // Each anonymous listener captures the fragment, so removing the listeners breaks the link
    // from the views back to the fragment. Each stored view reference is then dropped as well.
    tvAudioSourceoneView.setOnClickListener(null);
    tvAudioSourceoneView = null;
    tvAudioSourceTwoView.setOnClickListener(null);
    tvAudioSourceTwoView = null;
    btnAudioOneView.setOnClickListener(null);
    btnAudioOneView = null;
    btnAudioTwoView.setOnClickListener(null);
    btnAudioTwoView = null;
    imbTitleRightIconView.setOnClickListener(null);
    imbTitleRightIconView = null;
    tvTitleLeftTxView.setOnClickListener(null);
    tvTitleLeftTxView = null;
    btnVideoOneView.setOnClickListener(null);
    btnVideoOneView = null;
    tvVideoSourceoneView.setOnClickListener(null);
    tvVideoSourceoneView = null;
  }
}
