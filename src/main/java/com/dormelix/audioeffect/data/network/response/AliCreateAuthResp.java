/*
 * Holds the Alipay create-authorization reply; its DataBean, the type argument of BaseHttpResp,
 * carries one authInfo string.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝创建授权 返回字段
 */
public class AliCreateAuthResp extends BaseHttpResp<AliCreateAuthResp.DataBean> {

    public static class DataBean {
        @SerializedName("authInfo")
        public String authInfo;
    }
}
