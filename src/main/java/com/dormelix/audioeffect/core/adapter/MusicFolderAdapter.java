/*
 * Binds the folder tab's rows, where each FolderItem is either a folder or an audio file. Folders
 * show a trailing "/" and no play button. Files show a play or pause icon depending on whether
 * their path matches playingPath.
 */
package com.dormelix.audioeffect.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.FolderItem;

/** The folder tab's rows: a folder, or an audio file with its play button. */
public class MusicFolderAdapter extends BaseQuickAdapter<FolderItem, BaseViewHolder> {

    private String playingPath = "";

    public MusicFolderAdapter(int layoutResId) {
        super(layoutResId);
        // The play button and the whole row are clickable, and the row also takes long clicks; the
        // host handles them through the adapter's listeners.
        addChildClickViewIds(R.id.ibtn_folder_music_play, R.id.ll_music_folder_root);
        addChildLongClickViewIds(R.id.ll_music_folder_root);
    }

    public void setPlayingPath(String path) {
        // Redraws all rows, so the previous row loses its pause icon and the new one gains it.
        playingPath = path;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FolderItem item) {
        holder.setText(R.id.tv_folder_name, item.isDirectory ? item.name + "/" : item.name)
                .setGone(R.id.ibtn_folder_music_play, item.isDirectory)
                .setImageResource(R.id.ibtn_folder_music_play, item.path.equals(playingPath) ? R.mipmap.ic_pause : R.mipmap.ic_play);
    }
}
