/*
 * Hosts two BubbleSeekBar controls, for fade-in and fade-out. onCreateView inflates the layout and
 * binds both bars with ButterKnife, and initViews then gives each bar a listener that holds this
 * fragment. initViews reads the bound fields, so it needs onCreateView to have run first.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseFragment;
import com.xw.repo.BubbleSeekBar;

/**
 * desc   : 淡入淡出调节Fragment
 */
public class FadeFragment extends BaseFragment {


    @BindView(R.id.sk_bar_fadein_value)
    BubbleSeekBar skBarFadeinValue;
    @BindView(R.id.sk_bar_fadeout_value)
    BubbleSeekBar skBarFadeoutValue;

    /**
     * The arguments are an empty Bundle, so no state is passed in.
     */
    public static FadeFragment newInstance() {
        Bundle args = new Bundle();

        FadeFragment fragment = new FadeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView) {
        //淡入
        skBarFadeinValue.setOnProgressChangedListener(new FadeInProgressListener(this));
        //淡出
        skBarFadeoutValue.setOnProgressChangedListener(new FadeOutProgressListener(this));
        afterInit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params.
        View view = inflater.inflate(R.layout.dialog_fade_adjust, container, false);
        // The returned Unbinder sets both bar fields back to null.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    private void afterInit() {
    }
}
