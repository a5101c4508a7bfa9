/*
 * The folder browser screen as MusicFolderPresenter drives it: the current path, the path to go up
 * to and the sorted entries.
 */
package com.dormelix.audioeffect.core.presenter.contract;

import com.dormelix.audioeffect.data.model.FolderItem;

import java.util.List;

public interface MusicFolderView extends AudioCopyView {
    void setParentPath(String path);

    void setCurrentPath(String path);

    void showFolders(List<FolderItem> folders);
}
