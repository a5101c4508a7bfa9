/*
 * Lists one folder's sub-folders and audio files for the folder browser, sorted with folders first
 * and then by name, ignoring case. It sends the view the entries, the current path and the path to
 * go up to. Choosing an audio hands it to the inherited readyCopy, and isProcessing reports the
 * inherited isBusy.
 */
package com.dormelix.audioeffect.core.presenter;

import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.core.presenter.contract.MusicFolderView;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.AudioItem;
import com.dormelix.audioeffect.data.model.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/** Walks the folders under AppConfig.rootPath (sub-folders, then audio files). */
public class MusicFolderPresenter<V extends MusicFolderView> extends AudioCopyPresenter<V> {

    private static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "wav", "m4a", "aac", "flac", "ogg", "amr", "wma");

    @Inject
    public MusicFolderPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void openFolder(String path) {
        List<FolderItem> items = new ArrayList<>();
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a readable directory; the empty array then
        // shows an empty list.
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName();
            // The extension is the text after the last dot, lowercased. A name without a dot
            // yields the whole name (index -1 + 1 = 0), so "Song.MP3" gives "mp3" and "README"
            // gives "readme", which no audio type matches.
            String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            // Names starting with a dot are skipped. Directories are kept whatever their
            // extension.
            if (!name.startsWith(".") && (f.isDirectory() || AUDIO_TYPES.contains(type))) {
                FolderItem item = new FolderItem();
                item.name = name;
                item.path = f.getPath();
                item.isDirectory = f.isDirectory();
                items.add(item);
            }
        }
        // false sorts before true, so directories (where !isDirectory is false) come first.
        items.sort(Comparator.comparing((FolderItem i) -> !i.isDirectory).thenComparing(i -> i.name.toLowerCase(Locale.ROOT)));
        V view = getMvpView();
        view.setCurrentPath(path);
        // At the root the parent is the root itself, so the view cannot go above it. The check is
        // an exact string comparison with AppConfig.rootPath.
        view.setParentPath(path.equals(AppConfig.rootPath) ? path : new File(path).getParent());
        view.showFolders(items);
    }

    public void loadAudio(AudioItem item) {
        readyCopy(item);
    }

    public boolean isProcessing() {
        return isBusy();
    }
}
