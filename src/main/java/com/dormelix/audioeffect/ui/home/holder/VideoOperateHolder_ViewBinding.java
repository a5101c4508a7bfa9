package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class VideoOperateHolder_ViewBinding implements Unbinder {
    private VideoOperateHolder target;

    public VideoOperateHolder_ViewBinding(VideoOperateHolder target, View source) {
        // The view is looked up once and then cast to TextView. Both the lookup and the cast fail
        // with an error naming ccExtractAudioOperate.
        TextView ccExtractAudioOperate = Utils.castView(Utils.findRequiredView(source, R.id.cc_extract_audio_operate,
                "field 'ccExtractAudioOperate' and method 'onViewClicked'"), R.id.cc_extract_audio_operate,
                "field 'ccExtractAudioOperate'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target means the bindings were already cleared, so a second unbind is rejected.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            throw null;
        }
    }
}
