/*
 * Handles third-party login. fetchWeChatToken trades an authorization code for an access token,
 * fetchWeChatUserInfo uses the token and openid to read the profile, and loginWithWeChat sends the
 * encrypted unionid, nickname and avatar to the app server, so a successful chain runs all three
 * in order. Loading is shown at the start and hidden only on a failure or at the final server
 * reply. createAliAuth is a separate request. After a code 0 login the membership dates are stored
 * when the reply's server time is before the decrypted end date, and cleared otherwise.
 */
package presenter;

import android.text.TextUtils;

import com.mediajni.AudioMixJni;
import com.dormelix.audioeffect.data.network.model.AliCreateAuthResponse;
import com.dormelix.audioeffect.data.network.model.LoginResponse;
import com.dormelix.audioeffect.data.network.model.WxTokenResponse;
import com.dormelix.audioeffect.data.network.model.WxUserInfoResponse;
import com.dormelix.audioeffect.ui.base.BasePresenter;

import contract.WeChatLoginMvpPresenter;
import contract.WeChatLoginMvpView;

import data.DataManager;

import rxutil.BaseObserver;
import rxutil.RxUtils;

import util.CryptoUtils;
import util.PrefUtils;

public class WeChatLoginPresenter<V extends WeChatLoginMvpView> extends BasePresenter<V>
        implements WeChatLoginMvpPresenter<V> {

    public WeChatLoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * The authorization code, app id and secret go into the token request URL built here; the data
     * layer receives the finished string.
     */
    @Override
    public void fetchWeChatToken(final String code) {
        getMvpView().showLoading();
        String appId = "YOUR_WECHAT_APP_ID";
        String secret = "YOUR_WECHAT_APP_SECRET";
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", appId, secret, code);
        addDisposable(
                getDataManager().wxTokenApiCall(url)
                        .d(RxUtils.applySchedulers())
                        .p(new BaseObserver<WxTokenResponse>(getMvpView()) {
                            // Unlike the app server calls, the two WeChat requests skip
                            // handleApiError on failure and only hide the loading state.
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            // The token reply is passed on without checking its fields, and
                            // loading stays shown for the next request.
                            @Override
                            public void onResult(WxTokenResponse response) {
                                fetchWeChatUserInfo(response.access_token, response.openid);
                            }
                        })
        );
    }

    public void fetchWeChatUserInfo(final String token, final String openId) {
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", token, openId);
        addDisposable(
                getDataManager().wxUserInfoApiCall(url)
                        .d(RxUtils.applySchedulers())
                        .p(new BaseObserver<WxUserInfoResponse>(getMvpView()) {
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            // Passes type 1 with the unionid, nickname and avatar URL from the
                            // profile.
                            @Override
                            public void onResult(WxUserInfoResponse response) {
                                loginWithWeChat(response.unionid, 1, response.nickname, response.headimgurl);
                            }
                        })
        );
    }

    /**
     * Single request: on code 0 the whole reply goes to onAliAuthCreated, otherwise the server
     * message is shown.
     */
    @Override
    public void createAliAuth() {
        getMvpView().showLoading();
        addDisposable(
                getDataManager().aliCreateAuthApiCall()
                        .d(RxUtils.applySchedulers())
                        .p(new BaseObserver<AliCreateAuthResponse>(getMvpView()) {
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                handleApiError(e);
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onResult(AliCreateAuthResponse response) {
                                if (response.getCode() == 0) {
                                    if (isViewAttached()) {
                                        getMvpView().hideLoading();
                                        getMvpView().onAliAuthCreated(response);
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getMvpView().showMessage(response.getMsg());
                                        getMvpView().hideLoading();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Also callable directly; the unionid is encrypted with the key from AudioMixJni arpkn()
     * before sending.
     */
    @Override
    public void loginWithWeChat(String unionid, int type, final String nickname, String headUrl) {
        // Guarded because it is also reached from the user info callback, when the view may have
        // gone.
        if (isViewAttached())
            getMvpView().showLoading();
        String id = CryptoUtils.encrypt(unionid, AudioMixJni.getInstance().arpkn());
        addDisposable(
                getDataManager().thirdPartyLoginApiCall(id, type, nickname, headUrl)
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
                                    // Auth id, name, portrait URL and server time are saved on
                                    // every code 0 reply, member or not.
                                    getDataManager().setAuthId(response.data.authIdSc);
                                    getDataManager().setUserName(response.data.uName);
                                    getDataManager().setUserPortraitUrl(response.data.uPortraitUrl);
                                    getDataManager().setServerTime(response.data.curServerTime);
                                    // Only the end date is compared, against the reply's server
                                    // time. Example: end 5000 and server time 3000 store both date
                                    // strings and set member; an empty end gives 0, so the dates
                                    // are stored as empty strings, which verifyUsage and
                                    // showExpiry later read as 0.
                                    long startTime = response.data.curServerTime;
                                    long stopTime = TextUtils.isEmpty(response.data.memEndDateStr) ? 0 : Long.parseLong(CryptoUtils.decrypt(response.data.memEndDateStr, AudioMixJni.getInstance().arpkn()));
                                    if (startTime < stopTime) {
                                        PrefUtils.setMember(true);
                                        getDataManager().setMemStartDate(response.data.memStartDateStr);
                                        getDataManager().setMemEndDate(response.data.memEndDateStr);
                                    } else {
                                        PrefUtils.setMember(false);
                                        getDataManager().setMemStartDate("");
                                        getDataManager().setMemEndDate("");
                                    }
                                    // The server message is shown in both branches; onLoginSuccess
                                    // only follows code 0.
                                    if (isViewAttached()) {
                                        getMvpView().showMessage(response.getMsg());
                                        getMvpView().hideLoading();
                                        getMvpView().onLoginSuccess();
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        getMvpView().showMessage(response.getMsg());
                                        getMvpView().hideLoading();
                                    }
                                }
                            }
                        })
        );
    }
}
