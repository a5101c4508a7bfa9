/*
 * Gson reads the login reply's data into UserInfo, the type argument given to BaseHttpResp: the
 * auth ID, membership dates, server time, nickname and portrait URL.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

public class LoginResp extends BaseHttpResp<LoginResp.UserInfo> {

    /**
     * curServerTime is a primitive long, so a reply without it leaves 0; the start and end dates
     * stay strings exactly as sent.
     */
    public static class UserInfo {

        /**
         * 用户授权ID（密文）
         */
        @SerializedName("authIdSc")        public String authIdSc;
        /**
         * 会员截止日期（明文）
         */
        @SerializedName("memEndDateStr")
        public String memEndDateStr;
        /**
         * 会员开始日期（明文）
         */
        @SerializedName("memStartDateStr")
        public String memStartDateStr;
        /**
         * 服务器当前时间（明文）
         */
        @SerializedName("curServerTime")
        public long curServerTime;
        /**
         * 用户昵称（明文）
         */
        @SerializedName("uName")
        public String uName;
        /**
         * 用户头像（明文）
         */
        @SerializedName("uPortraitUrl")
        public String uPortraitUrl;
    }

}
