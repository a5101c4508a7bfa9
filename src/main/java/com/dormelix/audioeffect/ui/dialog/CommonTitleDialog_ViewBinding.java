/*
 * Binds CommonTitleDialog's three TextView fields and routes clicks on the cancel and sure views
 * to its onViewClicked. Unbinding nulls the fields and detaches those click listeners.
 */
package com.dormelix.audioeffect.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class CommonTitleDialog_ViewBinding implements Unbinder {
  private CommonTitleDialog target;

  /**
   * Kept so that unbind can still reach the clickable views after the target's fields have been
   * cleared.
   */
  private View cancelView;
  private View sureView;

  public CommonTitleDialog_ViewBinding(CommonTitleDialog target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this view serves both. A missing
    // id fails binding with that message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTitleDialog target = this.target;
    // The target is nulled first, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.tvTitle = null;

    // The anonymous listeners capture target, so clearing them drops the views' references to the
    // dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
