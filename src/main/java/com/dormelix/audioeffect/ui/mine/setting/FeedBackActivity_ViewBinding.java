/*
 * Binds FeedBackActivity's three title texts and two input fields from its layout, and undoes this
 * on unbind. The left and right title texts get debounced listeners that call the activity's
 * onViewClicked, which tells them apart by id. The title and the edit fields are only looked up
 * and cast. unbind may run once: it nulls the activity's fields, then removes both listeners.
 */
package com.dormelix.audioeffect.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View viewTitleLeftTx;

  private View viewTitleRightTx;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left_tx, "field 'tvTitleLeftTx' and method 'onViewClicked'");
    target.tvTitleLeftTx = Utils.castView(view, R.id.tv_title_left_tx, "field 'tvTitleLeftTx'", TextView.class);
    viewTitleLeftTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // If tv_title_right_tx is missing from the layout, this throws, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_title_right_tx, "field 'tvTitleRightTx' and method 'onViewClicked'");
    target.tvTitleRightTx = Utils.castView(view, R.id.tv_title_right_tx, "field 'tvTitleRightTx'", TextView.class);
    viewTitleRightTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and it throws if the view at this id
    // is not an EditText.
    target.etFbContent = Utils.findRequiredViewAsType(source, R.id.et_fb_content, "field 'etFbContent'", EditText.class);
    target.etFbContact = Utils.findRequiredViewAsType(source, R.id.et_fb_contact, "field 'etFbContact'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeftTx = null;
    target.tvTitle = null;
    target.tvTitleRightTx = null;
    target.etFbContent = null;
    target.etFbContact = null;

    // Removing the listeners drops the references from these views to the anonymous classes that
    // hold the activity.
    viewTitleLeftTx.setOnClickListener(null);
    viewTitleLeftTx = null;
    viewTitleRightTx.setOnClickListener(null);
    viewTitleRightTx = null;
  }
}
