/*
 * Gson fills DataBean from the version-check reply's data: update flags plus the URL, version,
 * title and info strings.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * 版本检测接口 返回字段
 */
public class AppUpdateResp extends BaseHttpResp<AppUpdateResp.DataBean> {

    public static class DataBean {
        /**
         * needUpdate and hasUpdate arrive as ints, not booleans, and a reply missing either key
         * leaves it at 0.
         */
        @SerializedName("needUpdate")
        public int needUpdate;
        @SerializedName("updateUrl")
        public String updateUrl;
        @SerializedName("hasUpdate")
        public int hasUpdate;
        @SerializedName("updateVersion")
        public String updateVersion;
        @SerializedName("title")
        public String title;
        @SerializedName("info")
        public String info;
    }
}
