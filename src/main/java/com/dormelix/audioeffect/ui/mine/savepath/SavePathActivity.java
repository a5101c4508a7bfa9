/*
 * Shows the current save path and opens ChoosePathActivity to change it. The label is read from
 * BasePathPresenter.getSavePath in onResume. It is therefore filled on first display and refreshed
 * whenever this screen returns to the front, such as after the chooser finishes.
 */
package com.dormelix.audioeffect.ui.mine.savepath;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.core.base.DialogCallback;
import com.dormelix.audioeffect.mvp.base.BaseActivity;
import com.dormelix.audioeffect.common.presenter.path.BasePathPresenter;

import javax.inject.Inject;

public class SavePathActivity extends BaseActivity implements DialogCallback {
    public static void start(Context context) {
        Intent intent = new Intent(context, SavePathActivity.class);

        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_path)
    TextView tvCurrentPath;
    @BindView(R.id.btn_set_save_path)
    Button btnSetSavePath;

    @Inject
    BasePathPresenter<DialogCallback> presenter;

    public void initTitle() {
        tvTitleLeftTx.setVisibility(View.VISIBLE);
        tvTitleLeftTx.setText("返回");
        tvTitle.setText("保存路径");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savepath);


        // Injection must precede onAttach, and binding must precede initTitle, which writes to
        // bound views.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.onAttach(this);
        initTitle();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate so that a path confirmed on the chooser screen shows
        // on return.
        tvCurrentPath.setText(presenter.getSavePath());
    }

    @OnClick({R.id.tv_title_left_tx, R.id.btn_set_save_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_tx:
                finish();
                break;
            case R.id.btn_set_save_path:

                // Starts the chooser without asking for a result, and the new path is picked up in
                // onResume.
                ChoosePathActivity.start(this);
                break;
            default:
                break;
        }
    }


    public void initData() {

    }
}
