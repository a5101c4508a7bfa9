/*
 * Lists the videos in Android's MediaStore and hands them to an attached VideoView. init only
 * reports when external storage isn't mounted. loadVideos runs its query on the caller's thread,
 * and after the query or a SecurityException it passes the list, which may be empty, to the view
 * if one is attached. refresh only asks the view to reload.
 */
package com.dormelix.audioeffect.mvp.presenter.video;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.dormelix.audioeffect.AudioApplication;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.DataManager;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.mvp.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The device's videos from the media store. */
public class VideoPresenter<V extends VideoView> extends BasePresenter<V> {

    @Inject
    public VideoPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /** Tells the screen when there is no storage to list videos from. */
    public void init() {
        // Only a missing or unmounted volume is reported; loading can still be called afterwards.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            getMvpView().showStatus(R.string.media_storage_unavailable);
        }
    }

    /** Lists the videos whose name holds query ("" for all), by name. */
    public void loadVideos(String query) {
        List<VideoItem> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // The pattern wraps query in %, so it matches anywhere in the name: "cat" becomes %cat%,
        // and "" matches every name.
        String where = MediaStore.Video.Media.MIME_TYPE + " LIKE 'video/%' AND "
                + MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?";
        // The resolver may return null; the loop's null check then leaves the list empty. Rows
        // come back sorted by display name.
        try (Cursor c = AudioApplication.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, where, new String[]{"%" + query + "%"}, MediaStore.Video.Media.DISPLAY_NAME)) {
            while (c != null && c.moveToNext()) {
                VideoItem item = new VideoItem();
                item.path = c.getString(0);
                item.name = c.getString(1);
                item.duration = c.getLong(2);
                // Rows with a null path, or whose path is not an existing regular file, are
                // dropped.
                if (item.path != null && new File(item.path).isFile()) {
                    list.add(item);
                }
            }
        } catch (SecurityException e) {
            // no storage permission: the list stays empty
        }
        // The query can outlast the screen, so the list is shown only while a view is attached.
        if (isViewAttached()) {
            getMvpView().showVideos(list);
        }
    }

    public void refresh() {
        getMvpView().refreshList();
    }
}
