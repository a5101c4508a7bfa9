/*
 * Binds SplashActivity's skip button and ad container from a source view, routing the button's
 * clicks to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and it can run only once.
 */
package com.dormelix.audioeffect.ui.splash;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Holds the button apart from the activity's field, because unbind nulls that field first and
   * still has to remove the click listener.
   */
  private View viewSkipAd;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip_ad, "field 'btnSkipAd' and method 'onViewClicked'");
    target.btnSkipAd = Utils.castView(view, R.id.btn_skip_ad, "field 'btnSkipAd'", Button.class);
    viewSkipAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkipAd = null;
    target.fl_ad = null;

    viewSkipAd.setOnClickListener(null);
    viewSkipAd = null;
  }
}
