/*
 * Shows one slider for the treble setting and writes every change back to the static
 * EffectSettings.trebleValue, so the value outlives the fragment. onCreateView inflates the layout
 * and binds the slider; initViews depends on that binding, loads the stored value and then
 * attaches the listener.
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
 * Single-slider screen that shows and edits EffectSettings.trebleValue.
 */
public class TrebleFragment extends BaseFragment {

    @BindView(R.id.sk_bar_treble_value)
    BubbleSeekBar skBarTrebleValue;

    /**
     * Takes no arguments; the starting value comes from EffectSettings.
     */
    public static TrebleFragment newInstance() {
        Bundle args = new Bundle();

        TrebleFragment fragment = new TrebleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_treble_adjust, container, false);
        // BaseFragment keeps the unbinder so the slider field can be released later.
        setUnbinder(ButterKnife.bind(this, root));
        return root;
    }

    @Override
    protected void initViews(View root) {
        // setupListeners is empty, so calling it first has no effect; the listener is attached
        // inline below.
        setupListeners();
        // bind data
        skBarTrebleValue.setProgress(EffectSettings.trebleValue);
        // Attached after setProgress, so loading the stored value cannot reach this listener.
        skBarTrebleValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Stores progressFloat, not progress.
                EffectSettings.trebleValue = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
    }

    private void setupListeners() {
    }

}
