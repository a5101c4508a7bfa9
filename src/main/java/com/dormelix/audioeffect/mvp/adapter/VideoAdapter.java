/*
 * Binds video items to list rows. The row whose path equals the playing path gets a pause icon and
 * every other row gets a play icon.
 */
package com.dormelix.audioeffect.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.VideoItem;
import com.dormelix.audioeffect.utils.TimeUtils;

/** The video list's rows: name, length and the preview button. */
public class VideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

    private String playingPath = "";

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
        // Clicks on the row and on its play button both reach the adapter's child-click listener.
        addChildClickViewIds(R.id.ll_item_video_root, R.id.ibtn_video_play);
    }

    public void setPlayingPath(String path) {
        // Every row is redrawn so that both the old and the new playing row change icon. The empty
        // starting value matches no row.
        playingPath = path;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoItem item) {
        holder.setText(R.id.tv_video_name, item.name)
                .setText(R.id.tv_video_duration, TimeUtils.formatTime((int) item.duration))
                .setImageResource(R.id.ibtn_video_play, item.path.equals(playingPath)
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
