package com.dormelix.audioeffect.core.presenter.music;

import android.database.Cursor;
import android.provider.MediaStore;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.core.presenter.AudioCopyPresenter;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.AudioItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The device's audio from the media store, and the copy of a chosen one for the effect editor. */
public class ListPresenter<V extends MusicListView> extends AudioCopyPresenter<V> {

    @Inject
    public ListPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Lists the audio whose name holds filter ("" for all), by name. */
    public void loadMusic(String filter) {
        List<AudioItem> list = queryAudio(filter);
        if (isViewAttached()) {
            getMvpView().showMusicList(list);
        }
    }

    /** The device's audio whose name holds filter ("" for all), by name. */
    public static List<AudioItem> queryAudio(String filter) {
        List<AudioItem> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        String where = MediaStore.Audio.Media.MIME_TYPE + " LIKE 'audio/%' AND "
                + MediaStore.Audio.Media.DISPLAY_NAME + " LIKE ?";
        try (Cursor c = AudioApplication.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, where, new String[]{"%" + filter + "%"}, MediaStore.Audio.Media.DISPLAY_NAME)) {
            while (c != null && c.moveToNext()) {
                AudioItem item = new AudioItem();
                item.path = item.filePath = c.getString(0);
                item.name = c.getString(1);
                if (item.path != null && new File(item.path).isFile()) {
                    list.add(item);
                }
            }
        } catch (SecurityException e) {
            // no storage permission: the list stays empty
        }
        return list;
    }

    public void onAudioSelected(AudioItem item) {
        readyCopy(item);
    }
}
