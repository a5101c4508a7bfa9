package com.dormelix.audioeffect.core.base;

/** Marks a screen or dialog that answers a presenter's dialogs; it declares no calls of its own. */
public interface DialogCallback {
}
