/*
 * Wires the three format views of FormatConDialog to its onViewClicked, which stores the tapped
 * view's tag as EditSession.convertFormat and confirms.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class FormatConDialog_ViewBinding implements Unbinder {
  private FormatConDialog target;

  public FormatConDialog_ViewBinding(FormatConDialog formatConDialog, View view) {
    this.target = formatConDialog;
    // The other formats share the click handler.
    Utils.findRequiredView(view, R.id.tv_convert_mp3, "method 'onViewClicked'").setOnClickListener(formatConDialog::onViewClicked);
    Utils.findRequiredView(view, R.id.tv_convert_wav, "method 'onViewClicked'").setOnClickListener(formatConDialog::onViewClicked);

    // Reassigning view must come after the mp3 and wav lookups, which search the root; done later,
    // those lookups would search inside the m4a view instead.
    view = Utils.findRequiredView(view, R.id.tv_convert_m4a, "field 'tvConvertM4a' and method 'onViewClicked'");
    // Throws if tv_convert_m4a is not a TextView.
    TextView tvConvertM4a = Utils.castView(view, R.id.tv_convert_m4a, "field 'tvConvertM4a'", TextView.class);
    view.setOnClickListener(formatConDialog::onViewClicked);
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
