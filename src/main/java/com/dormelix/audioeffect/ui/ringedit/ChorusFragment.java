/*
 * Shows the chorus controls and keeps them in step with the static chorus fields of
 * EffectSettings. initViews copies the stored gain-in, delay, decay, speed, depth and mode into
 * the seek bars, the speed label and the two radio buttons, then calls setupListeners.
 * setupListeners attaches one listener per bar, and each writes its bar's changes straight back.
 * Mode changes come through onViewClicked, which the binding class wires to both radio buttons.
 * The fragment keeps no setting of its own beyond the bound views, so every edit is visible at
 * once to any other reader of EffectSettings.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.config.EffectSettings;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

public class ChorusFragment extends BaseFragment {

    @BindView(R.id.sk_chorus_gainin_value)
    BubbleSeekBar skChorusGaininValue;
    @BindView(R.id.sk_chorus_delay_value)
    BubbleSeekBar skChorusDelayValue;
    @BindView(R.id.sk_chorus_decay_value)
    BubbleSeekBar skChorusDecayValue;
    @BindView(R.id.tv_chorus_speed)
    TextView tvChorusSpeed;
    @BindView(R.id.sk_chorus_speed_value)
    BubbleSeekBar skChorusSpeedValue;
    @BindView(R.id.sk_chorus_depth_value)
    BubbleSeekBar skChorusDepthValue;
    @BindView(R.id.radio_chorus_t)
    RadioButton radioChorusT;
    @BindView(R.id.radio_chorus_s)
    RadioButton radioChorusS;
    @BindView(R.id.tv_chorus_speed_value_unit)
    TextView tvChorusSpeedValueUnit;

    /**
     * Builds the fragment with an empty argument Bundle. Nothing in this class reads arguments
     * back, so all starting values come from EffectSettings.
     */
    public static ChorusFragment newInstance() {
        Bundle args = new Bundle();
        ChorusFragment fragment = new ChorusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container (false), which leaves the fragment framework
        // to attach the view. The Unbinder is passed to BaseFragment so the bound fields can later
        // be cleared.
        View view = inflater.inflate(R.layout.dialog_chorus_adjust, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    protected void initViews(View view) {
        // Loads the stored values before any listener is attached, so these setProgress calls
        // cannot write back into EffectSettings through the handlers below.
        skChorusGaininValue.setProgress(EffectSettings.chorusGainIn);
        skChorusDelayValue.setProgress(EffectSettings.chorusDelay);
        skChorusDecayValue.setProgress(EffectSettings.chorusDecay);
        // Speed is kept in hertz, but the bar works in hundredths: a stored 1.25 becomes progress
        // 125, and the listener divides by 100 to turn it back into 1.25.
        skChorusSpeedValue.setProgress(EffectSettings.chorusSpeed * 100.0f);
        skChorusDepthValue.setProgress(EffectSettings.chorusDepth);
        // The label shows the raw float with an Hz suffix, for example 1.25Hz.
        tvChorusSpeedValueUnit.setText(EffectSettings.chorusSpeed + "Hz");
        // Only the exact strings -t and -s check a button; any other mode leaves both radio
        // buttons unchanged.
        if (EffectSettings.chorusMode.equals("-t")) {
            radioChorusT.setChecked(true);
            radioChorusS.setChecked(false);
        } else if (EffectSettings.chorusMode.equals("-s")) {
            radioChorusT.setChecked(false);
            radioChorusS.setChecked(true);
        }
        setupListeners();
    }

    /**
     * Registers one listener per bar. Each acts in onProgressChanged, so EffectSettings follows
     * every step of a drag rather than only the released value; the other two callbacks are
     * required by the interface and do nothing.
     */
    public void setupListeners() {
        skChorusGaininValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Gain-in keeps the fractional progress, unlike delay and depth.
                EffectSettings.chorusGainIn = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skChorusDelayValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Delay stores the whole-number progress.
                EffectSettings.chorusDelay = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skChorusDecayValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                EffectSettings.chorusDecay = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skChorusSpeedValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Uses float division, because integer division by 100 would drop the fraction and
                // turn 125 into 1 instead of 1.25.
                EffectSettings.chorusSpeed = progress / 100.0f;
                // This keeps the label matched to the value just stored, in the same format as
                // initViews.
                tvChorusSpeedValueUnit.setText(EffectSettings.chorusSpeed + "Hz");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        skChorusDepthValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Depth, like delay, stores the whole-number progress.
                EffectSettings.chorusDepth = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
    }



    /**
     * Both radio buttons share this handler. The mode string set here is read back in
     * initViews.
     */
    @OnClick({R.id.radio_chorus_t, R.id.radio_chorus_s})
    public void onViewClicked(View view) {
        // Picks the mode from the clicked button's id; the default branch leaves chorusMode
        // unchanged for any other view.
        switch (view.getId()) {
            case R.id.radio_chorus_t:
                EffectSettings.chorusMode = "-t";
                break;
            case R.id.radio_chorus_s:
                EffectSettings.chorusMode = "-s";
                break;
            default:
                break;
        }
    }
}
