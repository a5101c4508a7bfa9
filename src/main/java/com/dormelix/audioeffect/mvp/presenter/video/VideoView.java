/*
 * What VideoPresenter calls: show the video list, show a status string resource, reload.
 */
package com.dormelix.audioeffect.mvp.presenter.video;

import com.dormelix.audioeffect.data.model.VideoItem;

import java.util.List;

public interface VideoView {
    void showVideos(List<VideoItem> videos);

    void showStatus(int resId);

    void refreshList();
}
