package com.dormelix.audioeffect.mvp.module.coupon;

/** The coupon dialog, as its presenter answers it. */
public interface CouponRedeView {

    void onRedeemSuccess();

    void showMessage(String message);
}
