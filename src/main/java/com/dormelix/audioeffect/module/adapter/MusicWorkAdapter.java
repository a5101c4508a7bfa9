/*
 * Binds the rows of My works: the file name, a pause icon for the one work whose path is playing,
 * and check boxes that show only in batch mode and are ticked when selectedPaths holds the path.
 * Taps on the check box, the check overlay, the row and the play button reach the owner as child
 * clicks.
 */
package com.dormelix.audioeffect.module.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.MusicWorkItem;

import java.io.File;
import java.util.ArrayList;

/** The rows of My works: the name, play, and in batch mode the check box. */
public class MusicWorkAdapter extends BaseQuickAdapter<MusicWorkItem, BaseViewHolder> {

    private ArrayList<String> selectedPaths = new ArrayList<>();
    private boolean batchMode;
    private String playingPath = "";

    public MusicWorkAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.cb_work, R.id.v_check, R.id.ll_work_root, R.id.ibtn_work_play);
    }

    /**
     * The caller's list itself is kept, not copied, and no refresh is triggered; changes to that
     * list show on the next bind.
     */
    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
        notifyDataSetChanged();
    }

    public void setPlayingPath(String playingPath) {
        this.playingPath = playingPath;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicWorkItem item) {
        holder.setText(R.id.tv_work_name, new File(item.path).getName());
        // Exact path equality decides the icon, so only one row shows pause.
        holder.setImageResource(R.id.ibtn_work_play,
                item.path.equals(playingPath) ? R.mipmap.ic_pause : R.mipmap.ic_play);
        // setGone with true hides the view, so outside batch mode both check views are gone.
        holder.setGone(R.id.cb_work, !batchMode);
        holder.setGone(R.id.v_check, !batchMode);
        CheckBox checkBox = holder.getView(R.id.cb_work);
        checkBox.setChecked(selectedPaths.contains(item.path));
    }
}
