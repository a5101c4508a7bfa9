package com.dormelix.audioeffect.ui.dialog.dialoghome;

import android.app.Activity;
import android.view.View;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.common.EditSession;
import com.dormelix.audioeffect.mvp.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * The target format of a conversion: a tap on a format stores it in EditSession.convertFormat and
 * confirms; back or a tap outside cancels.
 */
public class FormatConDialog extends BaseDialog {

  public interface FormatCallback {
    void onConfirm();
  }

  private FormatCallback callback;

  public FormatConDialog(Activity activity) {
    super(activity, R.style.Dialog_FullScreen_NoTitle);
    setContentView(R.layout.dialog_format_con);
  }

  public void setCallback(FormatCallback callback) {
    this.callback = callback;
  }

  @Override
  protected void onStart() {
    super.onStart();
    setUnbinder(ButterKnife.bind(this));
  }

  void onViewClicked(View view) {
    EditSession.convertFormat = String.valueOf(view.getTag());
    dismiss();
    if (callback != null) {
      callback.onConfirm();
    }
  }
}
