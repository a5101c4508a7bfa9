/*
 * Config reply whose DataBean Gson fills; canUseAd starts true, so a reply without that key keeps
 * ads enabled.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ConfigResp extends BaseHttpResp<ConfigResp.DataBean> {
    public static class DataBean {

        @SerializedName("maxLimitTimeSc")
        public String maxLimitTimeSc;
        @SerializedName("curServerTime")
        public long curServerTime;

        /**
         * 是否显示广告
         */
        @SerializedName("canUseAd")
        public boolean canUseAd= true;
    }
}
