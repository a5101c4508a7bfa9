/*
 * Edits the equalizer frequency, Q and gain in EffectSettings through three seek bars.
 * onCreateView inflates the layout and binds the labels and bars. initViews then attaches a
 * listener to each bar that copies every progress change into the matching static field.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

public class EqualizerFragment extends BaseFragment {


    @BindView(R.id.tv_equalizer_frequency)
    TextView tvEqualizerFrequency;
    @BindView(R.id.sk_equalizer_frequency_value)
    BubbleSeekBar skEqualizerFrequencyValue;
    @BindView(R.id.tv_equalizer_q)
    TextView tvEqualizerQ;
    @BindView(R.id.sk_equalizer_q_value)
    BubbleSeekBar skEqualizerQValue;
    @BindView(R.id.tv_equalizer_gain)
    TextView tvEqualizerGain;
    @BindView(R.id.sk_equalizer_gain_value)
    BubbleSeekBar skEqualizerGainValue;

    /**
     * Returns a fragment with an empty argument Bundle; no argument is read back in this class.
     */
    public static EqualizerFragment newInstance() {
        Bundle args = new Bundle();
        EqualizerFragment fragment = new EqualizerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; binding must finish here because initViews uses the bar
        // fields directly.
        View view = inflater.inflate(R.layout.dialog_equalizer_adjust, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    protected void initViews(View view) {
        // Each listener acts on every progress step; the two other callbacks are required by the
        // interface and left empty.
        skEqualizerFrequencyValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Frequency takes the whole-number progress, so the fraction in progressFloat is
                // dropped.
                EffectSettings.equalizerFrequency = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
        skEqualizerQValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Q is the only one of the three that stores the fractional value.
                EffectSettings.equalizerQ = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
        skEqualizerGainValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Gain, like frequency, stores the integer progress.
                EffectSettings.equalizerGain = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
    }
}
