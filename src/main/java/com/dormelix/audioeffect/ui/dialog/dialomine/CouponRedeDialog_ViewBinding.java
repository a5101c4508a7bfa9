/*
 * Binds CouponRedeDialog's title-bar labels and code field to its layout, and sends clicks on the
 * left and right title labels to onViewClicked(View). Every id is required, so construction fails
 * if the layout lacks any of them. unbind nulls the four fields, removes both click listeners and
 * rejects a second call.
 */
package com.dormelix.audioeffect.ui.dialog.dialomine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class CouponRedeDialog_ViewBinding implements Unbinder {
  private CouponRedeDialog target;

  /**
   * The left and right title views are kept so unbind can detach their listeners.
   */
  private View titleLeftView;

  private View titleRightView;

  public CouponRedeDialog_ViewBinding(final CouponRedeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    titleLeftView = view;
    // The debouncing listener filters rapid repeat taps, so a fast double tap on a title label is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_tx, "field 'tvTitleRightTx' and method 'onViewClicked'");
    target.tvTitleRightTx = Utils.castView(view, R.id.tv_title_right_tx, "field 'tvTitleRightTx'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code field gets no listener. The dialog only reads its text when the right label is
    // clicked.
    target.edRedeCoupon = Utils.findRequiredViewAsType(source, R.id.ed_rede_coupon, "field 'edRedeCoupon'", EditText.class);
  }

  @Override
  public void unbind() {
    CouponRedeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.tvTitleRightTx = null;
    target.edRedeCoupon = null;

    // Clearing both listeners stops the title labels from calling into the dialog after unbinding.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
