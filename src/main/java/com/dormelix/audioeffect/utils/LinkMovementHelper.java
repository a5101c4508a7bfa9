package com.dormelix.audioeffect.utils;

import android.text.method.LinkMovementMethod;

/** The one link movement method that makes links in a TextView clickable. */
public class LinkMovementHelper extends LinkMovementMethod {

    private static LinkMovementHelper instance;

    public static LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
