/*
 * Shows a bass adjustment slider and keeps the shared static EffectSettings.bassValue in step with
 * it. onCreateView inflates the layout and binds the slider. initViews then loads the current
 * value into it and writes every later change back.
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

public class BassFragment extends BaseFragment {

    /**
     * Assigned by the generated binding during ButterKnife.bind and nulled again when it is
     * unbound.
     */
    @BindView(R.id.sk_bar_bass_value)
    BubbleSeekBar skBarBassValue;

    public static BassFragment newInstance() {
        Bundle args = new Bundle();
        BassFragment fragment = new BassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container is used only for layout parameters and the view
        // is not added to it.
        View view = inflater.inflate(R.layout.dialog_bass_adjust, container, false);

        // The Unbinder returned by bind is handed to the base class.
        setUnbinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    protected void initViews(View view) {
        // The slider starts from the shared setting, so the fragment reflects any value set
        // earlier.
        skBarBassValue.setProgress(EffectSettings.bassValue);

        skBarBassValue.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // This writes on every change whether or not fromUser is set, so programmatic
                // setProgress calls also update the setting.
                EffectSettings.bassValue = progressFloat;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });

        initValues();
    }

    private void initValues() {

    }
}
