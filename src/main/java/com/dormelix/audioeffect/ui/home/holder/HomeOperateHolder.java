/*
 * Builds the audio-operation page. Each OPERATIONS pair becomes an entry in flOperate whose
 * callback reports its OperateType to the listener. An embedded HomeEffectHolder view is appended
 * to flOperate's parent, so the effects sit with the operations. The effect listener goes straight
 * through to that inner holder. clearSelection and resetSelection reset only the operation
 * entries, and resetSelection also reports NON.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.OperateType;
import com.dormelix.audioeffect.framework.base.BaseViewHolder;
import com.dormelix.audioeffect.util.listener.OperateListener;
import com.google.android.flexbox.FlexboxLayout;

import static com.dormelix.audioeffect.data.model.OperateType.*;

/**
 * The Home tab's first page: the audio operations (bound by HomeOperateHolder_ViewBinding), with
 * the effects (HomeEffectHolder) below them.
 */
public class HomeOperateHolder extends BaseViewHolder {

    /**
     * Array order is entry order; the first row reports NON just as resetSelection does.
     */
    private static final Object[][] OPERATIONS = {{NON, "无操作"}, {MIX, "混音"}, {MIX_EDIT, "混音编辑"}, {JION, "拼接"},
            {MERGE_CHANNELS, "合并声道"}, {LEFT_CHANNEL, "提取左声道"}, {RIGHT_CHANNEL, "提取右声道"}, {AREVERSE, "倒放"},
            {OOPS, "消除人声"}, {NOISERED, "降噪"}, {CUT_EDIT, "剪切"}, {ADD_EFFECT, "添加音效"}, {CHANGE_TONE, "变调"},
            {REPEAT, "重复"}, {ADJUST_VOLUME, "音量调节"}, {PAD, "补充静音"}, {TEMPO, "变速"}, {FORMAT_CONVERSION, "格式转换"},
            {SAMPLE_RATE_CHANGE, "采样率转换"}, {MULTI_AU_MIX, "多音频混合"}, {MULTI_AU_JION, "多音频拼接"}, {PLAY_RECORD, "演唱"}};

    FlexboxLayout flOperate;
    private final HomeEffectHolder effectHolder;
    private OperateListener operateListener;

    public HomeOperateHolder(Fragment fragment) {
        super(fragment);
        // flOperate is used here, so it must already be assigned when super(fragment) returns;
        // otherwise the getParent call below fails.
        for (Object[] entry : OPERATIONS) {
            addEntry(flOperate, (String) entry[1], () -> {
                // The listener field is read at click time, so a listener set after construction
                // still receives clicks.
                if (operateListener != null) operateListener.onOperateSelected((OperateType) entry[0]);
            });
        }
        // The effect holder is created after the loop and its view is added to flOperate's parent,
        // not to flOperate itself.
        effectHolder = new HomeEffectHolder(fragment);
        ((ViewGroup) flOperate.getParent()).addView(effectHolder.getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_home_operate;
    }

    public void setOperateListener(OperateListener listener) {
        operateListener = listener;
    }

    public void setEffectListener(HomeEffectHolder.EffectListener listener) {
        effectHolder.setEffectListener(listener);
    }

    public void clearSelection() {
        // Only the operation entries are reset; the effect holder's choice is left as it is.
        select(flOperate, null);
    }

    /** Undoes the choice: nothing selected, and the listener is told NON. */
    public void resetSelection() {
        clearSelection();
        if (operateListener != null) operateListener.onOperateSelected(NON);
    }
}
