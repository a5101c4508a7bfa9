/*
 * Gson parses an Alipay app-pay result into this object: the trade reply nested under
 * alipay_trade_app_pay_response, with sign and sign_type beside it at the top level.
 */
package com.dormelix.audioeffect.utils.alipay.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝支付结果 返回字段
 */
public class AliPayResultResp {

    @SerializedName("alipay_trade_app_pay_response")
    public AlipayTradeAppPayResp alipay_trade_app_pay_response;
    @SerializedName("sign")
    public String sign;
    @SerializedName("sign_type")
    public String sign_type;

    /**
     * Every trade field is kept as a string, total_amount and timestamp included, so callers parse
     * numbers or times themselves.
     */
    public static class AlipayTradeAppPayResp {

        @SerializedName("code")
        public String code;
        @SerializedName("msg")
        public String msg;
        @SerializedName("app_id")
        public String app_id;
        @SerializedName("auth_app_id")
        public String auth_app_id;
        @SerializedName("charset")
        public String charset;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("out_trade_no")
        public String out_trade_no;
        @SerializedName("total_amount")
        public String total_amount;
        @SerializedName("trade_no")
        public String trade_no;
        @SerializedName("seller_id")
        public String seller_id;
    }
}
