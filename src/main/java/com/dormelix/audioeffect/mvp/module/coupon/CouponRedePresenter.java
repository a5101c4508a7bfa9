/*
 * Sends a coupon code to the backend on an io thread and answers the view on the main thread.
 */
package com.dormelix.audioeffect.mvp.module.coupon;

import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Redeems a coupon code at the backend; a redeemed code is kept for the Mine tab to show. */
public class CouponRedePresenter<V extends CouponRedeView> extends BasePresenter<V> {

    /**
     * Preferences key for the last redeemed code, which MinePresenter.checkCouponCode reads.
     */
    public static final String KEY_COUPON_CODE = "coupon_code";

    @Inject
    public CouponRedePresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void redeemCoupon(String code) {
        addDisposable(getDataManager().getApi().redeemCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.code == 0) {
                        // The code is stored only when the backend returns code 0, replacing any
                        // earlier code, and before the view hears of the success. apply writes it
                        // in the background.
                        getDataManager().getPrefs().edit().putString(KEY_COUPON_CODE, code).apply();
                        getMvpView().onRedeemSuccess();
                    } else {
                        // Any other backend code shows the backend's own message.
                        getMvpView().showMessage(resp.msg);
                    }
                }, e -> getMvpView().showMessage("兑换失败，请检查网络")));
    }
}
