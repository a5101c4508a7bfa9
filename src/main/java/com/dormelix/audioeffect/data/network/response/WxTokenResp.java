/*
 * Gson maps a flat token JSON straight onto these fields, with no BaseHttpResp wrapper; expires_in
 * is an int, 0 when absent.
 */
package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

public class WxTokenResp {

    @SerializedName("access_token")
    public String access_token;
    @SerializedName("expires_in")
    public int expires_in;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("openid")
    public String openid;
    @SerializedName("scope")
    public String scope;
    @SerializedName("unionid")
    public String unionid;
}
