/*
 * Edits the tremolo frequency and depth through two sliders that mirror static fields in
 * EffectSettings. onCreateView inflates the layout and binds both sliders with ButterKnife.
 * initViews loads each slider from its field and then calls setupListeners. Attaching the
 * listeners last keeps the initial loading from reaching them.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

/**
 * Two sliders mirroring EffectSettings.tremoloFrequency and EffectSettings.tremoloDepth. These are
 * static, so edits outlive this fragment and a new instance starts from them.
 */
public class TremoloFragment extends BaseFragment {

    /**
     * Mirrors EffectSettings.tremoloFrequency, written as a float.
     */
    @BindView(R.id.sk_tremolo_frequency_value)
    BubbleSeekBar skTremoloFrequencyValue;
    /**
     * Mirrors EffectSettings.tremoloDepth, written as an int.
     */
    @BindView(R.id.sk_tremolo_depth_value)
    BubbleSeekBar skTremoloDepthValue;
    /**
     * Takes no arguments; the starting values come from EffectSettings.
     */
    public static TremoloFragment newInstance() {
        Bundle args = new Bundle();

        TremoloFragment fragment = new TremoloFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tremolo_adjust, container, false);
        // BaseFragment keeps the unbinder so both slider fields can be released later.
        setUnbinder(ButterKnife.bind(this, root));
        return root;
    }

    @Override
    protected void initViews(View root) {
        // bind data
        skTremoloFrequencyValue.setProgress(EffectSettings.tremoloFrequency);
        // Depth is loaded before the listeners exist, so this call cannot overwrite the frequency
        // field.
        skTremoloDepthValue.setProgress(EffectSettings.tremoloDepth);
        setupListeners();

    }
    /**
     * The two listeners store different value types. Keep this in mind when reading
     * tremoloFrequency and tremoloDepth elsewhere.
     */
    public void setupListeners() {
        // The frequency value is written on every change, not only when the user releases the
        // slider.
        skTremoloFrequencyValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    // Frequency keeps progressFloat.
                    EffectSettings.tremoloFrequency = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        // If progress is 3 while progressFloat is 3.6, tremoloDepth becomes 3.
        skTremoloDepthValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    // Depth keeps only progress and drops progressFloat.
                    EffectSettings.tremoloDepth = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
    }

}
