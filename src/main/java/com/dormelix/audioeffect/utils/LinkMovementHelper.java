package com.dormelix.audioeffect.utils;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** Makes the links of a TextView clickable. */
public class LinkMovementHelper {

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
