/*
 * Posts the contact and content to the backend's feedback endpoint off the main thread and answers
 * on the main thread. Code 0 thanks the user and closes the screen, any other code shows the
 * backend's msg, and a failed call asks the user to check the network.
 */
package com.dormelix.audioeffect.core.presenter.contract;

import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends the user's feedback to the backend. */
public class FeedBackPresenter<V extends FeedBackView> extends BasePresenter<V> {

    @Inject
    public FeedBackPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void sendFeedback(String contact, String content) {
        addDisposable(getDataManager().getApi().sendFeedback(contact, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.code == 0) {
                        getMvpView().showMessage("感谢您的反馈");
                        getMvpView().close();
                    } else {
                        getMvpView().showMessage(resp.msg);
                    }
                }, e -> getMvpView().showMessage("发送失败，请检查网络")));
    }
}
