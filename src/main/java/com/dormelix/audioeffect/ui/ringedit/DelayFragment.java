/*
 * Shows one seek bar for the delay setting and keeps EffectSettings.delayValue in step with it.
 * initViews loads the stored value into the bar, then attaches a listener that writes each
 * whole-number progress change back.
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

public class DelayFragment extends BaseFragment {

    @BindView(R.id.sk_bar_bass_value)
    BubbleSeekBar skBarDelayValue;

    public static DelayFragment newInstance() {
        Bundle args = new Bundle();
        DelayFragment fragment = new DelayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the Unbinder goes to BaseFragment so the bound bar can be
        // released later.
        View view = inflater.inflate(R.layout.dialog_delay_adjust, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    protected void initViews(View view) {
        // Set before the listener exists, so loading the stored value does not write it back.
        skBarDelayValue.setProgress(EffectSettings.delayValue);
        skBarDelayValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                 // Stores the integer progress, so any fraction the bar reports in progressFloat
                 // is dropped.
                 EffectSettings.delayValue = progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
        setupListeners();
    }

    private void setupListeners() {
    }
}
