/*
 * Edits four reverb parameters held as static fields in EffectSettings, each through its own
 * slider. onCreateView inflates the layout and binds the four sliders with ButterKnife. initViews
 * then loads each slider from its field before setupListeners attaches the write-back listeners.
 * Because the listeners come after the setProgress calls, the initial loading cannot reach them.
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
 * Four sliders, each mirroring one static field of EffectSettings (reverberance,
 * room scale, wet gain, pre-delay). Because the fields are static, edits outlive this fragment
 * and a new instance starts from them.
 */
public class ReverbFragment extends BaseFragment {
    /**
     * Reads from and writes to EffectSettings.reverbReverberance.
     */
    @BindView(R.id.sk_bar_reverb_value)
    BubbleSeekBar skBarReverbValue;
    /**
     * The view is the delay slider, but its value is stored in EffectSettings.reverbPreDelay.
     */
    @BindView(R.id.sk_bar_delay_value)
    BubbleSeekBar skBarDelayValue;
    /**
     * Reads from and writes to EffectSettings.reverbRoomScale.
     */
    @BindView(R.id.sk_bar_roomscale_value)
    BubbleSeekBar skBarRoomscaleValue;
    /**
     * Reads from and writes to EffectSettings.reverbWetGain.
     */
    @BindView(R.id.sk_bar_wet_value)
    BubbleSeekBar skBarWetValue;
    /**
     * Takes no arguments; all starting values come from EffectSettings.
     */
    public static ReverbFragment newInstance() {
        Bundle args = new Bundle();

        ReverbFragment fragment = new ReverbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_reverb_adjust, container, false);
        // BaseFragment keeps the unbinder so the four slider fields can be released later.
        setUnbinder(ButterKnife.bind(this, root));
        return root;
    }

    @Override
    protected void initViews(View root) {
        // bind data
        skBarReverbValue.setProgress(EffectSettings.reverbReverberance);
        skBarRoomscaleValue.setProgress(EffectSettings.reverbRoomScale);
        skBarWetValue.setProgress(EffectSettings.reverbWetGain);
        skBarDelayValue.setProgress(EffectSettings.reverbPreDelay);
        // Listeners are attached only after every slider holds its stored value, so loading cannot
        // overwrite another field.
        setupListeners();
    }
    /**
     * Each listener writes the slider's int progress into its field. progressFloat is ignored, so
     * only the integer value is stored. This differs from the pitch, treble and tremolo-frequency
     * sliders.
     */
    public void setupListeners() {
        // Reverberance listener. If progress is 42 while progressFloat is 42.5, 42 is stored.
        skBarReverbValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    EffectSettings.reverbReverberance = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        // Wet-gain listener; the same integer rule applies, and only onProgressChanged writes.
        skBarWetValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    EffectSettings.reverbWetGain = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        // Room-scale listener; the action-up and finally callbacks are empty, so the value is
        // updated on every change rather than on release.
        skBarRoomscaleValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    EffectSettings.reverbRoomScale = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        // Pre-delay listener for the delay slider; it writes the integer progress to
        // reverbPreDelay.
        skBarDelayValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    EffectSettings.reverbPreDelay = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
    }
}
