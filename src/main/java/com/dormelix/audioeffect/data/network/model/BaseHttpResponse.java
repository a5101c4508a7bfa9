package com.dormelix.audioeffect.data.network.model;

/** The backend's answer envelope without data: code 0 is OK, msg says why not. */
public class BaseHttpResponse {
    public int code;
    public String msg;
}
