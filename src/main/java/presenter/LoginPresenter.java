/*
 * Logs in by phone number: on a code 0 reply it stores the membership start and end strings,
 * decrypts them with the key from AudioMixJni arpkn() and sets the PrefUtils member flag when the
 * stored server time lies strictly between them. onLoginSuccess follows every code 0 reply, member
 * or not; other codes show the server message, and failures go through handleApiError.
 */
package presenter;

import android.text.TextUtils;

import com.mediajni.AudioMixJni;
import com.dormelix.audioeffect.data.network.model.LoginResponse;
import com.dormelix.audioeffect.ui.base.BasePresenter;

import contract.LoginMvpPresenter;
import contract.LoginMvpView;

import data.DataManager;

import rxutil.BaseObserver;
import rxutil.RxUtils;

import util.CryptoUtils;
import util.PrefUtils;

public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V>
        implements LoginMvpPresenter<V> {

    public LoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void login(final String phone) {
        getMvpView().showLoading();
        addDisposable(
                getDataManager().loginApiCall(phone)
                .d(RxUtils.applySchedulers())
                .p(new BaseObserver<LoginResponse>(getMvpView()) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        handleApiError(e);
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onResult(LoginResponse response) {
                        if (response.getCode() == 0) {
                            getDataManager().setMemStartDate(response.data.memStartDateStr);
                            getDataManager().setMemEndDate(response.data.memEndDateStr);
                            // This is the stored server time alone, without the device clock
                            // comparison that verifyUsage makes. Example: start 100, end 200,
                            // server time 150 sets member; 200 does not.
                            long serverTime = getDataManager().getServerTime();
                            String startTimeString = getDataManager().getMemStartDate();
                            String stopTimeString = getDataManager().getMemEndDate();
                            // An empty string gives 0; non-numeric decrypted text makes
                            // Long.parseLong throw inside this callback.
                            long startTime = TextUtils.isEmpty(startTimeString) ? 0 : Long.parseLong(CryptoUtils.decrypt(startTimeString, AudioMixJni.getInstance().arpkn()));
                            long stopTime = TextUtils.isEmpty(stopTimeString) ? 0 : Long.parseLong(CryptoUtils.decrypt(stopTimeString, AudioMixJni.getInstance().arpkn()));
                            if (startTime < serverTime && serverTime < stopTime) {
                                PrefUtils.setMember(true);
                                getMvpView().showMessage(response.getMsg());
                            } else {
                                PrefUtils.setMember(false);
                                // A fixed message replaces the server's, and the login still
                                // completes below.
                                getMvpView().showMessage("时间有误！");
                            }
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onLoginSuccess();
                            }
                        } else {
                            getMvpView().showMessage(response.getMsg());
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                            }
                        }
                    }
                })
        );
    }
}
