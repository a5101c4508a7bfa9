/*
 * Feedback screen: the user types a description and a contact, and tapping the title's right text
 * checks both and passes them to the injected presenter. onCreate injects dependencies, binds the
 * views, attaches the presenter and styles the title bar. onDestroy detaches the presenter. The
 * presenter can end the screen through close().
 */
package com.dormelix.audioeffect.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.presenter.contract.FeedBackView;
import com.dormelix.audioeffect.core.presenter.contract.FeedBackPresenter;
import com.dormelix.audioeffect.mvp.base.BaseActivity;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity implements FeedBackView {
  @Inject
  FeedBackPresenter<FeedBackView> presenter;
  @BindView(R.id.tv_title_left_tx)
  TextView tvTitleLeftTx;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_title_right_tx)
  TextView tvTitleRightTx;
  @BindView(R.id.et_fb_content)
  EditText etFbContent;
  @BindView(R.id.et_fb_contact)
  EditText etFbContact;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    // 注入器
    getActivityComponent().inject(this);
    setUnbinder(ButterKnife.bind(this));
    // Injection must come before this call, because presenter stays null until the component fills
    // it.
    presenter.onAttach(this);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    tvTitleLeftTx.setVisibility(View.VISIBLE);
    tvTitleLeftTx.setText("返回");
    tvTitleLeftTx.setTextColor(getResources().getColor(R.color.color_ff3361));
    tvTitleRightTx.setVisibility(View.VISIBLE);
    tvTitleRightTx.setText("发送");
    tvTitleRightTx.setTextColor(getResources().getColor(R.color.color_ff3361));
    tvTitle.setText("功能反馈");
  }

  /**
   * Callers need only a Context, because the intent carries no extras.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, FeedBackActivity.class));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onDetach();
  }

  /**
   * Both title texts are routed here and told apart by view id: the left one finishes the screen,
   * and the right one runs the send checks.
   */
  @OnClick({R.id.tv_title_left_tx, R.id.tv_title_right_tx})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title_left_tx:
        finish();
        break;
      case R.id.tv_title_right_tx:
        //发送
        if (TextUtils.isEmpty(etFbContent.getText())) {
          showToast("请填写反馈内容");
          return;
        }
        // Length is the char count of the string. For example, "abcdef" (6) is rejected and
        // "abcdefg" (7) passes.
        if (etFbContent.getText().toString().length() <= 6) {
          showToast("请填写6个字以上描述");
          return;
        }
        if (TextUtils.isEmpty(etFbContact.getText())) {
          showToast("请填写联系方式");
          return;
        }
        // Contact comes first and content second, which is the argument order sendFeedback
        // receives.
        presenter.sendFeedback(etFbContact.getText().toString(), etFbContent.getText().toString());
        break;
    }
  }

  @Override
  public void close() {
    finish();
  }

}
