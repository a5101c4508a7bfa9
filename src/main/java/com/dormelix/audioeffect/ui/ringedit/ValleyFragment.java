/*
 * A fragment panel that inflates the same preset layout as GenericEffectFragment and keeps no
 * state; newInstance gives it an empty arguments bundle.
 */
package com.dormelix.audioeffect.ui.ringedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.mvp.base.BaseFragment;

/**
 * Panel of the valley effect: a fixed echo chain with no parameters.
 */
public class ValleyFragment extends BaseFragment {

    public static ValleyFragment newInstance() {
        ValleyFragment fragment = new ValleyFragment();
        // With an empty bundle set, getArguments() is non-null for instances made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_effect_preset, container, false);
    }
}
