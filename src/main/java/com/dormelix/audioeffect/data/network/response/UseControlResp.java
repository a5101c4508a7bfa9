/*
 * Gson reads the use-count reply into UseControlBean, whose getUseTime derives an int from
 * useTimesSc.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.mediajni.AudioMixJni;

import z6.r_2;

/**
 * 使用次数控制接口 返回字段
 */
public class UseControlResp extends BaseHttpResp<UseControlResp.UseControlBean> {

    public static class UseControlBean {
        @SerializedName("authIdSc")
        public String authIdSc;
        @SerializedName("appVersion")
        public String appVersion;
        @SerializedName("useTimesSc")
        public String useTimesSc;

        /**
         * Passes useTimesSc and the AudioMixJni.a().arpkn() key to r_2.a, then parseInt, which
         * throws on non-numeric text.
         */
        public int getUseTime() {
            return Integer.parseInt(r_2.a(useTimesSc, AudioMixJni.a().arpkn()));
        }
    }
}
