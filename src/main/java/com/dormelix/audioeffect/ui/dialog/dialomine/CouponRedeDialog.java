/*
 * Presents a full-screen page for entering a redemption code and submitting it through an injected
 * CouponRedePresenter, acting as that presenter's CouponRedeView. onCreate builds the window,
 * injects the presenter and binds views through the FragmentComponent from BaseDialog, then
 * attaches itself to the presenter. It also styles a title bar whose left label closes the page
 * and whose right label redeems the code. A successful redemption comes back through
 * onRedeemSuccess, which closes the dialog.
 */
package com.dormelix.audioeffect.ui.dialog.dialomine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.di.component.FragmentComponent;
import com.dormelix.audioeffect.mvp.base.BaseDialog;
import com.dormelix.audioeffect.mvp.module.coupon.CouponRedePresenter;
import com.dormelix.audioeffect.mvp.module.coupon.CouponRedeView;

public class CouponRedeDialog extends BaseDialog implements CouponRedeView {

    /**
     * The presenter stays null until fragmentComponent.inject runs in onCreate.
     */
    @Inject
    CouponRedePresenter<CouponRedeView> presenter;

    private View contentView;


    public CouponRedeDialog(Context context) {
        // Construction does no view work. The window, injection and binding all happen in
        // onCreate.
        super(context);
    }

    @Override
    public void onRedeemSuccess() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        window = getWindow();
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon_rede, null);
        setContentView(contentView);
        // The order matters: injection fills the presenter before onAttach uses it. Binding needs
        // contentView to be set already, and its Unbinder is handed to BaseDialog.
        FragmentComponent fragmentComponent = getFragmentComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            Unbinder unbinder = ButterKnife.bind(this, contentView);
            setUnbinder(unbinder);
            presenter.onAttach(this);
        }
        setCanceledOnTouchOutside(true);

        // The window background is set to the color_121212 resource.
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.color_121212)));
        tvTitleLeftTx.setVisibility(View.VISIBLE);
        tvTitleLeftTx.setText("关闭");
        tvTitleLeftTx.setTextColor(getContext().getResources().getColor(R.color.orange));
        tvTitleRightTx.setVisibility(View.VISIBLE);
        tvTitleRightTx.setText("兑换");
        tvTitleRightTx.setTextColor(getContext().getResources().getColor(R.color.orange));

        tvTitle.setText("兑换会员码");

        // The code field takes focus so typing can start at once.
        edRedeCoupon.setFocusable(true);
        edRedeCoupon.requestFocus();
        getWindow().setWindowAnimations(R.style.dialog_from_bottom_anim);
        // MATCH_PARENT in both directions makes the window fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * This public field holds the window assigned in onCreate and is null before then.
     */
    public Window window;

    /**
     * These fields are package-private so CouponRedeDialog_ViewBinding can assign them.
     */
    @BindView(R.id.tv_title_left_tx)
    TextView tvTitleLeftTx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_tx)
    TextView tvTitleRightTx;
    @BindView(R.id.ed_rede_coupon)
    EditText edRedeCoupon;

    @OnClick({R.id.tv_title_left_tx, R.id.tv_title_right_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left_tx:
                dismiss();
                break;
            case R.id.tv_title_right_tx:
                // Text that is only whitespace counts as empty. It shows a message and returns
                // without contacting the presenter.
                if (TextUtils.isEmpty(edRedeCoupon.getText().toString().trim())) {
                    showMessage("请输入优惠码");
                    return;
                }
                // The trimmed code is sent, so " AB12 " is submitted as "AB12". The dialog stays
                // open until onRedeemSuccess.
                presenter.redeemCoupon(edRedeCoupon.getText().toString().trim());
                break;
        }
    }
}
