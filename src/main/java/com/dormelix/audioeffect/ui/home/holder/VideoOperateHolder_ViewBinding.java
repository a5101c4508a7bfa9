/*
 * Finds the extract-audio view by id, stores it in ccExtractAudioOperate and forwards its
 * debounced clicks to VideoOperateHolder.onViewClicked. unbind removes the listener and the field
 * and can run only once.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.audioeffect.R;

public class VideoOperateHolder_ViewBinding implements Unbinder {
    private VideoOperateHolder target;

    public VideoOperateHolder_ViewBinding(final VideoOperateHolder target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks this id, so setOnClickListener below never
        // gets a null field.
        target.ccExtractAudioOperate = Utils.castView(Utils.findRequiredView(source, R.id.cc_extract_audio_operate,
                "field 'ccExtractAudioOperate' and method 'onViewClicked'"), R.id.cc_extract_audio_operate,
                "field 'ccExtractAudioOperate'", TextView.class);
        target.ccExtractAudioOperate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The listener is removed before the field is set to null, because the field is the
            // only reference used to reach the view.
            target.ccExtractAudioOperate.setOnClickListener(null);
            target.ccExtractAudioOperate = null;
            this.target = null;
        }
    }
}
