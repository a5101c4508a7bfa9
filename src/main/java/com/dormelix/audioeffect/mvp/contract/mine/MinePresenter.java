package com.dormelix.audioeffect.mvp.contract.mine;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;
import com.dormelix.audioeffect.mvp.module.coupon.CouponRedePresenter;
import com.dormelix.audioeffect.utils.AppUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The Mine tab's work: the update check, the media-store sync, the limits and the coupon code. */
public class MinePresenter<V extends MineView> extends BasePresenter<V> {

    @Inject
    public MinePresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Asks the backend whether a newer version than this one exists and shows its answer. */
    public void checkUpdate() {
        addDisposable(getDataManager().getApi().checkUpdate(AppUtils.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.code == 0 && resp.data != null && resp.data.hasUpdate != 0) {
                        // A needed update cannot be waved away.
                        getMvpView().showConfirmDialog(resp.data.needUpdate == 0, resp.data.title,
                                "新版本：" + resp.data.updateVersion + "<br/>" + resp.data.info);
                    } else {
                        getMvpView().showConfirmDialog(true, "检查更新", resp.code == 0 ? "已是最新版本" : resp.msg);
                    }
                }, e -> getMvpView().showConfirmDialog(true, "检查更新", "检查更新失败，请检查网络")));
    }

    /** Hands the saved works to the device's media scanner, so music and video apps list them. */
    public void syncAudio() {
        List<String> works = getDataManager().getWorks();
        if (works.isEmpty()) {
            getMvpView().postToUi(MineView.ACTION_NO_WORKS);
            return;
        }
        AtomicInteger left = new AtomicInteger(works.size());
        // The scanner answers each path on its own thread; the user is told once all are done.
        MediaScannerConnection.scanFile(AudioApplication.context, works.toArray(new String[0]), null,
                (path, uri) -> {
                    V view = getMvpView();
                    if (left.decrementAndGet() == 0 && view != null) {
                        view.postToUi(MineView.ACTION_SYNC_DONE);
                    }
                });
    }

    public void checkLimitTimes() {
        getMvpView().showLimitTimes(AppUtils.getLimitTimes());
    }

    /** Shows the coupon code the app holds, if any. */
    public void checkCouponCode() {
        String code = getDataManager().getPrefs().getString(CouponRedePresenter.KEY_COUPON_CODE, null);
        if (!TextUtils.isEmpty(code)) {
            getMvpView().showCouponCode(code);
        }
    }
}
