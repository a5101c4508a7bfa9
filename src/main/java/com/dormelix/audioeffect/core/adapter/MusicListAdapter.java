/*
 * Binds the list tab's rows: each audio's name, and a play button that shows pause while that
 * audio's filePath is playingPath.
 */
package com.dormelix.audioeffect.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.AudioItem;

/** The list tab's rows: an audio's name and its play button. */
public class MusicListAdapter extends BaseQuickAdapter<AudioItem, BaseViewHolder> {

    private String playingPath = "";

    public MusicListAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on the play button and on the row, and long presses on the row, reach the host
        // through the adapter's listeners.
        addChildClickViewIds(R.id.ibtn_music_play, R.id.ll_music_list_root);
        addChildLongClickViewIds(R.id.ll_music_list_root);
    }

    public void setPlayingPath(String path) {
        playingPath = path;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioItem item) {
        // Compares filePath with the playing path, so setPlayingPath must be given a filePath for
        // the icon to match.
        holder.setText(R.id.tv_music_name, item.name)
                .setImageResource(R.id.ibtn_music_play, item.filePath.equals(playingPath) ? R.mipmap.ic_pause : R.mipmap.ic_play);
    }
}
