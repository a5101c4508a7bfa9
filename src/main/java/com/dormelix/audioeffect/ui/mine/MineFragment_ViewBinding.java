/*
 * Connects MineFragment's fields to views in the inflated layout and wires its row click handlers,
 * then undoes all of that on unbind. The constructor looks up each id in the source view, casts
 * the result to the field's type and stores it on the target. For clickable rows it also keeps its
 * own reference so unbind can clear the listener later. Every click listener forwards to
 * target.onViewClicked, which switches on the view id. After unbind the object holds nothing, and
 * a second unbind throws.
 */
package com.dormelix.audioeffect.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null here to detect that it has
   * already run.
   */
  private MineFragment target;

  /**
   * The view fields from here on exist only so unbind can remove the click listeners; they mirror
   * the rows that onViewClicked handles.
   */
  private View viewHelpfankui;

  private View viewAbout;

  private View viewSoundeffectHandbook;

  private View viewSavePath;

  private View viewLimitTimes;

  private View viewFunctionHandbook;

  private View viewRateOnAppStore;

  private View viewCheckUpdate;

  private View viewFeedback;

  private View viewSyncAudio;

  private View viewRedeemCoupon;

  /**
   * source is the fragment's root view. findRequiredView and castView fail when an id is missing
   * or the view has a different type, and the quoted description names the field or method in the
   * error message. The layout and these fields must therefore stay in step.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the found view just long enough to cast it, remember
    // it and attach a listener.
    View view;
    target.tvTitleLeftTx = Utils.findRequiredViewAsType(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_helpfankui, "field 'rlHelpfankui' and method 'onViewClicked'");
    target.rlHelpfankui = Utils.castView(view, R.id.rl_helpfankui, "field 'rlHelpfankui'", RelativeLayout.class);
    viewHelpfankui = view;
    // Ignores clicks on any bound view until a re-enable step, posted after the first click, has
    // run. A fast double tap therefore produces only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_soundeffect_handbook, "field 'rlSoundeffectHandbook' and method 'onViewClicked'");
    target.rlSoundeffectHandbook = Utils.castView(view, R.id.rl_soundeffect_handbook, "field 'rlSoundeffectHandbook'", RelativeLayout.class);
    viewSoundeffectHandbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_path, "field 'rlSavePath' and method 'onViewClicked'");
    target.rlSavePath = Utils.castView(view, R.id.rl_save_path, "field 'rlSavePath'", RelativeLayout.class);
    viewSavePath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text views are only looked up and typed; they get no listener and no saved reference.
    target.tvSavePathTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_path_title, "field 'tvSavePathTitle'", TextView.class);
    target.tvLimitTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_times_title, "field 'tvLimitTimesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_limit_times, "field 'rlLimitTimes' and method 'onViewClicked'");
    target.rlLimitTimes = Utils.castView(view, R.id.rl_limit_times, "field 'rlLimitTimes'", RelativeLayout.class);
    viewLimitTimes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_function_handbook, "field 'rlFunctionHandbook' and method 'onViewClicked'");
    target.rlFunctionHandbook = Utils.castView(view, R.id.rl_function_handbook, "field 'rlFunctionHandbook'", RelativeLayout.class);
    viewFunctionHandbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate_on_app_store, "field 'rlRateOnAppStore' and method 'onViewClicked'");
    target.rlRateOnAppStore = Utils.castView(view, R.id.rl_rate_on_app_store, "field 'rlRateOnAppStore'", RelativeLayout.class);
    viewRateOnAppStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLimitTimes is bound as a plain View, so no cast is needed; showLimitTimes toggles its
    // visibility together with rlLimitTimes.
    target.vLimitTimes = Utils.findRequiredView(source, R.id.v_limit_times, "field 'vLimitTimes'");
    target.imvPortrait = Utils.findRequiredViewAsType(source, R.id.imv_portrait, "field 'imvPortrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vCheckUpdateLine = Utils.findRequiredView(source, R.id.v_check_update_line, "field 'vCheckUpdateLine'");
    // rl_sync_audio and rl_redeem_coupon have no field on the fragment. Only the click listener is
    // set, and the view is kept just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rl_sync_audio, "method 'onViewClicked'");
    viewSyncAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redeem_coupon, "method 'onViewClicked'");
    viewRedeemCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields first and then each listener, so neither the fragment nor
   * the views keep references that outlive the layout.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of unbind can still reach the
    // fragment.
    MineFragment target = this.target;
    // Guards against a second unbind: that call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.rlHelpfankui = null;
    target.rlAbout = null;
    target.rlSoundeffectHandbook = null;
    target.rlSavePath = null;
    target.tvSavePathTitle = null;
    target.tvLimitTimesTitle = null;
    target.rlLimitTimes = null;
    target.rlFunctionHandbook = null;
    target.rlRateOnAppStore = null;
    target.rlCheckUpdate = null;
    target.vLimitTimes = null;
    target.imvPortrait = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.rlFeedback = null;
    target.vCheckUpdateLine = null;

    // Removing each listener drops the link from the view back to the fragment that the listener's
    // closure captured.
    viewHelpfankui.setOnClickListener(null);
    viewHelpfankui = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewSoundeffectHandbook.setOnClickListener(null);
    viewSoundeffectHandbook = null;
    viewSavePath.setOnClickListener(null);
    viewSavePath = null;
    viewLimitTimes.setOnClickListener(null);
    viewLimitTimes = null;
    viewFunctionHandbook.setOnClickListener(null);
    viewFunctionHandbook = null;
    viewRateOnAppStore.setOnClickListener(null);
    viewRateOnAppStore = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSyncAudio.setOnClickListener(null);
    viewSyncAudio = null;
    viewRedeemCoupon.setOnClickListener(null);
    viewRedeemCoupon = null;
  }
}
