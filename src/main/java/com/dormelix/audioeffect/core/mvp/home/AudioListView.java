package com.dormelix.audioeffect.core.mvp.home;

import com.dormelix.audioeffect.data.model.AudioItem;

import java.util.List;

/** The multi-audio screen as its presenter sees it. */
public interface AudioListView {

    void showAudioList(List<AudioItem> audioList);

    /** A mix or join was saved as a work with this file name. */
    void onWorkSaved(String workName);

    void showMessage(String message);
}
