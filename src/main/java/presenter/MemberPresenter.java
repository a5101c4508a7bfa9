/*
 * Shows membership details. loadMemberInfo fetches them, stores curServerTime and renders the
 * expiry against that time; showExpiry renders from stored data against the later of the stored
 * server time and the device clock. Both decrypt the stored end date and show it formatted, or a
 * fixed label when its year is more than 100 past the current year, and call showNotMember once it
 * has passed or is empty. Nickname and account are shown only when stored and non-empty.
 */
package presenter;

import android.text.TextUtils;

import com.mediajni.AudioMixJni;
import com.dormelix.audioeffect.data.network.model.MemResponse;
import com.dormelix.audioeffect.ui.base.BasePresenter;

import contract.MemberMvpPresenter;
import contract.MemberMvpView;

import data.DataManager;

import rxutil.BaseObserver;
import rxutil.RxUtils;

import util.CryptoUtils;
import util.DateUtils;

public class MemberPresenter<V extends MemberMvpView> extends BasePresenter<V>
        implements MemberMvpPresenter<V> {

    public MemberPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void loadMemberInfo() {
        getMvpView().showLoading();
        addDisposable(
                getDataManager().memInfoApiCall()
                .d(RxUtils.applySchedulers())
                .p(new BaseObserver<MemResponse>(getMvpView()) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        handleApiError(e);
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onResult(MemResponse response) {
                        if (response.getCode() == 0) {
                            // Stored before the attached check, so the time is kept even if the
                            // view has left.
                            getDataManager().setServerTime(response.data.curServerTime);
                            if (isViewAttached()) {
                            // Uses the reply's server time as is, not the later of it and the
                            // device clock.
                            updateMemberExpiry(response.data.curServerTime);
                            getMvpView().showMemberInfo(response.data);
                            getMvpView().hideLoading();
                            }
                        } else if (isViewAttached()) {
                            getMvpView().showMessage(response.getMsg());
                            getMvpView().hideLoading();
                        }
                    }
                })
        );
    }

    @Override
    public void showSavedNickname() {
        String username = getDataManager().getUserName();
        if (!TextUtils.isEmpty(username))
            getMvpView().showNickname(username);
    }

    @Override
    public void showSavedAccount() {
        String username = getDataManager().getUserAccount();
        if (!TextUtils.isEmpty(username)) {
            getMvpView().showAccount(username);
        }
    }

    /**
     * An empty end date leaves stopTime 0, which never exceeds the current time, so showNotMember
     * follows.
     */
    @Override
    public void showExpiry() {
        {
            long stopTime = 0;
            String stopTimeString = getDataManager().getMemEndDate();
            long localTime = getDataManager().getServerTime();
            long currentTime = Math.max(localTime, System
            .currentTimeMillis());
            if (!TextUtils.isEmpty(stopTimeString)) {
                stopTime = Long.parseLong(CryptoUtils.decrypt(stopTimeString, AudioMixJni.getInstance().arpkn()));
            }
            if (stopTime > currentTime) {
                String dateString = DateUtils.formatDate(stopTime);
                int stopDay = DateUtils.getYear(stopTime);
                int currentDay = DateUtils.getYear(currentTime);
                {
                    // Compares calendar years only. Example: an end year 150 ahead gives 150 > 100
                    // and the fixed label; exactly 100 ahead keeps the formatted date.
                    int diff = stopDay - currentDay;
                    if (diff > 100)
                        dateString = "永久";
                }
                getMvpView().showMemberExpiry(dateString);
            } else {
                getMvpView().showNotMember();
            }
        }
    }

    /**
     * Same decision as showExpiry, but with the caller's time and without the device clock; the
     * year difference is worked out before the expiry test.
     */
    public final void updateMemberExpiry(long currentTime) {
        String stopTimeString = getDataManager().getMemEndDate();
        long stopTime = TextUtils.isEmpty(stopTimeString) ? 0 : Long.parseLong(CryptoUtils.decrypt(stopTimeString, AudioMixJni.getInstance().arpkn()));
        {
            int stopDay = DateUtils.getYear(stopTime);
            int currentDay = DateUtils.getYear(currentTime);
            int diff = stopDay - currentDay;
            if (stopTime > currentTime) {
                        String dateString = DateUtils.formatDate(stopTime);
                        if (diff > 100)
                            dateString = "永久";
                        getMvpView().showMemberExpiry(dateString);
            } else {
                getMvpView().showNotMember();
            }
        }
    }
}
