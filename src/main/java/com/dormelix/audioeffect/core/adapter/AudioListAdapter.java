package com.dormelix.audioeffect.core.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.AudioItem;

import java.util.ArrayList;
import java.util.List;

/** The multi-audio list: a check box with the name, and a play button, per audio. */
public class AudioListAdapter extends BaseQuickAdapter<AudioItem, BaseViewHolder> {

    private List<String> selectedPaths = new ArrayList<>();
    private String playingPath = "";

    public AudioListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.cb_multi_au, R.id.ibtn_multi_au_play);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioItem item) {
        CheckBox checkBox = holder.getView(R.id.cb_multi_au);
        checkBox.setText(item.name);
        checkBox.setChecked(selectedPaths.contains(item.path));
        holder.setImageResource(R.id.ibtn_multi_au_play, item.path.equals(playingPath)
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** The list that the screen changes as rows are ticked; refresh after a change. */
    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setPlayingPath(String playingPath) {
        this.playingPath = playingPath;
        notifyDataSetChanged();
    }
}
