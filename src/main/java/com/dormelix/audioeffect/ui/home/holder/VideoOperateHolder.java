/*
 * Builds the video-operation page. OPERATIONS rows become entries that report their OperateType.
 * The layout's fixed extract-audio view reports EXTRACT_AUDIO through onViewClicked once the
 * binding class wires its click. Every report goes through report to the single OperateListener.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.OperateType;
import com.dormelix.audioeffect.framework.base.BaseViewHolder;
import com.dormelix.audioeffect.util.listener.OperateListener;

import static com.dormelix.audioeffect.data.model.OperateType.*;

/**
 * The Home tab's second page: the video operations; the layout's first entry (extract audio) is
 * bound by VideoOperateHolder_ViewBinding, the others are added here.
 */
public class VideoOperateHolder extends BaseViewHolder {

    /**
     * Rows are added after the fixed extract-audio view, in array order.
     */
    private static final Object[][] OPERATIONS = {{VIDEO_REMOVE_AUDIO, "视频去除音频"}, {EXTRACT_URL_AUDIO, "链接提取音频"},
            {VIDEO_ADD_AUDIO, "视频配音"}, {MIX_VIDEO_AUDIO, "视频混音"}};

    TextView ccExtractAudioOperate;
    private OperateListener operateListener;

    public VideoOperateHolder(Fragment fragment) {
        super(fragment);
        for (Object[] entry : OPERATIONS) {
            addEntry((ViewGroup) getView(), (String) entry[1], () -> report((OperateType) entry[0]));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_video_operate;
    }

    public void onViewClicked(View view) {
        // Gets the same root as clearSelection, but with the clicked view where clearSelection
        // passes null.
        select((ViewGroup) getView(), view);
        report(EXTRACT_AUDIO);
    }

    private void report(OperateType type) {
        // Dropped without notice when no listener has been set.
        if (operateListener != null) operateListener.onOperateSelected(type);
    }

    public void setOperateListener(OperateListener listener) {
        operateListener = listener;
    }

    public void clearSelection() {
        select((ViewGroup) getView(), null);
    }
}
