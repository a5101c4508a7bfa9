package com.dormelix.audioeffect.common.presenter.path;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** Lists the folders under a path for the save-path chooser. */
public class PathPresenter<V extends PathView> extends BasePathPresenter<V> {

    @Inject
    public PathPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Shows path and its visible sub-folders, sorted by name. fromUser is false only for the
     * screen's first load; both list the same way. Going up stops at AppConfig.rootPath.
     */
    public void loadPath(String path, boolean fromUser) {
        List<FolderItem> folders = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    FolderItem item = new FolderItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();
                    item.isDirectory = true;
                    folders.add(item);
                }
            }
        }
        Collections.sort(folders, (a, b) -> a.name.compareToIgnoreCase(b.name));
        getMvpView().showPath(path);
        getMvpView().showFolders(folders);
        String parent = new File(path).getParent();
        getMvpView().setParentPath(path.equals(AppConfig.rootPath) || parent == null ? path : parent);
    }
}
