/*
 * Extends the base HTTP response with a data object of three strings and an int named hasActi.
 */
package com.dormelix.audioeffect.data.network.model;

public class HomeActiResponse extends BaseHttpResponse{

    public DataBean data;

    public static class DataBean {

        public String actiContent;
        public String actiUrl;
        public String actiImgUrl;
        public int hasActi;
    }
}
