/*
 * Builds My works from the paths recorded in DataManager, drops files that no longer exist and
 * sorts the rest newest first. It keeps the play mode in the shared preferences and updates the
 * recorded paths on delete and rename. openWith asks the PackageManager for an activity that views
 * the work's folder, then one for the file itself, and hands the first match to the view.
 */
package com.dormelix.audioeffect.module.presenter.work;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.MusicWorkItem;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** My works: the saved results recorded in DataManager, and the play mode kept in the prefs. */
public class MusicWorkPresenter<V extends MusicWorkView> extends BasePresenter<V> {

    /** 1 = the finished work plays again, 0 = it plays once. */
    private static final String KEY_PLAY_MODE = "work_play_mode";

    @Inject
    public MusicWorkPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Lists the recorded works whose file still exists, newest first. */
    public void loadWorks() {
        List<File> files = new ArrayList<>();
        for (String path : getDataManager().getWorks()) {
            File file = new File(path);
            // A missing or moved file is only left out of the list; its path stays recorded.
            if (file.isFile()) {
                files.add(file);
            }
        }
        // Comparing b before a sorts by modification time in descending order.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MusicWorkItem> items = new ArrayList<>();
        for (File file : files) {
            MusicWorkItem item = new MusicWorkItem();
            item.path = file.getAbsolutePath();
            item.parentDir = file.getParentFile();
            item.folderPath = item.parentDir.getAbsolutePath();
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps a name with only a leading dot whole: "song.wav" gives "song" and
            // ".mix" stays ".mix".
            item.fileName = dot > 0 ? name.substring(0, dot) : name;
            items.add(item);
        }
        if (isViewAttached()) {
            getMvpView().showWorks(items);
        }
    }

    /** The play mode; the view shows its icon. */
    public int getPlayMode() {
        // 0 when nothing is stored yet.
        int mode = getDataManager().getPrefs().getInt(KEY_PLAY_MODE, 0);
        if (isViewAttached()) {
            if (mode == 1) {
                getMvpView().showLoopMode();
            } else {
                getMvpView().showRepeatMode();
            }
        }
        return mode;
    }

    public void toggleLoopMode() {
        int mode = getDataManager().getPrefs().getInt(KEY_PLAY_MODE, 0);
        // Flips 1 to 0 and any other value to 1. The view's icon is not updated here; call
        // getPlayMode afterwards to show it.
        getDataManager().getPrefs().edit().putInt(KEY_PLAY_MODE, mode == 1 ? 0 : 1).apply();
    }

    public void deleteAudio(String path) {
        // Only the record is removed; this code leaves the file on disk.
        getDataManager().removeWork(path);
    }

    public void deleteVideo(String path) {
        getDataManager().removeWork(path);
    }

    /** Records the renamed work's new path. */
    public void renameAudio(String path) {
        // Only the new path is added. The old path stays recorded, and loadWorks skips it once its
        // file is gone.
        getDataManager().addWork(path);
    }

    public void renameVideo(String path) {
        getDataManager().addWork(path);
    }

    /** Finds an app that opens the work's folder, or else the work's type. */
    public void openWith(String path, PackageManager packageManager) {
        File file = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        // The order matters: an app that opens the folder is preferred, and viewing the file
        // itself comes second.
        Intent[] intents = {
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file.getParentFile()), "resource/folder"),
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime != null ? mime : "*/*")};
        for (Intent intent : intents) {
            ResolveInfo info = packageManager.resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null) {
                getMvpView().openFolder(info.activityInfo.packageName, info.activityInfo.name);
                return;
            }
        }
        // Reached only when neither intent resolves to an activity.
        getMvpView().onError(R.string.fail_to_open_folder);
    }
}
