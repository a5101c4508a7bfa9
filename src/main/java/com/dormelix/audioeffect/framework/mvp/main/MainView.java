package com.dormelix.audioeffect.framework.mvp.main;

/** The main screen as its presenter sees it: the backend's update and notice reach the user as dialogs. */
public interface MainView {

    /** A dialog the user may close or cancel. */
    void showPositiveDialog(String title, String content);

    /** A dialog the user must confirm (it cannot be cancelled). */
    void showNegativeDialog(String title, String content);
}
