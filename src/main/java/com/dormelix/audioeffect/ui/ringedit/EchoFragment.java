/*
 * Lets the user adjust the echo effect: the input volume, output volume, delay and decay held in
 * EffectSettings. onCreateView inflates and binds the layout. initViews needs those bound fields;
 * it first pushes the stored values into the bars and only then calls setupListeners. Because the
 * listeners come last, the initial setProgress calls do not feed back into the settings, and from
 * then on every movement of a bar updates its setting at once.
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
 * Edits the four echo entries of EffectSettings. Each bar's listener writes its value straight
 * into the static settings.
 */
public class EchoFragment extends BaseFragment {

    @BindView(R.id.sk_echo_input_vol_value)
    BubbleSeekBar skEchoInputVolValue;
    @BindView(R.id.sk_echo_output_vol_value)
    BubbleSeekBar skEchoOutputVolValue;
    @BindView(R.id.sk_echo_delay_value)
    BubbleSeekBar skEchoDelayValue;
    /**
     * This bar feeds echoDecay, not an input volume setting.
     */
    @BindView(R.id.sk_echo_inputvol_pad)
    BubbleSeekBar skEchoInputvolPad;

    /**
     * Creates the fragment with an empty argument Bundle; its starting values come from
     * EffectSettings, not from arguments.
     */
    public static EchoFragment newInstance() {
        Bundle args = new Bundle();
        EchoFragment fragment = new EchoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag leaves attaching the view to the fragment framework; the Unbinder is kept
        // by BaseFragment.
        View view = inflater.inflate(R.layout.dialog_echo_adjust, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    protected void initViews(View view) {
        skEchoInputVolValue.setProgress(EffectSettings.echoInputVolume);
        skEchoOutputVolValue.setProgress(EffectSettings.echoOutputVolume);
        skEchoDelayValue.setProgress(EffectSettings.echoDelay);
        // skEchoInputvolPad is loaded from echoDecay, matching the field its listener writes.
        skEchoInputvolPad.setProgress(EffectSettings.echoDecay);
        setupListeners();
    }

    /**
     * Attaches four listeners that act in onProgressChanged, so each setting follows the bar
     * during a drag, not only when it is released; the other two callbacks are left empty.
     */
    public void setupListeners() {
        skEchoInputVolValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The two volumes and the decay take the fractional value. Only delay takes the
                // whole-number progress.
                EffectSettings.echoInputVolume = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skEchoOutputVolValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Output volume keeps the fractional value, like input volume.
                EffectSettings.echoOutputVolume = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skEchoDelayValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Delay receives the integer progress, so fractional steps are not kept.
                EffectSettings.echoDelay= progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skEchoInputvolPad.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Writes decay from the pad bar, the same pairing initViews uses.
                EffectSettings.echoDecay= progressFloat;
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
