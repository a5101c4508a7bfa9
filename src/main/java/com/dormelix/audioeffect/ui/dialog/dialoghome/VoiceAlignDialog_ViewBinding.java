/*
 * ButterKnife binding for VoiceAlignDialog. The constructor finds each annotated view in the
 * inflated layout, assigns it to the dialog's field and wires all eight buttons to the dialog's
 * single onViewClicked handler. Button views are also kept in fields of this binder so unbind can
 * detach their listeners. The seek bars get no listener here, because the dialog attaches those
 * itself. unbind undoes all of this and may be called only once.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;
import com.xw.repo.BubbleSeekBar;

public class VoiceAlignDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private VoiceAlignDialog target;

  /**
   * Kept only so unbind can remove the click listener, because by then the dialog's own button
   * field has already been nulled.
   */
  private View btnVoiceAlignDecView;

  private View btnVoiceAlignAddView;

  private View btnHumanVoiceDecView;

  private View btnHumanVoiceAddView;

  private View btnBgVoiceDecView;

  private View btnBgVoiceAddView;

  private View btnVoiceAlignCancelView;

  private View btnVoiceAlignComfirmView;

  public VoiceAlignDialog_ViewBinding(VoiceAlignDialog target, View source) {
    // The click listeners below capture the constructor parameter target, not this field.
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing from the layout or holds
    // another view type, so a layout change surfaces at once instead of as a later null.
    target.tvVoiceAlignTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_align_tip, "field 'tvVoiceAlignTip'", TextView.class);
    target.tvVoiceAlign = Utils.findRequiredViewAsType(source, R.id.tv_voice_align, "field 'tvVoiceAlign'", TextView.class);
    // Buttons are looked up as plain views first and then cast, so one lookup serves both the
    // stored reference for unbind and the typed dialog field; the description string names the
    // field and method in any error.
    view = Utils.findRequiredView(source, R.id.btn_voice_align_dec, "field 'btnVoiceAlignDec' and method 'onViewClicked'");
    target.btnVoiceAlignDec = Utils.castView(view, R.id.btn_voice_align_dec, "field 'btnVoiceAlignDec'", Button.class);
    btnVoiceAlignDecView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before it
    // forwards to doClick, so a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button forwards to the same onViewClicked, which branches on the view id.
        target.onViewClicked(v);
      }
    });
    // Seek bars are bound as fields only; the dialog sets their progress listeners in
    // setupSeekBarListeners.
    target.skVoiceAlignValue = Utils.findRequiredViewAsType(source, R.id.sk_voice_align_value, "field 'skVoiceAlignValue'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_voice_align_add, "field 'btnVoiceAlignAdd' and method 'onViewClicked'");
    target.btnVoiceAlignAdd = Utils.castView(view, R.id.btn_voice_align_add, "field 'btnVoiceAlignAdd'", Button.class);
    btnVoiceAlignAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVoiceAlignValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_align_value, "field 'tvVoiceAlignValue'", TextView.class);
    target.tvHumanVoice = Utils.findRequiredViewAsType(source, R.id.tv_human_voice, "field 'tvHumanVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_human_voice_dec, "field 'btnHumanVoiceDec' and method 'onViewClicked'");
    target.btnHumanVoiceDec = Utils.castView(view, R.id.btn_human_voice_dec, "field 'btnHumanVoiceDec'", Button.class);
    btnHumanVoiceDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.skHumanVoiceValue = Utils.findRequiredViewAsType(source, R.id.sk_human_voice_value, "field 'skHumanVoiceValue'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_human_voice_add, "field 'btnHumanVoiceAdd' and method 'onViewClicked'");
    target.btnHumanVoiceAdd = Utils.castView(view, R.id.btn_human_voice_add, "field 'btnHumanVoiceAdd'", Button.class);
    btnHumanVoiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHumanVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_human_voice_value, "field 'tvHumanVoiceValue'", TextView.class);
    target.tvBgVoice = Utils.findRequiredViewAsType(source, R.id.tv_bg_voice, "field 'tvBgVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bg_voice_dec, "field 'btnBgVoiceDec' and method 'onViewClicked'");
    target.btnBgVoiceDec = Utils.castView(view, R.id.btn_bg_voice_dec, "field 'btnBgVoiceDec'", Button.class);
    btnBgVoiceDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.skBgVoiceValue = Utils.findRequiredViewAsType(source, R.id.sk_bg_voice_value, "field 'skBgVoiceValue'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_bg_voice_add, "field 'btnBgVoiceAdd' and method 'onViewClicked'");
    target.btnBgVoiceAdd = Utils.castView(view, R.id.btn_bg_voice_add, "field 'btnBgVoiceAdd'", Button.class);
    btnBgVoiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBgVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_bg_voice_value, "field 'tvBgVoiceValue'", TextView.class);
    // Cancel and confirm use the same handler as the step buttons and are told apart there only by
    // id.
    view = Utils.findRequiredView(source, R.id.btn_voice_align_cancel, "field 'btnVoiceAlignCancel' and method 'onViewClicked'");
    target.btnVoiceAlignCancel = Utils.castView(view, R.id.btn_voice_align_cancel, "field 'btnVoiceAlignCancel'", Button.class);
    btnVoiceAlignCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_align_comfirm, "field 'btnVoiceAlignComfirm' and method 'onViewClicked'");
    target.btnVoiceAlignComfirm = Utils.castView(view, R.id.btn_voice_align_comfirm, "field 'btnVoiceAlignComfirm'", Button.class);
    btnVoiceAlignComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceAlignDialog target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the dialog's references to the views; any later use of them
    // in the dialog gets null.
    target.tvVoiceAlignTip = null;
    target.tvVoiceAlign = null;
    target.btnVoiceAlignDec = null;
    target.skVoiceAlignValue = null;
    target.btnVoiceAlignAdd = null;
    target.tvVoiceAlignValue = null;
    target.tvHumanVoice = null;
    target.btnHumanVoiceDec = null;
    target.skHumanVoiceValue = null;
    target.btnHumanVoiceAdd = null;
    target.tvHumanVoiceValue = null;
    target.tvBgVoice = null;
    target.btnBgVoiceDec = null;
    target.skBgVoiceValue = null;
    target.btnBgVoiceAdd = null;
    target.tvBgVoiceValue = null;
    target.btnVoiceAlignCancel = null;
    target.btnVoiceAlignComfirm = null;

    // Listeners are removed through the stored references, since the dialog fields are already
    // null at this point, and each reference is then dropped.
    btnVoiceAlignDecView.setOnClickListener(null);
    btnVoiceAlignDecView = null;
    btnVoiceAlignAddView.setOnClickListener(null);
    btnVoiceAlignAddView = null;
    btnHumanVoiceDecView.setOnClickListener(null);
    btnHumanVoiceDecView = null;
    btnHumanVoiceAddView.setOnClickListener(null);
    btnHumanVoiceAddView = null;
    btnBgVoiceDecView.setOnClickListener(null);
    btnBgVoiceDecView = null;
    btnBgVoiceAddView.setOnClickListener(null);
    btnBgVoiceAddView = null;
    btnVoiceAlignCancelView.setOnClickListener(null);
    btnVoiceAlignCancelView = null;
    btnVoiceAlignComfirmView.setOnClickListener(null);
    btnVoiceAlignComfirmView = null;
  }
}
