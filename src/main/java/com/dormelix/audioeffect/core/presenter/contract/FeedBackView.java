package com.dormelix.audioeffect.core.presenter.contract;

/** The feedback screen, as its presenter answers it. */
public interface FeedBackView {

    void close();

    void showMessage(String message);
}
