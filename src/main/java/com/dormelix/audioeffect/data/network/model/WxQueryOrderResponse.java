/*
 * Extends the base HTTP response with a data object of seven string fields, including tradeState
 * and totalFee, all kept as strings.
 */
package com.dormelix.audioeffect.data.network.model;

public class WxQueryOrderResponse extends BaseHttpResponse{

    public DataBean data;

    public static class DataBean {

        public String returnCode;
        public String appId;
        public String tradeState;
        public String resultCode;
        public String outTradeNo;
        public String tradeStateDesc;
        public String totalFee;
    }
}
