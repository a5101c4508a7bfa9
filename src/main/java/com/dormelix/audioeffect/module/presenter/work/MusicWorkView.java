package com.dormelix.audioeffect.module.presenter.work;

import com.dormelix.audioeffect.data.model.MusicWorkItem;

import java.util.List;

/** My works: the list, the app that opens a work, the play mode and messages. */
public interface MusicWorkView {

    void showWorks(List<MusicWorkItem> itemList);

    void openFolder(String packageName, CharSequence className);

    void showLoopMode();

    void showRepeatMode();

    void showMessage(String message);

    void onError(int resId);
}
