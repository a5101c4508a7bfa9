/*
 * Gson maps the Alipay create-order reply's data into DataBean: orderInfo and outTradeNoAlipay
 * strings from the same-named JSON keys.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝创建订单 返回字段
 */
public class AliCreateOrderResp extends BaseHttpResp<AliCreateOrderResp.DataBean> {

    public static class DataBean {
        @SerializedName("orderInfo")
        public String orderInfo;
        @SerializedName("outTradeNoAlipay")
        public String outTradeNoAlipay;
    }
}
