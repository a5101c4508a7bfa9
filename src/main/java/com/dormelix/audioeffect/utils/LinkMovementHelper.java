package com.dormelix.audioeffect.utils;

import android.text.method.LinkMovementMethod;

/** One shared LinkMovementMethod: makes the links in a TextView's text clickable. */
public class LinkMovementHelper extends LinkMovementMethod {

    private static LinkMovementHelper instance;

    public static LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
