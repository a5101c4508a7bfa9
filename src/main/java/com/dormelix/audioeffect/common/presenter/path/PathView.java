package com.dormelix.audioeffect.common.presenter.path;

import com.dormelix.audioeffect.data.model.FolderItem;

import java.util.List;

/** The folder chooser, as its presenter answers it. */
public interface PathView {

    void showPath(String path);

    void showFolders(List<FolderItem> folders);

    void setParentPath(String parentPath);
}
