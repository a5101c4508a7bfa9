/*
 * ButterKnife binder for VideoUrlExtractDialog; it checks that the layout holds the title TextView
 * and keeps the dialog only so unbind can refuse a repeat call.
 */
package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class VideoUrlExtractDialog_ViewBinding implements Unbinder {
  private VideoUrlExtractDialog target;

  public VideoUrlExtractDialog_ViewBinding(VideoUrlExtractDialog target, View source) {
    TextView tvExtractTitle = Utils.findRequiredViewAsType(source, R.id.tv_extract_title, "field 'tvExtractTitle'", TextView.class);
    this.target = target;
  }

  @Override
  public void unbind() {
    VideoUrlExtractDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
