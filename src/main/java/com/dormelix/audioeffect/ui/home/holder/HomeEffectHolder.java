/*
 * Builds the effect picker. Each EFFECTS pair becomes an entry through addEntry, with a callback
 * that reports its EffectType. The fixed no-effect view reaches onViewClicked through the binding
 * class and reports NON. Every choice goes through report to the one listener set with
 * setEffectListener.
 */
package com.dormelix.audioeffect.ui.home.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.data.model.EffectType;
import com.dormelix.audioeffect.framework.base.BaseViewHolder;

import static com.dormelix.audioeffect.data.model.EffectType.*;

/**
 * The effects of the Home tab's first page; the layout's first entry (no effect) is bound by
 * HomeEffectHolder_ViewBinding, the others are added here.
 */
public class HomeEffectHolder extends BaseViewHolder {

    public interface EffectListener {
        void onEffectSelected(EffectType effectType);
    }

    /**
     * Each row pairs an EffectType with its label, and rows are added in array order, so
     * reordering the array reorders the entries that follow the layout's fixed one.
     */
    private static final Object[][] EFFECTS = {{ECHO, "回声"}, {REVERB, "混响"}, {BASS, "低音"}, {TREBLE, "高音"},
            {TREMOLO, "颤音"}, {CHORUS, "合唱"}, {DELAY, "延时"}, {PHASER, "移相"}, {OVERDRIVE, "失真"},
            {FLANGER, "镶边"}, {PITCH, "音调"}, {FADE, "淡入淡出"}};

    TextView ccNonEffect;
    private EffectListener effectListener;

    public HomeEffectHolder(Fragment fragment) {
        super(fragment);
        for (Object[] entry : EFFECTS) {
            // entry is captured anew on each iteration, so each callback reports its own row's
            // type.
            addEntry((ViewGroup) getView(), (String) entry[1], () -> report((EffectType) entry[0]));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_home_effect;
    }

    public void onViewClicked(View view) {
        select((ViewGroup) getView(), view);
        report(NON);
    }

    private void report(EffectType type) {
        // A choice made before setEffectListener is called is dropped, not queued.
        if (effectListener != null) effectListener.onEffectSelected(type);
    }

    public void setEffectListener(EffectListener listener) {
        effectListener = listener;
    }
}
