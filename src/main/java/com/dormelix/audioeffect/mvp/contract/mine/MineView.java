package com.dormelix.audioeffect.mvp.contract.mine;

/** The Mine tab, as its presenter answers it. */
public interface MineView {

    /** Actions posted through postToUi: the works were handed to the media store, or there were none. */
    int ACTION_SYNC_DONE = 1;
    int ACTION_NO_WORKS = 2;

    void showConfirmDialog(boolean cancelable, String title, String msg);

    void showCouponCode(String code);

    void showLimitTimes(String times);

    /** May be called from any thread. */
    void postToUi(int action);
}
