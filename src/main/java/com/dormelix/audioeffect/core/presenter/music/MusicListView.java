/*
 * The music list screen: it receives ListPresenter's media-store audio plus the copy callbacks of
 * AudioCopyView.
 */
package com.dormelix.audioeffect.core.presenter.music;

import com.dormelix.audioeffect.core.presenter.contract.AudioCopyView;
import com.dormelix.audioeffect.data.model.AudioItem;

import java.util.List;

public interface MusicListView extends AudioCopyView {
    void showMusicList(List<AudioItem> list);
}
