/*
 * The Retrofit interface of the backend: paths are relative to DataManager's base URL, and each
 * call returns an Observable that emits the Gson-parsed response.
 */
package com.dormelix.audioeffect.data.network;

import com.dormelix.audioeffect.data.network.model.BaseHttpResponse;
import com.dormelix.audioeffect.data.network.model.HomeActiResponse;
import com.dormelix.audioeffect.data.network.response.AppUpdateResp;
import com.dormelix.audioeffect.data.network.response.ConfigResp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's backend. */
public interface ApiService {

    @GET("app/config")
    Observable<ConfigResp> loadConfig();

    /**
     * The app's version code is sent as the versionCode query parameter.
     */
    @GET("app/update")
    Observable<AppUpdateResp> checkUpdate(@Query("versionCode") int versionCode);

    @GET("app/notice")
    Observable<HomeActiResponse> loadNotice();

    @FormUrlEncoded
    @POST("app/feedback")
    Observable<BaseHttpResponse> sendFeedback(@Field("contact") String contact, @Field("content") String content);

    @FormUrlEncoded
    @POST("app/coupon")
    Observable<BaseHttpResponse> redeemCoupon(@Field("code") String code);
}
