package com.dormelix.audioeffect.data.network.response;

import com.google.gson.annotations.SerializedName;

/** The backend's answer envelope: code 0 is OK, msg says why not, data carries the answer. */
public class BaseHttpResp<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
}
