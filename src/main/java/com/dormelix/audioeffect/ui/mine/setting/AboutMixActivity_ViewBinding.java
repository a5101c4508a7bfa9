/*
 * Wires the about screen's views into an AboutMixActivity and later undoes that wiring. The
 * constructor finds each view by id inside the source view, casts it, and stores it in the
 * activity's fields. The back text and the privacy-policy text get debounced click listeners that
 * both forward to the activity's onViewClicked. unbind clears the fields and the listeners, and it
 * may run only once.
 */
package com.dormelix.audioeffect.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class AboutMixActivity_ViewBinding implements Unbinder {
  private AboutMixActivity target;

  /**
   * Kept here so unbind can still reach the view to detach its listener after the activity's field
   * is nulled.
   */
  private View viewTitleLeftTx;

  private View viewPrivacyPolicy;

  public AboutMixActivity_ViewBinding(final AboutMixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without this view fails
    // at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    viewTitleLeftTx = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAboutVersionname = Utils.findRequiredViewAsType(source, R.id.tv_about_versionname, "field 'tvAboutVersionname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutMixActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.tvAboutVersionname = null;
    target.tvPrivacyPolicy = null;

    viewTitleLeftTx.setOnClickListener(null);
    viewTitleLeftTx = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
