/*
 * Extends the base HTTP response with a data object holding one sign string.
 */
package com.dormelix.audioeffect.data.network.model;

public class AlipayResponse extends BaseHttpResponse{

    public DataBean data;

    public static class DataBean {

        public String sign;
    }
}
