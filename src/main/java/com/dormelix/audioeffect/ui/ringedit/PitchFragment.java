/*
 * Shows one slider for the pitch setting and writes every slider change back to the static
 * EffectSettings.pitchValue. onCreateView inflates the layout, binds the slider with ButterKnife
 * and hands the unbinder to BaseFragment. initViews needs that binding, so it can run only after
 * onCreateView. It copies the stored value into the slider and then attaches the change listener.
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
 * Single-slider screen that shows and edits EffectSettings.pitchValue. The field is static, so its value
 * outlives this fragment.
 */
public class PitchFragment extends BaseFragment {


    @BindView(R.id.sk_bar_pitch_value)
    BubbleSeekBar skBarPitchValue;

    /**
     * The Bundle is empty: the fragment takes no arguments and reads its starting value from
     * EffectSettings instead.
     */
    public static PitchFragment newInstance() {
        Bundle args = new Bundle();

        PitchFragment fragment = new PitchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_pitch_adjust, container, false);
        // BaseFragment keeps the unbinder so the slider field can be released later.
        setUnbinder(ButterKnife.bind(this, root));
        return root;
    }

    @Override
    protected void initViews(View root) {
        // setupListeners has an empty body, so calling it first changes nothing; the real listener
        // is attached below.
        setupListeners();
        // bind data
        skBarPitchValue.setProgress(EffectSettings.pitchValue);
        // Only onProgressChanged acts; the action-up and finally callbacks are left empty.
        skBarPitchValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Stores progressFloat, not progress.
                EffectSettings.pitchValue = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void setupListeners() {
    }


}
