package com.dormelix.audioeffect.framework.mvp.main;

import android.text.TextUtils;
import android.util.Log;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.network.model.HomeActiResponse;
import com.dormelix.audioeffect.data.network.response.AppUpdateResp;
import com.dormelix.audioeffect.mvp.base.BasePresenter;
import com.dormelix.audioeffect.utils.AppUtils;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** The main screen's start-up calls: the save folder, the backend's config, update check and notice. */
public class MainPresenter<V extends MainView> extends BasePresenter<V> {

    private static final String TAG = "MainPresenter";

    @Inject
    public MainPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Storage may be written now: make the folder that the results go to. */
    public void onPermissionGranted() {
        new File(AppConfig.savePath).mkdirs();
    }

    /** The settings kept between starts are read when the app starts (AppConfig.init); nothing more to load. */
    public void initData() {
    }

    /** The backend's config says whether the app shows ads. Its encrypted fields are not decoded. */
    public void loadConfig() {
        call(getDataManager().getApi().loadConfig(), resp -> {
            if (resp.code == 0 && resp.data != null) {
                AppConfig.showAds = resp.data.canUseAd;
            }
        });
    }

    /** A needed update must be confirmed; an available one may be dismissed. */
    public void checkUpdate() {
        call(getDataManager().getApi().checkUpdate(AppUtils.getVersionCode()), resp -> {
            AppUpdateResp.DataBean update = resp.data;
            if (resp.code != 0 || update == null || (update.needUpdate != 1 && update.hasUpdate != 1)) {
                return;
            }
            String title = TextUtils.isEmpty(update.title) ? "发现新版本 " + update.updateVersion : update.title;
            String content = TextUtils.isEmpty(update.updateUrl) ? update.info : update.info + "<br/>" + update.updateUrl;
            if (update.needUpdate == 1) {
                getMvpView().showNegativeDialog(title, content);
            } else {
                getMvpView().showPositiveDialog(title, content);
            }
        });
    }

    /** Sign-in has no screen: the user is never signed in, so there is no user to load or show. */
    public void loadUserInfo() {
    }

    public void loadNotice() {
        call(getDataManager().getApi().loadNotice(), resp -> {
            HomeActiResponse.DataBean notice = resp.data;
            if (resp.code == 0 && notice != null && notice.hasActi == 1 && !TextUtils.isEmpty(notice.actiContent)) {
                String content = TextUtils.isEmpty(notice.actiUrl) ? notice.actiContent
                        : notice.actiContent + "<br/>" + notice.actiUrl;
                getMvpView().showPositiveDialog("公告", content);
            }
        });
    }

    /** Runs a backend call off the main thread; its answer reaches onAnswer on the main thread while a view is attached. */
    private <T> void call(Observable<T> request, Consumer<T> onAnswer) {
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    if (isViewAttached()) {
                        onAnswer.accept(answer);
                    }
                }, error -> Log.w(TAG, "backend call failed: " + error)));
    }
}
