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
    BubbleSeekBar skBartrebleValue;

    public static TrebleFragment newInstance() {
        Bundle args = new Bundle();

        TrebleFragment fragment = new TrebleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_treble_adjust, container, false);
        setUnbinder(ButterKnife.bind(this, root));
        return root;
    }

    @Override
    protected void initViews(View root) {
        setupListeners();
        // bind data
        skBartrebleValue.setProgress(EffectSettings.trebleValue);
        skBartrebleValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // Stores the float v, not the int i.
                EffectSettings.trebleValue = v;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
            }
        });
    }

    private void setupListeners() {
    }

}
